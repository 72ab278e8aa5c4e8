/*
 * Keeps warehouse stock in two linked tables: store-goods rows hold per-goods totals and store-SKU
 * rows hold per-SKU quantities, joined through storeGoodsCode. Inbound and outbound requests find
 * the existing SKU by tenant, skuNo and warehouse. They then insert new rows (saveStoreNum) or
 * apply a signed quantity change (updateNum). Each change is recorded as channel-send records
 * through WhChannelsendService. autoSend pages SKUs in dataState 1 into a shared static
 * SendService whose poller threads call back into saveSendChannelsend. That method picks the
 * pushed quantity from rule lists cached in DisUtil and then calls the resource service. Private
 * *Model helpers wrap the mappers: writes turn any exception into ApiException, while reads log it
 * and return null or 0.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhStoreGoodsMapper;
import com.talvibex.laser.service.warehouse.dao.WhStoreSkuMapper;
import com.talvibex.laser.service.warehouse.dao.WhWarehouseMapper;
import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.es.SendPollThread;
import com.talvibex.laser.service.warehouse.es.SendPutThread;
import com.talvibex.laser.service.warehouse.es.SendService;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import com.talvibex.laser.service.warehouse.model.WhStoreGoods;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Inherits logger, createUUIDString, getQueryMapParam and internalInvoke from BaseServiceImpl;
 * every public operation here is built from the private mapper wrappers below.
 */
public class WhStoreGoodsServiceImpl extends BaseServiceImpl implements WhStoreGoodsService{
	/**
	 * Prefix for every ApiException code and log key raised here, so failures can be traced to
	 * this service and the helper that raised them.
	 */
	private static final String SYS_CODE = "wh.WhStoreGoodsService";

	private WhStoreGoodsMapper whStoreGoodsMapper;

	private WhStoreSkuMapper whStoreSkuMapper;

	private WhChannelsendService whChannelsendService;

	/**
	 * Used only by updateSkuNum, to turn a "depart" value into a warehouse code.
	 */
	@Autowired
	private WhUserwhService whUserwhService;

	/**
	 * Used only by queryStoreSkuPage, to resolve a target channel into the warehouses it supplies.
	 */
	private WhWarehouseMapper whWarehouseMapper;

	public void setWhWarehouseMapper(WhWarehouseMapper whWarehouseMapper) {
		this.whWarehouseMapper = whWarehouseMapper;
	}

	public void setWhChannelsendService(WhChannelsendService whChannelsendService) {
		this.whChannelsendService = whChannelsendService;
	}

	public void setWhStoreGoodsMapper(WhStoreGoodsMapper whStoreGoodsMapper) {
		this.whStoreGoodsMapper = whStoreGoodsMapper;
	}
	public void setWhStoreSkuMapper(WhStoreSkuMapper whStoreSkuMapper) {
		this.whStoreSkuMapper = whStoreSkuMapper;
	}

	/**
	 * Applies a stock change to a store-goods row through updateResourceStock. A null map is a
	 * silent no-op, but a call that matches no row throws with the map text, so updateSkuLockNum
	 * aborts instead of going on with only the SKU side changed.
	 */
	private void updateGoodsStockModel(Map<String,Object> map) throws ApiException{
		if(map == null){
			return;
		}
		int i = 0;
		try{
			i = whStoreGoodsMapper.updateResourceStock(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateGoodsStockModel.map.ex", map.toString(),e);
		}
		if(i <= 0){
			throw new ApiException(SYS_CODE+".updateGoodsStockModel.map.null", map.toString());
		}
	}
	/**
	 * Counterpart of updateGoodsStockModel for store-SKU rows. The mapper chooses what to change
	 * from the "type" entry in the map, which callers set to values such as "5", "6", "15" or the
	 * caller's own type. Zero affected rows throws, but the exception branch does not include the
	 * map text.
	 */
	private void updateSkuStockModel(Map<String,Object> map) throws ApiException{
		if(map == null){
			return;
		}
		int i = 0;
		try{
			i = whStoreSkuMapper.updateSkuStock(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateSkuStockModel.map.ex",e);
		}
		if(i <= 0){
			throw new ApiException(SYS_CODE+".updateSkuStockModel.map.null", map.toString());
		}
	}
	/**
	 * Reads the current time through the mapper instead of the JVM clock. On failure it logs and
	 * returns null, so gmtCreate and gmtModified can end up null rather than stopping the save.
	 */
	private Date getSysDate(){
		try{
			return whStoreGoodsMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain produces a non-blank message; any other input returns "", so the
	 * isNotBlank checks in callers reject nothing but null.
	 */
	private String checkStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain){
		if(null == whStoreGoodsDomain){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Prepares a new store-goods row. Null dataState becomes 0 and gmtCreate is filled only when
	 * missing, but gmtModified is always refreshed. A blank code gets a UUID and a blank storeType
	 * becomes "0".
	 */
	private void setStoreGoodsDefault(WhStoreGoods whStoreGoods){
		if(null == whStoreGoods){
			return;
		}
		if(null == whStoreGoods.getDataState()){
			whStoreGoods.setDataState(0);
		}
		if(null == whStoreGoods.getGmtCreate()){
			whStoreGoods.setGmtCreate(getSysDate());
		}
		whStoreGoods.setGmtModified(getSysDate());

		if(StringUtils.isBlank(whStoreGoods.getStoreGoodsCode())){
			whStoreGoods.setStoreGoodsCode(createUUIDString());
		}
		if(StringUtils.isBlank(whStoreGoods.getStoreType())){
			whStoreGoods.setStoreType("0");
		}
		// Supply quantity and weight are always overwritten with the current stock values, so a
		// new row starts with supply equal to stock, whatever the caller set before.
		whStoreGoods.setGoodsSupplynum(whStoreGoods.getGoodsNum());
		whStoreGoods.setGoodsSupplyweight(whStoreGoods.getGoodsWeight());
	}

	private int getStoreGoodsMaxCode() {
		int code = 0;
		try{
			return whStoreGoodsMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getStoreGoodsMaxCode", e);
			return code;
		}
	}

	/**
	 * An update only touches gmtModified; creation time, code and data state are left as loaded.
	 */
	private void setStoreGoodsUpdataDefault(WhStoreGoods whStoreGoods){
			if(null == whStoreGoods){
				return;
			}
			whStoreGoods.setGmtModified(getSysDate());
	}

	/**
	 * Inserts without checking the affected row count; a null row is skipped silently, and mapper
	 * errors become ApiException.
	 */
	private void saveStoreGoodsModel(WhStoreGoods whStoreGoods)throws ApiException {
		if (null == whStoreGoods) {
			return;
		}
		try{
			whStoreGoodsMapper.insert(whStoreGoods);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveStoreGoodsModel.ex",e);
		}
	}

	/**
	 * Returns null both for a missing id and for a failed query (which is only logged), so callers
	 * cannot tell "not found" from "error".
	 */
	private WhStoreGoods getStoreGoodsModelById(Integer storeGoodsId) {
		if(null == storeGoodsId){
			return null;
		}
		try{
			return whStoreGoodsMapper.selectByPrimaryKey(storeGoodsId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getStoreGoodsModelById",  e);
			return null;
		}
	}

	/**
	 * Lookup by arbitrary key map; a null or empty map returns null without querying. updateNum
	 * uses it with the lock keys plus storeGoodsCode to confirm the parent row exists.
	 */
	public WhStoreGoods getStoreGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
	    }
		try{
			return whStoreGoodsMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getStoreGoodsModelByCode",  e);
			return null;
		}
	}

	/**
	 * Delete by key map must affect exactly one row: zero rows or several rows both throw the
	 * ".num" error, and an empty map is a silent no-op.
	 */
	public void delStoreGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try{
			i = whStoreGoodsMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delStoreGoodsModelByCode.ex",e);
		}
		if(1 != i)
			throw new ApiException(SYS_CODE+".delStoreGoodsModelByCode.num");
	}

	/**
	 * Primary-key delete with the same exactly-one-row rule as delStoreGoodsModelByCode.
	 */
	private void deleteStoreGoodsModel(Integer storeGoodsId)throws ApiException {
		if (null == storeGoodsId) {
			return;
		}
		int i = 0;
		try{
			i = whStoreGoodsMapper.deleteByPrimaryKey(storeGoodsId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteStoreGoodsModel.ex",e);
		}
		if(1 != i)
			throw new ApiException(SYS_CODE+".deleteStoreGoodsModel.num");
	}

	/**
	 * Uses the mapper's selective update by primary key; unlike the delete helpers, the affected
	 * row count is not checked.
	 */
	private void updateStoreGoodsModel(WhStoreGoods whStoreGoods)throws ApiException {
		if (null == whStoreGoods) {
			return;
		}
		try{
			whStoreGoodsMapper.updateByPrimaryKeySelective(whStoreGoods);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStoreGoodsModel.ex",e);
		}
	}

	private void updateStoreGoodsNumModel(WhStoreSkuNumBean whStoreSkuNumBean) throws ApiException {
		if (null == whStoreSkuNumBean) {
			return;
		}
		try{
			whStoreGoodsMapper.updateStoreSkuNum(whStoreSkuNumBean);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStoreGoodsNumModel.ex",e);
		}
	}

	/**
	 * Writes a quantity change to a store-SKU row. Zero affected rows throws, with the whole bean
	 * serialised to JSON in the error code, so the exact keys and amounts that matched nothing can
	 * be seen in the logs.
	 */
	private void updateStoreSkuNumModel(WhStoreSkuNumBean whStoreSkuNumBean) throws ApiException {
		if (null == whStoreSkuNumBean) {
			return;
		}
		int i = 0;
		try{
			i = whStoreSkuMapper.updateStoreSkuNum(whStoreSkuNumBean);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStoreSkuNumModel.ex",e);
		}
		if (i <= 0)
		throw new ApiException(SYS_CODE+".updateStoreSkuNumModel.i"+JsonUtil.buildNormalBinder().toJson(whStoreSkuNumBean));
	}

	/**
	 * Passes oldDataState with the new state so the mapper can limit the change to rows still in
	 * the expected state; zero rows throws. A null id or null target state returns without doing
	 * anything.
	 */
	private void updateStateStoreGoodsModel(Integer storeGoodsId,Integer dataState, Integer oldDataState) throws ApiException {
		if (null == storeGoodsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("storeGoodsId", storeGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = whStoreGoodsMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateStoreGoodsModel.ex",e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateStoreGoodsModel.null");
		}
	}

	/**
	 * Copies every domain property onto the given row, or onto a new one when it is null; in
	 * updateStoreGoods this overlays the request on the loaded row. Returns null when the bean
	 * copy fails, after logging.
	 */
	private WhStoreGoods makeStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain, WhStoreGoods whStoreGoods) {
		if (null == whStoreGoodsDomain) {
			return null;
		}
		if(null == whStoreGoods){
			whStoreGoods = new WhStoreGoods();
		}
		try {
			BeanUtils.copyAllPropertys(whStoreGoods, whStoreGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeStoreGoods", e);
			return null;
		}
		return whStoreGoods;
	}

	/**
	 * Mapper query with paging keys taken from the map; returns null, not an empty list, when the
	 * query throws.
	 */
	private List<WhStoreGoods> queryStoreGoodsModelPage(Map<String, Object> parammap) {
		try{
			return whStoreGoodsMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreGoodsModel",  e);
			return null;
		}
	}
	/**
	 * Same as queryStoreGoodsModelPage but through the mapper's querys statement, which
	 * queryStoreGoodsPages uses.
	 */
	private List<WhStoreGoods> queryStoreGoodsModelPages(Map<String, Object> parammap) {
		try{
			return whStoreGoodsMapper.querys(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreGoodsModel",  e);
			return null;
		}
	}

	/**
	 * Record count for queryStoreGoodsPage; a failed count is logged and reported as 0.
	 */
	private int countStoreGoods(Map<String, Object> map) {
		int i = 0;
		try{
			i = whStoreGoodsMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countStoreGoods", e);
		}
		return i;
	}
	private int countStoreGoodsAll(Map<String, Object> map) {
		int i = 0;
		try{
			i = whStoreGoodsMapper.countNums(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countStoreGoods", e);
		}
		return i;
	}

	/**
	 * Returns the single aggregated row from the SKU mapper, or null after logging if the query
	 * fails.
	 */
	private Map<String, Object> querySumStoreSkuMode(Map<String, Object> map) {
		try {
			return whStoreSkuMapper.querySumStoreSkuMode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySumStoreSkuMode", e);
			return null;
		}
	}

	/**
	 * Same null-only check as checkStoreGoods; any non-null domain passes.
	 */
	private String checkStoreSku(WhStoreSkuDomain whStoreSkuDomain){
		if(null == whStoreSkuDomain){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Mirrors setStoreGoodsDefault for SKU rows: state 0, timestamps, a UUID code when blank,
	 * storeType "0", and supply quantity and weight reset to the stock values.
	 */
	private void setStoreSkuDefault(WhStoreSku whStoreSku){
		if(null == whStoreSku){
			return;
		}
		if(null == whStoreSku.getDataState()){
			whStoreSku.setDataState(0);
		}
		if(null == whStoreSku.getGmtCreate()){
			whStoreSku.setGmtCreate(getSysDate());
		}
		whStoreSku.setGmtModified(getSysDate());

		if(StringUtils.isBlank(whStoreSku.getStoreSkuCode())){
			whStoreSku.setStoreSkuCode(createUUIDString());
		}
		if(StringUtils.isBlank(whStoreSku.getStoreType())){
			whStoreSku.setStoreType("0");
		}
		whStoreSku.setGoodsSupplynum(whStoreSku.getGoodsNum());
		whStoreSku.setGoodsSupplyweight(whStoreSku.getGoodsWeight());
	}

	private int getStoreSkuMaxCode() {
		int code = 0;
		try{
			return whStoreSkuMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getStoreSkuMaxCode", e);
			return code;
		}
	}

	/**
	 * Only refreshes gmtModified before a selective SKU update.
	 */
	private void setStoreSkuUpdataDefault(WhStoreSku whStoreSku){
			if(null == whStoreSku){
				return;
			}
			whStoreSku.setGmtModified(getSysDate());
	}

	/**
	 * Single SKU insert, with no row-count check.
	 */
	private void saveStoreSkuModel(WhStoreSku whStoreSku)throws ApiException {
		if (null == whStoreSku) {
			return;
		}
		try{
			whStoreSkuMapper.insert(whStoreSku);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveStoreSkuModel.ex",e);
		}
	}
	/**
	 * Batch insert; a null or empty list skips the mapper call entirely.
	 */
	private void saveStoreSkuBatchModel(List<WhStoreSku> whStoreSkuList)throws ApiException {
		if (ListUtil.isEmpty(whStoreSkuList)) {
			return;
		}
		try{
			whStoreSkuMapper.insertBatch(whStoreSkuList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveStoreSkuBatchModel.ex",e);
		}
	}

	/**
	 * Null for a null id or a failed query; updateStoreSku then falls back to a lookup by code.
	 */
	private WhStoreSku getStoreSkuModelById(Integer storeSkuId) {
		if(null == storeSkuId){
			return null;
		}
		try{
			return whStoreSkuMapper.selectByPrimaryKey(storeSkuId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getStoreSkuModelById",  e);
			return null;
		}
	}

	/**
	 * Lookup by key map; a null or empty map returns null without querying.
	 */
	public WhStoreSku getStoreSkuModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
	    }
		try{
			return whStoreSkuMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getStoreSkuModelByCode",  e);
			return null;
		}
	}

	/**
	 * SKU delete by key map; exactly one affected row is required.
	 */
	public void delStoreSkuModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try{
			i = whStoreSkuMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delStoreSkuModelByCode.ex",e);
		}
		if(1 != i)
			throw new ApiException(SYS_CODE+".delStoreSkuModelByCode.num");
	}

	/**
	 * SKU delete by id; exactly one affected row is required.
	 */
	private void deleteStoreSkuModel(Integer storeSkuId)throws ApiException {
		if (null == storeSkuId) {
			return;
		}
		int i = 0;
		try{
			i = whStoreSkuMapper.deleteByPrimaryKey(storeSkuId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteStoreSkuModel.ex",e);
		}
		if(1 != i)
			throw new ApiException(SYS_CODE+".deleteStoreSkuModel.num");
	}

	/**
	 * Selective SKU update by primary key; the affected row count is not checked.
	 */
	private void updateStoreSkuModel(WhStoreSku whStoreSku)throws ApiException {
		if (null == whStoreSku) {
			return;
		}
		try{
			whStoreSkuMapper.updateByPrimaryKeySelective(whStoreSku);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStoreSkuModel.ex",e);
		}
	}

	/**
	 * Conditional state change for one SKU id, with the same oldDataState guard and zero-row
	 * failure as the store-goods version.
	 */
	private void updateStateStoreSkuModel(Integer storeSkuId,Integer dataState, Integer oldDataState) throws ApiException {
		if (null == storeSkuId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("storeSkuId", storeSkuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = whStoreSkuMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateStoreSkuModel.ex",e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateStoreSkuModel.null");
		}
	}

	/**
	 * Copies domain fields onto the given or a new SKU row, with no defaults applied. Returns null
	 * if the copy fails.
	 */
	private WhStoreSku makeStoreSku(WhStoreSkuDomain whStoreSkuDomain, WhStoreSku whStoreSku) {
		if (null == whStoreSkuDomain) {
			return null;
		}
		if(null == whStoreSku){
			whStoreSku = new WhStoreSku();
		}
		try {
			BeanUtils.copyAllPropertys(whStoreSku, whStoreSkuDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeStoreSku", e);
			return null;
		}
		return whStoreSku;
	}

	/**
	 * General SKU query, used both for paging and for first-match lookups elsewhere; null on
	 * failure.
	 */
	private List<WhStoreSku> queryStoreSkuModelPage(Map<String, Object> parammap) {
		try{
			return whStoreSkuMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreSkuModel",  e);
			return null;
		}
	}

	/**
	 * Total count for the SKU page queries; 0 on failure.
	 */
	private int countStoreSku(Map<String, Object> map) {
		int i = 0;
		try{
			i = whStoreSkuMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countStoreSku", e);
		}
		return i;
	}

   /**
    * Asks the mapper to lock the store-goods rows matching the map. Returns true only if at least
    * one row was locked; a mapper error is logged and reported as false. An empty map returns
    * false without a query.
    */
   private boolean lockGoodsData(Map<String, Object> map){
	   if (map.isEmpty()) {
			return false;
		}
		int i=0;
		try {
			i = whStoreGoodsMapper.lockDataByCode(map);
		}catch (Exception e){
			logger.error(SYS_CODE+".lockGoodsData", map.toString(), e);
		}
		return i > 0;
   }

   /**
    * Override only forwards to the base implementation unchanged.
    */
   @Override
   public String internalInvokeCallBack(String apiCode, Map<String, Object> paramMap, String routerdire){
   	return super.internalInvokeCallBack(apiCode,paramMap, routerdire);
   }

   @Override
	public List<WhChannelsend> saveStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException{
		if(null == whStoreGoodsDomain){
			this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreGoodsDomain is null");
			return null;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreSkuDomainList is null");
			return null;
		}
		List<WhChannelsend> whChannelsendList = new ArrayList<>();
		for(WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList){
			// makeStoreSku copies fields only, so storeSkuCode, timestamps and supply fields are
			// not defaulted on this path, unlike saveStoreGoodsForAikang, which uses
			// createStoreSkuModel.
			WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, null);
			Map<String, Object> storeSkuMap = new HashMap<>();
			storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
			storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
			storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			// The existing SKU is matched on tenantCode, skuNo and warehouseCode only; when
			// several rows match, the first one returned is used.
			List<WhStoreSku> oldStoreSkus = queryStoreSkuBtchMode(storeSkuMap);
			String opdir = whStoreSku.getOpstoreDir();
			if(StringUtils.isBlank(opdir)) opdir = "1";
			if("0".equals(opdir)&&CollectionUtils.isEmpty(oldStoreSkus)){
				throw new ApiException(SYS_CODE + ".saveStoreGoods.oldStoreSku.null", storeSkuMap.toString());
			}
			if(CollectionUtils.isEmpty(oldStoreSkus)){
				List<WhChannelsend> chwhChannelsendList = saveStoreNum(whStoreSku, whStoreGoodsDomain);
				if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
			}else {
				// The stored goodsCode and skuCode replace the request's values, so the update
				// that follows finds the parent row under the codes already in the database.
				WhStoreSku oldStoreSku = oldStoreSkus.get(0);
				whStoreSku.setGoodsCode(oldStoreSku.getGoodsCode());
				whStoreSku.setSkuCode(oldStoreSku.getSkuCode());
				List<WhChannelsend> chwhChannelsendList = updateStoreNum(whStoreSku, whStoreGoodsDomain);
				if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
			}
		}
		return whChannelsendList;
	}


	@Override
	public List<WhChannelsend> saveStoreGoodsForAikang(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
		if(null == whStoreGoodsDomain){
			this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreGoodsDomain is null");
			return null;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreSkuDomainList is null");
			return null;
		}
		List<WhChannelsend> whChannelsendList = new ArrayList<WhChannelsend>();
		for(WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList){
			WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomain);
			whStoreSku.setGoodsWeightstr(whStoreSkuDomain.getGoodsWeightstr());
			Map<String, Object> storeSkuMap = new HashMap<>();
			storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
			storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
			storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			logger.info(SYS_CODE+".queryStoreSkuMode.param",JsonUtil.buildNormalBinder().toJson(storeSkuMap));
			WhStoreSku oldStoreSku = queryStoreSkuMode(storeSkuMap);
			String opdir = whStoreSku.getOpstoreDir();
			if(StringUtils.isBlank(opdir)) opdir = "1";
			if("0".equals(opdir)&&null == oldStoreSku){//出库操作
				throw new ApiException(SYS_CODE + ".saveStoreGoods.oldStoreSku.null", storeSkuMap.toString());
			}
			// A returned row without a storeSkuId is treated like no row, so the path creates new
			// rows instead of updating.
			if(null == oldStoreSku || null ==oldStoreSku.getStoreSkuId()){
				List<WhChannelsend> chwhChannelsendList = saveStoreNum(whStoreSku, whStoreGoodsDomain);
				if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
			}else {
				whStoreSku.setGoodsCode(oldStoreSku.getGoodsCode());
				whStoreSku.setSkuCode(oldStoreSku.getSkuCode());
				List<WhChannelsend> chwhChannelsendList = updateStoreNumForAikang(whStoreSku, whStoreGoodsDomain);
				if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
			}
		}
		return whChannelsendList;
	}

	private List<WhChannelsend> saveStoreNum(WhStoreSku  whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
		// Inserts a SKU whose parent store-goods row may or may not exist. The parent is matched
		// on goods code or number (only when non-blank), member, tenant, warehouse, storeType,
		// channel and memberCcode. Without a match a new store-goods row is created from the
		// request. With a match its quantities are changed through updateStoreGoodsNum. Either way
		// the SKU is inserted under the parent's storeGoodsCode and one send record is produced.
		List<WhChannelsend> whChannelsendList = new ArrayList<WhChannelsend>();
		Map<String, Object> map = new HashMap<String,Object>();
		if(StringUtils.isNotBlank(whStoreSku.getGoodsCode()))
			map.put("goodsCode", whStoreSku.getGoodsCode());
		if(StringUtils.isNotBlank(whStoreSku.getGoodsNo()))
			map.put("goodsNo", whStoreSku.getGoodsNo());
		map.put("memberCode", whStoreSku.getMemberCode());
		map.put("tenantCode", whStoreSku.getTenantCode());
		map.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
		map.put("storeType",whStoreSku.getStoreType());
		map.put("channelCode", whStoreSku.getChannelCode());
		map.put("memberCcode", whStoreSku.getMemberCcode());
		// This second put replaces the request-level warehouseCode set three lines above, so the
		// SKU's own warehouse decides the match.
		map.put("warehouseCode", whStoreSku.getWarehouseCode());

		WhStoreGoods whStoreGoods = queryStoreGoodsModel(map);
		if(null == whStoreGoods){
			whStoreGoods = makeStoreGoods(whStoreGoodsDomain, null);
			// The new parent takes its type, quantity and weight from the SKU being added, not
			// from the goods-level request.
			whStoreGoods.setStoreType(whStoreSku.getStoreType());
			whStoreGoods.setGoodsNum(whStoreSku.getGoodsNum());
			whStoreGoods.setGoodsWeight(whStoreSku.getGoodsWeight());
			whStoreGoods.setGoodsSupplynum(whStoreSku.getGoodsNum());
			whStoreGoods.setGoodsSupplyweight(whStoreSku.getGoodsWeight());
			setStoreGoodsDefault(whStoreGoods);
			saveStoreGoodsModel(whStoreGoods);

			// Setting the parent code before the SKU insert is what links the two rows; the same
			// step is repeated in the else branch.
			whStoreSku.setStoreGoodsCode(whStoreGoods.getStoreGoodsCode());
			saveStoreSkuModel(whStoreSku);
			// Send records from this path use dataSate 0 and take their direction from
			// storeGoodsBtype.
			List<WhChannelsend> chwhChannelsendList = saveSend(whStoreSku, whStoreGoodsDomain.getStoreGoodsBtype(), 0, null);
			if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
		}else{
			Map<String, Object> updateMap = new HashMap<String,Object>();
			// The SKU's quantity and weight are sent with the same match keys plus storeGoodsType;
			// the mapper decides how they change the stored totals.
			updateMap.put("goodsNum", whStoreSku.getGoodsNum());
			updateMap.put("goodsWeight", whStoreSku.getGoodsWeight());
			if(StringUtils.isNotBlank(whStoreSku.getGoodsCode()))
				updateMap.put("goodsCode", whStoreSku.getGoodsCode());
			if(StringUtils.isNotBlank(whStoreSku.getGoodsNo()))
			    updateMap.put("goodsNo", whStoreSku.getGoodsNo());
			updateMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			updateMap.put("memberCode", whStoreSku.getMemberCode());
			updateMap.put("tenantCode", whStoreSku.getTenantCode());
			updateMap.put("storeType",whStoreSku.getStoreType());
			updateMap.put("storeGoodsType", whStoreSku.getStoreGoodsType());
			updateMap.put("channelCode", whStoreSku.getChannelCode());
			updateMap.put("memberCcode", whStoreSku.getMemberCcode());
			updateStoreGoodsNum(updateMap);

			whStoreSku.setStoreGoodsCode(whStoreGoods.getStoreGoodsCode());
			saveStoreSkuModel(whStoreSku);
			List<WhChannelsend> chwhChannelsendList = saveSend(whStoreSku, whStoreGoodsDomain.getStoreGoodsBtype(), 0, null);
			if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
		}
		return whChannelsendList;
	}

	private List<WhChannelsend> updateStoreNum(WhStoreSku whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
		// Turns an existing SKU into a WhStoreSkuNumBean and hands it to updateNum. After the bulk
		// copy, each field updateNum reads is set again one by one, so the bean still carries
		// quantities, codes and keys when copyImplPropertys fails. storeGoodsBtype comes from the
		// goods-level request and later becomes the send record's direction.
		if(null == whStoreSku){
			return null;
		}
		WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
		try{
			// Copy failures are swallowed; the explicit setters below provide every field the
			// update path depends on.
			BeanUtils.copyImplPropertys(whStoreSkuNumBean, whStoreSku);
		}catch(Exception e){
		}
		whStoreSkuNumBean.setOpstoreDir(whStoreSku.getOpstoreDir());
		whStoreSkuNumBean.setTenantCode(whStoreSku.getTenantCode());
		whStoreSkuNumBean.setSkuEocode(whStoreSku.getSkuEocode());
		whStoreSkuNumBean.setGoodsNum(whStoreSku.getGoodsNum());
		logger.info(SYS_CODE+".updateStoreNum.goodsNum1",whStoreSku.getGoodsNum1());
		logger.info(SYS_CODE+".updateStoreNum.goodsNum",whStoreSku.getGoodsNum());
		logger.info(SYS_CODE+".updateStoreNum.storeGoodsType",whStoreSku.getStoreGoodsType());
		// goodsNum1 is carried only on this path; updateNum adds it to the store-goods update map
		// when non-null.
		whStoreSkuNumBean.setGoodsNum1(whStoreSku.getGoodsNum1());
		whStoreSkuNumBean.setSkuNo(whStoreSku.getSkuNo());
		String ddFalg = "false";
		ddFalg = getDdFalg(whStoreSku.getTenantCode(),"NegativeInventoryNum", "NegativeInventoryNum");
		Boolean checkFlag = Boolean.valueOf(ddFalg);
		if(checkFlag){
			whStoreSkuNumBean.setGoodsBalance(whStoreSku.getGoodsBalance());
		}
		whStoreSkuNumBean.setGoodsBalance(whStoreSku.getGoodsBalance());
		whStoreSkuNumBean.setWarehouseCode(whStoreSku.getWarehouseCode());
		whStoreSkuNumBean.setStoreGoodsType(whStoreSku.getStoreGoodsType());
		whStoreSkuNumBean.setStoreWhlocal(whStoreSku.getStoreWhlocal());
		whStoreSkuNumBean.setChannelCode(whStoreSku.getChannelCode());
		whStoreSkuNumBean.setStoreType(whStoreSku.getStoreType());
		whStoreSkuNumBean.setSkuBarcode(whStoreSku.getSkuBarcode());
		whStoreSkuNumBean.setGoodsCode(whStoreSku.getGoodsCode());
		whStoreSkuNumBean.setSkuCode(whStoreSku.getSkuCode());
		whStoreSkuNumBean.setGoodsNo(whStoreSku.getGoodsNo());
		if(null!=whStoreSku && StringUtils.isNotBlank(whStoreSku.getStoreWhlocal())){
			whStoreSkuNumBean.setStoreType(whStoreSku.getStoreType());
		}
		whStoreSkuNumBean.setStoreGoodsBtype(whStoreGoodsDomain.getStoreGoodsBtype());

		return updateNum(whStoreSkuNumBean);
	}

	private List<WhChannelsend> updateStoreNumForAikang(WhStoreSku whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
		// Builds the same bean as updateStoreNum but also copies memberCode and memberCcode,
		// leaves goodsNum1 unset, and continues in updateNumForAikang, whose lookups match on
		// member and location fields.
		if(null == whStoreSku){
			return null;
		}
		WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
		try{
			BeanUtils.copyImplPropertys(whStoreSkuNumBean, whStoreSku);
		}catch(Exception e){
		}
		whStoreSkuNumBean.setOpstoreDir(whStoreSku.getOpstoreDir());
		whStoreSkuNumBean.setTenantCode(whStoreSku.getTenantCode());
		whStoreSkuNumBean.setSkuEocode(whStoreSku.getSkuEocode());
		whStoreSkuNumBean.setGoodsNum(whStoreSku.getGoodsNum());
		whStoreSkuNumBean.setMemberCode(whStoreSku.getMemberCode());
		whStoreSkuNumBean.setSkuNo(whStoreSku.getSkuNo());
		String ddFalg = "false";
		ddFalg = getDdFalg(whStoreSku.getTenantCode(),"NegativeInventoryNum", "NegativeInventoryNum");
		Boolean checkFlag = Boolean.valueOf(ddFalg);
		if(checkFlag){
			whStoreSkuNumBean.setGoodsBalance(whStoreSku.getGoodsBalance());
		}
		whStoreSkuNumBean.setGoodsBalance(whStoreSku.getGoodsBalance());
		whStoreSkuNumBean.setWarehouseCode(whStoreSku.getWarehouseCode());
		whStoreSkuNumBean.setMemberCcode(whStoreSku.getMemberCcode());
		whStoreSkuNumBean.setStoreGoodsType(whStoreSku.getStoreGoodsType());
		whStoreSkuNumBean.setStoreWhlocal(whStoreSku.getStoreWhlocal());
		whStoreSkuNumBean.setChannelCode(whStoreSku.getChannelCode());
		whStoreSkuNumBean.setStoreType(whStoreSku.getStoreType());
		whStoreSkuNumBean.setSkuBarcode(whStoreSku.getSkuBarcode());
		whStoreSkuNumBean.setGoodsCode(whStoreSku.getGoodsCode());
		whStoreSkuNumBean.setSkuCode(whStoreSku.getSkuCode());
		whStoreSkuNumBean.setGoodsNo(whStoreSku.getGoodsNo());
		if(null!=whStoreSku && StringUtils.isNotBlank(whStoreSku.getStoreWhlocal())){
			whStoreSkuNumBean.setStoreType(whStoreSku.getStoreType());
		}
		whStoreSkuNumBean.setStoreGoodsBtype(whStoreGoodsDomain.getStoreGoodsBtype());
		return updateNumForAikang(whStoreSkuNumBean);
	}


	/**
	 * Reads a per-tenant setting from the SupDisUtil hash "DdFalgSetting-key". The field is
	 * tenant, type and code joined with "-": tenant T1 with type and code "NegativeInventoryNum"
	 * reads field "T1-NegativeInventoryNum-NegativeInventoryNum". Any blank argument returns null
	 * without a lookup.
	 */
	public String getDdFalg(String tenantCode,String flagSettingType ,String flagSettingCode){
		String ddFalg =null;
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field =tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		ddFalg =SupDisUtil.getMap("DdFalgSetting-key",field);
		return ddFalg;
	}

	/**
	 * Single-row SKU lookup used by saveStoreGoodsForAikang; null on failure, which that caller
	 * treats as "no SKU yet".
	 */
	private WhStoreSku queryStoreSkuMode(Map<String, Object> parammap) {
		try{
			return whStoreSkuMapper.queryStoreSkuMode(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreSkuMode",  e);
			return null;
		}
	}

	/**
	 * Single-row store-goods lookup used by saveStoreNum to decide between creating and updating
	 * the parent row.
	 */
	private WhStoreGoods queryStoreGoodsModel(Map<String, Object> parammap) {
		try{
			return whStoreGoodsMapper.queryStoreGoodsModel(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreGoodsModel",  e);
			return null;
		}
	}
	/**
	 * Same mapper query as queryStoreGoodsModelPage under its own log key; updateSkuLockNum uses
	 * its first row to fill a missing goodsCode.
	 */
	private List<WhStoreGoods> queryStoreGoodsListModel(Map<String, Object> parammap) {
		try{
			return whStoreGoodsMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreGoodsListModel",  e);
			return null;
		}
	}

	/**
	 * An empty or null map throws rather than being ignored. Mapper failures are rethrown with the
	 * map text in the error code.
	 */
	public void updateWhStroreGoodsNum(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE + ".updateWhStroreGoodsNum.updateWhStroreGoodsNum.null");
		}
		try {
			whStoreGoodsMapper.updateStroreGoodsNum(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateWhStroreGoodsNum.updateStroreGoodsNum.e"+map.toString(), e);
		}
	}

	/**
	 * Shared quantity write for store-goods rows, used by saveStoreNum, updateNum,
	 * updateStoreNumToERP and the delivery and pick-up paths. An empty map throws. Mapper
	 * exceptions are not wrapped here, so they reach the caller as thrown.
	 */
	public void updateStoreGoodsNum(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE + ".updateStoreGoodsNum.updateWhStroreGoodsNum.null");
		}
		int i = 0;
		i = whStoreGoodsMapper.updateStoreGoodNum(map);
	}

	/**
	 * Writes the goodsSnum value for deliveryStoreGoodsSkusStr, with "type" set to "15" by that
	 * caller; empty input throws.
	 */
	public void deliStoreGoodNum(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE + "deliStoreGoodNum.null");
		}
		try {
			whStoreGoodsMapper.deliStoreGoodNum(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "deliStoreGoodNum.e"+map.toString(), e);
		}
	}

	@Override
	public List<WhChannelsend> saveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {
		if(ListUtil.isEmpty(whStoreGoodsDomainList)){
			return null;
		}
		List<WhChannelsend> whChannelsendList = new ArrayList<WhChannelsend>();
		for(WhStoreGoodsDomain whStoreGoodsDomain : whStoreGoodsDomainList){
			List<WhChannelsend> chwhChannelsendList = saveStoreGoods(whStoreGoodsDomain);
			if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
		}
		return whChannelsendList;
	}



	private List<WhChannelsend> saveSend(WhStoreSku whStoreSku,String dir,Integer dataSate, StockDomain stockDomain){
		// Records one change as a channel-send entry. The opcode is the SKU's storeSkuCode. When a
		// StockDomain is given, its JSON is the payload with type "stockDomain"; otherwise the SKU
		// itself is serialised with type "whStoreSku". The records come back from
		// whChannelsendService.saveChannelsendBatch. A null SKU returns null, which every caller
		// here skips.
		if(null == whStoreSku){
			return null;
		}
		List<WhChannelsendDomain> atChannelsendDomainList = new ArrayList<WhChannelsendDomain>();
		WhChannelsendDomain atChannelsendDomain = new WhChannelsendDomain();
		atChannelsendDomainList.add(atChannelsendDomain);
		atChannelsendDomain.setChannelsendDir(dir);
		atChannelsendDomain.setChannelsendOpcode(whStoreSku.getStoreSkuCode());
		if(null != stockDomain){
			atChannelsendDomain.setChannelsendType("stockDomain");
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(stockDomain));
		}else{
			atChannelsendDomain.setChannelsendType("whStoreSku");
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whStoreSku));
		}
		atChannelsendDomain.setTenantCode(whStoreSku.getTenantCode());
		return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
	}
	private List<WhChannelsend> saveSkuDomain(List<WhStoreSkuDomain> whStoreSkuDomainList,String opstoreCode){
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			return null;
		}
		List<WhStoreSku> whStoreSkuList = new ArrayList<WhStoreSku>();
		List<WhChannelsend> whChannelsendList = new ArrayList<WhChannelsend>();
		for(WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList){
			WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomain);
			if(null != whStoreSku) whStoreSkuList.add(whStoreSku);
		}
		saveStoreSkuBatchModel(whStoreSkuList);
		for(WhStoreSku whStoreSku : whStoreSkuList){
			List<WhChannelsend> chwhChannelsendList = saveSend(whStoreSku, "add", 0, null);
			if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
		}
		return whChannelsendList;
	}


	@Override
	public void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateStoreGoodsModel(storeGoodsId, dataState, oldDataState);
	}

	@Override
	public int updateStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
		String msg = checkStoreGoods(whStoreGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateStoreGoods.checkStoreGoods", msg);
		}
		WhStoreGoods oldWhStoreGoods = getStoreGoodsModelById(whStoreGoodsDomain.getStoreGoodsId());
		if(null == oldWhStoreGoods){
			throw new ApiException(SYS_CODE + ".updateStoreGoods.null", "数据为空");
		}
		WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, oldWhStoreGoods);
		setStoreGoodsUpdataDefault(whStoreGoods);
		updateStoreGoodsModel(whStoreGoods);
		return 0;
	}

	@Override
	public WhStoreGoods getStoreGoods(Integer storeGoodsId) {
		return getStoreGoodsModelById(storeGoodsId);
	}

	@Override
	public void deleteStoreGoods(Integer storeGoodsId) throws ApiException {
		deleteStoreGoodsModel(storeGoodsId);
	}

	@Override
	public QueryResult<WhStoreGoods> queryStoreGoodsPage(Map<String, Object> map) {
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPage(map);
		QueryResult<WhStoreGoods> queryResult = new QueryResult<WhStoreGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countStoreGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(whStoreGoodsList);
		return queryResult;
	}
	@Override
	public QueryResult<WhStoreGoods> queryStoreGoodsPages(Map<String, Object> map) {
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPages(map);
		QueryResult<WhStoreGoods> queryResult = new QueryResult<WhStoreGoods>();
		PageTools pageTools = new PageTools();
		queryResult.setPageTools(pageTools);
		queryResult.setList(whStoreGoodsList);
		return queryResult;
	}

	@Override
	public WhStoreGoods getStoreGoodsByCode(Map<String, Object> map) {
		return getStoreGoodsModelByCode(map);
	}

	@Override
	public void delStoreGoodsByCode(Map<String, Object> map) throws ApiException {
		delStoreGoodsModelByCode(map);
	}

	@Override
	public String saveStoreSku(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
		WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomain);
		saveStoreSkuModel(whStoreSku);
		return whStoreSku.getStoreSkuCode();
	}

	/**
	 * Shared validation, copy and defaults for new SKU rows. Only a null domain fails the check,
	 * and it throws rather than returning null.
	 */
	private WhStoreSku createStoreSkuModel(WhStoreSkuDomain whStoreSkuDomain) {
		String msg = checkStoreSku(whStoreSkuDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".saveStoreSku.checkStoreSku", msg);
		}
		WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, null);
		setStoreSkuDefault(whStoreSku);
		return whStoreSku;
	}

	@Override
	public void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateStoreSkuModel(storeSkuId, dataState, oldDataState);
	}

	@Override
	public void updateStoreSku(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
		String msg = checkStoreSku(whStoreSkuDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateStoreSku.checkStoreSku", msg);
		}
		WhStoreSku oldWhStoreSku = getStoreSkuModelById(whStoreSkuDomain.getStoreSkuId());
		if(null == oldWhStoreSku){
			oldWhStoreSku = getStoreSkuModelByCode(getQueryMapParam("storeSkuCode,tenantCode", new Object[]{whStoreSkuDomain.getStoreSkuCode(),whStoreSkuDomain.getTenantCode()}));
			if(null == oldWhStoreSku)
				throw new ApiException(SYS_CODE + ".updateStoreSku.null", "数据为空");
		}
		WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, oldWhStoreSku);
		setStoreSkuUpdataDefault(whStoreSku);
		updateStoreSkuModel(whStoreSku);
	}

	@Override
	public WhStoreSku getStoreSku(Integer storeSkuId) {
		return getStoreSkuModelById(storeSkuId);
	}

	@Override
	public void deleteStoreSku(Integer storeSkuId) throws ApiException {
		deleteStoreSkuModel(storeSkuId);
	}

	@Override
	public QueryResult<WhStoreSku> queryStoreSkuPage(Map<String, Object> map) {
		// 指定目标渠道时，先按渠道查出仓库再查询
		QueryResult<WhStoreSku> queryResult = new QueryResult<WhStoreSku>();
		if (map.get("targetChannelCode") != null || map.get("targetChannelName") != null) {
			Map<String, Object> param1 = new HashMap<>();
			param1.put("supplyCode", map.get("targetChannelCode"));
			param1.put("supplyName", map.get("targetChannelName"));
			param1.put("fuzzy", true);
			// The warehouse search matches on supplyCode or supplyName with the "fuzzy" flag set,
			// so partial channel values can match several warehouses.
			List<WhWarehouse> query = whWarehouseMapper.query(param1);
			// No matching warehouse returns an empty page with count 0 without touching the SKU
			// table, instead of running the query with no warehouse filter.
			if (CollectionUtils.isEmpty(query)) {
				PageTools pageTools = new PageTools();
				pageTools.setRecordCount(0);
				queryResult.setPageTools(pageTools);
				queryResult.setList(new ArrayList<>());
				return queryResult;
			} else {
				map.remove("targetChannelCode");
				map.remove("targetChannelName");
			}
			// Matching warehouses W1 and W2 produce warehouseCode "W1,W2", which overrides any
			// warehouseCode the caller supplied; the SKU mapper receives the joined string.
			map.put("warehouseCode", query.stream().map(u -> u.getWarehouseCode()).collect(Collectors.joining(",")));
			List<WhStoreSku> whStoreSkuList = queryStoreSkuModelPage(map);
			PageTools pageTools = new PageTools();
			pageTools.setRecordCount(countStoreSku(map));
			queryResult.setPageTools(pageTools);
			queryResult.setList(whStoreSkuList);
			return queryResult;
		}
		// Without channel keys, the map goes to the SKU query and count unchanged.
		List<WhStoreSku> whStoreSkuList = queryStoreSkuModelPage(map);
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countStoreSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(whStoreSkuList);
		return queryResult;
	}

	@Override
	public WhStoreSku getStoreSkuByCode(Map<String, Object> map) {
		return getStoreSkuModelByCode(map);
	}

	@Override
	public void delStoreSkuByCode(Map<String, Object> map) throws ApiException {
		delStoreSkuModelByCode(map);
	}

	@Override
	public void updateStoreSkuStateByCode(Map<String, Object> map) {
		updateStateByCode(map);
	}

	/**
	 * A null map is ignored, but a state change that matches no row throws, so a SKU already moved
	 * out of the expected state stops the caller. The error codes reuse the
	 * updateStateStoreGoodsModel names.
	 */
	private void updateStateByCode(Map<String,Object> map) throws ApiException{
		if(null == map){
			return;
		}
		int i = 0;
		try{
			i = whStoreSkuMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateStoreGoodsModel.ex",e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateStoreGoodsModel.null");
		}
	}
	@Override
	public void autoSend() {
		loadDb();
	}

	/**
	 * Reads pending SKUs (dataState 1, oldest gmtCreate first) page by page and hands each page to
	 * the shared SendService through a SendPutThread. The start row and page size both come from
	 * SendService on every pass. The loop ends on an empty page or on a page shorter than the page
	 * size. The start row is reset at the end, and any failure, including an interrupted sleep,
	 * becomes an ApiException.
	 */
	private void loadDb(){
		try {
			Map<String,Object> map = new HashMap<>();
			map.put("order", true);
			map.put("dataState", 1);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<WhStoreSku> result = null;
			do{
				// Taking startRow from SendService each pass lets the send side control the
				// paging; the query itself does not advance it.
				startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				// Goes through queryStoreSkuPage, so the paging keys are read from this same map;
				// no channel keys are set, so the warehouse lookup branch never runs here.
				result = this.queryStoreSkuPage(map);
				if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					// With a page size of 100, a page of 37 rows means no rows remain, so the loop
					// stops after queuing it.
					if(result.getRows().size() != getSendService().getPage()){
						flag = false;
					}
				}else{
					flag = false;
				}
				// The 5-second pause runs after every page, including the last one before exit.
				Thread.sleep(5000);

			}while(flag);
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e",e);
		}
	}
	/**
	 * One SendService for the whole JVM, shared by every instance of this class and created on
	 * first use.
	 */
	private static SendService sendService;
	/**
	 * Guards the lazy creation so concurrent first calls cannot build two services or register the
	 * poller threads twice.
	 */
	private static final Object lock = new Object();
	/**
	 * The first call builds the SendService around the "whStoreGoodsBaseService" bean taken from
	 * the Spring context and registers 20 SendPollThread pollers. Every later call returns that
	 * same instance under the same lock.
	 */
	public static SendService getSendService(){
		synchronized (lock) {
			if(null == sendService){
				sendService = new SendService((WhStoreGoodsBaseService)SpringApplicationContextUtil.getBean("whStoreGoodsBaseService"));
				for (int i = 0; i < 20; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	/**
	 * Marks the SKU as sent by moving its dataState from 1 to 0, then pushes the derived
	 * quantities to the resource service. The state change throws when no row is in state 1, so a
	 * SKU is only pushed after its own transition succeeds. A failed push moves it back to 1, so
	 * the next autoSend sends it again.
	 */
	@Override
	public void saveSendChannelsend(WhStoreSku whStoreSku) {
		if(null == whStoreSku){
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("storeSkuCode", whStoreSku.getStoreSkuCode());
		map.put("tenantCode", whStoreSku.getTenantCode());
		map.put("dataState", 0);
		map.put("oldDataState", 1);
		// This throws when the row is not in state 1, which ends the method before any quantity is
		// computed or pushed.
		updateStoreSkuStateByCode(map);
		// makeNum returns null only for a null SKU, so in practice a quantity map is always
		// produced here.
		Map<String,Object> numMap = makeNum(whStoreSku);
		if(null == numMap){
			return;
		}
		numMap.put("skuNo", whStoreSku.getSkuNo());
		numMap.put("tenantCode", whStoreSku.getTenantCode());
		// The resource service's memberCode entry is filled from the SKU's memberCcode, not its
		// memberCode.
		numMap.put("memberCode", whStoreSku.getMemberCcode());
		try{
			internalInvoke("rs.resource.sendUpdateSkuNum", numMap);
		}catch(Exception e){
			logger.error(SYS_CODE+".saveSendChannelsend", numMap);
			map.put("dataState", 1);
			map.put("oldDataState", 0);
			// If this reverse transition itself throws, the exception leaves the method and the
			// SKU stays in state 0.
			updateStoreSkuStateByCode(map);
		}
	}

	/**
	 * Groups one rule's condition rows by "type|term", so values sharing a property and operator
	 * form one list. Rows (storeType,"=","1") and (storeType,"=","2") become key "storeType|="
	 * with ["1","2"]. A row with a blank type has its term forced to "=" on the input object
	 * itself. Empty input returns null, which checkConf treats as no conditions.
	 */
	private Map<String,List<String>> makeDgnumlist(List<WhDgnumList> whDgnumListList){
		if(ListUtil.isEmpty(whDgnumListList)){
			return null;
		}
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		List<String> list = null;
		for(WhDgnumList dhDgnumList : whDgnumListList){
			if(StringUtils.isBlank(dhDgnumList.getDgnumListType())){
				dhDgnumList.setDgnumListTerm("=");
			}
			list = map.get(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm());
			if(null == list){
				list = new ArrayList<String>();
				map.put(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm(), list);
			}
			list.add(dhDgnumList.getDgnumListValue());
		}
		return map;
	}

	/**
	 * Returns the quantities from the first rule, in list order, whose conditions all pass. A rule
	 * with no conditions always passes and so stops the search. Returns null when the list is
	 * empty or no rule matches.
	 */
	private Map<String,Object> makeNum(List<WhDgnumDomain> whDgnumDomainList,WhStoreSku whStoreSku){
		if(ListUtil.isEmpty(whDgnumDomainList)){
			return null;
		}
		for(WhDgnumDomain whDgnumDomain : whDgnumDomainList){
			Map<String,List<String>> map = makeDgnumlist(whDgnumDomain.getWhDgnumListList());
			if(!checkConf(map, whStoreSku)){
				continue;
			}
			return buileNum(whDgnumDomain, whStoreSku);
		}
		return null;
	}
	/**
	 * Tries the rules stored under "memberCcode-tenantCode" first, for example "M1-T1". It then
	 * tries the tenant-wide "all-T1" list. flag records whether the first read already fell back
	 * to "all-", so that list is not evaluated twice. If no rule matches, the SKU's own goodsNum
	 * and goodsWeight are returned unchanged.
	 */
	private Map<String,Object> makeNum(WhStoreSku whStoreSku){
		if(null == whStoreSku){
			return null;
		}
		List<WhDgnumDomain> whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", whStoreSku.getMemberCcode()+"-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(whDgnumDomainList)){
			flag = true;
			whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
		}
		Map<String,Object> paramMap = makeNum(whDgnumDomainList, whStoreSku);
		if(MapUtil.isNotEmpty(paramMap)){
			return paramMap;
		}
		if(!flag){
			whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
			paramMap = makeNum(whDgnumDomainList, whStoreSku);
			if(MapUtil.isNotEmpty(paramMap)){
				return paramMap;
			}
		}
		Map<String,Object> numMap = new HashMap<>();
		numMap.put("goodsNum", whStoreSku.getGoodsNum());
		numMap.put("goodsWeight", whStoreSku.getGoodsWeight());
		return  numMap;
	}

	/**
	 * Derives pushed quantities from a rule's dgnumPro and dgnumPrice. "0" adds the price: 50 plus
	 * 5 gives 55. "1" takes a percentage: 80 / 100 = 0.80000 at five decimals with HALF_UP, times
	 * 50 gives 40.00000. "2" uses the price itself as a fixed value. Any other code leaves both
	 * results at zero. Null stock fields on the SKU are set to zero on the object itself before
	 * the arithmetic.
	 */
	private Map<String,Object> buileNum(WhDgnumDomain whDgnumDomain,WhStoreSku whStoreSku){
		if(null == whDgnumDomain || null == whStoreSku){
			return null;
		}
		String pro = whDgnumDomain.getDgnumPro();
		BigDecimal rnum = BigDecimal.ZERO;
		BigDecimal rweight = BigDecimal.ZERO;
		if(null == whStoreSku.getGoodsNum()){
			whStoreSku.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsWeight()){
			whStoreSku.setGoodsWeight(BigDecimal.ZERO);
		}
		BigDecimal goodsNum = whStoreSku.getGoodsNum();
		BigDecimal goodsWeight = whStoreSku.getGoodsWeight();
		if("0".equals(pro)){
			rnum = goodsNum.add(whDgnumDomain.getDgnumPrice());
			rweight = goodsWeight.add(whDgnumDomain.getDgnumPrice());
		}else if("1".equals(pro)){
			rnum = (whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,RoundingMode.HALF_UP)).multiply(goodsNum);
			rweight = (whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,RoundingMode.HALF_UP)).multiply(goodsWeight);
		}else if("2".equals(pro)){
			rnum = (whDgnumDomain.getDgnumPrice());
			rweight =(whDgnumDomain.getDgnumPrice());
		}
		Map<String,Object> numMap = new HashMap<>();
		numMap.put("goodsNum", rnum);
		numMap.put("goodsWeight", rweight);
		return  numMap;
	}

	/**
	 * Tests one property value against a rule. The numeric operators compare only the first
	 * configured value, parsed as an int, with blank or null treated as 0. "<" passes when the
	 * configured value is smaller than the property (10 < 15 passes). ">" needs it larger, ">="
	 * larger or equal, "=<" smaller or equal. "!=" passes when the property text is in none of the
	 * values; "=" and any other term need it to be one of them. An empty value list never passes.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value))
				value = "0";
			if(null==objValue) objValue="0";
			// Integer.valueOf throws NumberFormatException for decimal or non-numeric text, so
			// numeric rules only work on whole-number properties.
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString()) ){
				flag = false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value))
				value = "0";
			if(null==objValue) objValue="0";
			if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString()) ){
				flag = false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value))
				value = "0";
			if(null==objValue) objValue="0";
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString()) ){
				flag = false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value))
				value = "0";
			if(null==objValue) objValue="0";
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString()) ){
				flag = false;
			}
		}else if("!=".equals(term)){
			if(null==objValue) objValue="";
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			if(null==objValue) objValue="";
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}

		return flag;
	}


	/**
	 * Every key must pass (logical AND); the first failing key stops the scan. The property is
	 * read by name with BeanUtils.newForceGetProperty, so a rule key must match a field name of
	 * the object. A null or empty rule map passes everything.
	 */
	private boolean checkConf(Map<String,List<String>> map,Object obj){
		if(null == map || map.isEmpty()){
			return true;
		}
		boolean flag = true;
		String term = "";
		String key = "";
		for(String keys : map.keySet()){
			String[] keyStr = keys.split("\\|");
			if(null == keyStr || keyStr.length == 0){
				continue;
			}
			key = keyStr[0];
			if(keyStr.length > 1)term = keyStr[1];
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A comma-separated string property, such as "a,b", is tested element by element. The
			// key passes when any element matches; when none does, flag is cleared and the
			// whole check fails. indexOf > 0 means a leading comma does not count.
			if(objValue instanceof String&&null != objValue&&objValue.toString().indexOf(",")>0){
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for(String o : otrs){
					if(cond(valueList, term, o)){
						matched = true;
						break;
					}
				}
				if(!matched){
					flag = false;
					break;
				}
			}else{
				if(!cond(valueList, term, objValue)){
					flag = false;
					break;
				}
			}

		}
		return flag;
	}

	@Override
	public List<WhChannelsend> updateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException {
		if(ListUtil.isEmpty(whStoreSkuNumBeanList)){
			return null;
		}
		List<WhChannelsend> whChannelsendList = new ArrayList<>();
		for(WhStoreSkuNumBean whStoreSkuNumBean : whStoreSkuNumBeanList){
			List<WhChannelsend> chwhChannelsendList = updateNum(whStoreSkuNumBean);
			if(ListUtil.isNotEmpty(chwhChannelsendList)) whChannelsendList.addAll(chwhChannelsendList);
		}
		return whChannelsendList;
	}

	private List<WhChannelsend> updateNum(WhStoreSkuNumBean whStoreSkuNumBean){
		// Central signed stock change. opstoreDir "1" or blank means +1; any other value means -1,
		// so goodsNum 5 with direction "0" becomes -5. The signed amounts are written to the
		// store-goods row first and then to the SKU row. The SKU is read back, its parent row is
		// checked, and one send record (dataSate 1) is produced from the row as read.
		if(null == whStoreSkuNumBean){
			return null;
		}
		String opdir = whStoreSkuNumBean.getOpstoreDir();
		if(StringUtils.isBlank(opdir)) opdir = "1";
		if("1".equals(opdir)){//入库操作
			opdir = "1";
		}else{//出库操作
			opdir = "-1";
		}
		if(null == whStoreSkuNumBean.getGoodsNum()){
			whStoreSkuNumBean.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == whStoreSkuNumBean.getGoodsWeight()){
			whStoreSkuNumBean.setGoodsWeight(BigDecimal.ZERO);
		}
		// goodsEocode is cleared so it plays no part in the SKU update written later from this
		// bean.
		whStoreSkuNumBean.setGoodsEocode(null);
		Map<String, Object> storeGoodsMap = new HashMap<>();
		// Both branches produce the same signed values in bean and map; storeGoodsType "6" only
		// changes the order in which they are computed.
		if(StringUtils.isNotBlank(whStoreSkuNumBean.getStoreGoodsType())&&whStoreSkuNumBean.getStoreGoodsType().equals("6")){
			storeGoodsMap.put("goodsNum", whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			storeGoodsMap.put("goodsWeight", whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsNum(whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsWeight(whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
		}else{
			whStoreSkuNumBean.setGoodsNum(whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsWeight(whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
			storeGoodsMap.put("goodsNum", whStoreSkuNumBean.getGoodsNum());
			storeGoodsMap.put("goodsWeight", whStoreSkuNumBean.getGoodsWeight());
		}


		storeGoodsMap.put("goodsNo", whStoreSkuNumBean.getGoodsNo());
		storeGoodsMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
		storeGoodsMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		storeGoodsMap.put("storeType", whStoreSkuNumBean.getStoreType());
		storeGoodsMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());
		storeGoodsMap.put("goodsCode", whStoreSkuNumBean.getGoodsCode());
		storeGoodsMap.put("storeGoodsType", whStoreSkuNumBean.getStoreGoodsType());
		if(whStoreSkuNumBean.getGoodsNum1()!=null){
			storeGoodsMap.put("goodsNum1", whStoreSkuNumBean.getGoodsNum1());
		}

		// The lock and lookup keys are captured here because the identifying fields are cleared on
		// the bean before it reaches the SKU update.
		Map<String, Object> lockMap = new HashMap<>();
		lockMap.put("goodsCode", whStoreSkuNumBean.getGoodsCode());
		lockMap.put("goodsNo", whStoreSkuNumBean.getGoodsNo());
		lockMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		lockMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());

		Map<String, Object> storeSkuMap = new HashMap<>();
		storeSkuMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		storeSkuMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());
		storeSkuMap.put("skuNo", whStoreSkuNumBean.getSkuNo());

		// memberCode and channelCode were never put into storeGoodsMap; clearing them only affects
		// the SKU update built from this bean.
		if (StringUtils.isNotBlank(whStoreSkuNumBean.getMemberCode())){
			whStoreSkuNumBean.setMemberCode(null);
		}
		if (StringUtils.isNotBlank(whStoreSkuNumBean.getChannelCode())){
			whStoreSkuNumBean.setChannelCode(null);
		}
		// The store-goods row is changed before the SKU row; a failure in the SKU update after
		// this point throws with the goods change already issued.
		updateStoreGoodsNum(storeGoodsMap);
		// Descriptive and linking fields are blanked so they stay out of the SKU update, which
		// then relies on the keys that remain, such as tenant, warehouse and skuNo.
		whStoreSkuNumBean.setSkuBarcode(null);
		whStoreSkuNumBean.setStoreType(null);
		whStoreSkuNumBean.setGoodsCode(null);
		whStoreSkuNumBean.setGoodsNo(null);
		whStoreSkuNumBean.setGoodsCode(null);
		whStoreSkuNumBean.setSkuCode(null);
		whStoreSkuNumBean.setSkuEocode(null);
		whStoreSkuNumBean.setMemberCcode(null);
		whStoreSkuNumBean.setMemberCode(null);
		updateStoreSkuNumModel(whStoreSkuNumBean);
			// Re-reading the SKU after the update makes the send record carry the stored row
			// rather than the request values; no matching row throws.
			List<WhStoreSku> qlist = queryStoreSkuBtchMode(storeSkuMap);
			if(ListUtil.isEmpty(qlist)){
				throw new ApiException(SYS_CODE+".updateNum.qlist.null", storeSkuMap.toString());
			}
			// goodsPro is not stored on the row, so it is copied from the request onto the object
			// sent.
			WhStoreSku whStoreSku = qlist.get(0);
			whStoreSku.setGoodsPro(whStoreSkuNumBean.getGoodsPro());

			lockMap.put("storeGoodsCode", whStoreSku.getStoreGoodsCode());
			// Confirms the parent store-goods row still exists under the SKU's storeGoodsCode; a
			// missing parent throws even though both updates were already issued.
			WhStoreGoods whStoreGoods = getStoreGoodsModelByCode(lockMap);
			if(null == whStoreGoods){
				throw new ApiException("wh.WhStoreGoodsService.updateNum.whStoreGoods.null", lockMap.toString());
			}
			String type = whStoreGoods.getGoodsProperty2();
			if(StringUtils.isBlank(type)) type = "10";

		// Null quantity fields on the re-read SKU become zero so the serialised payload always
		// carries numbers.
		if(null == whStoreSku.getGoodsNum()){
			whStoreSku.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsWeight()){
			whStoreSku.setGoodsWeight(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsSupplynum()){
			whStoreSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsSupplyweight()){
			whStoreSku.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		return saveSend(whStoreSku, whStoreSkuNumBean.getStoreGoodsBtype(), 1, null);
	}

	private List<WhChannelsend> updateNumForAikang(WhStoreSkuNumBean whStoreSkuNumBean){
		// Same signed update as updateNum, with more keys. The parent lookup also uses memberCcode
		// and storeType, and the SKU re-read adds memberCcode, storeType, storeWhlocal, skuBarcode
		// and goodsWeightstr. memberCcode is not cleared before the SKU update here, and goodsNum1
		// is never sent.
		if(null == whStoreSkuNumBean){
			return null;
		}
		String opdir = whStoreSkuNumBean.getOpstoreDir();
		if(StringUtils.isBlank(opdir)) opdir = "1";
		if("1".equals(opdir)){//入库操作
			opdir = "1";
		}else{//出库操作
			opdir = "-1";
		}
		if(null == whStoreSkuNumBean.getGoodsNum()){
			whStoreSkuNumBean.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == whStoreSkuNumBean.getGoodsWeight()){
			whStoreSkuNumBean.setGoodsWeight(BigDecimal.ZERO);
		}
		whStoreSkuNumBean.setGoodsEocode(null);
		Map<String, Object> storeGoodsMap = new HashMap<>();
		if(StringUtils.isNotBlank(whStoreSkuNumBean.getStoreGoodsType())&&whStoreSkuNumBean.getStoreGoodsType().equals("6")){
			storeGoodsMap.put("goodsNum", whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			storeGoodsMap.put("goodsWeight", whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsNum(whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsWeight(whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
		}else{
			whStoreSkuNumBean.setGoodsNum(whStoreSkuNumBean.getGoodsNum().multiply(new BigDecimal(opdir)));
			whStoreSkuNumBean.setGoodsWeight(whStoreSkuNumBean.getGoodsWeight().multiply(new BigDecimal(opdir)));
			storeGoodsMap.put("goodsNum", whStoreSkuNumBean.getGoodsNum());
			storeGoodsMap.put("goodsWeight", whStoreSkuNumBean.getGoodsWeight());
		}


		storeGoodsMap.put("goodsNo", whStoreSkuNumBean.getGoodsNo());
		storeGoodsMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
		storeGoodsMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		storeGoodsMap.put("storeType", whStoreSkuNumBean.getStoreType());
		storeGoodsMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());
		storeGoodsMap.put("goodsCode", whStoreSkuNumBean.getGoodsCode());
		storeGoodsMap.put("storeGoodsType", whStoreSkuNumBean.getStoreGoodsType());

		Map<String, Object> lockMap = new HashMap<>();
		lockMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
		lockMap.put("goodsCode", whStoreSkuNumBean.getGoodsCode());
		lockMap.put("goodsNo", whStoreSkuNumBean.getGoodsNo());
		lockMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		lockMap.put("storeType", whStoreSkuNumBean.getStoreType());
		lockMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());

		// storeGoodsType is put here only to be removed before the re-read below, so it does not
		// limit that query.
		Map<String, Object> storeSkuMap = new HashMap<>();
		storeSkuMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
		storeSkuMap.put("storeType", whStoreSkuNumBean.getStoreType());
		storeSkuMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
		storeSkuMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());
		storeSkuMap.put("skuNo", whStoreSkuNumBean.getSkuNo());
		storeSkuMap.put("storeWhlocal", whStoreSkuNumBean.getStoreWhlocal());
		storeSkuMap.put("skuBarcode", whStoreSkuNumBean.getSkuBarcode());
		storeSkuMap.put("storeGoodsType", whStoreSkuNumBean.getStoreGoodsType());
		storeSkuMap.put("goodsWeightstr", whStoreSkuNumBean.getGoodsWeightstr());

		if (StringUtils.isNotBlank(whStoreSkuNumBean.getMemberCode())){
			whStoreSkuNumBean.setMemberCode(null);
		}
		if (StringUtils.isNotBlank(whStoreSkuNumBean.getChannelCode())){
			whStoreSkuNumBean.setChannelCode(null);
		}
		updateStoreGoodsNum(storeGoodsMap);
		whStoreSkuNumBean.setSkuBarcode(null);
		whStoreSkuNumBean.setStoreType(null);
		whStoreSkuNumBean.setGoodsCode(null);
		whStoreSkuNumBean.setGoodsNo(null);
		whStoreSkuNumBean.setGoodsCode(null);
		whStoreSkuNumBean.setSkuCode(null);
		whStoreSkuNumBean.setSkuEocode(null);
		updateStoreSkuNumModel(whStoreSkuNumBean);
		storeSkuMap.remove("storeGoodsType");
		// Uses the general query rather than queryStoreSkuBtchMode, so every non-null key in
		// storeSkuMap narrows the match.
		List<WhStoreSku> qlist = queryStoreSkuModelPage(storeSkuMap);
		if(ListUtil.isEmpty(qlist)){
			throw new ApiException(SYS_CODE+".updateNum.qlist.null", storeSkuMap.toString());
		}
		WhStoreSku whStoreSku = qlist.get(0);
		whStoreSku.setGoodsPro(whStoreSkuNumBean.getGoodsPro());

		lockMap.put("storeGoodsCode", whStoreSku.getStoreGoodsCode());
		WhStoreGoods whStoreGoods = getStoreGoodsModelByCode(lockMap);
		if(null == whStoreGoods){
			throw new ApiException("wh.WhStoreGoodsService.updateNum.whStoreGoods.null", lockMap.toString());
		}
		String type = whStoreGoods.getGoodsProperty2();
		if(StringUtils.isBlank(type)) type = "10";

		if(null == whStoreSku.getGoodsNum()){
			whStoreSku.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsWeight()){
			whStoreSku.setGoodsWeight(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsSupplynum()){
			whStoreSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null == whStoreSku.getGoodsSupplyweight()){
			whStoreSku.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		return saveSend(whStoreSku, whStoreSkuNumBean.getStoreGoodsBtype(), 1, null);
	}

	/**
	 * Collects every problem rather than stopping at the first. A goods identifier (code or
	 * number), a SKU identifier (code, number or barcode) and a tenant are required, and the
	 * messages are concatenated.
	 */
	private String check(StockDomain stockDomain){
		if(null == stockDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(stockDomain.getGoodsCode())&&StringUtils.isBlank(stockDomain.getGoodsNo())){
			msg += "goodsCode为空;";
		}
		if(StringUtils.isBlank(stockDomain.getSkuCode())&&StringUtils.isBlank(stockDomain.getSkuNo())&&StringUtils.isBlank(stockDomain.getSkuBarcode())){
			msg += "skuCode为空;";
		}
		if(StringUtils.isBlank(stockDomain.getTenantCode())){
			msg += "tenantCode为空;";
		}
		return msg;
	}

	@Override
	public List<WhChannelsend> updateSkuLockNum(List<StockDomain> stockDomainList) {
		if(ListUtil.isEmpty(stockDomainList)){
			this.logger.error(SYS_CODE + ".updateSkuLockNum", "stockDomainList null");
			return null;
		}
		List<WhChannelsend> relist = new ArrayList<>();
		for(StockDomain stockDomain : stockDomainList){
			String msg = check(stockDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE + ".updateSkuSNum.check", msg);
			}
			Map<String,Object> map = new HashMap<>();
			map.put("type", stockDomain.getType());
			map.put("skuCode", stockDomain.getSkuCode());
			map.put("skuNo", stockDomain.getSkuNo());
			map.put("goodsNo", stockDomain.getGoodsNo());
			map.put("warehouseCode", stockDomain.getWarehouseCode());
			map.put("skuBarcode",stockDomain.getSkuBarcode());
			map.put("memberCode",stockDomain.getMemberCode());
			map.put("memberCcode",stockDomain.getMemberCcode());
			map.put("goodsNum", stockDomain.getGoodsNum());
			map.put("goodsWeight", stockDomain.getGoodsWeight());
			map.put("tenantCode", stockDomain.getTenantCode());

			Map<String,Object> qmap = new HashMap<>();
			// With a barcode, the first matching SKU supplies the authoritative goodsCode and
			// skuCode for both the update map and the later re-read.
			if(StringUtils.isNotBlank(stockDomain.getSkuBarcode())){
				qmap.put("skuCode", stockDomain.getSkuCode());
				qmap.put("skuNo", stockDomain.getSkuNo());
				qmap.put("goodsNo", stockDomain.getGoodsNo());
				qmap.put("warehouseCode", stockDomain.getWarehouseCode());
				qmap.put("skuBarcode",stockDomain.getSkuBarcode());
				qmap.put("memberCode",stockDomain.getMemberCode());
				qmap.put("memberCcode",stockDomain.getMemberCcode());
				qmap.put("tenantCode", stockDomain.getTenantCode());
				List<WhStoreSku> glist = queryStoreSkuModelPage(qmap);
				if(ListUtil.isEmpty(glist)){
					throw new ApiException(SYS_CODE + ".updateSkuSNum.glist", qmap.toString());
				}
				map.put("goodsCode", glist.get(0).getGoodsCode());
				map.put("skuCode", glist.get(0).getSkuCode());
				qmap.put("goodsCode", glist.get(0).getGoodsCode());
				qmap.put("skuCode", glist.get(0).getSkuCode());
			}else{
				qmap.put("skuCode", stockDomain.getSkuCode());
				qmap.put("skuNo", stockDomain.getSkuNo());
				qmap.put("goodsNo", stockDomain.getGoodsNo());
				qmap.put("warehouseCode", stockDomain.getWarehouseCode());
				qmap.put("skuBarcode",stockDomain.getSkuBarcode());
				qmap.put("memberCode",stockDomain.getMemberCode());
				qmap.put("memberCcode",stockDomain.getMemberCcode());
				qmap.put("tenantCode", stockDomain.getTenantCode());
				// Without a barcode and without goodsCode, the goods code is taken from the first
				// store-goods row matching the other identifiers; no match throws.
				if(StringUtils.isBlank(stockDomain.getGoodsCode())){
						List<WhStoreGoods> glist = queryStoreGoodsListModel(qmap);
					if(ListUtil.isEmpty(glist)){
						throw new ApiException(SYS_CODE + ".updateSkuSNum.check", map.toString());
					}
					map.put("goodsCode", glist.get(0).getGoodsCode());
					qmap.put("goodsCode", glist.get(0).getGoodsCode());
				}else{
					map.put("goodsCode", stockDomain.getGoodsCode());
					qmap.put("goodsCode", stockDomain.getGoodsCode());
				}
			}
			// The lock result is not checked; a failed or empty lock still goes on to the stock
			// updates.
			lockGoodsData(qmap);
			this.logger.error(SYS_CODE + ".updateSkuLockNum.lock",qmap.toString());
			updateGoodsStockModel(map);
			updateSkuStockModel(map);
			// If the re-read finds no SKU, saveSend receives null and this item adds no send
			// record, although both updates already happened.
			WhStoreSku whStoreSku = null;
			List<WhStoreSku> whStoreSkus = queryStoreSkuModelPage(qmap);
			if(ListUtil.isNotEmpty(whStoreSkus)){
				whStoreSku = whStoreSkus.get(0);
			}
			List<WhChannelsend> tlist = saveSend(whStoreSku, "edit", 0, stockDomain);
			if(ListUtil.isNotEmpty(tlist)) relist.addAll(tlist);
		}
		return relist;
	}

	@Override
	public Map<String, Object> querySumStoreSku(Map<String, Object> map) {
		return querySumStoreSkuMode(map);
	}

	@Override
	public QueryResult<WhStoreSku> queryNumBySup(Map<String, Object> map) {
		logger.error(SYS_CODE + "queryNumBySup", map.toString());
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		List<WhStoreSku> whStoreList = whStoreSkuMapper.queryNumBySup(map);
		QueryResult<WhStoreSku> queryResult = new QueryResult<WhStoreSku>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countStoreSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(whStoreList);
		return queryResult;
	}

	@Override
	public void saveOrUpdateStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {
		if (ListUtil.isEmpty(whStoreGoodsDomainList)) {
			logger.error(SYS_CODE+".saveOrUpdateStoreGoodsBatch", "whStoreGoodsDomainList is null");
			return;
		}
		for (WhStoreGoodsDomain whStoreGoodsDomain:whStoreGoodsDomainList) {
			if (whStoreGoodsDomain.getStoreGoodsId() == null) {
				saveStoreGoods(whStoreGoodsDomain);
			} else {
				updateStoreGoods(whStoreGoodsDomain);
			}
		}
	}

	@Override
	public String saveGoodsToStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
		if(null == whStoreGoodsDomain){
			this.logger.error(SYS_CODE + ".saveGoodsToStoreGoods.param", "whStoreGoodsDomain is null");
			return null;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			this.logger.error(SYS_CODE + ".saveGoodsToStoreGoods.param", "whStoreSkuDomainList is null");
			return null;
		}
		WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomainList.get(0));
		WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, null);
		setStoreGoodsDefault(whStoreGoods);
		saveStoreGoodsModel(whStoreGoods);
		saveStoreSkuModel(whStoreSku);
		return whStoreGoods.getStoreGoodsCode();
	}

	/**
	 * @param whStoreSkuDomain
	 * @return
	 * @Description 按仓库和SKU编号更新库存，并同步渠道商品库存
	 */
	@Override
	public String updateStoreNumToERP(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
		if (StringUtils.isBlank(whStoreSkuDomain.getSkuNo()) || StringUtils.isBlank(whStoreSkuDomain.getWarehouseCode()) ||
				StringUtils.isBlank(String.valueOf(whStoreSkuDomain.getGoodsSnum()))) {
			logger.error(SYS_CODE + ".updateStoreNumToERP", "userwhList is null");
			return "下单bom或仓库code为空";
		}
		whStoreSkuDomain.setTenantCode("2020050600004084");
		WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, null);
		if (null == whStoreSku) {
			return "数据为空";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", "2020050600004084");
		map.put("warehouseCode", whStoreSku.getWarehouseCode());
		map.put("skuNo", whStoreSku.getSkuNo());
		map.put("memberCode", "20000210312305");
		QueryResult<WhStoreSku> whStoreSkuQueryResult = queryStoreSkuPage(map);
		if (null == whStoreSkuQueryResult || ListUtil.isEmpty(whStoreSkuQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateStoreNumToERP", "whStoreSkuQueryResult is null");
			return "仓库无此商品,无法更新库存";
		}
		WhStoreSku StoreSku = whStoreSkuQueryResult.getList().get(0);
		map.remove("skuNo");
		map.put("skuCode", whStoreSku.getSkuCode());
		map.put("goodsCode", whStoreSku.getGoodsCode());
		QueryResult<WhStoreGoods> whStoreGoodsQueryResult = queryStoreGoodsPage(map);
		if (null == whStoreGoodsQueryResult || ListUtil.isEmpty(whStoreGoodsQueryResult.getList())) {
			logger.error(SYS_CODE + ".updateStoreNumToERP", "whStoreGoodsQueryResult is null");
			return "仓库无此商品,无法更新库存";
		}
		// BigDecimal.equals also compares scale, so a stored 10 and a requested 10.0 count as
		// different and the update goes ahead.
		if (StoreSku.getGoodsNum().equals(whStoreSku.getGoodsNum())) {
			return "商品库存和更新库存一样,无须更新";
		}
		map.put("goodsNum", whStoreSku.getGoodsNum());
		// At this point the map holds tenant, warehouse, memberCode, skuCode, goodsCode and the
		// new goodsNum; skuNo was removed above.
		updateStoreGoodsNum(map);
		if(StoreSku.getGoodsSupplynum()==null){
			StoreSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(StoreSku.getGoodsSnum()==null){
			StoreSku.setGoodsSnum(BigDecimal.ZERO);
		}
		// A null goodsSnum was replaced by zero just above, so with no reserved amount the supply
		// equals the new count.
		BigDecimal goodsSupplynum=whStoreSku.getGoodsNum().subtract(StoreSku.getGoodsSnum());
		WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
		whStoreSkuNumBean.setWarehouseCode(StoreSku.getWarehouseCode());
		whStoreSkuNumBean.setTenantCode(StoreSku.getTenantCode());
		whStoreSkuNumBean.setGoodsNum(whStoreSku.getGoodsNum());
		whStoreSkuNumBean.setGoodsSupplynum(goodsSupplynum);
		whStoreSkuNumBean.setMemberCode(StoreSku.getMemberCode());
		whStoreSkuNumBean.setGoodsCode(StoreSku.getGoodsCode());
		whStoreSkuNumBean.setSkuCode(StoreSku.getSkuCode());
		updateStoreSkuNumModel(whStoreSkuNumBean);
		return makeSkuNumToERP(StoreSku, whStoreSkuDomain);
	}

	@Override
	public List<WhChannelsend> updateSkuNum(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		String warehouseCode = "";
		if (map.containsKey("depart")) {
			Map<String, Object> queryUserwhMap = new HashMap<>();
			queryUserwhMap.put("userwhUprovalue", String.valueOf(map.get("depart")));
			queryUserwhMap.put("tenantCode", String.valueOf(map.get("tenantCode")));
			QueryResult<WhUserwh> queryResult = whUserwhService.queryUserwhPage(queryUserwhMap);
			if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
				warehouseCode = queryResult.getList().get(0).getWarehouseCode();
			}
		}
		if (StringUtils.isNotBlank(warehouseCode)) {
			map.put("warehouseCode", warehouseCode);
		}
		List<WhStoreSku> skuList = queryStoreSkuModelPage(map);
		if (ListUtil.isEmpty(skuList)) {
			logger.error(SYS_CODE + ".skuList.null", map.toString());
			return null;
		}
		List<WhChannelsend> relist = new ArrayList<>();
		WhStoreSku whStoreSku = skuList.get(0);
		if (StringUtils.isEmpty(whStoreSku.getMemberBcode()) && map.containsKey("depart")) {
			whStoreSku.setMemberBcode(String.valueOf(map.get("depart")));
		}
		List<WhChannelsend> tlist = saveSend(whStoreSku, "edit", 0, null);
		if (ListUtil.isNotEmpty(tlist)) {
			relist.addAll(tlist);
		}
		return relist;
	}

	@Override
	public String updateStockByContract(OcContractDomain ocContractDomain) {
		if(ocContractDomain == null || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			return "success";
		}
		List<OcContractGoodsDomain> goodsDomains = new ArrayList<>();
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			if(!"2".equals(ocContractGoodsDomain.getGoodsPro())){
				goodsDomains.add(ocContractGoodsDomain);
			}
		}
		if(ListUtil.isEmpty(goodsDomains)){
			return "success";
		}
		Map<String, Object> paramMap = new HashMap<>();
		for (OcContractGoodsDomain goodsDomain : goodsDomains) {
			paramMap.put("warehouseCode",goodsDomain.getWarehouseCode());
			paramMap.put("spuCode", goodsDomain.getSpuCode());
			paramMap.put("goodsNum", goodsDomain.getGoodsNum());
			paramMap.put("type", "5");
			updateSkuStockModel(paramMap);
		}
		return "success";
	}


	/**
	 * @param map
	 * @description :发货单发货,减商品发货库存
	 */
	@Override
	public void sendUpdateStoreSku(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			return;
		}
		Object sgSendgoodsDomainObj = map.get("sgSendgoodsDomain");
		if(sgSendgoodsDomainObj==null){
			return;
		}
		Map<String,Object> paramMap = new HashMap<>();
		JSONObject jsonObject = JSONObject.json2object(sgSendgoodsDomainObj.toString());
		String sgSendgoodsGoodsDomainListStr = JsonUtil.buildNormalBinder().toJson(jsonObject.get("sgSendgoodsGoodsDomainList"));
		JSONArray jsonArray = JSONArray.json2array(sgSendgoodsGoodsDomainListStr);
		for (JSONObject object : jsonArray) {
			if(!"2".equals(object.getString("goodsPro"))){
				paramMap.put("warehouseCode",object.getString("warehouseCode"));
				paramMap.put("spuCode", object.getString("spuCode"));
				paramMap.put("goodsNum", object.getString("goodsNum"));
				paramMap.put("type", "6");
				updateSkuStockModel(paramMap);
			}
		}
	}

	/**
	 * @param StoreSku
	 * @param whStoreSkuDomain
	 * @return
	 * @description 同步渠道商品库存并更新上下架状态
	 */
	public String makeSkuNumToERP(WhStoreSku StoreSku, WhStoreSkuDomain whStoreSkuDomain) {
		Map<String, Object> sendMap = new HashMap<>();
		sendMap.put("skuNo", whStoreSkuDomain.getSkuNo());
		sendMap.put("tenantCode", StoreSku.getTenantCode());
		Map<String, Object> invokeQueryMap = new HashMap<>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		String skuList = internalInvoke("rs.sku.querySkuPage", invokeQueryMap);
		List<RsSkuDomain> rsSkuList = new ArrayList<>();
		if (StringUtils.isNotBlank(skuList)) {
			SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(skuList, SupQueryResult.class);
			rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuDomain.class);
			if (ListUtil.isEmpty(rsSkuList)) {
				logger.error(SYS_CODE + ".makeSkuNum", "rsSkuList is null");
				return "渠道无此商品";
			}
		}
		sendMap.clear();
		invokeQueryMap.clear();
		sendMap.put("warehouseCode", whStoreSkuDomain.getWarehouseCode());
		sendMap.put("tenantCode", StoreSku.getTenantCode());
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		String wareList = internalInvoke("wh.WhUserwh.queryUserwhPage", invokeQueryMap);
		if (StringUtils.isBlank(wareList)) {
			logger.error(SYS_CODE + ".makeSkuNum", "userwhList is null");
			return "无此仓库";
		}
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(wareList, SupQueryResult.class);
		List<WhUserwh> userwhList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhUserwh.class);
		if (ListUtil.isEmpty(userwhList)) {
			logger.error(SYS_CODE + ".makeSkuNum", "userwhList is null");
			return "无此仓库";
		}
		List<RsSkuDomain> list = new ArrayList<>();
		List<Integer> idList = new ArrayList<>();
		for (WhUserwh userwh : userwhList) {
			for (RsSkuDomain skuDomain : rsSkuList) {
				if (StringUtils.isNotBlank(skuDomain.getChannelCode()) && skuDomain.getChannelCode().equals(userwh.getChannelCode())) {
					// The counts come from the request domain, not from the stored SKU row.
					skuDomain.setGoodsSupplynum(whStoreSkuDomain.getGoodsSupplynum());
					skuDomain.setGoodsNum(whStoreSkuDomain.getGoodsNum());
					list.add(skuDomain);
					idList.add(skuDomain.getSkuId());
					break;
				}
			}
		}
		Map<String, Object> paramList = new HashMap<>();
		paramList.put("skuList",JsonUtil.buildNonDefaultBinder().toJson(list));
		internalInvoke("rs.sku.updateSkuList", paramList);
		List<Integer> idShelList = new ArrayList<>();
		for (RsSkuDomain skuDomain : list) {
			// Only selected SKUs whose dataOpbillstate is 1 go into the sold-out call; every
			// selected SKU then goes into the shelve call that follows.
			if ("1".equals(String.valueOf(skuDomain.getDataOpbillstate()))) {
				idShelList.add(skuDomain.getSkuId());
			}
		}
		invokeQueryMap.clear();
		invokeQueryMap.put("skuIdList", idShelList);
		internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", invokeQueryMap);
		invokeQueryMap.clear();
		invokeQueryMap.put("skuIdList", idList);
		internalInvoke("rs.resource.sendUpdateShelveBatchSku", invokeQueryMap);
		return "success";
	}

	/**
	 * 根据条码查询编号列表
	 * @param map
	 * @return
	 */
	@Override
	public List<String> queryNoByBarcode(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".queryNoByBarcode.", "map is null");
			return null;
		}
		return whStoreSkuMapper.queryNoByBarcode(map);
	}


	/**
	 * @description :发货下单,减库存接口
	 * @param whStoreGoodsDomain
	 */
	@Override
	public void deliveryStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
		if(null == whStoreGoodsDomain){
			this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsDomain is null");
			return;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreSkuDomainList is null");
			return;
		}
		Map<String, Object> storeGoodsMap = new HashMap<>();
		storeGoodsMap.put("tenantCode", whStoreGoodsDomain.getTenantCode());
		storeGoodsMap.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
		storeGoodsMap.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPage(storeGoodsMap);
		if(ListUtil.isEmpty(whStoreGoodsList)){
			this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsList is null");
			return;
		}


		// Only the first store-goods row matching tenant, goodsNo and warehouse is used.
		WhStoreGoods whStoreGoods= whStoreGoodsList.get(0);


		if("15".equals(whStoreGoodsDomain.getGoodsSpec())){
			if("".equals(whStoreGoods.getGoodsSnum()) || null == whStoreGoods.getGoodsSnum() ){
				this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsList is null");
				return;
			}
			BigDecimal bigNum= (whStoreGoods.getGoodsSnum()).subtract(whStoreGoodsDomain.getGoodsNum());
			int num= bigNum.compareTo(BigDecimal.ZERO);
			if(num<0){
				this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", "num<0");
				return;
			}

			storeGoodsMap.put("goodsSnum", bigNum);
			storeGoodsMap.put("type", "15");
			this.deliStoreGoodNum(storeGoodsMap);


		}else if("16".equals(whStoreGoodsDomain.getGoodsSpec())){
			if("".equals(whStoreGoods.getGoodsSnum()) || null == whStoreGoods.getGoodsSnum() ){
				// A missing goodsSnum counts as zero, so a "16" delivery on a row with no reserved
				// amount writes the delivered quantity itself.
				whStoreGoods.setGoodsSnum(new BigDecimal("0"));
			}
			BigDecimal bigNum= (whStoreGoods.getGoodsSnum()).add(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsSnum", bigNum);
			storeGoodsMap.put("type", "15");
			this.deliStoreGoodNum(storeGoodsMap);
		}else{
			BigDecimal bigNum= whStoreGoods.getGoodsNum().subtract(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsNum", bigNum);
			int num= bigNum.compareTo(BigDecimal.ZERO);
			if(num<0){
				this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", "num<0");
				return;
			}

			updateStoreGoodsNum(storeGoodsMap);
		}

		// SKU deductions run only after the store-goods write succeeded.
		deliveryStoreGoodsNums(whStoreGoodsDomain,whStoreSkuDomainList);
	}


	/**
	 * @description :按SKU新增或累加库存
	 * @param whStoreGoodsDomain,whStoreSkuDomainList
	 */
	private void makeStoreGoodsNums(WhStoreGoodsDomain whStoreGoodsDomain,List<WhStoreSkuDomain> whStoreSkuDomainList) {

		for(WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList){
			WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomain);
			if(null == whStoreGoodsDomain){
				this.logger.error(SYS_CODE + ".saveStoreGoodsStr1");
				whStoreSku.setGoodsSupplynum(whStoreSku.getGoodsNum());
				saveStoreSkuModel(whStoreSku);
				continue;
			}else {
				this.logger.error(SYS_CODE + ".saveStoreGoodsStr2");
				updateStoreNumByStoreSku(whStoreSku, whStoreGoodsDomain);
			}
		}

	}
	/**
	 * Adds an incoming quantity to the SKU matched by tenant, skuNo and warehouse, and writes the
	 * total: stored 20 plus incoming 5 writes 25. A SKU with no match is inserted as built
	 * instead. A null stored goodsNum cannot be added to.
	 */
	private void updateStoreNumByStoreSku(WhStoreSku whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
			if(null == whStoreSku || null == whStoreGoodsDomain){
				this.logger.error(SYS_CODE + ".updateStoreNumByStoreSku", "whStoreSku or whStoreGoodsDomain is null");
				return;
			}
			Map<String, Object> storeSkuMap = new HashMap<>();
			storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
			storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
			storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			this.logger.error(SYS_CODE + ".skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
			List<WhStoreSku> oldStoreSkuList = queryStoreSkuModelPage(storeSkuMap);
			if(ListUtil.isEmpty(oldStoreSkuList)){
				this.logger.error(SYS_CODE + "updateStoreNumByStoreSku", "oldStoreSkuList is null");
				saveStoreSkuModel(whStoreSku);
				return;
			}
			WhStoreSku oldStoreSku = oldStoreSkuList.get(0);
			WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
			oldStoreSku.setGoodsNum(oldStoreSku.getGoodsNum().add(whStoreSku.getGoodsNum()));
			whStoreSkuNumBean.setGoodsNum(oldStoreSku.getGoodsNum());
			whStoreSkuNumBean.setWarehouseCode(oldStoreSku.getWarehouseCode());
			whStoreSkuNumBean.setSkuNo(oldStoreSku.getSkuNo());
			whStoreSkuNumBean.setTenantCode(oldStoreSku.getTenantCode());
			updateStoreSkuNumModel(whStoreSkuNumBean);
		}





	/**
	 * @description :提货入库下单,库存接口
	 * @param whStoreGoodsDomain
	 */
	@Override
	public void saveStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {

		if(null == whStoreGoodsDomain){
			this.logger.error(SYS_CODE + ".saveStoreGoodsSkusStr", "whStoreGoodsDomain is null");
			return;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			this.logger.error(SYS_CODE + ".saveStoreGoodsSkusStr", "whStoreSkuDomainList is null");
			return;
		}


		Map<String, Object> storeGoodsMap = new HashMap<>();
		storeGoodsMap.put("tenantCode", whStoreGoodsDomain.getTenantCode());
		storeGoodsMap.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
		storeGoodsMap.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
		storeGoodsMap.put("storeGoodsType", whStoreGoodsDomain.getStoreGoodsType());
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPage(storeGoodsMap);
		if(ListUtil.isEmpty(whStoreGoodsList)){
			WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, null);
			setStoreGoodsDefault(whStoreGoods);
			whStoreGoods.setGoodsSupplynum(whStoreGoods.getGoodsNum());
			saveStoreGoodsModel(whStoreGoods);
		makeStoreGoodsNums(null,whStoreSkuDomainList);
		}else{//在原库存基础上加库存
			WhStoreGoods whStoreGoods= whStoreGoodsList.get(0);
			BigDecimal bigNum= whStoreGoods.getGoodsNum().add(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsNum", bigNum);
			updateStoreGoodsNum(storeGoodsMap);
			makeStoreGoodsNums(whStoreGoodsDomain,whStoreSkuDomainList);
		}


	}

	private void deliveryStoreGoodsNums(WhStoreGoodsDomain whStoreGoodsDomain, List<WhStoreSkuDomain> whStoreSkuDomainList) {
		// Applies the delivery to each SKU, matched by tenant, skuNo and warehouse; a missing SKU
		// throws. "15" subtracts from goodsSnum, "16" adds to it, and both write the result with
		// type "15" through updateSkuStockModel. Other specs subtract from goodsNum and write
		// through updateStoreSkuNumModel. A negative result logs and returns, so later SKUs in the
		// list are not processed.
		for(WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList){
			WhStoreSku whStoreSku = createStoreSkuModel(whStoreSkuDomain);
			this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr2");
			if(null == whStoreSku || null == whStoreGoodsDomain){
				this.logger.error(SYS_CODE + ".deliveryStoreGoodsNums", "whStoreSku or whStoreGoodsDomain is null");
				return;
			}
			Map<String, Object> storeSkuMap = new HashMap<>();
			storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
			storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
			storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
			List<WhStoreSku> oldStoreSkuList = queryStoreSkuModelPage(storeSkuMap);
			if(ListUtil.isEmpty(oldStoreSkuList)){
				throw new ApiException(SYS_CODE + ".deliveryStoreGoodsNums.map.null", "仓库商品数据错误");
			}
			WhStoreSku oldStoreSku = oldStoreSkuList.get(0);
			WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
			BigDecimal bigDecimalNum = null;
			if("15".equals(whStoreGoodsDomain.getGoodsSpec())){
				if("".equals(oldStoreSku.getGoodsSnum()) || null == oldStoreSku.getGoodsSnum() ){
					oldStoreSku.setGoodsSnum(new BigDecimal("0"));
				}
				// A null reserved amount counts as zero first, so a "15" delivery on such a SKU
				// always goes negative and stops the loop.
				bigDecimalNum =oldStoreSku.getGoodsSnum().subtract(whStoreSku.getGoodsNum());
				int num= bigDecimalNum.compareTo(BigDecimal.ZERO);
				if(num<0){
					this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsSnum(bigDecimalNum);
				Map<String, Object> map = new HashMap<>();
				map.put("goodsSnum", oldStoreSku.getGoodsSnum());
				map.put("warehouseCode", oldStoreSku.getWarehouseCode());
				map.put("skuNo", oldStoreSku.getSkuNo());
				map.put("tenantCode", oldStoreSku.getTenantCode());
				map.put("type",whStoreGoodsDomain.getGoodsSpec());
				updateSkuStockModel(map);
			}else if("16".equals(whStoreGoodsDomain.getGoodsSpec())){
				if("".equals(oldStoreSku.getGoodsSnum()) || null == oldStoreSku.getGoodsSnum() ){
					oldStoreSku.setGoodsSnum(new BigDecimal("0"));
				}
				bigDecimalNum =oldStoreSku.getGoodsSnum().add( whStoreSku.getGoodsNum());
				int num= bigDecimalNum.compareTo(BigDecimal.ZERO);
				if(num<0){
					this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsSnum(bigDecimalNum);
				Map<String, Object> map = new HashMap<>();
				map.put("goodsSnum", oldStoreSku.getGoodsSnum());
				map.put("warehouseCode", oldStoreSku.getWarehouseCode());
				map.put("skuNo", oldStoreSku.getSkuNo());
				map.put("tenantCode", oldStoreSku.getTenantCode());
				map.put("type","15");
				updateSkuStockModel(map);
			}else{
				bigDecimalNum =oldStoreSku.getGoodsNum().subtract(whStoreSku.getGoodsNum());
				int num= bigDecimalNum.compareTo(BigDecimal.ZERO);
				if(num<0){
					this.logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr.skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsNum(bigDecimalNum);
				whStoreSkuNumBean.setGoodsNum(oldStoreSku.getGoodsNum());
				whStoreSkuNumBean.setWarehouseCode(oldStoreSku.getWarehouseCode());
				whStoreSkuNumBean.setSkuNo(oldStoreSku.getSkuNo());
				whStoreSkuNumBean.setTenantCode(oldStoreSku.getTenantCode());
				updateStoreSkuNumModel(whStoreSkuNumBean);
			}
		}
	}

	/**
	 * List form of the tenant/skuNo/warehouse SKU lookup used by saveStoreGoods and updateNum;
	 * null on failure, logged under the queryStoreSkuMode key.
	 */
	private List<WhStoreSku> queryStoreSkuBtchMode(Map<String, Object> parammap) {
		try{
			return whStoreSkuMapper.queryStoreSkuBtchMode(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryStoreSkuMode",  e);
			return null;
		}
	}

}
