/*
 * Manages shopping carts, the packages that group a cart's goods, and the goods rows, and turns
 * selected cart goods into contracts. Adding goods places each item in a cart and a package chosen
 * by keys built from field lists read from DisUtil. A repeated SKU is merged into its existing
 * row, running quantity, weight and money totals are kept on cart and package, and new rows are
 * written in batches. Removing goods subtracts those totals again and deletes a package, or the
 * whole cart, once it holds no goods. Contract paths delete the ordered goods first, then save
 * through OcContractService, and some queue the result on one ContractService shared by the
 * process.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcShoppingGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcShoppingMapper;
import com.talvibex.laser.service.contract.domain.GoodsNumDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingReDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.ContractPollThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcShopping;
import com.talvibex.laser.service.contract.model.OcShoppingGoods;
import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.contract.service.OcShoppingpackgeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;

/**
 * Collaborators are injected through setters, and the methods use them without null checks, so
 * every setter must run before any call. Private read helpers log a failure and return null or
 * zero, while most write helpers wrap the failure in an ApiException.
 */
public class OcShoppingServiceImpl extends BaseServiceImpl implements OcShoppingService {
	/**
	 * Prefix for every log key and ApiException code raised here, so a failure can be traced to
	 * the helper that built it.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcShoppingServiceImpl";

	/**
	 * Static, so every instance of this service shares one ContractService; it stays null until
	 * the first getContractService call builds it.
	 */
	private static ContractService contractService = null;
	/**
	 * Monitor held by getContractService so that two threads racing on the first call cannot build
	 * two ContractService instances.
	 */
	private static Object lock = new Object();

	private OcShoppingMapper ocShoppingMapper;
	public void setOcShoppingpackgeService(OcShoppingpackgeService ocShoppingpackgeService) {
		this.ocShoppingpackgeService = ocShoppingpackgeService;
	}

	private OcShoppingGoodsMapper ocShoppingGoodsMapper;
	private OcContractService ocContractService;
	private OcShoppingpackgeService ocShoppingpackgeService;
	public void setOcShoppingMapper(OcShoppingMapper ocShoppingMapper) {
		this.ocShoppingMapper = ocShoppingMapper;
	}
	public void setOcShoppingGoodsMapper(OcShoppingGoodsMapper ocShoppingGoodsMapper) {
		this.ocShoppingGoodsMapper = ocShoppingGoodsMapper;
	}
	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	/**
	 * Reads the current time from the database through the mapper, not from the JVM. On failure it
	 * logs and returns null, so any timestamp set from it can end up null.
	 */
	private Date getSysDate(){
		try {
			return ocShoppingMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	// 购物车部分
	private String checkShopping(OcShoppingDomain ocShoppingDomain){
		if(null == ocShoppingDomain){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Fills dataState (0), gmtCreate and shoppingCode only when they are missing, but always
	 * refreshes gmtModified. A blank shoppingCode gets a UUID, and that code later keys the cart's
	 * packages and goods.
	 */
	private void setShoppingDefault(OcShopping ocShopping){
		if(null == ocShopping){
			return;
		}
		if(null == ocShopping.getDataState()){
			ocShopping.setDataState(0);
		}
		if(null == ocShopping.getGmtCreate()){
			ocShopping.setGmtCreate(this.getSysDate());
		}
		ocShopping.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(ocShopping.getShoppingCode())){
			ocShopping.setShoppingCode(createUUIDString());
		}
	}
	/**
	 * Applies the same defaults as setShoppingDefault to a package: dataState 0, creation time if
	 * missing, a fresh modified time, and a UUID when the package code is blank.
	 */
	private void setShoppingpackgeDefault(OcShoppingpackge ocShoppingpackge){
		if(null == ocShoppingpackge){
			return;
		}
		if(null == ocShoppingpackge.getDataState()){
			ocShoppingpackge.setDataState(0);
		}
		if(null == ocShoppingpackge.getGmtCreate()){
			ocShoppingpackge.setGmtCreate(this.getSysDate());
		}
		ocShoppingpackge.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(ocShoppingpackge.getShoppingpackgeCode())){
			ocShoppingpackge.setShoppingpackgeCode(createUUIDString());
		}
	}
	private int getShoppingMaxCode(){
		int code =0;
		try {
			return ocShoppingMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getShoppingMaxCode", e);
			return code;
		}
	}

	private void setShoppingUpdataDefault(OcShopping ocShopping){
		if(null == ocShopping){
			return;
		}
		ocShopping.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is ignored silently, so a failed makeShopping (which returns null) leads to no
	 * insert and no error.
	 */
	private void saveShoppingModel(OcShopping ocShopping)  throws ApiException {
		if (null == ocShopping) {
			return;
		}
		try {
			ocShoppingMapper.insert(ocShopping);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShoppingModel.ex", e);
		}
		return;
	}
	/**
	 * An empty or null list is a no-op; otherwise every cart is inserted in one mapper call.
	 */
	private void saveShoppingBatchModel(List<OcShopping> ocShoppingList)  throws ApiException {
		if (ListUtil.isEmpty(ocShoppingList)) {
			return;
		}
		try {
			ocShoppingMapper.insertBatch(ocShoppingList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShoppingBatchModel.ex", e);
		}
		return;
	}
	/**
	 * Returns null both for a null id and for a mapper failure, so callers cannot tell "not found"
	 * from "query failed".
	 */
	private OcShopping getShoppingModelById(Integer shoppingId) {
		if(null == shoppingId){
			return null;
		}
		try {
			OcShopping ocShopping = ocShoppingMapper.selectByPrimaryKey(shoppingId);
            return ocShopping;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShoppingModelById", e);
			return null;
		}
	}

	/**
	 * The map's keys are passed straight to the mapper as query parameters; a null or empty map
	 * returns null without querying.
	 */
	public OcShopping getShoppingModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;

		}
		try {
			return ocShoppingMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getShoppingModelByCode", e);
			return null;
		}
	}

	/**
	 * Sends amount, weight, reference price and money as changes keyed by the mapper's parameter
	 * names; callers pass negated values to subtract. A blank code or tenant, or a null amount,
	 * skips the update silently. When the mapper reports no updated row it throws, so even an
	 * all-zero call checks that a matching row exists.
	 */
	private void updateCmountShopping(String shoppingCode,String tenantCode,BigDecimal addcamount,BigDecimal addcweight,BigDecimal addrefrice,BigDecimal addmoney) throws ApiException {
		if (StringUtils.isBlank(shoppingCode)||StringUtils.isBlank(tenantCode)||null==addcamount) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", shoppingCode);
		map.put("tenantCode", tenantCode);
		map.put("shoppingCamount", addcamount);
		map.put("shoppingCweight", addcweight);
		map.put("pricesetRefrice", addrefrice);
		map.put("goodsMoney", addmoney);
		int i = 0;
		try {
			i = ocShoppingMapper.updateCamountByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCmountShopping.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateCmountShopping.null");
		}
		return;
	}

	/**
	 * Requires exactly one deleted row; zero (missing) or more than one (duplicate codes) both
	 * throw, and mapper failures are wrapped.
	 */
	public void delShoppingModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;

		}
		int i = 0;
		try {

			i = ocShoppingMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delShoppingModelByCode.ex",e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".delShoppingModelByCode.num");
		}
		return ;
	}
	/**
	 * Same exactly-one-row rule as the delete by code, applied to the primary key.
	 */
	private void deleteShoppingModel(Integer shoppingId) throws ApiException {
		if(null == shoppingId){
			return;
		}
		int i = 0;
		try {

			i = ocShoppingMapper.deleteByPrimaryKey(shoppingId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingModel.ex",e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".deleteShoppingModel.num");
		}
		return ;
	}
	/**
	 * Selective update by primary key, so the model must carry shoppingId; the row count is not
	 * checked here.
	 */
	private void updateShoppingModel(OcShopping ocShopping) throws ApiException {
		if (null == ocShopping) {
			return;
		}
		try {
			ocShoppingMapper.updateByPrimaryKeySelective(ocShopping);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateShoppingModel.ex", e);
		}
		return;
	}

	/**
	 * Passes both the new state and oldDataState to the mapper; a result of zero updated rows
	 * throws. A null id or null new state returns without touching the database.
	 */
	private void updateStateShoppingModel(Integer shoppingId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == shoppingId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingId", shoppingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = ocShoppingMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShoppingModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShoppingModel.null");
		}
		return;
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when it is null, so
	 * the update path overlays request values on the stored row. A copy failure is logged and
	 * yields null.
	 */
	private OcShopping makeShopping(OcShoppingDomain ocShoppingDomain, OcShopping ocShopping) {
		if(null == ocShoppingDomain){
			return null;
		}
		if(null == ocShopping){
			ocShopping = new OcShopping();
		}
		try{
			BeanUtils.copyAllPropertys(ocShopping, ocShoppingDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeShopping", e);
			return null;
		}
		return ocShopping;
	}

	/**
	 * Returns null on mapper failure, which is distinct from an empty list; callers check for
	 * both.
	 */
	private List<OcShopping> queryShoppingModelPage(Map<String, Object> parammap) {
		try {
			List<OcShopping> list = ocShoppingMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryShoppingModel", e);
			return null;
		}
	}

	/**
	 * A mapper failure is logged and reported as a count of zero, so a page can show no total even
	 * when rows exist.
	 */
	private int countShopping(Map<String, Object> map) {
		int count=0;
		try{
			 count=ocShoppingMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countShopping", e);
		}
		return count;
	}

	// 购物车商品部分

	private String checkShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain){
		if(null == ocShoppingGoodsDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(ocShoppingGoodsDomain.getMemberCode())){
			msg +="卖家代码为空;";
		}
		if(StringUtils.isBlank(ocShoppingGoodsDomain.getMemberBcode())){
			msg +="买家代码为空;";
		}
		if(ocShoppingGoodsDomain.getPricesetNprice()==null){
			msg +="价格为空;";
		}
		if(ocShoppingGoodsDomain.getGoodsCamount()==null){
			msg +="数量为空;";
		}
		if(StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingCode())){
			msg +="购物车代码为空;";
		}
		if(StringUtils.isBlank(ocShoppingGoodsDomain.getGoodsCode())){
			msg +="原始单据号为空;";
		}
		return msg;
	}

	/**
	 * Reads the database time once and uses it for both creation and modification times, so a new
	 * row gets equal values in both.
	 */
	private void setShoppingGoodsDefault(OcShoppingGoods ocShoppingGoods){
		if(null == ocShoppingGoods){
			return;
		}
		if(null == ocShoppingGoods.getDataState()){
			ocShoppingGoods.setDataState(0);
		}
		Date date = this.getSysDate();
		if(null == ocShoppingGoods.getGmtCreate()){
			ocShoppingGoods.setGmtCreate(date);
		}
		ocShoppingGoods.setGmtModified(date);

		if(StringUtils.isBlank(ocShoppingGoods.getShoppingGoodsCode())){
			ocShoppingGoods.setShoppingGoodsCode(createUUIDString());
		}
	}

	private int getShoppingGoodsMaxCode(){
		int code = 0;
		try {
			return ocShoppingGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getShoppingGoodsMaxCode", e);
			return code;
		}
	}

	private void setShoppingGoodsUpdataDefault(OcShoppingGoods ocShoppingGoods){
		if(null == ocShoppingGoods){
			return;
		}
		ocShoppingGoods.setGmtModified(this.getSysDate());
	}

	/**
	 * Public single insert; a null model is ignored and mapper failures are wrapped.
	 */
	public void saveShoppingGoodsModel(OcShoppingGoods ocShoppingGoods) throws ApiException {
		if (null == ocShoppingGoods) {
			return;
		}
		try {
			ocShoppingGoodsMapper.insert(ocShoppingGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShoppingGoodsModel.ex", e);
		}
	}

	/**
	 * Inserts all new goods rows from a batch in one mapper call; an empty list does nothing.
	 */
	private void saveShoppingGoodsModelBatch(List<OcShoppingGoods> ocShoppingGoodsList) throws ApiException {
		if (ListUtil.isEmpty(ocShoppingGoodsList)) {
			return;
		}
		try {
			ocShoppingGoodsMapper.insertBatch(ocShoppingGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShoppingGoodsModelBatch.ex", e);
		}
		return;
	}

	private OcShoppingGoods getShoppingGoodsModelById(Integer shoppingGoodsId) {
		if(null == shoppingGoodsId){
			return null;
		}
		try {
			OcShoppingGoods ocShoppingGoods = ocShoppingGoodsMapper.selectByPrimaryKey(shoppingGoodsId);
			return ocShoppingGoods;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShoppingGoodsModelById", e);
			return null;
		}
	}

	/**
	 * Lookup by code with the map's keys passed to the mapper; empty input or failure returns
	 * null.
	 */
	public OcShoppingGoods getShoppingGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;

		}
		try {
			return ocShoppingGoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getShoppingGoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * Like the cart delete by code, it throws unless exactly one goods row was removed.
	 */
	public void delShoppingGoodsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;

		}
		int i = 0;
		try {

			i = ocShoppingGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delShoppingGoodsModelByCode.ex",e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".delShoppingGoodsModelByCode.num");
		}
		return ;
	}

	/**
	 * Removes every goods row of a cart. Zero deleted rows is accepted, because a cart may hold no
	 * goods; only a negative count throws.
	 */
	public void delShoppingGoodsModelByShoppingCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;

		}
		int i = 0;
		try {

			i = ocShoppingGoodsMapper.deleteByShoppingCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delShoppingGoodsModelByShoppingCode.ex",e);
		}
		if (i < 0) {
			throw new ApiException(SYS_CODE+".delShoppingGoodsModelByShoppingCode.num");
		}
		return ;
	}

	/**
	 * Deletes one goods row by id and throws unless exactly one row was removed.
	 */
	private void deleteShoppingGoodsModel(Integer shoppingGoodsId) throws ApiException {
		if(null == shoppingGoodsId){
			return;
		}
		int i = 0;
		try {
			i = ocShoppingGoodsMapper.deleteByPrimaryKey(shoppingGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModel.ex",e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModel.num");
		}
		return ;
	}
	private void updateShoppingGoodsModel(OcShoppingGoods ocShoppingGoods) throws ApiException {
		if (null == ocShoppingGoods) {
			return;
		}
		try {
			ocShoppingGoodsMapper.updateByPrimaryKeySelective(ocShoppingGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateShoppingGoodsModel.ex", e);
		}
		return;
	}

	/**
	 * Applies quantity and weight changes to one goods row, with goodsDay passed through (null
	 * from the add path). A null id or amount returns silently; zero updated rows throws.
	 */
	private void updateCmountShoppingGoods(Integer shoppingGoodsId,BigDecimal addcamount,BigDecimal addcweight,String goodsDay) throws ApiException {
		if (null == shoppingGoodsId||null==addcamount) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("goodsCamount", addcamount);
		map.put("goodsCweight", addcweight);
		map.put("goodsDay", goodsDay);
		int i = 0;
		try {
			i = ocShoppingGoodsMapper.updateCamountByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCmountShoppingGoods.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateCmountShoppingGoods.null");
		}
		return;
	}

	/**
	 * State change for a goods row, with the same null-skip and zero-row rules as the cart
	 * version.
	 */
	private void updateStateShoppingGoodsModel(Integer shoppingGoodsId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == shoppingGoodsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = ocShoppingGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShoppingGoodsModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShoppingGoodsModel.null");
		}
		return;
	}

	/**
	 * Overlays the domain's values on the given goods model, or on a new one; a copy failure
	 * returns null.
	 */
	private OcShoppingGoods makeShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain, OcShoppingGoods ocShoppingGoods) {
		if(null == ocShoppingGoodsDomain){
			return null;
		}
		if(null == ocShoppingGoods){
			ocShoppingGoods = new OcShoppingGoods();
		}
		try{
			BeanUtils.copyAllPropertys(ocShoppingGoods, ocShoppingGoodsDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeShoppingGoods", e);
			return null;
		}
		return ocShoppingGoods;
	}

	/**
	 * Shared by paging, duplicate detection by SKU, and package-emptiness checks; returns null on
	 * failure.
	 */
	private List<OcShoppingGoods> queryShoppingGoodsModelPage(Map<String, Object> parammap) {
		try {
			List<OcShoppingGoods> list = ocShoppingGoodsMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryShoppingGoodsModel", e);
			return null;
		}
	}

	/**
	 * Count for paging; failures are logged and reported as zero.
	 */
	private int countShoppingGoods(Map<String, Object> map) {
		int count=0;
		try{
			count=ocShoppingGoodsMapper.count(map);	
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countShoppingGoods", e);
		}
		return count;	
	}

	@Override
	public void saveShopping(OcShoppingDomain ocShoppingDomain) throws ApiException {
		String msg = checkShopping(ocShoppingDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".saveShopping.checkShopping", msg);
		}		
		OcShopping ocShopping = makeShopping(ocShoppingDomain,  null);
		setShoppingDefault(ocShopping);
		saveShoppingModel(ocShopping);
	}

	@Override
	public void updateShoppingState(Integer shoppingId, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateShoppingModel(shoppingId,  dataState, oldDataState);
	}

	@Override
	public void updateShopping(OcShoppingDomain ocShoppingDomain) throws ApiException {
		String msg = checkShopping(ocShoppingDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateShopping.checkShopping", msg);
		}		
		OcShopping oldOcShopping = this.getShoppingModelById(ocShoppingDomain.getShoppingId());
		if(null == oldOcShopping){
			throw new ApiException(SYS_CODE + ".updateShopping.null", "数据为空");
		}
		OcShopping ocShopping = makeShopping(ocShoppingDomain,  oldOcShopping);
		setShoppingUpdataDefault(ocShopping);
		updateShoppingModel(ocShopping);
	}

	@Override
	public OcShopping getShopping(Integer shoppingId) {
		return this.getShoppingModelById(shoppingId);
	}

	@Override
	public void deleteShopping(Integer shoppingId) throws ApiException {
		OcShopping ocShopping =  this.getShoppingModelById(shoppingId);
		if(null ==ocShopping){
			throw new ApiException(SYS_CODE + ".deleteShopping.ocShopping", "数据为空");
		}

		// 删除购物车
		deleteShoppingModel(shoppingId);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", ocShopping.getShoppingCode());
		map.put("tenantCode", ocShopping.getTenantCode());
		// 删除购物车分组
		ocShoppingpackgeService.deleteshoppingpackgeByShoppingCode(ocShopping.getTenantCode(),ocShopping.getShoppingCode());
		// 删除购物车商品
		this.delShoppingGoodsModelByShoppingCode(map);
	}

	@Override
	public QueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
		List<OcShopping> ocShoppingList = queryShoppingModelPage(map);
		List<OcShoppingReDomain>	 ocShoppingReDomainList =null;
		if(ocShoppingList != null && !ocShoppingList.isEmpty()){
			ocShoppingReDomainList = new ArrayList<OcShoppingReDomain>();

			for(OcShopping ocShopping : ocShoppingList) {
				ocShoppingReDomainList.add(makeReDomain(ocShopping));
			}
		}

		QueryResult<OcShoppingReDomain> queryResult = new QueryResult<OcShoppingReDomain>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShopping(map));
        queryResult.setPageTools(pageTools);
		queryResult.setList(ocShoppingReDomainList);
		return queryResult;
	}

	/**
	 * Copy errors are ignored, so a partial copy is still returned. Each cart then triggers one
	 * package query and one goods query per package.
	 */
	private OcShoppingReDomain makeReDomain(OcShopping ocShopping) {
		if(null == ocShopping){
			return null;
		}
		OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShopping);
		} catch (Exception e) {
		}
		// 加载购物车包裹
		ocShoppingReDomain.setShoppingpackageList(queryPackgeDomain( ocShopping));
		return ocShoppingReDomain;
	}

	/**
	 * Returns null when the cart has no packages; otherwise each package domain gets its goods
	 * list attached, which also fills the package's sums.
	 */
	private List<OcShoppingpackgeDomain> queryPackgeDomain(OcShopping ocShopping) {
		if(null == ocShopping){
			return null;
		}
		String shoppingCode = ocShopping.getShoppingCode();
		String tenantCode = ocShopping.getTenantCode();
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("shoppingCode", shoppingCode);

		List<OcShoppingpackge> ocShoppingpackgeList = ocShoppingpackgeService.queryshoppingpackgeByShoppingCode(tenantCode,shoppingCode);
		if(ListUtil.isEmpty(ocShoppingpackgeList)){
			return null;
		}
		List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList = new ArrayList<OcShoppingpackgeDomain>();

		for(OcShoppingpackge ocShoppingpackge : ocShoppingpackgeList)	{
			OcShoppingpackgeDomain ocShoppingpackgeDomain =makeShoppingpackgeDomain(ocShoppingpackge);
			ocShoppingpackgeDomainList.add(ocShoppingpackgeDomain);
			// 加载购物车商品
			ocShoppingpackgeDomain.setShoppingGoodsList(queryGoodsDomain(shoppingCode, ocShoppingpackgeDomain,tenantCode));

		}
		return ocShoppingpackgeDomainList;
	}

	/**
	 * Resets the package's four sums to zero and adds only unchecked goods. Example: unchecked
	 * goods at price 10 with quantity 2, and at price 5 with quantity 1, give sumMoney 25 and
	 * sumNum 3. If the query returns nothing, the method returns null and the sums are left as
	 * they were.
	 */
	private List<OcShoppingGoodsDomain> queryGoodsDomain(String shoppingCode, OcShoppingpackgeDomain ocShoppingpackgeDomain,String tenantCode) {
		if(StringUtils.isBlank(shoppingCode)||StringUtils.isBlank(tenantCode)||null==ocShoppingpackgeDomain||StringUtils.isBlank(ocShoppingpackgeDomain.getShoppingpackgeCode())){
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("shoppingCode", shoppingCode);
		parammap.put("shoppingpackgeCode", ocShoppingpackgeDomain.getShoppingpackgeCode());
		parammap.put("order", true);
		List<OcShoppingGoods>  goodsList=this.queryShoppingGoodsModelPage(parammap);
		if(ListUtil.isEmpty(goodsList)){
			return null;
		}
		List<OcShoppingGoodsDomain>  ocShoppingGoodsDomainList = new ArrayList<OcShoppingGoodsDomain>();
		ocShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
		ocShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
		ocShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
		ocShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
		for(OcShoppingGoods ocShoppingGoods : goodsList){
			OcShoppingGoodsDomain ocShoppingGoodsDomain = makeShoppingGoodsDomain(ocShoppingGoods);
			ocShoppingGoodsDomainList.add(ocShoppingGoodsDomain);
			// A non-null, non-zero shoppingGoodsCheck excludes the goods from the sums but keeps
			// it in the returned list.
			if(null != ocShoppingGoodsDomain.getShoppingGoodsCheck() && 0 != ocShoppingGoodsDomain.getShoppingGoodsCheck()){
				continue;
			}
			// 包裹下的商品合并
			ocShoppingpackgeDomain.setSumMoney(ocShoppingpackgeDomain.getSumMoney().add(  ocShoppingGoodsDomain.getPricesetNprice().multiply( ocShoppingGoodsDomain.getGoodsCamount())));
			ocShoppingpackgeDomain.setSumNum(  ocShoppingpackgeDomain.getSumNum().add(  ocShoppingGoodsDomain.getGoodsCamount()));
			ocShoppingpackgeDomain.setSumWeight(ocShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
			ocShoppingpackgeDomain.setSumRefMoney( ocShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply( ocShoppingGoodsDomain.getGoodsCamount())));

		}
		return ocShoppingGoodsDomainList;
	}

	@Override
	public OcShopping getShoppingByCode(Map<String, Object> map) {

		return this.getShoppingModelByCode(map);
	}

	@Override
	public void delShoppingByCode(Map<String, Object> map) throws ApiException {
       this.delShoppingModelByCode(map);
       ocShoppingpackgeService.deleteshoppingpackgeByShoppingCode((String)map.get("tenantCode"), (String)map.get("shoppingCode"));
		this.delShoppingGoodsModelByShoppingCode(map);

	}


	/**
	 * 加入购物车：按配置的分组字段合并到已有的购物车和包裹，不存在才新建
	 */

	@Override
	public String saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
		return insertShoppingGoods(ocShoppingGoodsDomain);
	}

	/**
	 * Validates the domain after grouping has set its cart and package codes, then builds a new
	 * goods model with defaults. A validation failure throws, so no batch insert runs for any
	 * item.
	 */
	private OcShoppingGoods createShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain)
	{
		String msg = checkShoppingGoods(ocShoppingGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveShoppingGoods.checkShoppingGoods", msg);
		}	
		OcShoppingGoods ocShoppingGoods = makeShoppingGoods(ocShoppingGoodsDomain, null);
		setShoppingGoodsDefault(ocShoppingGoods);
		return ocShoppingGoods;
	}

	@Override
	public String insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
		if(ocShoppingGoodsDomain == null)
		{
			throw new ApiException(SYS_CODE + ".insertShoppingGoods.ocShoppingGoodsDomain.null", "参数为空");
		}
		if (null != ocShoppingGoodsDomain.getMemberBcode() && ocShoppingGoodsDomain.getMemberBcode().equals(ocShoppingGoodsDomain.getMemberCode())) 
		{
			throw new ApiException(SYS_CODE + ".insertShoppingGoods.check.buyMember", "不能购买自家商品");
		}
		List<OcShoppingGoodsDomain>  ocShoppingGoodsDomainList = new ArrayList<OcShoppingGoodsDomain>();
		ocShoppingGoodsDomainList.add(ocShoppingGoodsDomain);
		return insertBatchShoppingGoods(ocShoppingGoodsDomainList);

	}


	@Override
	public String insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) throws ApiException {
		Long threadId = Thread.currentThread().getId();
		long btmpi1 = System.currentTimeMillis();
		if(ListUtil.isEmpty(ocShoppingGoodsDomainList))
		{
			throw new ApiException(SYS_CODE + ".insertBatchShoppingGoods.ocShoppingGoodsDomainList", "参数为空");
		}

		Map<String, OcShopping> shoppingMap = new HashMap<String, OcShopping>();
		Map<String, OcShoppingpackge> shoppingpackgeMap = new HashMap<String, OcShoppingpackge>();
		OcShopping ocShopping = null;
		// The whole batch is configured by the first item's tenant, so the list is expected to
		// hold a single tenant.
		String tenantCode = ocShoppingGoodsDomainList.get(0).getTenantCode();
		// Reads the field list that decides cart grouping, falling back to the entry whose key has
		// the fixed prefix "00000000" in place of the tenant code. A blank result means grouping
		// by seller code.
		String  shoppingStr  =  DisUtil.getMap("DdFalgSetting-key", tenantCode + "-shopping-shoppingkey");
		if(StringUtils.isBlank(shoppingStr)){
			shoppingStr  =  DisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingkey");
		}
		String shoppingpackgeStr  =  DisUtil.getMap("DdFalgSetting-key", tenantCode + "-shopping-shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr  =  DisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingpackgekey");
		}
		logger.error(SYS_CODE + ".insertBatchShoppingGoods.shoppingStr", "shoppingStr" + shoppingStr + "shoppingpackgeStr" + shoppingpackgeStr);
		List<OcShopping> ocShoppingList  =  new ArrayList<OcShopping>();
		List<OcShoppingpackge> ocShoppingpackgeList = new ArrayList<OcShoppingpackge>();
		List<OcShoppingGoods> ocShoppingGoodsList = new ArrayList<OcShoppingGoods>();

		long btmpi2 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi2-btmpi1:"+(btmpi2-btmpi1));
		// Both maps live only for this call, so items in the same batch that produce the same key
		// share one cart or package object and accumulate into it.
		for(OcShoppingGoodsDomain ocShoppingGoodsDomain :ocShoppingGoodsDomainList){
			ocShopping = getShoppingGroupby(shoppingStr, ocShoppingGoodsDomain, shoppingMap, ocShoppingList);

			if (null == ocShopping) {
				throw new ApiException(SYS_CODE+ ".insertBatchShoppingGoods.ocShopping" , "信息为空");
			}
			getShoppingpackgeGroupby(shoppingpackgeStr, ocShopping, ocShoppingGoodsDomain, shoppingpackgeMap, ocShoppingpackgeList);

			long btmpi3 = System.currentTimeMillis();
			createShoppingGoods(ocShoppingGoodsDomain, ocShoppingGoodsList);
			long btmpi4 = System.currentTimeMillis();
			logger.error(threadId+"====================>btmpi4-btmpi3:"+(btmpi4-btmpi3));
		}
		long btmpi5 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi5-btmpi2:"+(btmpi5-btmpi2));

		// Only carts loaded from the database carry a shoppingId; their map values hold just this
		// batch's additions, which are applied as deltas. New carts have no id yet and are skipped
		// here.
		for(String key : shoppingMap.keySet()){
			ocShopping = shoppingMap.get(key);
			if(null == ocShopping || null == ocShopping.getShoppingId()){
				continue;
			}
			// 累加已有购物车的数量、重量和金额
			updateCmountShopping(ocShopping.getShoppingCode(),ocShopping.getTenantCode(),ocShopping.getShoppingCamount(),ocShopping.getShoppingCweight(),ocShopping.getPricesetRefrice(),ocShopping.getGoodsMoney());
			long btmpi6 = System.currentTimeMillis();
			logger.error(threadId+"====================>btmpi6-btmpi5:"+(btmpi6-btmpi5));

		}
		long btmpi7 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi7-btmpi5:"+(btmpi7-btmpi5));
		// New carts are inserted after the existing ones are updated; their totals were built in
		// memory from this batch's items.
		saveShoppingBatchModel(ocShoppingList);
		long btmpi8 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi8-btmpi7:"+(btmpi8-btmpi7));
		// Same split as for carts: packages with an id receive this batch's deltas, and new ones
		// are inserted below.
		for(String key : shoppingpackgeMap.keySet()){
			OcShoppingpackge ocShoppingpackge = shoppingpackgeMap.get(key);
			if(null == ocShoppingpackge || null == ocShoppingpackge.getShoppingpackgeId()){
				continue;
			}
			// 累加已有包裹的数量、重量和金额
			ocShoppingpackgeService.updateCmount(ocShoppingpackge.getShoppingpackgeCode(),ocShoppingpackge.getTenantCode(),ocShoppingpackge.getGoodsNum(),ocShoppingpackge.getGoodsWeight(),ocShoppingpackge.getPricesetRefrice(),ocShoppingpackge.getGoodsMoney());
		}
		long btmpi9 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi9-btmpi8:"+(btmpi9-btmpi8));
		ocShoppingpackgeService.saveModelshoppingpackgeBatch(ocShoppingpackgeList);
		long btmpi10 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi10-btmpi9:"+(btmpi10-btmpi9));
		// Goods rows are inserted last, after the carts and packages they reference have been
		// written.
		this.saveShoppingGoodsModelBatch(ocShoppingGoodsList);
		long btmpi11 = System.currentTimeMillis();
		logger.error(threadId+"====================>btmpi11-btmpi10:"+(btmpi11-btmpi10));
		// Returns the code of the cart used by the last item; a batch spanning several carts
		// reports only that one.
		return ocShopping.getShoppingCode();

	}

	/**
	 * Looks for an existing row with the same SKU in the item's cart. If found, only its quantity
	 * and weight are increased; otherwise a new validated row is queued for the batch insert.
	 */
	private void createShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain,List<OcShoppingGoods> ocShoppingGoodsList)
	{
		if(ocShoppingGoodsDomain != null && null != ocShoppingGoodsList){
			OcShoppingGoods ocShoppingGoods = getShoppingGoodsByGlide(ocShoppingGoodsDomain);
			if (ocShoppingGoods == null) {
				ocShoppingGoods = createShoppingGoods(ocShoppingGoodsDomain);
				ocShoppingGoodsList.add(ocShoppingGoods);
			}
			else {
				updateCmountShoppingGoods(ocShoppingGoods.getShoppingGoodsId(), ocShoppingGoodsDomain.getGoodsCamount(),ocShoppingGoodsDomain.getGoodsCweight(),null);			
			}
		}
	}
	/**
	 * Matches by tenant, cart code and SKU and takes the first row found; it relies on the cart
	 * code set by getShoppingGroupby. A null query result is treated as no match.
	 */
	private OcShoppingGoods getShoppingGoodsByGlide(OcShoppingGoodsDomain ocShoppingGoodsDomain)
	{
		OcShoppingGoods ocShoppingGoods = null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
		map.put("shoppingCode", ocShoppingGoodsDomain.getShoppingCode());
		map.put("skuCode", ocShoppingGoodsDomain.getSkuCode());
		List<OcShoppingGoods> list = queryShoppingGoodsModelPage(map);
		if (list != null && !list.isEmpty()) {
			ocShoppingGoods = list.get(0);
		}
		return ocShoppingGoods;
	}


	/**
	 * Creates a cart whose totals come from one item. Example: quantity 3, price 10, reference
	 * price 8 gives goodsMoney 30 and pricesetRefrice 24. A null price is replaced by zero on the
	 * item itself, so later steps see zero too.
	 */
	private OcShopping createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain)
	{
		if (ocShoppingGoodsDomain == null) {
			return null;
		}
		OcShopping ocShopping = new OcShopping();
		try {
			BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
		} catch (Exception e) {
		}
		// Only fills the type when the copy left it empty: the item's shoppingType, or its
		// goodsType when that is blank.
		if(StringUtils.isEmpty(ocShopping.getShoppingType())){
			String shoppingType = (StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType())) ?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();
			ocShopping.setShoppingType(shoppingType);

		}

		ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
		ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
		ocShopping.setShoppingDate(this.getSysDate());
		if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
			ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
		} 

		ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
		if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
			ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
		} 
		ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
		setShoppingDefault(ocShopping);
		return ocShopping;
	}

	/**
	 * Copies the cart first and the item second, so on properties with the same name the item's
	 * values win. The totals are then set from the item alone, and a null price becomes zero on
	 * the item.
	 */
	private OcShoppingpackge createShoppingpackgeByGoods(OcShopping ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain)
	{
		if (null == ocShoppingGoodsDomain||null == ocShopping) {
			return null;
		}
		OcShoppingpackge ocShoppingpackge = new OcShoppingpackge();
		//数据处理
		try {
			BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
			BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
		} catch (Exception e) {
		}
		ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
		ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
		if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
			ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
		} 
		ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
		if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
			ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
		} 
		ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));

		setShoppingpackgeDefault(ocShoppingpackge);
		return ocShoppingpackge;
	}

	/**
	 * Finds or creates the package for an item within its cart. The key is the configured fields
	 * (or the seller code), then cart code, buyer, channel and tenant. Example: config
	 * "memberCode" with seller M1, cart S1, buyer B1, channel C1 and tenant T1 gives
	 * "M1-S1-B1-C1-T1". Configured fields that are null are left out, but null fixed fields appear
	 * as "null".
	 */
	private OcShopping getShoppingpackgeGroupby(String keyStr ,OcShopping ocShopping,OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, OcShoppingpackge> shoppingpackgeMap,List<OcShoppingpackge> ocShoppingpackgeList)
	{
		
		if(null == ocShoppingGoodsDomain ||null == shoppingpackgeMap ||null == ocShoppingpackgeList||null == ocShopping){
			return null;
		}
		
		String mapKey = "";
		Map<String, Object> parammap = new HashMap<String, Object>();
		if(StringUtils.isNotBlank(keyStr)){
			String[] param =	keyStr.split("\\|");
			Object obj = null;
			for(String s : param)
			{
				obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
				if(null != obj)
				{
					parammap.put(s, obj);
					if (StringUtils.isNotBlank(mapKey)) {
						mapKey += "-";
					}
					mapKey += obj+"";	
				}
			}
		}else{
			parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
			if (StringUtils.isNotBlank(mapKey)) {
				mapKey += "-";
			}
			mapKey += ocShoppingGoodsDomain.getMemberCode()+"";				

		}
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShopping.getShoppingCode()+"";
		parammap.put("shoppingCode", ocShopping.getShoppingCode());
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getMemberBcode()+"";
		parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
		//渠道
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getChannelCode()+"";
		parammap.put("channelCode",ocShoppingGoodsDomain.getChannelCode());
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getTenantCode()+"";
		parammap.put("tenantCode",ocShoppingGoodsDomain.getTenantCode());
		OcShoppingpackge ocShoppingpackge = null;
		// A key already seen in this batch reuses the in-memory package and just accumulates; only
		// unseen keys query the database.
		ocShoppingpackge = shoppingpackgeMap.get(mapKey);
		// Null quantity and weight are replaced by zero on the item itself, so the additions below
		// and the later goods checks never see null.
		if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
			ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		} 
		if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
			ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		} 
		
		if (null == ocShoppingpackge) {
			// A stored package found by the same fields is cached, and its totals are overwritten
			// with this item's values. From here on they mean "added by this batch", which the
			// caller later applies as deltas.
			QueryResult<OcShoppingpackge> qlist = ocShoppingpackgeService.queryshoppingpackgePage(parammap);
			if (null != qlist&&ListUtil.isNotEmpty(qlist.getList())) {
				ocShoppingpackge = qlist.getList().get(0);
				shoppingpackgeMap.put(mapKey, ocShoppingpackge);
				ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
				ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
				if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
					ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
				} 

				ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
				if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
					ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
				} 
				ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
				// A zero-delta update on the stored package made as soon as it is found, before
				// any later change is applied.
				ocShoppingpackgeService.updateCmount(ocShoppingpackge.getShoppingpackgeCode(), ocShoppingpackge.getTenantCode(),BigDecimal.ZERO, BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO);
			}else {
				// No stored package: create one from the cart and item, queue it for insert, and
				// cache it under the key.
				ocShoppingpackge = createShoppingpackgeByGoods(ocShopping, ocShoppingGoodsDomain);
				ocShoppingpackgeList.add(ocShoppingpackge);
				shoppingpackgeMap.put(mapKey, ocShoppingpackge);
			}
		}
		else {
			// A package already in the map accumulates this item's quantity, weight, money and
			// reference money, with nulls on either side replaced by zero.
			if (null == ocShoppingpackge.getGoodsNum()) {
				ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
			} 
			if (null == ocShoppingpackge.getGoodsWeight()) {
				ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
			} 
			ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
			ocShoppingpackge.setGoodsWeight( ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
				ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
			} 
			ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
				ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
			} 
			ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add( ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
		}

		// Stamps the chosen package code on the item so the goods row built next belongs to that
		// package.
		ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());;
		
		return ocShopping;
		
	}
	/**
	 * Finds or creates the cart for an item, keyed by the configured fields (or the seller code),
	 * then buyer, channel and tenant. Example: a blank config with seller M1, buyer B1, channel C1
	 * and tenant T1 gives key "M1-B1-C1-T1". The same fields go into the database query, so a
	 * stored cart matches on exactly these values.
	 */
	private OcShopping getShoppingGroupby(String keyStr ,OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, OcShopping> shoppingMap,List<OcShopping> ocShoppingList)
	{
		if(null == ocShoppingGoodsDomain ||null == shoppingMap ||null == ocShoppingList){
			return null;
		}
		String mapKey = "";
		Map<String, Object> parammap = new HashMap<String, Object>();
		//按配置的字段组装分组条件，未配置时按卖家分组
		if(StringUtils.isNotBlank(keyStr)){
			String[] param =	keyStr.split("\\|");
			Object obj = null;
			for(String s : param)
			{
				obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
				if(null != obj)
				{
					parammap.put(s, obj);
					if (StringUtils.isNotBlank(mapKey)) {
						mapKey += "-";
					}
					mapKey += obj+"";	
				}
			}
		}else{
			parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
			if (StringUtils.isNotBlank(mapKey)) {
				mapKey += "-";
			}
			mapKey += ocShoppingGoodsDomain.getMemberCode()+"";				

		}

		//买家
		parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getMemberBcode()+"";
		//渠道
		parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getChannelCode()+"";
		parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
		if (StringUtils.isNotBlank(mapKey)) {
			mapKey += "-";
		}
		mapKey += ocShoppingGoodsDomain.getTenantCode()+"";
		// The item's shoppingType, or its goodsType when that is blank. It is applied only to
		// newly created carts.
		String shoppingType = (StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()))?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();

		OcShopping ocShopping = null;
		ocShopping = shoppingMap.get(mapKey);
		if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
			ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		} 
		if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
			ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		} 
		// The first stored cart matching the fields is reused. Its amount and money are replaced
		// by this item's values, so the map entry carries only this batch's additions, which the
		// caller later applies as deltas.
		if (null == ocShopping) {
			List<OcShopping> list = queryShoppingModelPage(parammap);
			if (ListUtil.isNotEmpty(list)) {
				ocShopping = list.get(0);
				shoppingMap.put(mapKey, ocShopping);
				ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
				ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
				ocShopping.setShoppingDate(this.getSysDate());
				if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
					ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
				} 
				ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
				if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
					ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
				} 
				ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
				// A zero-delta update on the stored cart; since updateCmountShopping throws when
				// no row is updated, this fails early if the row is no longer there.
				updateCmountShopping(ocShopping.getShoppingCode(), ocShopping.getTenantCode(), BigDecimal.ZERO, BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO);
			}else {
				// No stored cart: build one from the item, queue it for batch insert and remember
				// it under the key for the rest of the batch.
				ocShopping = createShoppingByGoods(ocShoppingGoodsDomain);
				ocShopping.setShoppingType(shoppingType);
				ocShoppingList.add(ocShopping);
				shoppingMap.put(mapKey, ocShopping);
			}
		}
		else {
			// A cart already seen in this batch accumulates. Example: a first item with quantity 3
			// at price 10 and a second with quantity 4 at price 10 give amount 7 and money 70.
			if (null == ocShopping.getShoppingCamount()) {
				ocShopping.setShoppingCamount(BigDecimal.ZERO);
			} 
			if (null == ocShopping.getShoppingCweight()) {
				ocShopping.setShoppingCweight(BigDecimal.ZERO);
			} 
			ocShopping.setShoppingCamount(ocShopping.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
			ocShopping.setShoppingCweight( ocShopping.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
				ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
			} 
			ocShopping.setGoodsMoney(ocShopping.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
				ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
			} 
			ocShopping.setPricesetRefrice(ocShopping.getPricesetRefrice().add( ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
		}

		// Writes the chosen cart code into the item; package grouping, SKU matching and validation
		// all depend on it.
		ocShoppingGoodsDomain.setShoppingCode(ocShopping.getShoppingCode());;
		
		return ocShopping;
		
	}

	@Override
	public void updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateShoppingGoodsModel(shoppingGoodsId,  dataState, oldDataState);
	}

	@Override
	public void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException {
		String msg = checkShoppingGoods(ocShoppingGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateShoppingGoods.checkShoppingGoods", msg);
		}		
		OcShoppingGoods oldOcShoppingGoods = this.getShoppingGoodsModelById(ocShoppingGoodsDomain.getShoppingGoodsId());
		if(null == oldOcShoppingGoods){
			throw new ApiException(SYS_CODE + ".updateShoppingGoods.null", "数据为空");
		}
		OcShoppingGoods ocShoppingGoods = makeShoppingGoods(ocShoppingGoodsDomain,  oldOcShoppingGoods);
		setShoppingGoodsUpdataDefault(ocShoppingGoods);
		updateShoppingGoodsModel(ocShoppingGoods);
	}

	@Override
	public OcShoppingGoods getShoppingGoods(Integer shoppingGoodsId) {
		return this.getShoppingGoodsModelById(shoppingGoodsId);
	}

	@Override
	public void deleteShoppingGoods(Integer shoppingGoodsId) throws ApiException {
		// 取得购物车商品数据
		OcShoppingGoods ocShoppingGoods = this.getShoppingGoodsModelById(shoppingGoodsId);
		if(null ==ocShoppingGoods){
			throw new ApiException(SYS_CODE + ".deleteShoppingGoods.ocShoppingGoods", "数据为空");
		}
		deleGoodsByModel(ocShoppingGoods);

	}
	/**
	 * Removes one goods row and keeps the totals consistent. When it is the cart's only row, the
	 * whole cart, its packages and its goods are deleted by code. Otherwise the cart totals are
	 * reduced, the row is deleted, and its package is either deleted (now empty) or reduced by the
	 * same amounts.
	 */
	private void deleGoodsByModel(OcShoppingGoods ocShoppingGoods) {

		if(null ==ocShoppingGoods){
			return  ;
		}
		// 取下购物车信息
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", ocShoppingGoods.getShoppingCode());
		map.put("tenantCode", ocShoppingGoods.getTenantCode());
		List<OcShoppingGoods> gooldsList = this.queryShoppingGoodsModelPage(map);
		// 如果购物车商品只有一条，则删除整个购物车
		if(ListUtil.isEmpty(gooldsList)){
			return  ;
		}
		if(gooldsList.size()==1){
			delShoppingByCode(map);
		}
		else {

			BigDecimal amount = ocShoppingGoods.getGoodsCamount();
			if (null == amount) {
				amount =BigDecimal.ZERO ;
			}
			BigDecimal weight = ocShoppingGoods.getGoodsCweight();
			if (null == weight) {
				weight =BigDecimal.ZERO ;
			}
			// Example: quantity 2, price 10, reference price 8 gives money 20 and reference 16,
			// all sent negated. A null price on the stored row would make multiply throw.
			BigDecimal addmoney =amount.multiply(ocShoppingGoods.getPricesetNprice());
			BigDecimal addrefrice = amount.multiply(ocShoppingGoods.getPricesetRefrice());
			updateCmountShopping(ocShoppingGoods.getShoppingCode(), ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(),addrefrice.negate(),addmoney.negate());
			// 删除购物车商品
			deleteShoppingGoodsModel(ocShoppingGoods.getShoppingGoodsId());
			// 判断包裹下是否有商品，如果包裹下没有商品，则删除包裹
			map.put("shoppingpackgeCode", ocShoppingGoods.getShoppingpackgeCode());
			// 取下包裹下的商品
			gooldsList = this.queryShoppingGoodsModelPage(map);
			// The re-query after the delete adds the package code to the same map, so it counts
			// only the remaining goods in that package.
			if(ListUtil.isEmpty(gooldsList)){
				ocShoppingpackgeService.deleteshoppingpackgeByCode(ocShoppingGoods.getTenantCode(),ocShoppingGoods.getShoppingpackgeCode());
			}
			else {
				ocShoppingpackgeService.updateCmount(ocShoppingGoods.getShoppingpackgeCode(), ocShoppingGoods.getTenantCode(), amount.negate(), weight.negate(),addrefrice.negate(),addmoney.negate());
			}
		}

	}

	@Override
	public QueryResult<OcShoppingGoods> queryShoppingGoodsPage(Map<String, Object> map) {
		List<OcShoppingGoods> ocShoppingGoodsList = queryShoppingGoodsModelPage(map);

		QueryResult<OcShoppingGoods> queryResult = new QueryResult<OcShoppingGoods>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShoppingGoods(map));
        queryResult.setPageTools(pageTools);

		queryResult.setList(ocShoppingGoodsList);
		return queryResult;
	}


	@Override
	public OcShoppingGoods getShoppingGoodsByCode(Map<String, Object> map) {
		return getShoppingGoodsModelByCode(map);
	}

	@Override
	public void delShoppingGoodsByCode(Map<String, Object> map) throws ApiException {
        OcShoppingGoods ocShoppingGoods = this.getShoppingGoodsModelByCode(map);
        if(ocShoppingGoods == null){
        	throw new ApiException(SYS_CODE + ".delShoppingGoodsByCode.null","数据不存在");
        }
        deleGoodsByModel(ocShoppingGoods);

	}

	@Override
	public void updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal amount,BigDecimal weight,String goodsDay) throws ApiException {
		if(null == shoppingGoodsId || null == amount){
			logger.info(SYS_CODE + ".updateShoppingGoodsNum.params", "shoppingGoodsId:"+shoppingGoodsId+",amount:"+amount+",weight:"+weight+",goodsDay:"+goodsDay);
			return;
		}
		OcShoppingGoods ocShoppingGoods =  this.getShoppingGoods(shoppingGoodsId);
        if(ocShoppingGoods == null){
        	throw new ApiException(SYS_CODE + ".updateShoppingGoodsNum.null","数据不存在");
        }
        if (null == ocShoppingGoods.getGoodsCamount()) {
			ocShoppingGoods.setGoodsCamount(BigDecimal.ZERO);
		} 
		if (null == ocShoppingGoods.getGoodsCweight()) {
			ocShoppingGoods.setGoodsCweight(BigDecimal.ZERO);
		} 
        amount =amount.subtract(ocShoppingGoods.getGoodsCamount());
        weight =null == weight ? BigDecimal.ZERO : weight.subtract(ocShoppingGoods.getGoodsCweight());
        BigDecimal addmoney =amount.multiply(ocShoppingGoods.getPricesetNprice());
		BigDecimal addrefrice = amount.multiply(ocShoppingGoods.getPricesetRefrice());
		updateCmountShopping(ocShoppingGoods.getShoppingCode(), ocShoppingGoods.getTenantCode(), amount, weight,addrefrice,addmoney);
		ocShoppingpackgeService.updateCmount(ocShoppingGoods.getShoppingpackgeCode(), ocShoppingGoods.getTenantCode(), amount, weight,addrefrice,addmoney);
		updateCmountShoppingGoods(shoppingGoodsId, amount, weight,goodsDay);
	}

	/**
	 * 批量更新购物车商品数量
	 */
	@Override
	public void updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) throws ApiException {
		if(goodsList == null || goodsList.isEmpty()){
			throw new ApiException(SYS_CODE + ".updateShoppingGoods.updateShoppingGoodsNumBatch", "参数为空");
		}
		for (GoodsNumDomain goodsNumDomain : goodsList) {
			updateShoppingGoodsNum(goodsNumDomain.getId(), goodsNumDomain.getNum(),goodsNumDomain.getWeight(),null);
		}
	}

	@Override
	public void deleteShoppingGoodsBatch(List<Integer> idList) throws ApiException {
		if(idList == null || idList.isEmpty()){
			logger.error(SYS_CODE + ".deleteShoppingGoodsBatch", "参数为空！idList="+JSON.toJSONString(idList));
		}else {
			for (Integer shoppingGoodsId : idList) { //根据id删除商品信息
				deleteShoppingGoods(shoppingGoodsId);
	        }
		}
		
	}

	/**
	 * Bulk removal that assumes every id belongs to the same cart as the first one, which must
	 * exist; get(0) on an empty list throws. If no goods of the cart would remain, the whole cart
	 * is deleted by code. Otherwise each package is reduced or deleted in turn.
	 */
	public void deleteShoppingGoodsBatchByIds(List<Integer> idList){
		OcShoppingGoods ocShoppingGoods = getShoppingGoodsModelById(idList.get(0));
		if(null == ocShoppingGoods){
			return ;
		}
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", ocShoppingGoods.getShoppingCode());
		map.put("tenantCode", ocShoppingGoods.getTenantCode());
		List<OcShoppingGoods> gooldsAllList = queryShoppingGoodsModelPage(map); //所有商品
		if(ListUtil.isEmpty(gooldsAllList)){
			return ;
		}
		//取差集
		List<Integer> idListSub = gooldsAllList.stream().filter(p -> !idList.contains(p.getShoppingGoodsId())).map(p -> p.getShoppingGoodsId()).collect(Collectors.toList());
		if(ListUtil.isEmpty(idListSub)){
			delShoppingByCode(map);
			return ;
		}
		//取包装代码
		List<String> packgeCodeList = gooldsAllList.stream().map(p -> p.getShoppingpackgeCode()).distinct().collect(Collectors.toList());
		for (String packgeCode : packgeCodeList) {
			map.put("shoppingpackgeCode", packgeCode);
			gooldsAllList = queryShoppingGoodsModelPage(map); //当前包装下所有商品
			//取差集
			idListSub = gooldsAllList.stream().filter(p -> packgeCode.contains(p.getShoppingpackgeCode())).filter(p -> !idList.contains(p.getShoppingGoodsId())).map(p -> p.getShoppingGoodsId()).collect(Collectors.toList());
			
			// Goods of this package that are to be removed; a package with none is skipped without
			// any total change.
			List<Integer> delIdList = gooldsAllList.stream().filter(p -> idList.contains(p.getShoppingGoodsId())).map(p -> p.getShoppingGoodsId()).collect(Collectors.toList());
			if (delIdList.isEmpty()) {
				continue;
			}
			BigDecimal amount = BigDecimal.ZERO;
			BigDecimal weight = BigDecimal.ZERO;
			BigDecimal addmoney = BigDecimal.ZERO;
			BigDecimal addrefrice = BigDecimal.ZERO;
			// Sums negative changes over the removed rows. Example: removing quantity 2 at price
			// 10 and quantity 1 at price 5 gives amount -3 and money -25. A null weight leaves the
			// weight change as it is.
			for (OcShoppingGoods delGoods : gooldsAllList) {
				if (!delIdList.contains(delGoods.getShoppingGoodsId())) {
					continue;
				}
				BigDecimal num = null == delGoods.getGoodsCamount() ? BigDecimal.ZERO : delGoods.getGoodsCamount();
				amount = amount.subtract(num);
				weight = null == delGoods.getGoodsCweight() ? weight : weight.subtract(delGoods.getGoodsCweight());
				addmoney = addmoney.subtract(num.multiply(delGoods.getPricesetNprice()));
				addrefrice = addrefrice.subtract(num.multiply(delGoods.getPricesetRefrice()));
			}
			updateCmountShopping(ocShoppingGoods.getShoppingCode(), ocShoppingGoods.getTenantCode(), amount, weight,addrefrice,addmoney);
			
			// When nothing else remains in the package, the package and all its goods are deleted;
			// otherwise the package total is reduced and only the listed ids are deleted.
			if(ListUtil.isEmpty(idListSub)){
				ocShoppingpackgeService.deleteshoppingpackgeByCode(ocShoppingGoods.getTenantCode(),packgeCode);
				deleteShoppingGoodsModelByshoppingpackgeCode(ocShoppingGoods.getTenantCode(),packgeCode);
			}else{
				ocShoppingpackgeService.updateCmount(packgeCode, ocShoppingGoods.getTenantCode(), amount, weight,addrefrice,addmoney);
				deleteShoppingGoodsModelBatchbyIds(ocShoppingGoods.getTenantCode(),delIdList);				
			}

		}

	}
	
	/**
	 * Deletes the listed ids within one tenant and returns the mapper's count. An empty list or
	 * blank tenant only logs and returns 0.
	 */
	public Integer deleteShoppingGoodsModelBatchbyIds(String tenantCode,List<Integer> idListSub) {
		int i = 0;
		if (CollectionUtils.isEmpty(idListSub) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".deleteShoppingGoodsModelBatchbyIds", "参数为空！idListSub="+JSON.toJSONString(idListSub)+",tenantCode="+tenantCode);
			return i;
		}
		try {
			Map paramMap = new HashMap<>();
			paramMap.put("list", idListSub);
			paramMap.put("tenantCode", tenantCode);
			i = ocShoppingGoodsMapper.delByIds(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModelBatchbyIds.ex", e);
		}
		return i;
	}
	
	/**
	 * Deletes all goods of one package within a tenant and returns the count; blank arguments log
	 * and return 0.
	 */
	public Integer deleteShoppingGoodsModelByshoppingpackgeCode(String tenantCode,String shoppingpackgeCode) {
		int i = 0;
		if (StringUtils.isBlank(shoppingpackgeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".deleteShoppingGoodsModelByshoppingpackgeCode", "参数为空！shoppingpackgeCode="+shoppingpackgeCode+",tenantCode="+tenantCode);
			return i;
		}
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenantCode", tenantCode);
			paramMap.put("shoppingpackgeCode", shoppingpackgeCode);
			i = ocShoppingGoodsMapper.delByPackageCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteShoppingGoodsModelByshoppingpackgeCode.ex", e);
		}
		return i;
	}
	
	public static void main(String[] args) {
		 List<Integer> list01 = Arrays.asList(11111, 22222, 33333);
		 List<Integer> list02 = Arrays.asList(11111, 44444, 55555);

		 List<Integer> result = list01.stream().filter(id -> !list02.contains(id)).collect(Collectors.toList());
		 result.stream().forEach((id) -> System.out.print(id + " "));
	}

	/**
	 * 购物车下单：组装合同并删除已下单的购物车商品
	 */
	@Override
	public String saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain) {
		OcContractDomain ocContractDomain = makeContract(ocShoppingDomain,"0");
		//1、删除已下单的购物车商品
		handleShoppingGoods(ocShoppingDomain);
		//2、取订单号
		String orderCode = ocContractDomain.getContractBillcode();
		return orderCode;
	}

	/**
	 * 删除购物车中已下单的商品
	 * @param ocShoppingDomain
	 */
	private void handleShoppingGoods(OcShoppingDomain ocShoppingDomain) {

		// Deletes each listed goods row through deleteShoppingGoods, so every id must exist and
		// each delete adjusts the totals. A null or empty package or goods list is skipped.
		if(ocShoppingDomain == null){
			return;
		}
		List<OcShoppingpackgeDomain> packageList = ocShoppingDomain.getShoppingpackageList();
		if(packageList == null || packageList.isEmpty()){
			return;
		}
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : packageList) {
			List<OcShoppingGoodsDomain> goodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if(goodsList == null || goodsList.isEmpty()){
				continue;
			}
			for (OcShoppingGoodsDomain ocShoppingGoodsDomain : goodsList) {
				deleteShoppingGoods(ocShoppingGoodsDomain.getShoppingGoodsId());
			}
		}	
		
	}

	/**
	 * 通过购物车生成合同 
	 */
	@Override
	public String saveContractByOcShopping(OcShoppingDomain ocShoppingDomain,String contractTypepro) {
		// The ordered goods are deleted before the contract is saved, so a failure in saveContract
		// happens after the cart has already changed.
		OcContractDomain ocContractDomain = makeContract(ocShoppingDomain,contractTypepro);
		handleShoppingGoods(ocShoppingDomain);
		return ocContractService.saveContract(ocContractDomain).getContractBillcode();
	}

	@Override
	public String saveContractByDel(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList) {
		String code = saveContract(ocContractDomain,shoppingGoodsIdList);
		return code;
	}
	@Override
	public String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		long s = System.currentTimeMillis();
		String code = saveContract(ocContractDomain,shoppingGoodsIdList);
		long s8 = System.currentTimeMillis();
		logger.error("===sendContractByDel=all==",s8-s);
		getContractService().putQueue(ocContractDomain);
		return code;
	}

	@Override
	public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList) {
		logger.info("sendBatchContractByDel","ocContractDomainList="+JsonUtil.buildNonNullBinder().toJson(ocContractDomainList)+"shoppingGoodsIdList="+JsonUtil.buildNonNullBinder().toJson(shoppingGoodsIdList));
		String code = saveBatchContractByDel(ocContractDomainList,shoppingGoodsIdList);
		if (null != ocContractDomainList && !ocContractDomainList.isEmpty()) {
			for (OcContractDomain ocContractDomain : ocContractDomainList) {
				getContractService().putQueue(ocContractDomain);
			}
		}
		
		return code;
	}
	@Override
	public String saveBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList) {
		String code = saveBatchContract(ocContractDomainList,shoppingGoodsIdList);
		return code;
	}

	/**
	 * Created on first use with the ocContractEngineService bean from the Spring context, and
	 * given 200 ContractPollThread pollers. Later calls return the same instance, so the pool is
	 * created once per process.
	 */
	public ContractService getContractService(){
		synchronized (lock) {
			if (null == contractService) {
				contractService = new ContractService((OcContractEngineService)SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 200; i++) {
					contractService.addPollPool(new ContractPollThread(contractService));
				}
			}
			return contractService;
		}
		
	}
	/**
	 * Goods are removed before the batch save; an empty contract list returns null without
	 * deleting anything.
	 */
	private String saveBatchContract(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList){
		if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
			return null;
		}
        //根据IDS，删除商品，然后下单
        if(null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty())
        {
           deleteShoppingGoodsBatch(shoppingGoodsIdList);
        }    	
		return ocContractService.saveBatchContract(ocContractDomainList);
	}
	
	
	
	/**
	 * Null domain returns null with no deletions. Otherwise listed goods are deleted first and the
	 * bill code comes from the saved contract.
	 */
	private String saveContract(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList){
		if(null == ocContractDomain){
			return null;
		}
        //根据IDS，删除商品，然后下单
        if(null != shoppingGoodsIdList && !shoppingGoodsIdList.isEmpty())
        {
           deleteShoppingGoodsBatch(shoppingGoodsIdList);
        }    	

		return ocContractService.saveContract(ocContractDomain).getContractBillcode();
	}
	
	/**
	 * Converts the cart into a contract by serializing it to JSON and reading it back as
	 * OcContractDomain, so same-named fields, including the package list, carry over.
	 */
	public OcContractDomain makeContract(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		if(ocShoppingDomain == null){
			return null;
		}
		String jsonStr = JsonUtil.buildNormalBinder().toJson(ocShoppingDomain);
		OcContractDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(jsonStr,OcContractDomain.class);
		// Payment time limit in minutes read per tenant from DisUtil; it defaults to 1440 when
		// unset.
		String value = DisUtil.getMap("DdFalgSetting-key", ocShoppingDomain.getTenantCode() + "-paytime-orderDuration");
		if (StringUtil.isBlank(value)) {
			value = "1440";
		}
		ocContractDomain.setContractPmode(ocShoppingDomain.getScontractPmode());
		ocContractDomain.setGoodsNum(ocShoppingDomain.getShoppingCamount());
		ocContractDomain.setContractTypepro(contractTypepro);
		if(null == ocContractDomain.getContractPaydate()){
			// An existing pay date is kept; otherwise it is the current JVM time plus the
			// configured minutes.
			ocContractDomain.setContractPaydate(DateUtils.addMinutes(new Date(), Integer.valueOf(value)));
		}
		ocContractDomain.setContractRemark(ocShoppingDomain.getShoppingRemark());
		List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
		
		// getPackageList is iterated without a null check, so the JSON copy must carry a package
		// list.
		for (OcPackageDomain ocPackageDomain :   ocContractDomain.getPackageList()) {
			goodsList.addAll(ocPackageDomain.getContractGoodsList()) ;
		}
		
		ocContractDomain.setContractMoney(ocShoppingDomain.getGoodsMoney());
		// The held money is goods money plus goodsPmoney when present. Example: 100 and 15 give
		// 115; a null goodsPmoney leaves 100.
		BigDecimal contractHmoney = ocShoppingDomain.getGoodsMoney();
		BigDecimal goodsPmoney = ocShoppingDomain.getGoodsPmoney();
		if(goodsPmoney!=null){
            contractHmoney =  contractHmoney.add(goodsPmoney);
		}
		ocContractDomain.setDataBmoney(contractHmoney);
		
		return ocContractDomain;
		
	}

	/**
	 * Loads one goods row by id and converts it to a domain; returns null when the id is null or
	 * no row exists.
	 */
	private OcShoppingGoodsDomain getShoppingGoodsReDomain(Integer shoppingGoodsId) {
		if(null == shoppingGoodsId){
			return null;
		}
		OcShoppingGoods ocShoppingGoods= this.getShoppingGoodsModelById(shoppingGoodsId);
		if(null == ocShoppingGoods){
			return null;
		}
		return makeShoppingGoodsDomain(ocShoppingGoods);
	}
	/**
	 * Loads a cart by code and tenant and enriches it with the type settings from getOcSetting.
	 */
	private OcShoppingReDomain getShoppingReDomain(String shoppingCode,String tenantCode) {
		if(StringUtils.isBlank(shoppingCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String ,Object> map = new HashMap<String, Object>();
		map.put("shoppingCode", shoppingCode);
		map.put("tenantCode", tenantCode);
		OcShopping ocShopping= this.getShoppingByCode(map);
		if(null == ocShopping){
			return null;
		}
		return makeShoppingReDomain(ocShopping);
	}
	/**
	 * Loads a package by tenant and code through the package service and converts it to a domain;
	 * blank codes return null.
	 */
	private OcShoppingpackgeDomain getShoppingpackgeDomain(String shoppingpackgeCode,String tenantCode) {
		if(StringUtils.isBlank(shoppingpackgeCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}

		OcShoppingpackge ocShoppingpackge= ocShoppingpackgeService.getshoppingpackgeByCode(tenantCode, shoppingpackgeCode);
		if(null == ocShoppingpackge){
			return null;
		}
		return makeShoppingpackgeDomain(ocShoppingpackge);
	}

	@Override
	public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList,String terminalType) {
		if(null == shoppingGoodsIdList || shoppingGoodsIdList.isEmpty() ){
			return null;
		}
		
		Map<String,OcShoppingReDomain> shoppingmap = new HashMap<String,OcShoppingReDomain>();
		Map<String,OcShoppingpackgeDomain> shoppingpackgemap = new HashMap<String,OcShoppingpackgeDomain>();
		List<OcShoppingReDomain> reList =  new ArrayList<OcShoppingReDomain>();
		for(Integer shoppingGoodsId : shoppingGoodsIdList){
			//取商品信息
			OcShoppingGoodsDomain ocShoppingGoodsDomain = this.getShoppingGoodsReDomain(shoppingGoodsId);
			// Missing rows and rows without a cart code are skipped, so the result can hold fewer
			// goods than requested.
			if(null == ocShoppingGoodsDomain){
				continue;
			}
			if(StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingCode())){
				continue;
			}
			// Null price, reference price, quantity and weight are set to zero so the sums below
			// never see null.
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
	        	ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
	        }
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
				ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
	        }
			if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
				ocShoppingGoodsDomain.setGoodsCamount(new BigDecimal("0"));
	        }
			if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
				ocShoppingGoodsDomain.setGoodsCweight(new BigDecimal("0"));
	        }
			String shoppingCode = ocShoppingGoodsDomain.getShoppingCode();
			String tenantCode = ocShoppingGoodsDomain.getTenantCode();
			String shoppingpackgeCode = ocShoppingGoodsDomain.getShoppingpackgeCode();

			OcShoppingReDomain ocShoppingReDomain = shoppingmap.get(shoppingCode+"-"+tenantCode);
			if(null == ocShoppingReDomain){
				ocShoppingReDomain = getShoppingReDomain(shoppingCode,tenantCode);
				if(null == ocShoppingReDomain){
					continue;
				}
				reList.add(ocShoppingReDomain);
				
				// The first selected item overwrites the stored totals. Example: quantity 2 at
				// price 10 sets amount 2 and money 20.
				ocShoppingReDomain.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
				ocShoppingReDomain.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
				ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getShoppingCamount().multiply( ocShoppingGoodsDomain.getPricesetNprice()));
				ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getShoppingCamount().multiply( ocShoppingGoodsDomain.getPricesetRefrice()));
				shoppingmap.put(shoppingCode+"-"+tenantCode, ocShoppingReDomain);
			}
			else {
				ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
				ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
				ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getGoodsMoney().add( ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
				ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply( ocShoppingGoodsDomain.getPricesetRefrice())));
			}
			
			// Packages are resolved the same way; a missing package skips the item after the cart
			// totals have already been updated.
			OcShoppingpackgeDomain ocShoppingpackgeDomain = shoppingpackgemap.get(shoppingpackgeCode+"-"+tenantCode);
			if(null == ocShoppingpackgeDomain){
				ocShoppingpackgeDomain = getShoppingpackgeDomain(shoppingpackgeCode,tenantCode);
				if(null == ocShoppingpackgeDomain){
					continue;
				}
				List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
				if(null == shoppingpackageList){
					shoppingpackageList = new ArrayList<OcShoppingpackgeDomain>();
					ocShoppingReDomain.setShoppingpackageList(shoppingpackageList);
				}
				shoppingpackageList.add(ocShoppingpackgeDomain);
				
				ocShoppingpackgeDomain.setGoodsNum( ocShoppingGoodsDomain.getGoodsCamount());
				ocShoppingpackgeDomain.setGoodsWeight( ocShoppingGoodsDomain.getGoodsCweight());
				ocShoppingpackgeDomain.setGoodsMoney( ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));				
                ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
				shoppingpackgemap.put(shoppingpackgeCode+"-"+tenantCode, ocShoppingpackgeDomain);
			}
			else {
				ocShoppingpackgeDomain.setGoodsNum(ocShoppingpackgeDomain.getGoodsNum().add( ocShoppingGoodsDomain.getGoodsCamount()));
				ocShoppingpackgeDomain.setGoodsWeight(ocShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
				ocShoppingpackgeDomain.setGoodsMoney(ocShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));				
                ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
			}
			
			List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if(null == shoppingGoodsList){
				shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
				ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
			}
			shoppingGoodsList.add(ocShoppingGoodsDomain);
			
		}
		
		return reList;
	}

    /**
     * Name of the SupDisUtil cache map holding the per-type flow settings read by getOcSetting.
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

	/**
	 * Reads the flow setting for a type and tenant, falling back to the entry whose key uses
	 * "00000000" in place of the tenant. The cached JSON is an OcCflowReDomain whose memo field
	 * holds a second JSON document parsed as TypeBean. Returns null when either level is missing.
	 */
	public TypeBean  getOcSetting(String shoppingType, String tenantCode) {
		TypeBean typeBean = null;
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
		}
		if (StringUtils.isNotBlank(json)) {
			OcCflowReDomain ocCflowReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
	
 			}
		}
		return typeBean;
	}
	
	
	/**
	 * Copies the cart, then overlays the type settings. Both scontract fields and their plain
	 * counterparts receive the same balance and payment mode values. A failure is logged and the
	 * partly filled domain is still returned.
	 */
	private OcShoppingReDomain makeShoppingReDomain(OcShopping ocShopping) {
		if(null == ocShopping){
			return null;
		}
		OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShopping);
			TypeBean typeBean = this.getOcSetting(ocShoppingReDomain.getShoppingType(), ocShoppingReDomain.getTenantCode());
			if (null != typeBean) {
                ocShoppingReDomain.setScontractBlance(typeBean.getBlance());
                ocShoppingReDomain.setScontractPmode(typeBean.getPmode());
				ocShoppingReDomain.setIntpay(typeBean.getIntpay());
				ocShoppingReDomain.setPmpay(typeBean.getPmpay());
				ocShoppingReDomain.setBlance(typeBean.getBlance());
				ocShoppingReDomain.setPmode(typeBean.getPmode());
				ocShoppingReDomain.setFreight(typeBean.getFreight());
				ocShoppingReDomain.setCoppay(typeBean.getCoppay());
				ocShoppingReDomain.setUrpay(typeBean.getUrpay());
				ocShoppingReDomain.setInvp(typeBean.getInvp());				
				ocShoppingReDomain.setRef(typeBean.getRef());
				ocShoppingReDomain.setReg(typeBean.getReg());
			}
			
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeShoppingReDomain.e", e);
		}
 		return ocShoppingReDomain;
	}

	/**
	 * Copy failures are logged, but an empty or partial domain is still returned.
	 */
	private OcShoppingGoodsDomain makeShoppingGoodsDomain(OcShoppingGoods ocShoppingGoods) {
		if(null == ocShoppingGoods){
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, ocShoppingGoods);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeShoppingGoodsDomain.e", e);
		}
		return ocShoppingGoodsDomain;
	}
	
	


	/**
	 * Copy errors are ignored without logging.
	 */
	private OcShoppingpackgeDomain makeShoppingpackgeDomain(OcShoppingpackge ocShoppingpackge) {
		if(null == ocShoppingpackge){
			return null;
		}
		OcShoppingpackgeDomain ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingpackge);
		} catch (Exception e) {
		}
		return ocShoppingpackgeDomain;
	}
	
	
	@Override
	public void updateShoppingGoodsPmInfo(Integer shoppingGoodsId,String promotionCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("promotionCode", promotionCode);
		ocShoppingGoodsMapper.updateShoppingGoodsPmInfo(map);
	}
	@Override
	public void updateShoppingGoodsCheckState(String memberCode,String shoppingCode,Integer shoppingGoodsId,Integer checkState) {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("memberBCode", memberCode);
		map.put("shoppingCode", shoppingCode);
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("checkState", checkState);
		updateShoppingGoodsCheckStateModel(map);
	}
	/**
	 * Throws when no row is updated, which happens when the goods id, cart code and buyer code do
	 * not match.
	 */
	private void updateShoppingGoodsCheckStateModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		int i = 0;
		try {
			i = ocShoppingGoodsMapper.updateShoppingGoodsCheckState(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRefundModel.ex", e+"map"+map);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateShoppingGoodsCheckStateModel.exmap"+map);
		}
		return;
	}
	@Override
	public void updateShoppingGoodsListCheckState(String memberCode,String shoppingCode,String shoppingGoodsIdStr,Integer checkState) {
		if(StringUtils.isBlank(shoppingGoodsIdStr)){
			return;
		}
		String[] shoppingGoodsIdS =shoppingGoodsIdStr.split("\\,");
		if (null==shoppingGoodsIdS) {
			return;
		}
		for(String string : shoppingGoodsIdS){
			updateShoppingGoodsCheckState(memberCode, shoppingCode, Integer.valueOf(string), checkState);
		}

	}
	
	/**
	 * 根据skuCode，更新采购单商品状态
	 */
	@Override
	public void updateShopGoodsBySkuCode(Map<String, Object> map) {
		String msg = checkShopGoodsByMap(map);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateShopGoodsBySkuCode.checkShopGoodsByMap", msg);
		}
		
		if( null !=map.get("goodsSupplynum")){
			map.put("shoppingGoodsAmount",map.get("goodsSupplynum"));
		}
		if( null !=map.get("goodsSupplyweight")){
			map.put("shoppingGoodsAmount",map.get("goodsSupplynum"));
		}
		
        //判断状态
		Integer dataState = (Integer)map.get("dataState"); 
		if (null != dataState&&dataState !=0) {
			map.put("shoppingGoodsCheck", 1);
		}
		
		
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("skuCode", map.get("skuCode"));
		paramap.put("goodsCode", map.get("goodsCode"));
		paramap.put("tenantCode", map.get("tenantCode"));
		updateShopGoodsBySkuCodeModel(map) ;
	}
	/**
	 * Builds one message per missing or blank key from skuCode, goodsCode and tenantCode; an empty
	 * or null map gives a parameter-missing message.
	 */
	private String checkShopGoodsByMap(Map<String, Object> map){
		if(MapUtil.isEmpty(map)){
			return "参数为空";
		}
		String msg = "";
		if(null == map.get("skuCode") || StringUtils.isBlank(String.valueOf(map.get("skuCode")))){
			msg+="skuCode is null";
		}
		if(null == map.get("goodsCode") || StringUtils.isBlank(String.valueOf(map.get("goodsCode")))){
			msg+="goodsCode is null";
		}
		if(null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
			msg+="tenantCode is null";
		}

		return msg ;
	}
	/**
	 * Sends the prepared map to the SKU-based goods update; the row count is not checked.
	 */
	private void updateShopGoodsBySkuCodeModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		try {
			ocShoppingGoodsMapper.updateShoppingGoodsBySkuCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateShopGoodsBySkuCodeModel.ex", e);
		}
		return;
	}
	/**
	 * Public cart update driven by the given map, with mapper failures wrapped and no row count
	 * check.
	 */
	public void updateShopBySkuCodeModel(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		try {
			ocShoppingMapper.updateShoppingByShoCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateShopBySkuCodeModel.ex", e);
		}
		return;
	}
	
	@Override
	public void updateShoppingGoodsStr(String opShopping) throws ApiException {
		if(StringUtils.isBlank(opShopping)){
			throw new ApiException(SYS_CODE+".updateShoppingGoodsStr.null","参数为空");
		}
		OcShoppingDomain ocShoppingDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(opShopping, OcShoppingDomain.class);
		if(null == ocShoppingDomain){
			throw new ApiException(SYS_CODE+".updateShoppingGoodsStr.null","参数错误");
		}
		if(ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())){
			throw new ApiException(SYS_CODE+".updateShoppingGoodsStr.null","包裹信息为空");
		}
		OcShoppingpackgeDomain ocShoppingpackgeDomain = ocShoppingDomain.getShoppingpackageList().get(0);
		List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
		if(ListUtil.isEmpty(ocShoppingGoodsDomainList)){
			throw new ApiException(SYS_CODE+".updateShoppingGoodsStr.null","购物车商品为空");
		}
		for(OcShoppingGoodsDomain goodsDomain : ocShoppingGoodsDomainList){
			updateShoppingGoods(goodsDomain);
		}
		ocShoppingpackgeService.updateshoppingpackge(ocShoppingpackgeDomain);
		//更新采购单主表
		updateShopping(ocShoppingDomain);
	}
}
