/*
 * Manages SKU rows through RsSkuMapper and keeps the data hanging off each SKU in step: files and
 * relations through rsGoodsOtherService, plus shop, price and buy rows, spec values and the
 * one-SKU record through their own services. A save validates with checkSku, merges with makeSku
 * and fills defaults in setSkuDefault, then inserts or updates and runs the dependent writers;
 * updates go through updateComSku in a fixed order. State changes such as shelving, taking down,
 * auditing and cancelling rewrite dataState and dataOpbillstate, and several of them return
 * RsSenddataDomain records describing the change, chained by a parent senddata code. A stock floor
 * check uses per-channel rules from the DisUtil cache, with a tenant-wide fallback, to move
 * on-shelf SKUs to GOODS_DATA_STATE_4 or bring them back. Cache lookups supply display numbers,
 * files and tenant flags, and the internal router handles search indexing, hot goods and warehouse
 * calls.
 */
package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.Arrays;
import java.util.Collections;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.Iterator;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import org.jsoup.helper.StringUtil;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.model.RsSenddata;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * SKU服务实现
 */
public class RsSkuServiceImpl extends BaseServiceImpl  implements RsSkuService{
	/**
	 * Prefix for the log and exception codes built by the older helpers, e.g. SYS_CODE +
	 * ".getSysDate"; later methods spell the same prefix out as a literal.
	 */
	public static final String SYS_CODE = "rs.RsSkuServiceImpl";

	/**
	 * Mapper behind every direct SKU read and write in this class; it is set through
	 * setRsSkuMapper and is never looked up lazily.
	 */
	private RsSkuMapper rsSkuMapper;
	private RsSpecValueService rsSpecValueService;
	private RsGoodsOtherService rsGoodsOtherService;
	/**
	 * Has no setter here; getRsSenddataBaseService resolves it from the application context on
	 * first use and keeps it in this field.
	 */
	private RsSenddataBaseService rsSenddataBaseService;
	
	/**
	 * Another handle on the SKU service interface, injected by setter; only sendUpdateShelveSku
	 * reads it, calling getSku through it rather than on this.
	 */
	private RsSkuService rsSkuService;
	private RsSkuOneService rsSkuOneService;
	private RsGoodsShopService rsGoodsShopService;
	/**
	 * Package-private and injected by setter. querySkuModelPage and sendUpdateShelveSku read the
	 * field itself, while saveSenddata goes through the lazy getter below.
	 */
	RsResourceGoodsService rsResourceGoodsService;
	private RsGoodsPriceService rsGoodsPriceService;
	private RsGoodsBuyService rsGoodsBuyService;

	public void setRsResourceGoodsService(RsResourceGoodsService rsResourceGoodsService) {
		this.rsResourceGoodsService = rsResourceGoodsService;
	}

	public void setRsGoodsShopService(RsGoodsShopService rsGoodsShopService) {
		this.rsGoodsShopService = rsGoodsShopService;
	}

	public void setRsSkuService(RsSkuService rsSkuService) {
		this.rsSkuService = rsSkuService;
	}

	public void setRsSkuOneService(RsSkuOneService rsSkuOneService) {
		this.rsSkuOneService = rsSkuOneService;
	}

	/**
	 * Returns the injected goods service, looking it up by the bean name "rsResourceGoodsService"
	 * the first time it is null and caching it in the field.
	 */
	public RsResourceGoodsService getRsResourceGoodsService() {
		if (null == rsResourceGoodsService) {
			rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		return rsResourceGoodsService;
	}

	/**
	 * Same lazy lookup as above, by the bean name "rsSenddataBaseService"; sendUpdateShelveSku
	 * uses it to send the shelve records.
	 */
	public RsSenddataBaseService getRsSenddataBaseService() {
		if (null == rsSenddataBaseService) {
			rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
		}
		return rsSenddataBaseService;
	}

	public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
		this.rsGoodsOtherService = rsGoodsOtherService;
	}

	public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
		this.rsSpecValueService = rsSpecValueService;
	}

	public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
		this.rsSkuMapper = rsSkuMapper;
	}

	/**
	 * Reads the current time from the database through the mapper, so create, modify and skuHdate
	 * stamps follow the database clock. Any failure is logged and yields null, so callers can end
	 * up writing null dates.
	 */
	private Date getSysDate() {
		try {
			return rsSkuMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	/*
        验证sku
     */
	private String checkSku(RsSkuDomain rsSkuDomain) {
		// Returns an error text, or an empty string when the domain is valid. The null, price and
		// stock checks stop at the first failure; the four required-text checks all run and their
		// messages are joined. For example, with a valid price and stock but blank tenantCode and
		// skuName the result is "租户代码为空;sku名称为空;". A price or stock of zero passes; only null or
		// negative values fail.
		if (null == rsSkuDomain) {
			return "参数为空";
		}
		if (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0) {
			return "价格信息有误";
		}
		if (null == rsSkuDomain.getGoodsNum() || rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0) {
			return "库存信息有误";
		}
		String msg = "";
		if (StringUtils.isBlank(rsSkuDomain.getTenantCode())) {
			msg += "租户代码为空;";
		}
		if (StringUtils.isBlank(rsSkuDomain.getSpuCode())) {
			msg += "spu代码为空;";
		}
		if (StringUtils.isBlank(rsSkuDomain.getSkuName())) {
			msg += "sku名称为空;";
		}
		if (StringUtils.isBlank(rsSkuDomain.getGoodsCode())) {
			msg += "商品代码为空;";
		}
		return msg;
	}



	/**
	 * Fills defaults on a record about to be saved: zero states, database time as create time when
	 * missing and as modified time always, zero stock and weight, and a generated skuCode when
	 * none is given. It must run after makeSku, because it only fills what the merge left null,
	 * and before the insert or update in saveSkuMode.
	 */
	private void setSkuDefault(RsSku rsSku) {
		if (null == rsSku) {
			return;
		}

		if (null == rsSku.getDataState()) {
			rsSku.setDataState(0);
		}
		if (null==rsSku.getDataOpbillstate()) {
			rsSku.setDataOpbillstate(0);
		}
		if (null==rsSku.getDataOpnextbillstate()) {
			rsSku.setDataOpnextbillstate(0);
		}
		// One database read serves both timestamps, so a new row's gmtCreate and gmtModified are
		// equal.
		Date date = getSysDate();
		if (null==rsSku.getGmtCreate()) {
			rsSku.setGmtCreate(date);
		}
		if (null==rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}
		rsSku.setGmtModified(date);
		if (StringUtils.isBlank(rsSku.getSkuCode())) {
			// The code comes from getNo in the base class, keyed by the RsSku class name, the
			// field name and the tenant.
			String skuCode = getNo(null, RsSku.class.getSimpleName(), "skuCode",  rsSku.getTenantCode());
			rsSku.setSkuCode(skuCode);
		}

		// The tenant flag is read from the "DdFalgSetting-key" cache. When the tenant has no such
		// flag and skuShowno is blank, the third-party skuNo is used as the display number.
		String falg = checkSkuShowno(rsSku.getTenantCode(), "skuShowno", "skuShowno");
		if (StringUtils.isBlank(falg) && StringUtils.isBlank(rsSku.getSkuShowno())) {
			rsSku.setSkuShowno(rsSku.getSkuNo());
		}


		// makeDefSku replaces every null price, quantity and weight with zero, so the stock
		// arithmetic in the cancel and audit paths never meets null on a saved row.
		makeDefSku(rsSku);
		// dataOpbillstate was defaulted above, so this unboxing cannot meet null; a record saved
		// on shelf also gets its skuHdate stamp through setAuditModel.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate()) {
			setAuditModel(rsSku,false);
		}
		// The channel price falls back to pricesetNprice1 when the caller did not supply one.
		if (null == rsSku.getPricesetChannenprice()) {
			rsSku.setPricesetChannenprice(rsSku.getPricesetNprice1());
		}
		// "-1" marks a SKU with no old code; getSkuBySkuNo(skuNo, tenantCode, goodsType) searches
		// for this marker first.
		if( StringUtils.isBlank(rsSku.getGoodsOldcode())) {
			rsSku.setGoodsOldcode("-1");
		}
		if(StringUtils.isBlank(rsSku.getSkuOldcode())) {
			rsSku.setSkuOldcode("-1");
		}
	}
	/**
	 * 从缓存读取租户的标志设置,参数不全时返回null
	 */
	protected String checkSkuShowno(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The cache field is tenant, type and code joined by '-', e.g. tenant T1 with type and
		// code "skuShowno" gives "T1-skuShowno-skuShowno".
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);

	}

	/**
	 * Copies channel-specific display data from the DisUtil cache into the domain before it is
	 * merged; without a channelCode nothing happens. Both lookups use the field
	 * channelCode-1-skuNo-tenantCode, for example channel C1, SKU S9 and tenant T1 give
	 * "C1-1-S9-T1".
	 */
	private void makeInfo(RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			return;
		}
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
			return;
		}
		String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-" + 1 + "-" + rsSkuDomain.getSkuNo()+"-"+rsSkuDomain.getTenantCode());
		if (StringUtils.isNotBlank(showInfo)) {
			// The cached value is '|'-separated and only its first part is used: "S001|x|y" sets
			// skuShowno to "S001", and a blank first part leaves the current value in place.
			String[] skuShownoS = showInfo.split("\\|");
			if (null != skuShownoS && skuShownoS.length > 0) {
				if (StringUtils.isNotBlank(skuShownoS[0])) {
					rsSkuDomain.setSkuShowno(skuShownoS[0]);
				}
			}
		}
		// When the cache holds a file list it replaces whatever files the caller sent. Each entry
		// is copied and its goodsFileCode cleared; an entry whose copy throws is dropped without a
		// log.
		List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode() + "-" + 1 + "-" + rsSkuDomain.getSkuNo() + "-" + rsSkuDomain.getTenantCode(), RsGoodsFileDomain.class);
		if (ListUtil.isNotEmpty(disFile)) {
			List<RsGoodsFileDomain> goodsFile = new ArrayList<RsGoodsFileDomain>();
			for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
				RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
				try {
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
					rsGoodsFileDomain.setGoodsFileCode(null);
					goodsFile.add(rsGoodsFileDomain);
				} catch (Exception e) {
				}
			}
			rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query fails.
	 */
	private int getSkuMaxCode() {
		int code = 0;
		try {
			return rsSkuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuMaxCode", e);
		}
		return code;
	}
	/**
	 * Only refreshes gmtModified from the database clock; every other field stays as merged.
	 */
	private void setSkuUpdataDefault(RsSku rsSku) {
		if (null == rsSku) {
			return;
		}
		rsSku.setGmtModified(getSysDate());
	}



	/**
	 * Inserts the full record; any mapper error becomes an ApiException, so the caller's save
	 * fails.
	 */
	private void saveSkuModel(RsSku rsSku) throws ApiException {
		if (null == rsSku){
		    return ;
        }
		try {
			rsSkuMapper.insert(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSkuModel.ex", e);
		}
	}

	/**
	 * Primary-key read; a null id or any failure yields null, failures being only logged.
	 */
	private RsSku getSkuModelById(Integer skuId) {
		if (null == skuId){
			return null;
		}
		try {
			return rsSkuMapper.selectByPrimaryKey(skuId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuModelById", e);
			return null;
		}
	}

	/**
	 * Runs the mapper's lock by code and reports whether at least one row matched. An empty map
	 * returns false without a query, and a mapper error is thrown with the map text in the
	 * message.
	 */
	private boolean lockGoodsData(Map<String, Object> map){
	    if(map.isEmpty()){
	        return false;
        }
        int i = 0;
	    try {
	        i = rsSkuMapper.lockDataByCode(map);
            return i > 0;
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".lockGoodsData",map.toString(), e);
        }
    }

	@Override
	public boolean lockSkuData(Map<String, Object> map) {
		return lockGoodsData(map);
	}


	/**
	 * Loads one SKU by the code fields in the map, usually skuCode and tenantCode; an empty map or
	 * a mapper error gives null.
	 */
	public RsSku getSkuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return null;
		}
		try {
			return rsSkuMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuModelByCode",map.toString(), e);
			return null;
		}
	}

	/**
	 * Deletes by code and insists that exactly one row went; zero or several rows raise an
	 * ApiException with the ".num" suffix.
	 */
	public void delSkuModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
            return ;
		}
		int i=0;
		try {
			i = rsSkuMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSkuModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delSkuModelByCode.num");
		}
	}

	/**
	 * Shared mapper update for code-keyed changes, which must change at least one row.
	 * updateSkuEocode, updateSkuEocodeByNo and updateVerByNo all pass their maps here, the last
	 * with channelTver in place of skuEocode.
	 */
	public void updateSkuEocodeModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()){
            return ;
        }
		int i=0;
		try {
			i = rsSkuMapper.updateSkuEocode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuEocodeModelByCode.ex", e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE + ".updateSkuEocodeModelByCode.num");
		}
	}

	/**
	 * Updates the next-bill state columns by code and fails unless at least one row changed.
	 */
	private void updateSkuNextModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return ;
		}
		int i=0;
		try {
			i = rsSkuMapper.updateSkuNextByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuNextModelByCode.ex", e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE + ".updateSkuNextModelByCode.num",map.toString());
		}
	}

    /**
     * Updates the goods eocode on matching SKU rows; zero rows changed is an error.
     */
    public void updateGoodsEocodeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return ;
		}
		int i=0;
		try {
			i = rsSkuMapper.updateGoodsEocode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.ex", e);
		}
		if(1>i){
			throw new ApiException(SYS_CODE + ".updateGoodsEocodeModelByCode.num");
		}
    }
	/**
	 * Deletes by primary key and requires exactly one row to go.
	 */
	private void deleteSkuModel(Integer skuId) throws ApiException {
		if (null == skuId){
			return ;
		}
		int i=0;
		try {
			i = rsSkuMapper.deleteByPrimaryKey(skuId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSkuModel.ex",skuId+"", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteSkuModel.num");
		}
	}


	// 忽略NULL修改
	private void updateSkuModel(RsSku rsSku) throws ApiException {
		if (null == rsSku) {
			return;
		}
		try {
			// Selective update by skuId: null fields in rsSku leave their columns untouched, so
			// the record must carry its skuId.
			rsSkuMapper.updateByPrimaryKeySelective(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuModel.ex", e);
		}
	}

	/**
	 * Writes every column by primary key, nulls included, so a field left null in rsSku clears the
	 * stored value; updateAhSku relies on this to clear skuSort.
	 */
	private void updateSkuModelWithNull(RsSku rsSku)
			throws ApiException {
		if (null == rsSku) {
			return;
		}
		try {
			rsSkuMapper.updateByPrimaryKey(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuModelWithNull.ex", e);
		}
	}



	/**
	 * Sets the stock of the SKU found by skuNo and tenant. The first matching row's
	 * dataOpbillstate picks the column: when it is 1 the quantity goes to goodsSupplynum,
	 * otherwise to goodsNum; e.g. num 20 on an on-shelf row sets goodsSupplynum to 20. The state
	 * is also passed to the mapper. Returns true when at least one row changed; missing parameters
	 * or no match log and return false.
	 */
	@Override
	public boolean updateNum(String skuNo, String tenantCode, BigDecimal num) throws ApiException{
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode) || null == num){
			this.logger.error(SYS_CODE + ".updateNum", "参数为空");
			return false;
		}
		boolean flag=false;
		Map<String, Object> map = getQueryMapParam("skuNo,tenantCode",new Object[] { skuNo,tenantCode });
		List<RsSku> skus = rsSkuMapper.query(map);
		if(null == skus || ListUtil.isEmpty(skus)){
			this.logger.error(SYS_CODE + ".updateNum", "无数据");
			return false;
		}

		Integer dataOpbillstate = skus.get(0).getDataOpbillstate();
		if(dataOpbillstate.intValue() == 1){
			map.put("goodsSupplynum",num);
		}else{
			map.put("goodsNum",num);
		}
		map.put("dataOpbillstate",dataOpbillstate);
		int i = rsSkuMapper.updateNum(map);
		if(i >0){
			flag=true;
		}
		return flag;
	}

	/**
	 * Changes dataState by skuId, passing oldDataState along as a condition value for the mapper;
	 * when no row changes an ApiException is raised.
	 */
	private void updateStateSkuModel(Integer skuId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == skuId || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("skuId", skuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=rsSkuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSkuModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateSkuModel.null");
		}
	}

	/**
	 * Merges the domain's non-null properties onto rsSku, or onto a new RsSku when none is given,
	 * so on updates the fields the caller left null keep their stored values. If the copy throws,
	 * the error is logged and null is returned instead of the record.
	 */
	private RsSku makeSku(RsSkuDomain rsSkuDomain, RsSku rsSku) {
		if (null == rsSkuDomain) {
			return null;
		}
		if (null == rsSku) {
			rsSku = new RsSku();
		}
		try {
			BeanUtils.copyAllPropertysNotNull(rsSku, rsSkuDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSku", e);
			if (null==rsSku.getGoodsNum()) {
				rsSku.setGoodsNum(BigDecimal.ZERO);
			}
			if (null==rsSku.getGoodsWeight()) {
				rsSku.setGoodsWeight(BigDecimal.ZERO);
			}
			if (null==rsSku.getGoodsSupplynum()) {
				rsSku.setGoodsSupplynum(BigDecimal.ZERO);
			}
			if (null==rsSku.getGoodsSupplyweight()) {
				rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
			}
			// 单品重量
			if (null==rsSku.getGoodsOneweight()) {
				rsSku.setGoodsOneweight(BigDecimal.ZERO);
			}
			if (null==rsSku.getGoodsMinnum()||rsSku.getGoodsMinnum().compareTo(BigDecimal.ZERO)==0) {
				rsSku.setGoodsMinnum(new BigDecimal("1"));
			}
			if (rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)!=0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)==0) {
				rsSku.setGoodsSupplynum(rsSku.getGoodsNum());
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}
			if (rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)!=0) {
				rsSku.setGoodsNum(rsSku.getGoodsSupplynum());
				rsSku.setGoodsWeight(rsSku.getGoodsSupplyweight());
			}
			if (rsSku.getGoodsWeight().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsOneweight().compareTo(BigDecimal.ZERO)!=0) {
				rsSku.setGoodsWeight(rsSku.getGoodsNum().multiply(rsSku.getGoodsOneweight()));
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}



			return null;
		}
		return rsSku;
	}




	/**
	 * Runs the general SKU query, then sets businessType on each row from the goods records. The
	 * goods codes of all rows are joined with commas for one lookup, and rows whose goods code has
	 * no entry get null. Any exception, including the one toMap throws when the lookup returns the
	 * same goods code twice, makes the method return null rather than a partial list.
	 */
	private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
		try {
			List<RsSku> rsSkuList = rsSkuMapper.query(parammap);

			// An empty result gives an empty string here and skips the goods lookup entirely.
			String goodsCodeCollectStr = rsSkuList.stream().map(RsSku::getGoodsCode).collect(Collectors.joining(","));
			if (!StringUtils.isEmpty(goodsCodeCollectStr)){
				List<RsResourceGoods> rsResourceGoodsList = rsResourceGoodsService.getBusinessTypeByGoodsCode(goodsCodeCollectStr);
				Map<String, Integer> businessTypeMap = rsResourceGoodsList.stream().filter(o -> Objects.nonNull(o.getGoodsCode()) && Objects.nonNull(o.getBusinessType())).collect(Collectors.toMap(RsResourceGoods::getGoodsCode,RsResourceGoods::getBusinessType));

				rsSkuList.forEach(rsSku -> {
					rsSku.setBusinessType(businessTypeMap.get(rsSku.getGoodsCode()));
					logger.info(SYS_CODE+".querySkuModelPage.","skuNo:"+rsSku.getSkuNo()+",goodsPp:"+rsSku.getGoodsPp());
				});
			}

            return rsSkuList;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySkuModel", e);
			return null;
		}
	}

	/**
	 * Appointment query used by queryAppointSkuPage; errors are logged and give null.
	 */
	private List<RsSku> queryAppointPage(Map<String, Object > parammap){
		try {
			return rsSkuMapper.queryAppoint(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAppointSkuPage", e);
			return null;
		}
	}

	/**
	 * Total for the querySkuModelPage filters; returns 0 on failure, so a failed count looks like
	 * no records.
	 */
	private int countSku(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsSkuMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSku", e);
		}
		return i;
	}

	/**
	 * Same as countSku but through the mapper's countRecord statement; querySkuByPage uses it.
	 */
	private int countSkuRecord(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsSkuMapper.countRecord(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSku", e);
		}
		return i;
	}

	/**
	 * Saves the SKU and its dependent data and returns the skuCode, which setSkuDefault generates
	 * when the domain had none.
	 */
	@Override
	public String saveSku(RsSkuDomain rsSkuDomain) throws ApiException {
		RsSku rsSku = saveSkuDomain(rsSkuDomain);
		if(null != rsSku){
			return rsSku.getSkuCode();
		}
		return null;
	}
    
    /**
     * Validates, merges, defaults and writes the SKU row, then saves its spec values. When the
     * domain carries a skuCode that already exists for the tenant, the stored skuId is adopted and
     * the row is updated selectively; otherwise it is inserted. A non-null oldDataState becomes
     * the saved dataState, which is how saveSkuListRe steers the state of each SKU it saves.
     */
    private RsSku saveSkuMode(RsSkuDomain rsSkuDomain){
        String msg = this.checkSku(rsSkuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsSkuServiceImpl.saveSku.checkSku", msg);
        }
        RsSku rsSku = this.makeSku(rsSkuDomain, null);
        if(null != rsSkuDomain.getOldDataState()){
            rsSku.setDataState(rsSkuDomain.getOldDataState());
        }
        // Defaults run after the oldDataState override, so the override is kept and only a null
        // dataState becomes 0.
        this.setSkuDefault(rsSku);
        if(StringUtils.isNotBlank(rsSkuDomain.getSkuCode())){
            RsSku oldRsSku = this.getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{rsSkuDomain.getSkuCode(),rsSkuDomain.getTenantCode()}));
            if(null !=oldRsSku){
                rsSku.setSkuId(oldRsSku.getSkuId());
            }
        }
        if (null != rsSku.getSkuId()) {
            this.updateSkuModel(rsSku);
        } else {
            this.saveSkuModel(rsSku);
        }
        this.saveSpecList(rsSkuDomain.getSpecList(), rsSkuDomain.getGoodsCode());
        return rsSku;
    }

    /**
     * First-load variant: every SKU yields "skuadd" send records and no shelving step runs.
     */
    @Override
    public List<RsSenddataDomain> saveSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, false, false);
    }

    /**
     * Update variant: only SKUs arriving without a skuCode produce "skuadd" records, and existing
     * on-shelf or GOODS_DATA_STATE_4 SKUs go through the stock floor check.
     */
    @Override
    public List<RsSenddataDomain> updateSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, false, true);
    }

    /**
     * Saves each domain in list order and gathers the send records. With flag true (saveSkuList)
     * each SKU whose incoming dataOpbillstate is DATA_OPBILLSTATE_1 is shelved through
     * updatetSkuPassBySkuCodeNew and no "skuadd" records are made; with flag false "skuadd"
     * records are made, for every SKU when upflag is false and only for new ones when it is true.
     * An empty list or null goods record throws before anything is saved.
     */
    public List<RsSenddataDomain> saveSkuListRe(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods,boolean flag,boolean upflag) throws ApiException {
        if (rsSkuList == null || rsSkuList.isEmpty() || null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.saveSkuListRe.null", "参数为空");
        }
        List<RsSenddataDomain> rsSenddataList =  new ArrayList<RsSenddataDomain>();
        List<RsSku> rsSkuListsend = new ArrayList<RsSku>();
        boolean skuadd = false;
        String senddataParentcode = null;
        // skuadd and senddataParentcode are reset per domain so a parent code found for one SKU is
        // never passed on to the next.
        for (RsSkuDomain rsSkuDomain : rsSkuList) {
            skuadd = false;
            senddataParentcode = null;
            if(StringUtils.isBlank(rsSkuDomain.getSkuCode())){
                skuadd = true;
            }
            // The incoming dataOpbillstate is captured before saving, since the branches below
            // test the caller's value rather than what was stored.
            Integer dataOpbillstate = rsSkuDomain.getDataOpbillstate();

            // oldDataState is rewritten to the state the SKU is saved with: an on-shelf SKU is
            // saved as GOODS_DATA_STATE_2; one that was GOODS_DATA_STATE_2 but is no longer on
            // shelf takes the goods record's state, or GOODS_DATA_STATE_0 when the goods itself is
            // GOODS_DATA_STATE_2. Nothing changes when either value is null.
            if(null != rsSkuDomain.getOldDataState() && null != rsSkuDomain.getDataOpbillstate()){
                if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomain.getDataOpbillstate().intValue()){
                    rsSkuDomain.setOldDataState(ResourcesConstants.GOODS_DATA_STATE_2);
                }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() != rsSkuDomain.getDataOpbillstate().intValue() && ResourcesConstants.GOODS_DATA_STATE_2.intValue() == rsSkuDomain.getOldDataState().intValue()){
                    if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != rsResourceGoods.getDataState().intValue()) {
                        rsSkuDomain.setOldDataState(rsResourceGoods.getDataState());
                    }else{
                        rsSkuDomain.setOldDataState(ResourcesConstants.GOODS_DATA_STATE_0);
                    }
                }
            }
            logger.debug("rs.RsSkuServiceImpl.saveSkuListRe.saveSkuDomain.start", JSONObject.toJSONString(rsSkuDomain));
            RsSku rsSku = saveSkuDomain(rsSkuDomain);
            logger.debug("rs.RsSkuServiceImpl.saveSkuListRe.saveSkuDomain.end", JSONObject.toJSONString(rsSku));
            // on update, only newly added SKUs are sent
            if(!upflag || skuadd){
                // The one-element list is reused for each saveSenddata call, holding only the SKU
                // just saved.
                rsSkuListsend.clear();
                rsSkuListsend.add(rsSku);
                if(!flag){
                    List<RsSenddataDomain> downList = this.saveSenddata(rsSkuListsend, "skuadd", rsResourceGoods.getGoodsEocode(), null);
                    if (ListUtil.isNotEmpty(downList)) {
                        rsSenddataList.addAll(downList);
                    }
                }
            }

            if(flag) {
                if(ResourcesConstants.DATA_OPBILLSTATE_1 == dataOpbillstate) {
                    // Moves the SKU to GOODS_DATA_STATE_2 with GOODS_DATA_STATE_0 as old state,
                    // which also puts it on shelf and runs the stock floor check; the first send
                    // record's code is kept as parent code.
                    List<RsSenddataDomain> skuRsSenddataList = this.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, rsSku.getSkuCode(), rsSku.getTenantCode(), rsResourceGoods);
                    if (ListUtil.isNotEmpty(skuRsSenddataList)) {
                        senddataParentcode = skuRsSenddataList.get(0).getSenddataCode();
                        rsSenddataList.addAll(skuRsSenddataList);
                    }
                }
            }else{
                // On update, an on-shelf SKU or one in GOODS_DATA_STATE_4 is checked against its
                // channel stock floor and may change state, its records being appended to the
                // result.
                if(upflag && ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == dataOpbillstate.intValue()){
                    saveMinNum(rsResourceGoods,rsSku,rsSenddataList,senddataParentcode);
                }else if(upflag && ResourcesConstants.GOODS_DATA_STATE_4.intValue() == rsSku.getDataState().intValue() ){
                        saveMinNum(rsResourceGoods,rsSku,rsSenddataList,senddataParentcode);
                }
            }

        }
        return rsSenddataList;
    }

    /**
     * Saves a list and shelves the SKUs flagged on shelf; no "skuadd" records are produced on this
     * path.
     */
    @Override
    public List<RsSenddataDomain> saveSkuList(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException {
        return saveSkuListRe(rsSkuList, rsResourceGoods, true, false);
    }

    /**
     * Full save of one SKU domain: cache info, default picture, the row itself, then files, buy
     * rows (only when isRsGoodsBuyDomainFlag is set), price rows, shop rows, relations and the
     * one-SKU record. The row is written first because every dependent writer takes the skuCode
     * from it, and the code is copied back onto the domain before the relations, which read it
     * from there.
     */
    private RsSku saveSkuDomain(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return null;
        }
        this.makeInfo(rsSkuDomain);
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsSkuDomain.getRsGoodsFileDomainList();
        String dataPic = "";
        // makePic sets dataPic on the domain itself; the local dataPic string handed in is not
        // changed by the call.
        this.makePic(rsSkuDomain, rsGoodsFileDomainList, dataPic);
        RsSku rsSku = this.saveSkuMode(rsSkuDomain);
        rsSkuDomain.setSkuCode(rsSku.getSkuCode());
        this.saveSkufile(rsSkuDomain.getRsGoodsFileDomainList(), rsSku);
        if(rsSkuDomain.isRsGoodsBuyDomainFlag()){
            this.saveSkuBuy(rsSkuDomain.getRsGoodsBuyDomainList(), rsSku);
        }
        this.saveSkuPrice(rsSkuDomain.getRsGoodsPriceDomainList(), rsSku);
        this.saveSkuShop(rsSkuDomain.getSkuRsGoodsShopDomainList(), rsSku);

        this.saveSkuRel(rsSkuDomain);
        // The one-SKU record inherits tenant, goods, channel and SKU identifiers from the domain
        // and is linked by skuOneValueno = skuCode, which makeRsSkuDomain later queries on.
        if(null != rsSkuDomain.getRsSkuOneDomain()){
            logger.debug("rs.RsSkuServiceImpl.saveSkuDomain.rsSkuOneDomain",JsonUtil.buildNormalBinder().toJson(rsSkuDomain.getRsSkuOneDomain()));
            rsSkuDomain.getRsSkuOneDomain().setTenantCode(rsSkuDomain.getTenantCode());
            rsSkuDomain.getRsSkuOneDomain().setGoodsName(rsSkuDomain.getGoodsName());
            rsSkuDomain.getRsSkuOneDomain().setGoodsNo(rsSkuDomain.getGoodsNo());
            rsSkuDomain.getRsSkuOneDomain().setChannelCode(rsSkuDomain.getChannelCode());
            rsSkuDomain.getRsSkuOneDomain().setChannelName(rsSkuDomain.getChannelName());
            rsSkuDomain.getRsSkuOneDomain().setSkuOneValueno(rsSkuDomain.getSkuCode());
            rsSkuDomain.getRsSkuOneDomain().setSkuNo(rsSkuDomain.getSkuNo());
            rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsSkuDomain.getRsSkuOneDomain());
        }
        return rsSku;
    }
    
    /**
     * Replaces the SKU's files only when a non-empty list is given; an empty or null list leaves
     * stored files untouched. Existing files for skuCode and tenant are deleted first, then
     * entries with a non-blank URL are saved with the SKU's tenant and member fields, goodsCode
     * null and file id and code cleared. The caller's entries are changed in place.
     */
    private void saveSkufile(List<RsGoodsFileDomain> rsGoodsFileDomainList, RsSku rsSku){
        if (null == rsSku || ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        //删除之前的图片
        Map<String, Object> paramMap = getQueryParamMap("skuCode,tenantCode", new Object[]{ rsSku.getSkuCode(), rsSku.getTenantCode()});
        rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
            List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsFileDomain.setGoodsCode(null);
                rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);
                rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
                rsGoodsFileDomain.setGoodsFileId(null);
            }
            rsGoodsOtherService.saveGoodsFileList(rsskuGoodsFileDomainList);
        }
    }
    /**
     * Always deletes the SKU's shop rows, then saves the given ones stamped with the SKU's codes,
     * member and channel; a null or empty list therefore clears the shop rows.
     */
    private void saveSkuShop(List<RsGoodsShopDomain> rsGoodsShopDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        rsGoodsShopService.deleteGoodsShopBySkuCode(rsSku.getTenantCode(), rsSku.getSkuCode());
        if(ListUtil.isNotEmpty(rsGoodsShopDomainList)){
            List<RsGoodsShopDomain> rsskuGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
            for(RsGoodsShopDomain rsGoodsShopDomain:rsGoodsShopDomainList){
                rsGoodsShopDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsShopDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsShopDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsShopDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsSku.getMemberName());
                rsGoodsShopDomain.setGoodsShopCode(null);
                rsskuGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsShopId(null);
                rsGoodsShopDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsSku.getMemberName());
                rsGoodsShopDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsShopDomain.setChannelName(rsSku.getChannelName());
            }
            rsGoodsShopService.saveGoodsShopBatch(rsskuGoodsShopDomainList);
        }
    }
    /**
     * Deletes the SKU's price rows of goodsPriceType "1" and saves the given list with SKU
     * identity, member and channel, leaving rows of other price types alone. An empty list leaves
     * the SKU with no type "1" prices.
     */
    private void saveSkuPrice(List<RsGoodsPriceDomain> rsGoodsPriceDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        Map<String, Object> paramMap = getQueryParamMap("goodsPriceType,skuCode,tenantCode",
                new Object[]{"1",rsSku.getSkuCode(),rsSku.getTenantCode()});
        rsGoodsPriceService.deleteRsGoodsPriceByMap(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsPriceDomainList)){
            List<RsGoodsPriceDomain> rsskuGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
            for(RsGoodsPriceDomain rsGoodsPriceDomain:rsGoodsPriceDomainList){
                rsGoodsPriceDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsPriceDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsPriceDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsPriceDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsSku.getMemberName());
                rsGoodsPriceDomain.setGoodsPriceCode(null);
                rsskuGoodsPriceDomainList.add(rsGoodsPriceDomain);
                rsGoodsPriceDomain.setGoodsPriceId(null);
                rsGoodsPriceDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsSku.getMemberName());
                rsGoodsPriceDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsPriceDomain.setChannelName(rsSku.getChannelName());
            }
            rsGoodsPriceService.saveRsGoodsPriceBatch(rsskuGoodsPriceDomainList);
        }
    }

    /**
     * Same replace pattern for buy rows of goodsBuyType "1", additionally copying goodsClass from
     * the SKU onto each entry.
     */
    private void saveSkuBuy(List<RsGoodsBuyDomain> rsGoodsBuyDomainList, RsSku rsSku){
        if (null == rsSku) {
            return;
        }
        Map<String, Object> paramMap = getQueryParamMap("goodsBuyType,skuCode,tenantCode",
                new Object[]{"1",rsSku.getSkuCode(),rsSku.getTenantCode()});
        rsGoodsBuyService.deleteGoodsBuyBySkuCode(paramMap);
        if(ListUtil.isNotEmpty(rsGoodsBuyDomainList)){
            List<RsGoodsBuyDomain> rsskuGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
            for(RsGoodsBuyDomain rsGoodsBuyDomain:rsGoodsBuyDomainList){
                rsGoodsBuyDomain.setSkuCode(rsSku.getSkuCode());
                rsGoodsBuyDomain.setGoodsCode(rsSku.getGoodsCode());
                rsGoodsBuyDomain.setTenantCode(rsSku.getTenantCode());
                rsGoodsBuyDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsSku.getMemberName());
                rsGoodsBuyDomain.setGoodsBuyCode(null);
                rsskuGoodsBuyDomainList.add(rsGoodsBuyDomain);
                rsGoodsBuyDomain.setGoodsBuyId(null);
                rsGoodsBuyDomain.setMemberCode(rsSku.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsSku.getMemberName());
                rsGoodsBuyDomain.setChannelCode(rsSku.getChannelCode());
                rsGoodsBuyDomain.setChannelName(rsSku.getChannelName());
                rsGoodsBuyDomain.setGoodsClass(rsSku.getGoodsClass());//分类
            }
            rsGoodsBuyService.saveGoodsBuyBatch(rsskuGoodsBuyDomainList);
        }
    }

    /**
     * Picks the SKU's main picture and stores it in dataPic on the domain. A file with
     * defaultState 1 wins at once; otherwise, when the first URL is not a picture by
     * FileType.fileTypepic, the first later picture replaces it. Example: [A not a picture, B
     * picture, C picture with defaultState 1] ends at C; without C's flag it ends at B. Null
     * entries and blank URLs are skipped; an empty list leaves dataPic unchanged.
     */
    private void makePic(RsSkuDomain rsSkuDomain,
            List<RsGoodsFileDomain> rsGoodsFileDomainList, String dataPic) {
        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        dataPic =  rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag = false; //获取图片标识
        if(!FileType.fileTypepic(dataPic)){
            picflag = true;
        }
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (null == rsGoodsFileDomain || StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }
            if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                picflag = false;
            }
            if (null != rsGoodsFileDomain.getDefaultState() && 1 == rsGoodsFileDomain.getDefaultState()) {
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                break;
            }
        }
        rsSkuDomain.setDataPic(dataPic);
    }

    /**
     * Normalises a spec name by sorting its '/'-separated parts, e.g. "Red/L" becomes "L/Red";
     * blank input gives null. getSkuBySpec builds the name it searches for the same way.
     */
    protected String sortSkuName(String skuName){
        if (StringUtils.isBlank(skuName)) {
            return null;
        }
        List<String> spcList = Arrays.asList(skuName.split("\\/"));
        return sortSpcList(spcList);
    }
    /**
     * Sorts the list in place in natural String order and joins it with '/'; the leading '/' added
     * by the loop is cut off by substring(1). A list passed in by a caller is reordered as a side
     * effect.
     */
    private String sortSpcList(List<String> spcList){
        if (null == spcList || spcList.isEmpty()) {
            return null;
        }
        Collections.sort(spcList);
        String result = "";
        for (String spc : spcList) {
            result += "/" + spc;
        }
        return result.substring(1);
    }
    
    /**
     * Links each spec value to the goods by setting specValueBillno to goodsCode, then saves them
     * all in one call; null or empty lists are ignored.
     */
    private void saveSpecList(List<RsSpecValueDomain> valueList, String goodsCode) {
        if (null == valueList || valueList.isEmpty()) {
            return ;
        }
        for (RsSpecValueDomain rsSpecValueDomain : valueList) {
            rsSpecValueDomain.setSpecValueBillno(goodsCode);
        }
        rsSpecValueService.saveSpecValueList(valueList);
    }
    

    
    /**
     * Updates dataState by skuId, with oldDataState passed as mapper condition, and fails when no
     * row changes; a null sku or state throws before the update.
     */
    @Override
    public void updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == rsSku || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuState", "数据为空");
        }
        this.updateStateSkuModel(rsSku.getSkuId(), dataState, oldDataState);
        RsSkuDomain rsSkuDomain = makeSkuDomain(rsSku, null);
        if(null == rsSkuDomain ){
            logger.error("rs.RsSkuServiceImpl.updateSkuState", "rsSkuDomain is null");
            return;
        }
        if(ResourcesConstants.GOODS_DATA_STATE_NO.equals(dataState)){
        }
        if(ResourcesConstants.GOODS_DATA_STATE_0.equals(dataState)){

        }
    }
    
    /**
     * Looks the SKU up by id, then by tenant and skuCode; on the code path the found id and
     * dataOpbillstate are copied onto the domain so the merge targets the right row. No match at
     * all throws.
     */
    @Override
    public void updateSku(RsSkuDomain rsSkuDomain) throws ApiException {
        RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = this.getSkuModelByCode(getQueryParamMap("tenantCode,skuCode", new Object[]{rsSkuDomain.getTenantCode(), rsSkuDomain.getSkuCode()}));
            if(oldRsSku == null) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSku.null", "数据为空");
            }
            rsSkuDomain.setSkuId(oldRsSku.getSkuId());
            rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        }
        updateComSku(rsSkuDomain, oldRsSku);
    }
    
    /**
     * Selective update for a record with a skuId; without one it only logs and returns, and mapper
     * errors are rethrown as ApiException.
     */
    @Override
    public void updateSkuSelective(RsSku rsSku) throws ApiException {
        try {
            if(rsSku.getSkuId() == null){
                logger.error("rs.RsSkuServiceImpl.updateSkuSelective.params.ex", JsonUtil.buildNormalBinder().toJson(rsSku));
                return;
            }
            rsSkuMapper.updateByPrimaryKeySelective(rsSku);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.updateByPrimaryKeySelective.ex", e);
            throw new ApiException("rs.RsSkuServiceImpl.updateByPrimaryKeySelective.ex", e);
        }
    }


    /**
     * Sets dataOpnextbillstate on the SKUs matching the map and answers "success" or "error". The
     * map must hold channelCode, tenantCode and skuEocode, and dataOpnextbillstate must parse as
     * an integer or Integer.valueOf throws.
     */
    @Override
    public String updateSkuDataOpnextbillstate(Map<String,Object> map, String dataOpnextbillstate) {

        if(StringUtils.isBlank(dataOpnextbillstate) || MapUtil.isEmpty(map) || null ==map.get("channelCode") || null ==map.get("tenantCode") || null ==map.get("skuEocode")){
            logger.error("rs.RsSkuServiceImpl.updateGoodsDataOpbilistState",map.toString()+"-"+dataOpnextbillstate);
            return "error";
        }
        String channelCode = (String)map.get("channelCode");
        String tenantCode = (String)map.get("tenantCode");
        Integer state = Integer.valueOf(dataOpnextbillstate);
        List<RsSku> rsGoodsList = querySkuModelPage(map);
        if (ListUtil.isEmpty(rsGoodsList)){
            logger.error("rs.RsSkuServiceImpl.updateGoodsDataOpbilistState",map.toString()+"-"+dataOpnextbillstate);
            return "error";
        }
        for(RsSku rsSku:rsGoodsList){
            // Only the part of each stored skuEocode before the first '|' is compared, with a '|'
            // appended: a stored "123|abc" matches a map value of "123|". Rows in another tenant
            // or channel, or already in the target state, are skipped.
            String s = rsSku.getSkuEocode().split("\\|")[0]+"|";
            //渠道一致 才更新  ，状态 不一致 才更新
            if(tenantCode.equals(rsSku.getTenantCode()) && channelCode.equals(rsSku.getChannelCode())
                    && s.equals(map.get("skuEocode").toString())
                    && !state.equals(rsSku.getDataOpnextbillstate())){
                rsSku.setDataOpnextbillstate(state);
                updateSkuModel(rsSku);
            }
        }

        return "success";
    }

    /**
     * The order matters. The files are written first so the chosen default picture is stored by
     * the SKU row update; relations and specs follow, using the merged SKU's goods code. Returns
     * null without writing anything if either argument is null.
     */
    private RsSku updateComSku(RsSkuDomain rsSkuDomain, RsSku oldRsSku) {
        if (null == rsSkuDomain || null == oldRsSku) {
            return null;
        }
        // makeInfo may replace skuShowno and the file list from the channel cache before the merge
        // below sees them.
        this.makeInfo(rsSkuDomain);
  		// The loaded row is the merge target, so fields the domain leaves null keep their stored
  		// values.
  		RsSku rsSku = this.makeSku(rsSkuDomain, oldRsSku);
        this.setSkuUpdataDefault(rsSku);
        this.setSkuFile(rsSkuDomain.getRsGoodsFileDomainList(), rsSku);
        this.updateSkuModel(rsSku);
        this.saveSkuRel(rsSkuDomain);
        // 规格
        this.deltaUpdateSpecList(rsSkuDomain.getSpecList(), rsSku.getGoodsCode());
		return rsSku;
    }

    /**
     * Replaces the SKU's relations only when the domain carries a non-empty list: existing
     * relations for goodsSkuCode and tenant are deleted one by one by id, then the new ones are
     * saved with goodsCode "" and ids cleared, stamped with the domain's member, channel and class
     * fields.
     */
    private void saveSkuRel(RsSkuDomain rsSkuDomain) {
        // 关联
        if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsSkuCode", rsSkuDomain.getSkuCode());
            map.put("tenantCode", rsSkuDomain.getTenantCode());
            QueryResult<RsGoodsRel> qrellist = rsGoodsOtherService.queryGoodsRelPage(map);
            if (null != qrellist && ListUtil.isNotEmpty(qrellist.getList())) {
                for (RsGoodsRel rsGoodsRel : qrellist.getList()) {
                    rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
                }
            }
            for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsCode("");
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
                rsGoodsRelDomain.setGoodsSkuCode(rsSkuDomain.getSkuCode());
                rsGoodsRelDomain.setTenantCode(rsSkuDomain.getTenantCode());
                rsGoodsRelDomain.setMemberCode(rsSkuDomain.getMemberCode());
                rsGoodsRelDomain.setMemberName(rsSkuDomain.getMemberName());
                rsGoodsRelDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
                rsGoodsRelDomain.setMemberCname(rsSkuDomain.getMemberCname());
                rsGoodsRelDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
                rsGoodsRelDomain.setMemberMname(rsSkuDomain.getMemberMname());
                rsGoodsRelDomain.setChannelCode(rsSkuDomain.getChannelCode());
                rsGoodsRelDomain.setChannelName(rsSkuDomain.getChannelName());
                rsGoodsRelDomain.setGoodsClass(rsSkuDomain.getGoodsClass());
            }
            rsGoodsOtherService.saveGoodsRelList(rsSkuDomain.getRsGoodsRelDomainList());
        }
    }

    /**
     * 修改商品资料
     *
     * @param skuCode
     * @param tenantCode
     * @param rsGoodsFileDomainList
     */
    @Override
    public void updateSkuFile(String skuCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        if (StringUtils.isBlank(skuCode)
                || StringUtils.isBlank(tenantCode) || CollectionUtils.isEmpty(rsGoodsFileDomainList)) {
            logger.error("rs.RsSkuServiceImpl.updateSkuFile param null");
            return;
        }
        Map<String, Object> paramMap = this.getQueryParamMap("skuCode,tenantCode",
                new Object[]{skuCode, tenantCode});
        RsSku rsSku = this.getSkuModelByCode(paramMap);
        if (null == rsSku) {
            logger.error("rs.RsSkuServiceImpl.updateSkuFile rsSku null");
            return;
        }
        // Stored files are deleted and the given list saved as it is: unlike saveSkufile, no SKU,
        // tenant or id fields are set on the entries here.
        this.rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
        this.rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        // 设置默认图片：优先默认状态的图片，否则取第一张图片
        String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag=false;
        if(!FileType.fileTypepic(dataPic)){
            picflag=true;
        }
        for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
            if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic =rsGoodsFileDomain.getGoodsFileUrl();
                picflag=false;
            }
            // A default entry counts only when its URL is also a picture, and the first such entry
            // ends the loop; a default that is not a picture leaves the fallback choice in place.
            if(null != rsGoodsFileDomain.getDefaultState()
                    && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                    && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                dataPic =  rsGoodsFileDomain.getGoodsFileUrl();
                break;
            }
        }
        rsSku.setDataPic(dataPic);
        this.updateSkuModel(rsSku);
    }


    /**
     * Updates spec values that already exist, looked up by tenant and specValueCode, and saves the
     * rest as new. Existing ones are removed from the caller's list through the iterator, so
     * afterwards the list holds only the new values. The params map is reused, both keys being
     * overwritten each round.
     */
    private void deltaUpdateSpecList(List<RsSpecValueDomain> valueList, String goodsCode) {
        if (CollectionUtils.isEmpty(valueList)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Iterator<RsSpecValueDomain> i = valueList.iterator();
        while (i.hasNext()) {
            RsSpecValueDomain valueDomain = i.next();
            valueDomain.setSpecValueBillno(goodsCode);
            params.put("tenantCode", valueDomain.getTenantCode());
            params.put("specValueCode", valueDomain.getSpecValueCode());
            RsSpecValue exist = this.rsSpecValueService.getSpecValueByCode(params);
            if (exist != null) {
                this.rsSpecValueService.updateSpecValue(valueDomain);
                i.remove();
            }
        }
        // 剩余的为新增规格
        this.saveSpecList(valueList, goodsCode);
    }

    @Override
    public RsSku getSku(Integer skuId) {
        return this.getSkuModelById(skuId);
    }

    /**
     * Deletes only the SKU row after checking it exists; its files and relations stay, unlike
     * deleteSku.
     */
    @Override
    public void deleteSkuSyn(Integer skuId) {
        RsSku rsSku = this.getSku(skuId);
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.rsSku");
        }
        this.deleteSkuModel(skuId);
    }

    /**
     * Deletes the row, then its files and relations through deleteSkuData; a missing SKU throws
     * before anything is deleted.
     */
    @Override
    public void deleteSku(Integer skuId) throws ApiException {
        RsSku rsSku = this.getSku(skuId);
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.rsSku");
        }
        this.deleteSkuModel(skuId);
        this.deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
    }

    /**
     * Plain property copy without the related lists; a failed copy still returns the partly filled
     * domain.
     */
    private RsSkuDomain makeRsSkuNofileDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {
        }
        return rsSkuDomain;
    }

    /**
     * Converts buy rows to domains one by one; an empty input gives null, not an empty list.
     */
    private List<RsGoodsBuyDomain> makeBuyDomainList(List<RsGoodsBuy> rsGoodsBuylist) {
        if (ListUtil.isEmpty(rsGoodsBuylist)) {
            return null;
        }
        List<RsGoodsBuyDomain> rsGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
        for (RsGoodsBuy rsGoodsBuy : rsGoodsBuylist) {
            rsGoodsBuyDomainList.add(this.makeRsGoodsBuyDomain(rsGoodsBuy));
        }
        return rsGoodsBuyDomainList;
    }

    /**
     * Requires skuCode in the map; the rest of the map goes to the mapper unchanged, and mapper
     * errors are rethrown.
     */
    @Override
    public void updateGoodsSupplynum(Map<String, Object> map) throws ApiException {
        if (null == map.get("skuCode")) {
            throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSupplynum.skuCode is null");
        }
        try {
            this.rsSkuMapper.updateGoodsSupplynum(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSupplynum.ex", e);
        }
    }

    private RsGoodsBuyDomain makeRsGoodsBuyDomain(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return null;
        }
        RsGoodsBuyDomain rsGoodsBuyDomain = new RsGoodsBuyDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuyDomain, rsGoodsBuy);
        } catch (Exception e) {
        }
        return rsGoodsBuyDomain;
    }

    private RsSkuOneDomain makeRsSKuOneDomain(RsSkuOne rsSkuOne) {
        if (null == rsSkuOne) {
            return null;
        }
        RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOneDomain, rsSkuOne);
        } catch (Exception e) {
        }
        return rsSkuOneDomain;
    }

    private List<RsGoodsPriceDomain> makePriceDomainList(List<RsGoodsPrice> rsGoodsPricelist) {
        if (ListUtil.isEmpty(rsGoodsPricelist)) {
            return null;
        }
        List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
        for (RsGoodsPrice rsGoodsPrice : rsGoodsPricelist) {
            rsGoodsPriceDomainList.add(this.makeRsGoodsPriceDomain(rsGoodsPrice));
        }
        return rsGoodsPriceDomainList;
    }

    private RsGoodsPriceDomain makeRsGoodsPriceDomain(RsGoodsPrice rsGoodsPrice) {
        if (null == rsGoodsPrice) {
            return null;
        }
        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, rsGoodsPrice);
        } catch (Exception e) {
        }
        return rsGoodsPriceDomain;
    }

    /**
     * Builds the full read view of a SKU: copied fields, oldDataState equal to the current
     * dataState, then the one-SKU record, type "1" buy and price rows, files ordered by
     * GOODS_FILE_ID ascending and relations. When the tenant has the goodsSku or goodsSkuNo flag
     * in cache, only the copied fields come back.
     */
    private RsSkuDomain makeRsSkuDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {
        }
        rsSkuDomain.setOldDataState(rsSku.getDataState());
        String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(), "goodsSku", "goodsSku");
        String goodsSkuNo = this.checkGoodsSku(rsSkuDomain.getTenantCode(), "goodsSkuNo", "goodsSkuNo");
        // 租户设置了任一标志时只返回基础信息，不加载关联数据
        if (StringUtils.isNotBlank(falg) || StringUtils.isNotBlank(goodsSkuNo)) {
            logger.debug("====================>makeRsSkuDomain==");
            return rsSkuDomain;
        }
        // The one-SKU record is found by skuOneValueno = skuCode, the link saveSkuDomain writes;
        // only the first hit is used.
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("skuOneValueno", rsSku.getSkuCode());
        map3.put("tenantCode", rsSku.getTenantCode());
        QueryResult<RsSkuOne> rone = this.rsSkuOneService.querySkuOnePage(map3);
        if (null != rone && ListUtil.isNotEmpty(rone.getList())) {
            rsSkuDomain.setRsSkuOneDomain(this.makeRsSKuOneDomain(rone.getList().get(0)));
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("skuCode", rsSku.getSkuCode());
        map1.put("tenantCode", rsSku.getTenantCode());
        map1.put("goodsBuyType", "1");
        QueryResult<RsGoodsBuy> qRsGoodsBuyList = this.rsGoodsBuyService.queryGoodsBuyPage(map1);
        if (null != qRsGoodsBuyList && ListUtil.isNotEmpty(qRsGoodsBuyList.getList())) {
            rsSkuDomain.setRsGoodsBuyDomainList(this.makeBuyDomainList(qRsGoodsBuyList.getList()));
        }
        // map1 is reused for three queries, so each type filter is removed before the next query
        // adds its own; otherwise goodsBuyType would also filter the price query.
        map1.remove("goodsBuyType");
        map1.put("goodsPriceType", "1");
        QueryResult<RsGoodsPrice> qRsGoodsPriceList = this.rsGoodsPriceService.queryRsGoodsPricePage(map1);
        if (null != qRsGoodsPriceList && ListUtil.isNotEmpty(qRsGoodsPriceList.getList())) {
            rsSkuDomain.setRsGoodsPriceDomainList(this.makePriceDomainList(qRsGoodsPriceList.getList()));
        }
        map1.remove("goodsPriceType");
        map1.put("order", true);
        map1.put("orderStr", "GOODS_FILE_ID asc");
        QueryResult<RsGoodsFile> rsSkuFileList = this.rsGoodsOtherService.queryGoodsFilePage(map1);
        if (null != rsSkuFileList) {
            rsSkuDomain.setRsGoodsFileDomainList(this.makeFileDomainList(rsSkuFileList.getList()));
        }
        map1.remove("order");
        map1.remove("orderStr");
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("goodsSkuCode", rsSku.getSkuCode());
        map2.put("tenantCode", rsSku.getTenantCode());
        QueryResult<RsGoodsRel> rsSkuRelList = this.rsGoodsOtherService.queryGoodsRelPage(map2);
        if (null != rsSkuRelList) {
            rsSkuDomain.setRsGoodsRelDomainList(this.makeRsGoodsRelDomainList(rsSkuRelList.getList()));
        }
        return rsSkuDomain;
    }

    // 从缓存读取租户的标志设置
    protected String checkGoodsSku(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Same cache lookup as checkSkuShowno: field tenant-type-code under "DdFalgSetting-key",
        // with blank arguments giving null.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * One makeRsSkuDomain call per row, so each SKU costs several queries unless a tenant flag
     * cuts it short.
     */
    private List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuDomain rsSkuDomain = this.makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
        }
        return rsSkuDomainList;
    }

    /**
     * Light conversion for querySkuPageToYS: the properties BeanUtils.copyImplPropertys handles,
     * and no related data.
     */
    private List<RsSkuReDomain> makeRsSkuDomainListToYS(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuReDomain> rsSkuDomainList = new ArrayList<RsSkuReDomain>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuReDomain rsSkuDomain = this.makeSkuReDomian(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
        }
        return rsSkuDomainList;
    }

    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(this.makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return null;
        }
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
        } catch (Exception e) {
        }
        return rsGoodsFileDomain;
    }

    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(this.makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    /**
     * Copies the relation and fills skuNo by loading the related SKU by the relation's skuCode and
     * tenant; that is one query per relation, and skuNo stays unset when no SKU is found.
     */
    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return null;
        }
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
        } catch (Exception e) {
        }
        RsSku rsSku = this.rsSkuMapper.getByCode(getQueryMapParam("skuCode,tenantCode",
                new Object[]{rsGoodsRelDomain.getSkuCode(), rsGoodsRelDomain.getTenantCode()}));
        if (null != rsSku) {
            rsGoodsRelDomain.setSkuNo(rsSku.getSkuNo());
        }
        return rsGoodsRelDomain;
    }

    public void setRsGoodsPriceService(RsGoodsPriceService rsGoodsPriceService) {
        this.rsGoodsPriceService = rsGoodsPriceService;
    }

    public RsGoodsBuyService getRsGoodsBuyService() {
        return rsGoodsBuyService;
    }

    public void setRsGoodsBuyService(RsGoodsBuyService rsGoodsBuyService) {
        this.rsGoodsBuyService = rsGoodsBuyService;
    }

    /**
     * Lists domains for the filter map; the count query runs only when the page has rows, so an
     * empty page reports 0 records without a second query.
     */
    @Override
    public QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map) {
        List<RsSku> rsSkuList = this.querySkuModelPage(map);
        List<RsSkuDomain> rsSkuDomainList = this.makeRsSkuDomainList(rsSkuList);
        QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(ListUtil.isEmpty(rsSkuList) ? 0 : this.countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuDomainList);
        return queryResult;
    }

    /**
     * Locks rows by number fields; true when at least one matched, false for an empty map, and
     * mapper errors are thrown with the map text.
     */
    @Override
    public boolean lockGoodsDataByNo(Map<String, Object> map) {
        if (map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = this.rsSkuMapper.lockDataByNo(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.lockGoodsDataByNo", map.toString(), e);
        }
    }

    /**
     * Fixed filter on tenant, goods type and goods origin, with no paging keys; the same map is
     * counted.
     */
    @Override
    public QueryResult<RsSkuReDomain> querySkuPageToYS() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode","2020050600004084");
        map.put("goodsType","00");
        map.put("goodsOrigin","11");
        List<RsSku> rsSkuList = querySkuModelPage(map);
        List<RsSkuReDomain> rsSkuDomainList = makeRsSkuDomainListToYS(rsSkuList);
        QueryResult<RsSkuReDomain> queryResult = new QueryResult<RsSkuReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuDomainList);
        return queryResult;
    }

    @Override
    public void updateSkuStockJst(Map<String,Object> map) throws ApiException{
        updateSkuStockModelJst(map);
    }

    @Override
    public void updateSkuStockBackJst(Map<String, Object> map) throws ApiException {
        updateSkuStockModeBackJst(map);
    }

    @Override
    public List<RsSku> querySkuBomsPageToYS() {
        return null;
    }

    /**
     * Finds a SKU by external code within a tenant, narrowed by memberCcode when given, otherwise
     * by memberCode; one of the two is required. The first match is returned as a plain copy
     * without files or relations.
     */
    @Override
    public RsSkuDomain getSkuBySkuEocode(String skuEocode, String memberCcode, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        if(StringUtils.isBlank(memberCcode) && StringUtils.isBlank(memberCode)){
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("skuEocode", skuEocode);
        if(StringUtils.isNotBlank(memberCcode)){
            parammap.put("memberCcode", memberCcode);
        }else{
            parammap.put("memberCode", memberCode);
        }
        List<RsSku> rsSkuList = querySkuModelPage(parammap);
        if(ListUtil.isEmpty(rsSkuList)){
            return null;
        }
        return this.makeRsSkuNofileDomain(rsSkuList.get(0));
    }

    /**
     * Used by updateSkuStockJst; no row changed is an error carrying the map text.
     */
    private void updateSkuStockModelJst(Map<String,Object> map){
        int i=0;
        try {
            i = rsSkuMapper.updateSkuStockJst(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModelJst.ex",map.toString(),e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModelJst.null",map.toString());
        }
    }

    /**
     * Counterpart through updateSkuStockBackJst, with the same rule that at least one row must
     * change.
     */
    private void updateSkuStockModeBackJst(Map<String,Object> map){
        int i=0;
        try {
            i = rsSkuMapper.updateSkuStockBackJst(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModeBackJst.ex",map.toString(),e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModeBackJst.null",map.toString());
        }
    }

    @Override
    public QueryResult<RsSku> querySkuOnePage(Map<String, Object> map) {
        // A missing tenantCode is checked first, since String.valueOf would turn it into the text "null".
        if(MapUtil.isEmpty(map) || null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
            throw new ApiException("rs.RsSkuServiceImpl.querySkuOnePage.param is null or tenantCode is null ");
        }
        logger.info("rs.RsSkuServiceImpl.querySkuOnePage",JsonUtil.buildNormalBinder().toJson(map));

        List<RsSku> rsSkuList = querySkuModelPage(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        // The paging keys are removed from the caller's map before counting, so the total covers
        // all matches rather than one page; the caller sees the map without them afterwards.
        map.remove("startRow");
        map.remove("rows");
        pageTools.setRecordCount(countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;

    }

    @Override
    public QueryResult<RsSku> querySkuByPage(Map<String, Object> map) {
        if(MapUtil.isEmpty(map) || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
            throw new ApiException("rs.RsSkuServiceImpl.querySkuByPage.param is null or tenantCode is null ");
        }
        logger.info("rs.RsSkuServiceImpl.querySkuByPage",JsonUtil.buildNormalBinder().toJson(map));

        List<RsSku> rsSkuList = querySkuModelPage(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        // As in querySkuOnePage, paging keys are dropped before the total is taken, here through
        // countRecord.
        map.remove("startRow");
        map.remove("rows");
        pageTools.setRecordCount(countSkuRecord(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;

    }

    /**
     * Finds the SKU whose name is the sorted spec values, e.g. ["XL","Blue"] searches skuName
     * "Blue/XL". Ordering by GOODS_SUPPLYNUM descending makes the first result the one with the
     * most supply stock. The given list is sorted in place.
     */
    @Override
    public RsSku getSkuBySpec(List<String> spcList, String goodsCode, String tenantCode) {
        if(null == spcList || spcList.isEmpty() || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String skuName = sortSpcList(spcList);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuName",skuName);
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        map.put("order",true);
        map.put("orderStr"," GOODS_SUPPLYNUM desc");
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if(null == rsSkuList || rsSkuList.isEmpty()){
            return null;
        }
        return rsSkuList.get(0);
    }

    /**
     * Exact skuName match with no reordering of its parts; the first row is returned.
     */
    @Override
    public RsSku getSkuBySkuName(String skuName, String goodsCode, String tenantCode) {
        if(StringUtils.isBlank(skuName) || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuName",skuName);
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if(null == rsSkuList || rsSkuList.isEmpty()){
            return null;
        }
        return rsSkuList.get(0);
    }

    @Override
    public RsSku getSkuByCode(Map<String, Object> map) {
        RsSku rsSku = this.getSkuModelByCode(map);
        return rsSku;
    }

    @Override
    public RsSkuDomain getSkuDomainByCode(Map<String, Object> map) {
        RsSku rsSku = this.getSkuModelByCode(map);
        return this.makeRsSkuDomain(rsSku);
    }

    @Override
    public List<RsSku> checkSkuNo(String skuNo, String tenantCode) throws ApiException {
        if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)){
            throw new ApiException("rs.RsSkuServiceImpl.checkSkuNo.param.null");
        }
        return rsSkuMapper.query(getQueryMapParam("skuNo,tenantCode", new Object[]{skuNo, tenantCode}));
    }

    /**
     * Requires the SKU to exist, deletes exactly one row, then its files, then its relations. The
     * caller's map is changed: goodsSkuCode is added and skuCode removed for the relation delete.
     */
    @Override
    public void delSkuByCode(Map<String, Object> map) throws ApiException {
        RsSku rsSku = this.getSkuModelByCode(map);
        if(null == rsSku){
            throw new ApiException("rs.RsSkuServiceImpl.delSkuByCode.rsSku");
        }
        this.delSkuModelByCode(map);
        rsGoodsOtherService.delGoodsFileBySkuCode(map);
        map.put("goodsSkuCode", rsSku.getSkuCode());
        map.remove("skuCode");
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
    }

    /**
     * Deletes in order; the first failure stops the loop and its exception reaches the caller.
     */
    @Override
    public void deleteSkuList(List<Integer> skuIds) throws ApiException {
        if(skuIds == null || skuIds.isEmpty() ){
            return ;
        }
        for(Integer skuId : skuIds){
            this.deleteSku(skuId);
        }
    }

    /**
     * Builds records from the domains and hands them to updateAh, which moves each SKU's stock
     * into the Ah fields and sets GOODS_DATA_STATE_1.
     */
    @Override
    public void updateAhSkuList(List<RsSkuDomain> skuList) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        List<RsSku> rsSkus = new ArrayList<RsSku>();
        for(RsSkuDomain rsSkuDomain :skuList){
            RsSku rsSku = new RsSku();
            makeSku(rsSkuDomain,rsSku);
            rsSkus.add(rsSku);
        }
        updateAh(rsSkus);
    }

    /**
     * Accepts the change only for a stored SKU in GOODS_DATA_STATE_0, GOODS_DATA_STATE_3 or
     * GOODS_DATA_STATE_4. It merges the domain onto the row, sets GOODS_DATA_STATE_1, clears
     * skuSort and writes every column, so nulls in the merged record reach the database.
     */
    public void updateAhSku(RsSkuDomain rsSkuDomain) {
        String msg = this.checkSku(rsSkuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhSku.checkSku", msg);
        }
        RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
        if(null == oldRsSku){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhSku.null", "数据为空");
        }
        if(oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0
                &&  oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3 &&  oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhResource.dataState error","状态错误");
        }
        RsSku rsSku = makeSku(rsSkuDomain,oldRsSku);
        setSkuUpdataDefault(rsSku);
        rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
        rsSku.setSkuSort(null);
        updateSkuModelWithNull(rsSku);
    }

    @Override
    public void updateCannelSkuList(List<Integer> skuIds) throws ApiException {
        updateCannelSkuList(skuIds,false);
    }

    @Override
    public void updateGoodsCannelSkuList(List<Integer> skuIds) throws ApiException {
        updateCannelSkuList(skuIds,true);
    }

    /**
     * Loads the SKUs with null quantities zeroed and cancels each; an empty id list throws.
     */
    public void updateCannelSkuList(List<Integer> skuIds, boolean flag) throws ApiException {
        if(ListUtil.isEmpty(skuIds)){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhResource.dataState error","skuIds is null");
        }
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(ListUtil.isEmpty(skuList)){
            return ;
        }
        this.updateCannel(skuList);
    }

    /**
     * Copies the properties BeanUtils.copyImplPropertys handles; errors are ignored and the
     * partial copy is returned.
     */
    public RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
        if(null == rsResourceGoods){
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
        try {
            BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
        } catch (Exception e) {}
        return rsResourceGoodsReDomain;
    }

    public RsSkuReDomain makeSkuReDomian(RsSku rsSku) {
        if(null == rsSku){
            return null;
        }
        RsSkuReDomain rsSkuReDomain = new RsSkuReDomain();
        try {
            BeanUtils.copyImplPropertys(rsSkuReDomain, rsSku);
        } catch (Exception e) {}
        return rsSkuReDomain;
    }

    private void updateCannel(List<RsSku> skuList) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            updateCannelMode(rsSku,false);
        }
    }

    /**
     * Returns supply stock to regular stock: goodsNum gains goodsSupplynum and goodsHangnum loses
     * it, weights likewise when present. Example: num 5, supply 3, hang 3 becomes num 8, hang 0,
     * supply 0. The SKU ends in GOODS_DATA_STATE_0, or GOODS_DATA_STATE_3 when flag is set, and
     * off shelf. goodsNum, goodsHangnum and goodsSupplynum must be non-null, which checkAuditSku
     * ensures.
     */
    private void updateCannelMode(RsSku rsSku,boolean flag) {
        if(null == rsSku){
            return ;
        }
        BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();

        rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsSupplynum));
        if(goodsSupplyweight != null) {
            rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsSupplyweight));
        }

        rsSku.setGoodsHangnum(rsSku.getGoodsHangnum().subtract(goodsSupplynum));
        if(goodsSupplyweight != null) {
            rsSku.setGoodsHangweight(rsSku.getGoodsHangweight().subtract(goodsSupplyweight));
        }

        rsSku.setGoodsSupplynum(BigDecimal.ZERO);
        rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
        if(flag){
            rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
        }

        rsSku.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        this.updateSkuModel(rsSku);

    }

    /**
     * Stamps skuHdate on each listed SKU and saves it selectively.
     */
    @Override
    public void updateAuditSkuPass(List<Integer> skuIds) {
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        updateAuditPass(skuList,false);
    }

    private void updateAuditPass(List<RsSku> skuList,boolean flag) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            this.updateAuditModel(rsSku,flag);
        }
    }

    /**
     * Cancels every SKU with the given old code in the tenant, limited to one channel when
     * channelCode is given, leaving each in GOODS_DATA_STATE_3.
     */
    @Override
    public void updateDisCannelSku(String skuOldcode,String channelCode,String tenantCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("skuOldcode",skuOldcode);
        parammap.put("tenantCode",tenantCode);

        if(StringUtils.isNotBlank(channelCode)){
            parammap.put("channelCode",channelCode);
        }

        List<RsSku> skuList = this.querySkuModelPage(parammap);
        if(null == skuList || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            updateCannelMode(rsSku,true);
        }
    }

    private void updateAuditModel(RsSku rsSku,boolean flag) {
        setAuditModel(rsSku,flag);
        this.updateSkuModel(rsSku);
    }

    /**
     * Sets skuHdate to the database time; the caller is responsible for saving the record.
     */
    private void setAuditModel(RsSku rsSku,boolean flag) {
        if(null == rsSku){
            return ;
        }

        rsSku.setSkuHdate(this.getSysDate());
    }

    /**
     * Rejects audits: the Ah quantity goes back into goodsNum and the Ah fields are zeroed, e.g.
     * num 2 with Ah 8 becomes num 10 and Ah 0, and the SKU returns to GOODS_DATA_STATE_0.
     */
    @Override
    public void updateAuditSkuNoPass(List<Integer> skuIds) {
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){

            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();

            rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsAhnum));
            if(goodsAhweight != null) {
                rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsAhweight));
            }
            rsSku.setGoodsAhnum(BigDecimal.ZERO);
            rsSku.setGoodsAhweight(BigDecimal.ZERO);
            rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);

            this.updateSkuModel(rsSku);
        }
    }

    /**
     * Loads each id and replaces null quantities and weights with zero so the later arithmetic has
     * numbers; an empty list or any missing id throws before any update is made.
     */
    private List<RsSku> checkAuditSku(List<Integer> skuIds) {
        if(skuIds == null || skuIds.isEmpty() ){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.null", "数据为空");
        }
        List<RsSku> skuList = new ArrayList<RsSku>();
        for(Integer skuId : skuIds){
            RsSku rsSku = this.getSkuModelById(skuId);
            if(rsSku == null){
                throw new ApiException("rs.RsSkuServiceImpl.getSkuModelById.null", "数据为空");
            }

            BigDecimal goodsNum = rsSku.getGoodsNum();
            BigDecimal goodsWeight = rsSku.getGoodsWeight();
            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
            BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
            BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
            BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
            BigDecimal goodsHangweight = rsSku.getGoodsHangweight();

            rsSku.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
            rsSku.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
            rsSku.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
            rsSku.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
            rsSku.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
            rsSku.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
            rsSku.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
            rsSku.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
            skuList.add(rsSku);
        }
        return skuList;
    }

    /**
     * Loads the off-shelf SKUs (dataOpbillstate 0) of one goods with null quantities zeroed; none
     * found throws with the filter in the message.
     */
    private List<RsSku> checkAuditSku(String goodsCode,String tenantCode)
    {
        if(goodsCode == null || goodsCode.isEmpty() ){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.goodsCode", "数据为空");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        map.put("dataOpbillstate",0);
        List<RsSku> skuList = rsSkuMapper.query(map);
        if(ListUtil.isEmpty(skuList)){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.skuList","数据为空:"+map.toString());
        }
        String mschannelName = null;
        String mschannelCode = null;
        map.remove("dataOpbillstate");

        for(RsSku rsSku : skuList){
            if(rsSku == null){
                throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.rsSku", "数据为空");
            }
            BigDecimal goodsNum = rsSku.getGoodsNum();
            BigDecimal goodsWeight = rsSku.getGoodsWeight();
            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
            BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
            BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
            BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
            BigDecimal goodsHangweight = rsSku.getGoodsHangweight();

            rsSku.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
            rsSku.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
            rsSku.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
            rsSku.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
            rsSku.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
            rsSku.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
            rsSku.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
            rsSku.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
            rsSku.setMschannelCode(mschannelCode);
            rsSku.setMschannelName(mschannelName);
        }
        return skuList;
    }

    // Pushes the matching SKUs to the search engine store asynchronously
    @Override
    public void querySkuAll(Map<String, Object> map) {

        // Only on-shelf rows are indexed, and the flag is written into the caller's map; with a
        // null map the store object is built from a null list.
        if(map != null){
            map.put("dataOpbillstate", 1);
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("insert");
        storeDomain.setBizType("sku");

        // The store object is the query result as JSON, tagged with requestType "insert" and
        // bizType "sku", and travels as a JSON string in the storeDomain parameter.
        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().jsonObject(queryforEs(map)));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        getInternalRouter().inAsyncInvoke("es.searchengine.store", "1.0", "0", paramMap);
    }

    /**
     * Mapper errors are rethrown as ApiException carrying only the exception message.
     */
    private List<EsSku> queryforEs(Map<String, Object> map){
        if(map == null){
            return null;
        }
        try {
            return rsSkuMapper.queryForEs(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.queryforEs.error", e.getMessage());
        }
    }

    /**
     * Moves the stock of the goods' SKUs with dataState 0 into the Ah fields; blank codes make it
     * a no-op.
     */
    @Override
    public void updateAhSkuListByGoodsCode(String goodsCode, String tenantCode) {
        if (!StringUtil.isBlank(goodsCode) && !StringUtil.isBlank(tenantCode)) {
            Map<String, Object> parammap = new HashMap<String, Object>();
            parammap.put("tenantCode", tenantCode);
            parammap.put("goodsCode", goodsCode);
            parammap.put("dataState", 0);
            List<RsSku> skuList = querySkuModelPage(parammap);
            updateAh(skuList);
        }
    }

    /**
     * Converts records to domains by a JSON round trip, then runs updateAhModel on each; a failing
     * SKU stops the rest.
     */
    private void updateAh(List<RsSku> skuList) {
        if (null == skuList || skuList.isEmpty()) {
            return;
        }
        List<RsSkuDomain> skuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(skuList),RsSkuDomain.class);
        for (RsSkuDomain rsSkuDomain : skuDomainList) {
            updateAhModel(rsSkuDomain);
        }
    }

    /**
     * Null stock and weight count as zero; updateAhSku then validates the SKU and writes the whole
     * record.
     */
    protected void updateAhModel(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();
        goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
        goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
        // move the whole stock into the ah fields and clear the regular stock
        rsSkuDomain.setGoodsAhnum(goodsNum);
        rsSkuDomain.setGoodsAhweight(goodsWeight);
        // Subtracting a value from itself gives zero with the same scale, e.g. 2.50 - 2.50 = 0.00.
        rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
        rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
        updateAhSku(rsSkuDomain);

    }

    /**
     * Stamps skuHdate on the off-shelf SKUs of the goods; none found throws inside checkAuditSku.
     */
    @Override
    public void updateAuditSkuPassByGoodsCode(String goodsCode, String tenantCode) {
        List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        updateAuditPass(skuList, false);

    }

    @Override
    public void updatetSkuPassByGoodsCode(String goodsCode, String tenantCode) {
        List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        updateAuditPass(skuList, true);
    }

    /**
     * Mapper update keyed by goods and tenant; blank codes throw before it and mapper errors are
     * rethrown.
     */
    @Override
    public void updateSkuByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuByGoodsCode.null", "参数为空");
        }
        try {
            rsSkuMapper.updateByGoods(getQueryParamMap("goodsCode,tenantCode", new Object[] { goodsCode, tenantCode }));
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuByGoodsCode.ex", e);
        }
    }

    /**
     * Requires all three arguments; the private overload then fails when no row changes.
     */
    @Override
    public void updateSkuGoodsNumByGoodsCode(BigDecimal goodsNum, String goodsCode, String tenantCode) {
        if (goodsNum == null || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.ex", "param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsNum", goodsNum);
        map.put("skuCode", goodsCode);
        map.put("tenantCode", tenantCode);
        updateSkuGoodsNumByGoodsCode(map);
    }

    private void updateSkuGoodsNumByGoodsCode(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        int i = 0;
        try {
            i = rsSkuMapper.updateSkuGoodsNumByGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.null");
        }

    }

    private List<RsSku> queryDisSku(Map<String, Object> parammap) {
        try {
            return rsSkuMapper.queryDisSku(parammap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuModel", e);
            return null;
        }
    }

    private int countDisSku(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsSkuMapper.countDisSku(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.countSku", e);
        }
        return i;
    }

    /**
     * List and count use the same map; a failed query shows as a null list or a count of 0.
     */
    @Override
    public QueryResult<RsSku> queryDisSkuPage(Map<String, Object> map) {
        List<RsSku> rsSkuList = queryDisSku(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDisSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;
    }

    /**
     * Count first, then the list, both from the same map; loadDb pages through this method.
     */
    @Override
    public QueryResult<RsSku> queryDisAndSkuPage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(queryDisAndSkuCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(queryDisAndSku(map));
        return queryResult;

    }

    private List<RsSku> queryDisAndSku(Map<String, Object> parammap) {
        try {
            return rsSkuMapper.queryDisAndSku(parammap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuModel", e);
            return null;
        }
    }

    private int queryDisAndSkuCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsSkuMapper.queryDisAndSkuCount(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.countSku", e);
        }
        return i;
    }

    /**
     * Updates each domain in order; the first failure stops the loop.
     */
    @Override
    public void updateSkuList( List<RsSkuDomain> rsSkuList) throws ApiException {
        if(rsSkuList==null||rsSkuList.isEmpty()){
            return;
        }
        for(RsSkuDomain rsSkuDomain:rsSkuList)
                updateSku(rsSkuDomain);
    }

    @Override
    public List<RsSku> querySkuByPntreeCode(Map<String, Object> map) {
        try {
            return rsSkuMapper.querySkuByPntree(map);
            
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuByPntreeCode", e);
            return null;
        }
    }

    @Override
    public void updateSkuSortNo(String tenantCode, String goodsCode, String skuCode, Integer sortNo) {
        updateSortNoSkuModel(tenantCode, goodsCode, skuCode, sortNo);
    }

    /**
     * Needs a tenant and at least one of goodsCode and skuCode; both keys go into the map even
     * when null, with the database time as gmtModified. No row changed throws.
     */
    private void updateSortNoSkuModel(String tenantCode, String goodsCode, String skuCode, Integer sortNo) throws ApiException {
        if (StringUtil.isBlank(tenantCode) || (StringUtil.isBlank(goodsCode) && StringUtil.isBlank(skuCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsCode", goodsCode);
        map.put("skuCode", skuCode);
        map.put("gmtModified", getSysDate());
        map.put("sortNo", sortNo);
        int i = 0;
        try {
            i = rsSkuMapper.updateSortNoSku(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSortNoSkuModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSortNoSkuModel.null");
        }

    }

    private void updateSkuStockModel(Map<String, Object> map) {

        int i = 0;
        try {
            i = rsSkuMapper.updateSkuStock(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.ex", map.toString(), e);

        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.null", map.toString());
        }
    }

    /**
     * Sends the whole list in one mapper call, taking editWay, type and tenantCode from the first
     * element, so all elements must share them. Returns -1 for an empty list and throws when no
     * row changes.
     */
    private int updateSkuStock1BatchModel(List<ResourceStockDomain> newResourceGoodsList) {
        if (ListUtil.isEmpty(newResourceGoodsList)) {
            return -1;
        }
        int i = 0;
        try {
            i = rsSkuMapper.updateSkuStock1Batch(newResourceGoodsList, newResourceGoodsList.get(0).getEditWay(), newResourceGoodsList.get(0).getType(), newResourceGoodsList.get(0).getTenantCode());
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.ex", e);

        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.null");
        }
        return i;

    }


    @Override
    public void updateSkuStock(Map<String, Object> map) throws ApiException {
        updateSkuStockModel(map);
    }

    /**
     * Each element must update one row: e.g. 3 elements with 2 rows changed throws.
     */
    @Override
    public void updateSkuStockBatch(List<ResourceStockDomain> newResourceGoodsList) throws ApiException {
        if (ListUtil.isEmpty(newResourceGoodsList)) {
            return;
        }
        int i = updateSkuStock1BatchModel(newResourceGoodsList);

        if (i != newResourceGoodsList.size()) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockBatch.null");
        }
    }

    /**
     * Blank codes give null; otherwise all SKUs of the goods, enriched with businessType.
     */
    @Override
    public List<RsSku> querySkuByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", tenantCode);
        return querySkuModelPage(map);
    }

    /**
     * Requires tenantCode, skuCode and goodsCode on the edit; all missing names are reported
     * together.
     */
    @Override
    public void updateSkuEditOne(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit", "editSkuDomain/oldRsSku is null");
        }
        String msg = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit.checkSku", msg);
        }
        updateEditSku(editSkuDomain);
    }

    /**
     * Applies an edit and returns its send records: edit row update, reload, file and buy row
     * replace, one "edit" send pair, then the stock floor check. The first "edit" record's code
     * becomes parent of any records the floor check adds. Null arguments return null without
     * changes.
     */
    @Override
    public List<RsSenddataDomain> updateSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods) {
        if (null == editSkuDomain || null == rsResourceGoods) {
            return null;
        }
        updateSkuEditOne(editSkuDomain);
        RsSku oldRsSku;
        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            oldRsSku = getSku(editSkuDomain.getSkuId());
        } else {
            oldRsSku = getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[] { editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode() }));
        }
        if (oldRsSku == null) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit.RsSku", "数据为空");
        }

        // saveSkufile keeps stored files when the edit carries none, while saveSkuBuy always
        // clears the type "1" buy rows first.
        saveSkufile(editSkuDomain.getRsSkuFileDomainList(), oldRsSku);
        saveSkuBuy(editSkuDomain.getRsGoodsBuyDomainList(), oldRsSku);
        List<RsSku> rsSkuList = new ArrayList<RsSku>();
        rsSkuList.add(oldRsSku);
        List<RsSenddataDomain> rsSenddataList = saveSenddata(rsSkuList, "edit", editSkuDomain.getGoodsEocode(), null, editSkuDomain.getSkuEdit(), editSkuDomain.getGoodsEdit());

        String parentCode = null;
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        } else {
            if (ListUtil.isNotEmpty(rsSenddataList))
                parentCode = rsSenddataList.get(0).getSenddataCode();
        }
        saveMinNum(rsResourceGoods, oldRsSku, rsSenddataList, parentCode);
        return rsSenddataList;
    }

    /**
     * Applies the channel stock floor to one SKU. An on-shelf SKU whose supply stock is at or
     * below the floor moves to GOODS_DATA_STATE_4; a GOODS_DATA_STATE_4 SKU whose supply is above
     * it moves to GOODS_DATA_STATE_2, which puts it on shelf again. Records go into rsSenddataList
     * under the given parent code. Nothing happens without a cached channel or a dataOpbillstate.
     */
    private void saveMinNum(RsResourceGoods rsResourceGoods, RsSku oldRsSku, List<RsSenddataDomain> rsSenddataList, String senddataParentcode) {
        if (null == rsSenddataList || null == rsResourceGoods || null == oldRsSku || null == oldRsSku.getDataOpbillstate()) {
            return;
        }
        DisChannel disChannel = getChannel(oldRsSku.getChannelCode(), oldRsSku.getTenantCode());
        if(null==disChannel){
         return;
        }
        if (oldRsSku.getDataOpbillstate().intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()) {
            if (makeNum(rsResourceGoods, oldRsSku, disChannel, false)) {
                // minnum is false here, so the state change does not run the floor check a second
                // time inside saveSkuSend.
                List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_4, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods, false, senddataParentcode);
                if (ListUtil.isNotEmpty(rlist))
                    rsSenddataList.addAll(rlist);
            }
        } else {
            if (ResourcesConstants.GOODS_DATA_STATE_4.intValue() == oldRsSku.getDataState().intValue()) {
                if (makeNum(rsResourceGoods, oldRsSku, disChannel, true)) {
                    List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods, false, senddataParentcode);
                    if (ListUtil.isNotEmpty(rlist))
                        rsSenddataList.addAll(rlist);
                }
            }
        }
    }

    /**
     * Copies the record's non-null fields onto the domain, creating it when null; copy errors are
     * logged and the partial domain returned.
     */
    private RsSkuDomain makeSkuDomain(RsSku oldRsSku, RsSkuDomain rsSkuDomain) {
        if (null == oldRsSku) {
            return null;
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = new RsSkuDomain();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, oldRsSku);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.makeRsSkuDomain", e);
        }
        return rsSkuDomain;
    }

    private void updateEditSku(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            return;
        }
        try {
            rsSkuMapper.updateEditSku(editSkuDomain);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateEditSku.ex", e);

        }

    }

    /**
     * Returns the joined messages for missing tenantCode, skuCode and goodsCode, or an empty
     * string when all are present.
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            msg += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
            msg += "goodsCode为空;";
        }
        return msg;
    }


    /**
     * Lookup by old code; errors are logged and give null.
     */
    @Override
    public RsSku getRsSkuModelByOldCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSkuMapper.getByOldCode(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.getRsSkuModelByOldCode", e);
        }
        return null;
    }

    /**
     * Applies an audited SKU change: the stored row supplies id, state, dataOpbillstate and
     * goodsSp, dataOpnextbillstate is reset to 0, and updateComSku merges the rest. When dgoodsPut
     * is "1" and the SKU was in GOODS_DATA_STATE_3 it moves to GOODS_DATA_STATE_2 and the
     * resulting send records are returned; otherwise null.
     */
    @Override
    public List<RsSenddataDomain> updateDisAuditSku(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods, String dgoodsPut) throws ApiException {
        if (null == rsSkuDomain || null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updateDisAuditSku.rsSkuDomain.null");
        }
        RsSku oldRsSku = getSkuModelById(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = getSkuModelByCode(getQueryParamMap("tenantCode,skuCode", new Object[] { rsSkuDomain.getTenantCode(), rsSkuDomain.getSkuCode() }));
            if (oldRsSku == null) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSku.null", "数据为空");
            }
        }
        rsSkuDomain.setDataOpnextbillstate(0);
        rsSkuDomain.setGoodsSp(oldRsSku.getGoodsSp());
        rsSkuDomain.setSkuId(oldRsSku.getSkuId());
        rsSkuDomain.setOldDataState(oldRsSku.getDataState());
        rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        // The stored state is captured before the merge so the branch below tests the state as it
        // was read.
        Integer oldDataState = oldRsSku.getDataState();
        oldRsSku = updateComSku(rsSkuDomain, oldRsSku);

        List<RsSenddataDomain> skuRsSenddataList = null;
        logger.debug("rs.RsSkuServiceImpl.updateDisAuditSku", "dgoodsPut" + dgoodsPut + "skuCode" + oldRsSku.getSkuCode());
        if ("1".equals(dgoodsPut) && oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue()) {
            skuRsSenddataList = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldDataState, oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods);
        }
        return skuRsSenddataList;
    }

    /**
     * Always deletes the SKU's files, so a null or empty list clears them. dataPic is chosen much
     * as in makePic, but the loop does not stop at a default, so a later default, or a later
     * picture while none has been found yet, can replace it. Entries with blank URLs are skipped
     * for stamping, and dataPic is set on rsSku only inside the loop.
     */
    private void setSkuFile(List<RsGoodsFileDomain> rsGoodsFileDomainList, RsSku rsSku) {
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.setSkuFile.param.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", rsSku.getSkuCode());
        paramMap.put("tenantCode", rsSku.getTenantCode());
        rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);

        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag = false;
        if (!FileType.fileTypepic(dataPic)) {
            picflag = true;
        }
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }
            // the first file is no picture: take the first picture found instead
            if (picflag) {
                if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
            }
            rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
            rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
            rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
            rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
            rsGoodsFileDomain.setGoodsCode(null);
            rsGoodsFileDomain.setGoodsFileId(null);
            rsGoodsFileDomain.setGoodsFileCode(null);

            if(rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState()==1){
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
            }
            rsSku.setDataPic(dataPic);
        }
        rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);

    }

    /**
     * Takes the SKU off shelf through the mapper's cancel update by code; errors there are only
     * logged.
     */
    @Override
    public void updateSoldOutSku(RsSku rsSku) {
        if(null==rsSku){
            throw  new ApiException("rs.RsSkuServiceImpl.updateSoldOutSku.null");
        }
         updateCannelSku(rsSku.getSkuCode(),rsSku.getTenantCode());
         rsSku=getSku(rsSku.getSkuId());
    }

    /**
     * Shelves the SKU by code, then reloads it and throws when it can no longer be found.
     */
    @Override
    public void updateShelveSku(RsSku sku) {
        if (null == sku) {
            throw new ApiException("rs.RsSkuServiceImpl.updateShelveSku.null");
        }
        // 修改商品SKU上架
        updatetSkuShelveBySkuCode(sku.getSkuCode(), sku.getTenantCode());
        sku = getSkuByCode(getQueryParamMap("skuCode,tenantCode", new Object[] { sku.getSkuCode(), sku.getTenantCode() }));
        if (sku == null) {
            throw new ApiException("rs.RsSkuServiceImpl.updateShelveSku.null");
        }
    }

    @Override
    public void updateSkuStateBySkuId(RsSku sku, Integer dataState, Integer oldState) {
        if (null == sku || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateBySkuId.null");
        }
        // 修改商品SKU状态
        updateSkuStateBySkuCode(sku.getSkuCode(), sku.getTenantCode(), dataState, null, null);
        sku.setDataState(dataState);
    }

    @Override
    public void deleteSkuByCode(RsSku sku) {
        if (null == sku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.null");
        }
        // 删除商品SKU
        deleteSkuBySkuCode(sku.getSkuCode(), sku.getTenantCode());
    }

    /**
     * An empty map returns null without calling out.
     */
    @Override
    public List<RsSkuDomain> queryHotSkuList(Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }
        return queryHotGoods(paramMap);
    }

    /**
     * 获取热销商品数据
     * 
     * @param hotGoodsMap
     * @return
     */
    public List<RsSkuDomain> queryHotGoods(Map<String, Object> hotGoodsMap) {
        String rsSkuDomainrList = "";
        try {
            // The hot list comes from the "omns.mb.sendqueryGoodsList" router API as a JSON
            // string; a blank reply or an exception returns null, both logged with the input map.
            rsSkuDomainrList = (String) getInternalRouter().inInvoke("omns.mb.sendqueryGoodsList", hotGoodsMap);
            if (StringUtils.isBlank(rsSkuDomainrList)) {
                logger.error("rs.RsSkuServiceImpl.queryHotSkuList.queryHotGoods.getInternalRouter", "返回结果为空！！！传入参数map：" + hotGoodsMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.queryHotSkuList.queryHotGoods.getInternalRouter.e", "调用异常！！！传入参数map：" + hotGoodsMap);
            return null;
        }
        // Parsed with the non-default binder into SKU domains.
        List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSkuDomainrList, RsSkuDomain.class);
        return rsSkuDomainList;
    }

    /**
     * 修改商品SKU下架
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void updatetSkuSoldOutByGoodsCode(String goodsCode, String tenantCode) {
        // Takes every on-shelf SKU of the goods off shelf by code; throws when there is none.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsSkuServiceImpl.updateShelveSku", "goodsCode is null");
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            // 已上商品
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);

            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode.", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                updateCannelSku(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * 根据商品编号修改商品SKU上架
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void updatetSkuShelveByGoodsCode(String goodsCode, String tenantCode) {
        // Shelves every off-shelf SKU of the goods by code; throws when there is none.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuShelveByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            // 已下商品
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode.", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                updatetSkuShelveBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * 根据商品Code修改商品SKU状态
     * 
     * @param paramMap
     *            必须带上商品Code，状态dataState
     */
    @Override
    public void updateSkuStateByGoodsCode(Map<String, Object> paramMap) {
        // dataState is removed from the map so it is not used as a filter; the query then selects
        // the off-shelf SKUs of the goods and each gets the new state. The caller's map is
        // changed, and a dataState value that is not an Integer throws ClassCastException.
        if (null != paramMap && !paramMap.isEmpty()) {
            Integer dataState = (Integer) paramMap.remove("dataState");
            if (null == dataState) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "dataState is null");
            }
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                updateSkuStateBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode(), dataState, null, null);
            }
        } else {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "parammap is null");
        }
    }

    /**
     * 根据商品Code删除SKU
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void deleteSkuByGoodsCode(String goodsCode, String tenantCode) {
        // Deletes each off-shelf SKU row of the goods; on-shelf SKUs stay, and files and relations
        // are not touched here.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.deleteSkuByGoodsCode.", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * Deletes by code and reports true when at least one row went; mapper errors are thrown with
     * the map text.
     */
    private boolean deleteSkuBySkuCode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuBySkuCode", "skuCode is null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        int d = 0;
        try {
            d = rsSkuMapper.delByCode(paramMap);
            return d > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuBySkuCode", paramMap.toString(), e);
        }

    }

    private boolean deleteSkuModelByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuModelByGoodsCode", "goodsCode is null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        int d = 0;
        try {
            d = rsSkuMapper.delByGoodsCode(paramMap);
            return d > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuModelByGoodsCode", paramMap.toString(), e);
        }

    }

    /**
     * Updates state by code, passing dataOpbillstate and oldDataState as given, nulls included, so
     * the mapper decides how they apply. Errors are logged and reported as false, so callers must
     * check the result.
     */
    private boolean updateSkuStateBySkuCode(String skuCode, String tenantCode, Integer dataState, Integer dataOpbillstate, Integer oldDataState) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateBySkuCode", "parammap is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("skuCode", skuCode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("dataState", dataState);
            paramMap.put("oldDataState", oldDataState);
            paramMap.put("dataOpbillstate", dataOpbillstate);

            int d = 0;
            try {
                d = rsSkuMapper.updateSkuStateBySkuCode(paramMap);
            } catch (Exception e) {
                logger.error("rs.RsSkuServiceImpl.updateSkuStateBySkuCode", e);
            }
            return d > 0;
        }
    }

    public boolean updateSkuStateByGoodsCode(String goodsCode, String tenantCode, Integer dataState, Integer dataOpbillstate, Integer oldDataState, String oldDataStateStr) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "parammap is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("dataState", dataState);
            paramMap.put("oldDataState", oldDataState);
            paramMap.put("dataOpbillstate", dataOpbillstate);
            paramMap.put("oldDataStateStr", oldDataStateStr);
            int d = 0;
            try {
                d = rsSkuMapper.updateSkuStateByGoodsCode(paramMap);
            } catch (Exception e) {
                logger.error("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", e);
            }
            return d > 0;
        }
    }

    private void updatetSkuShelveBySkuCode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuShelveBySkuCode.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        updatetSkuPassBySkuCode(paramMap);
    }

    /**
     * Shelving by code; mapper errors are only logged, so a failed shelve does not reach the
     * caller.
     */
    private void updatetSkuPassBySkuCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeMap is null");
        }
        try {
            rsSkuMapper.updatetSkuPassBySkuCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImplupdatetSkuShelveBySkuCode.", e);
        }

    }

    private void updateCannelSku(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateCannelSku.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        updateCannelSkuBySkuCode(paramMap);
    }

    /**
     * Cancel by code; as with shelving, mapper errors are only logged.
     */
    private void updateCannelSkuBySkuCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuCannel.map is null");
        }
        try {
            rsSkuMapper.updateCannelSkuBySkuCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.updateSkuCannel", e);
        }

    }

    /**
     * Returns null for an empty map or a failed query, never an exception.
     */
    private List<RsSku> querySkuByGoodsCodeAndState(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        List<RsSku> rsSkus = null;
        try {
            rsSkus = rsSkuMapper.querySkuByGoodsCodeAndState(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuByGoodsCodeAndState", e);
        }
        return rsSkus;
    }

    /**
     * 为SKU的价格、数量、重量设置默认值0，避免出现空值
     * 
     * @param rsResourceGoods
     */
    private void makeDefSku(RsSku rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        // 暂存数量和重量

        BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
        BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();

        BigDecimal goodsAhnum = rsResourceGoods.getGoodsAhnum();
        BigDecimal goodsAhweight = rsResourceGoods.getGoodsAhweight();

        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight();

        BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
        BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();

        // 价格设定相关默认值
        rsResourceGoods.setPricesetMakeprice(rsResourceGoods.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetMakeprice());
        rsResourceGoods.setPricesetBaseprice(rsResourceGoods.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetBaseprice());
        rsResourceGoods.setPricesetAsprice(rsResourceGoods.getPricesetAsprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetAsprice());
        rsResourceGoods.setPricesetPrefprice(rsResourceGoods.getPricesetPrefprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetPrefprice());
        rsResourceGoods.setPricesetRefrice(rsResourceGoods.getPricesetRefrice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetRefrice());
        rsResourceGoods.setPricesetInsideprice(rsResourceGoods.getPricesetInsideprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetInsideprice());
        // 数量、重量默认值
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
        rsResourceGoods.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
        rsResourceGoods.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
        rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
        rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
        rsResourceGoods.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
        rsResourceGoods.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
    }

    /**
     * 根据第三方编号查询
     * 
     * @param skuNo
     *            第三方编号
     * @param memberCode
     *            来源标记
     * @param memberCcode
     * @param channelCode
     *            销售渠道
     * @param tenantCode
     *            租户
     * @return
     */
    @Override
    public RsSku getSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        // Delegates with no goods type and no memberMcode, so the channel match below decides
        // among the results.
        return getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, null, tenantCode);
    }

    @Override
    public RsSku getSkuByMcodeSkuNo(String skuNo, String memberMcode, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        return getSkuBySkuNoType(skuNo, memberMcode, memberCode, memberCcode, channelCode, null, tenantCode);
    }

    @Override
    public RsSku getSkuBySkuNoType(String skuNo, String memberCode, String memberCcode, String channelCode, String goodsType, String tenantCode) {
        return getSkuBySkuNoType(skuNo, null, memberCode, memberCcode, channelCode, goodsType, tenantCode);
    }

    /**
     * 根据第三方编号，商品类型查询
     * 
     * @param skuNo
     *            第三方编号
     * @param memberMcode
     *            该SKU渠道物料编号
     * @param memberCode
     *            来源标记
     * @param memberCcode
     * @param channelCode
     *            销售渠道
     * @param goodsType
     *            商品类型
     * @param tenantCode
     *            租户
     * @return
     */
    public RsSku getSkuBySkuNoType(String skuNo, String memberMcode, String memberCode, String memberCcode, String channelCode, String goodsType, String tenantCode) {
        // All seven values go into the query map through getQueryParamMap, and the rows are
        // enriched with businessType.
        Map<String, Object> map = getQueryParamMap("skuNo,memberMcode,memberCcode,memberCode,channelCode,goodsType,tenantCode",
                new Object[] { skuNo, memberMcode, memberCcode, memberCode, channelCode, goodsType, tenantCode });
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsSkuServiceImpl.getSkuBySkuNoType,rsSkuList", map.toString());
            return null;
        }
        // The channel match is made here: a null channelCode argument and a null SKU channel both
        // count as "", so passing no channel returns the first SKU that has none. SKUs without a
        // channel get "" written onto the returned objects.
        if (null == channelCode) {
            channelCode = "";
        }
        for (RsSku sku : rsSkuList) {
            if (null == sku.getChannelCode()) {
                sku.setChannelCode("");
            }
            if (channelCode.equals(sku.getChannelCode())) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Returns the first SKU whose goodsOrigin is not "18", or null when all are.
     */
    @Override
    public RsSku getSkuBySkuNoAndMemberCode(String skuNo, String memberCode, String tenantCode) {
        List<RsSku> rsSkuList = querySkuModelPage(getQueryParamMap("skuNo,memberCode,tenantCode", new Object[] { skuNo, memberCode, tenantCode }));
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        for (RsSku sku : rsSkuList) {
            if (!"18".equals(sku.getGoodsOrigin())) {
                return sku;
            }
        }
        return null;
    }

    /**
     * skuEocode may be null or blank; only skuCode and tenantCode are required, and at least one
     * row must change.
     */
    @Override
    public void updateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEocode.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("skuEocode", skuEocode);
        paramMap.put("tenantCode", tenantCode);
        updateSkuEocodeModelByCode(paramMap);
    }

    @Override
    public void updateSkuEocodeByNo(String skuNo, String memberCcode, String skuEocode, String channelCode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEocodeByNo.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("skuEocode", skuEocode);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);

        paramMap.put("tenantCode", tenantCode);
        updateSkuEocodeModelByCode(paramMap);

    }

    /**
     * Same shared update as the eocode change, with channelTver as the value; version, skuNo and
     * tenant are required.
     */
    @Override
    public void updateVerByNo(String skuNo, String memberCcode, Integer channelTver, String channelCode, String tenantCode) throws ApiException {
        if (null == channelTver || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateVerByNo.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("channelTver", channelTver);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        updateSkuEocodeModelByCode(paramMap);

    }

    /**
     * Deletes all SKU rows of the goods, then the files and relations of each listed SKU. Every
     * path returns null; when no row is deleted, the listed SKUs' files and relations stay.
     */
    @Override
    public List<RsSenddataDomain> deleteSkuByGoodsCodeNew(String goodsCode, String tenantCode, List<RsSku> rsSkuList) {
        if (StringUtil.isBlank(goodsCode) || StringUtil.isBlank(tenantCode) || ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        if (!deleteSkuModelByGoodsCode(goodsCode, tenantCode)) {
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            deleteSkuData(rsSku.getSkuCode(), tenantCode);
        }
        return null;
    }

    /**
     * Deletes each SKU of the goods whose skuCode has no non-blank value in skuCodeMap, removing
     * the row and its files and relations. Returns an empty list when the goods has SKUs, null
     * otherwise.
     */
    @Override
    public List<RsSenddataDomain> deleteSkuByGoodsCodeNoNew(String goodsCode, String tenantCode, String goodsEocode, Map<String, String> skuCodeMap) {
        if (StringUtil.isBlank(goodsCode) || StringUtil.isBlank(tenantCode)) {
            return null;
        }

        List<RsSku> skuList = querySkuByGoodsCode(goodsCode, tenantCode);
        if (ListUtil.isEmpty(skuList)) {
            return null;
        }

        List<RsSenddataDomain> relist = new ArrayList<RsSenddataDomain>();
        for (RsSku rsSku : skuList) {
            // SKUs listed in skuCodeMap are kept
            if (MapUtil.isNotEmpty(skuCodeMap)) {
                if (StringUtils.isNotBlank(skuCodeMap.get(rsSku.getSkuCode()))) {
                    continue;
                }
            }
            deleteSkuModel(rsSku.getSkuId());
            deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
        }
        return relist;
    }

    /**
     * 删除单个SKUBySkuCode
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddataDomain> deleteSkuBySkuCodeNew(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods) {
        // Deletes the SKU by code with its files and relations, then returns one "skudelete" send
        // pair built from the copied record. When no row is deleted, nothing else happens and null
        // is returned.
        if (null == rsSkuDomain || null == rsResourceGoods) {
            logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.param");
            return null;
        }
        RsSku rsSku = new RsSku();
        try {
            BeanUtils.copyAllPropertys(rsSku, rsSkuDomain);
        } catch (Exception e) {

        }
        if (!deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode())) {
            logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.false" , rsSku.getSkuCode() + "=" + rsSku.getTenantCode());
            return null;
        }
        deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
        List<RsSku> rsSkuList = new ArrayList<>();
        rsSkuList.add(rsSku);
        logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.del" , rsSku.getSkuCode() + "=" + rsSku.getTenantCode()) ;
        return saveSenddata(rsSkuList, "skudelete", rsResourceGoods.getGoodsEocode(), rsSkuDomain, null,false, false);
    }

    /**
     * Removes files keyed by skuCode, then relations keyed by goodsSkuCode; the map is rekeyed
     * between the two calls.
     */
    private void deleteSkuData(String skuCode, String tenantCode) {
        if(StringUtil.isBlank(skuCode) || StringUtil.isBlank(tenantCode)){
            return; 
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", skuCode);
        map.put("tenantCode", tenantCode);
        rsGoodsOtherService.delGoodsFileBySkuCode(map);
        map.put("goodsSkuCode", skuCode);
        map.remove("skuCode");
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
    }
    
    /**
     * SKU批量状态
     *
     * @param dataState
     * @return
     */
    @Override
    public List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, String senddataParentcode) {
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsResourceGoods", "参数为空");
        }
        return updatetSkuPassByGoodsCodeNew(dataState, oldDataState, rsResourceGoods, true,senddataParentcode);
    }
    
    /**
     * Reports whether a move from oldDataState to dataState is expected: equal states,
     * GOODS_DATA_STATE_3 to GOODS_DATA_STATE_4 on shelf, or GOODS_DATA_STATE_0 to
     * GOODS_DATA_STATE_4 or GOODS_DATA_STATE_3 on shelf. Nulls count as 0. The result is only used
     * for logging.
     */
    private boolean checkDataState(Integer dataState, Integer oldDataState,Integer dataOpbillstate) {
        if (null == dataState) {
            dataState = 0;
        }
        if (null == oldDataState) {
            oldDataState = 0;
        }
        if (null == dataOpbillstate) {
            dataOpbillstate = 0;
        }
        if (oldDataState.intValue() == dataState.intValue()) {
            return true;
        }
        if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue()){
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
        }
        if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_0.intValue()){
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
        }
        return false;
    }
    

    /**
     * Moves every SKU of the goods to dataState and returns send records. requestType follows the
     * first matching rule: target GOODS_DATA_STATE_2 gives "insert" and puts SKUs on shelf; old
     * GOODS_DATA_STATE_2 gives "down"; target GOODS_DATA_STATE_NO gives "deleteop"; old
     * GOODS_DATA_STATE_NO gives "add". A null oldDataState falls back to the goods record's state.
     */
    private List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, boolean minnum, String senddataParentcode) {
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsResourceGoods", "参数为空");
        }
        String goodsCode = rsResourceGoods.getGoodsCode();
        String tenantCode = rsResourceGoods.getTenantCode();
        if (null == dataState || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.null", "参数为空");
        }
        String requestType = "";
        if (null == oldDataState) {
            oldDataState = rsResourceGoods.getDataState();
        }
        Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0;
        if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "insert";
            dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsSkuList", goodsCode + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState);
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            // A mismatch is only logged; the update below still runs for this SKU.
            if(!checkDataState(rsSku.getDataState(), oldDataState, dataOpbillstate)) {
                logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode1", rsSku.getSkuCode() + "=" + rsSku.getDataState() + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState  + "=" + map.toString());

            }
            Integer oldOldDataState = rsSku.getDataState();
            // Each row is updated with its own current state as oldDataState; the first row that
            // does not change throws, after the rows before it in this loop were already sent to
            // the mapper.
            if (!updateSkuStateBySkuCode(rsSku.getSkuCode(), tenantCode, dataState, dataOpbillstate, oldOldDataState )) {
                logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode", rsSku.getSkuCode() + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState  + "=" + map.toString());
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode");
            } 
        }
        // States outside the four rules still change the rows but produce no send records.
        if (StringUtils.isBlank(requestType)) {
            logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.requestType", goodsCode + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState);
            return null;
        }
        // skuflag is false, so saveSkuSend returns only the "skudown" records for SKUs pushed
        // under their stock floor.
        return saveSkuSend(dataState,oldDataState,rsResourceGoods, requestType, rsSkuList, minnum, senddataParentcode, false);
    }

    /**
     * Splits SKUs into those sent with requestType and those pushed down by the stock floor. The
     * floor check runs only when minnum is set, the target is GOODS_DATA_STATE_2 and the goods
     * channel is cached: every SKU gets the same skuHdate, and one at or below its floor is set to
     * GOODS_DATA_STATE_4 off shelf and goes to the down list. A null list makes it load the goods'
     * SKUs.
     */
    private List<RsSenddataDomain> saveSkuSend(Integer dataState,Integer oldDataState, RsResourceGoods rsResourceGoods, String requestType, List<RsSku> rsSkuList, boolean minnum, String senddataParentcode,
            boolean skuflag) {
        if(null == rsResourceGoods || null == dataState){
            return null;
        }
        if (null == rsSkuList) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            rsSkuList = querySkuModelPage(map);
        }
        List<RsSku> rsSkuListsend = new ArrayList<>();
        String goodsEocode = rsResourceGoods.getGoodsEocode();
        List<RsSku> rsSkuDownListsend = new ArrayList<>();
        if (minnum && dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {//伴随商品数量重新计算;
            DisChannel disChannel = getChannel(rsResourceGoods.getChannelCode(), rsResourceGoods.getTenantCode());
            if (null != disChannel) {
                Date skuHdate = getSysDate();
                for (RsSku rsSku2 : rsSkuList) {
                    rsSku2.setSkuHdate(skuHdate);
                    if (makeNum(rsResourceGoods, rsSku2, disChannel, false)) {
                        updateSkuStateBySkuCode(rsSku2.getSkuCode(), rsSku2.getTenantCode(), ResourcesConstants.GOODS_DATA_STATE_4, ResourcesConstants.DATA_OPBILLSTATE_0, dataState );
                        rsSkuDownListsend.add(rsSku2);
                        continue;
                    }
                    rsSkuListsend.add(rsSku2);
                }
            } else {
                rsSkuListsend = rsSkuList;
            }
        } else {
            rsSkuListsend = rsSkuList;
        }
        List<RsSenddataDomain> reList = new ArrayList<>();
        // Only with skuflag are the kept SKUs written as requestType records, and the first
        // record's code then becomes the parent of the "skudown" records.
        if (skuflag) {
            List<RsSenddataDomain> upList = saveSenddata(rsSkuListsend, requestType, goodsEocode, senddataParentcode);
            if (ListUtil.isNotEmpty(upList)) {
                reList.addAll(upList);
                senddataParentcode = upList.get(0).getSenddataCode();
            } else {
                logger.error("rs.RsSkuServiceImpl.saveSkuSend.upList", skuflag + "=" + rsSkuListsend.size() + "=" + requestType + "=" + rsResourceGoods.getGoodsCode());
            }
        }
        List<RsSenddataDomain> downList = saveSenddata(rsSkuDownListsend, "skudown", goodsEocode, senddataParentcode);
        if (ListUtil.isNotEmpty(downList)) {
            reList.addAll(downList);
        }
        return reList;
    }
    
    /**
     * Reads the channel from the DisUtil cache under the field channelCode-tenantCode; blank codes
     * give null, and saveMinNum and saveSkuSend then skip the floor check.
     */
    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return memchannel;
    }
    /**
     * 按渠道的库存规则判断SKU库存是否触达下限，渠道规则不匹配时再用租户通用规则
     *
     * @param rsResourceGoods 商品信息
     * @param rsSku           商品sku信息
     * @param disChannel      渠道信息
     * @param up              false 判断库存不高于下限，true 判断库存高于下限
     * @return 匹配到规则且满足判断时为 true
     */
    private boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up) {
        if(null == rsSku ||  null == rsResourceGoods || null == disChannel){
            return false;
        }
        // Channel rules come from "DisDgnumList-channelCode" under channelCode-tenantCode; if
        // there are none, the tenant-wide list under "all-" plus tenant is used and flag records
        // that. When the channel list exists but does not decide true, the tenant-wide list is
        // tried as a second chance.
        List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        boolean flag = false;
        if (ListUtil.isEmpty(disDpriceList)) {
            flag = true;
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        }
        if (ListUtil.isEmpty(disDpriceList)) {
            return false;
        }
        if (makeNum(disDpriceList, rsResourceGoods, rsSku, up)) {
            return true;
        }
        if (!flag) {
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
            return makeNum(disDpriceList, rsResourceGoods, rsSku, up);
        }
        return false;
    }

    /**
     * Flattens goods and SKU into one map through JSON so rules can read either by property name;
     * SKU values overwrite goods values with the same key.
     */
    private Map<String, Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
        Map<String, Object> obj = new HashMap<>();
        if (null != rsResourceGoods) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class,
                    Object.class));
        }
        if (null != rsSku) {
            obj.putAll(
                    JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
        }
        return obj;
    }

    /**
     * Scans rules in order and lets the first rule whose conditions match decide. Its minimum
     * (possibly replaced by makeListNum, 0 when unset) is compared with goodsSupplynum: up false
     * is true when supply <= min, up true when supply > min. Example: min 5, supply 3 gives true
     * for up false and false for up true. No matching rule gives false; a null supply is first set
     * to zero on the SKU.
     */
    private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList, RsResourceGoods rsResourceGoods, RsSku rsSku, boolean up) {
        if (ListUtil.isEmpty(disDgnumDomainList) || null==rsResourceGoods || null==rsSku) {
            return false;
        }
        if (null == rsSku.getGoodsSupplynum()) {
            rsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        Object obj = makeObject(rsResourceGoods, rsSku);
        for (DisDgnumDomain disDgnumDomain : disDgnumDomainList) {
            Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
            if (!checkConf(map, obj)) {
                continue;
            }
            // makeListNum may replace the rule's min, max and price from its first matching entry,
            // modifying the rule object taken from the cache list.
            makeListNum(disDgnumDomain, obj);

            if (null == disDgnumDomain.getDgnumMin()) {
                disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
            }
            if (!up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) <= 0) { // 库存不高于下限
                return true;
            }
            if (up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) > 0) { // 库存高于下限
                return true;
            }
            return false;
        }
        return false;

    }

    /**
     * Applies per-entry overrides only when dgnumPro is "2" or the first entry's type is goodsNo
     * or skuNo. Each entry is tested on its own value; the first match sets dgnumPrice from its
     * price when positive, else from a numeric valuename, and sets max and min when positive, then
     * stops. An unparsable valuename is ignored.
     */
    private void makeListNum(DisDgnumDomain disDgnumDomain, Object obj) {
        if (null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList())) {
            return;
        }
        String confList = ((DisDgnumList) disDgnumDomain.getDisDgnumListList().get(0)).getDgnumListType();
        if (!"2".equals(disDgnumDomain.getDgnumPro()) && !"goodsNo".equals(confList) && !"skuNo".equals(confList)) {
            return;
        }
        for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
            Object objValue = BeanUtils.newForceGetProperty(obj, disDgnumList.getDgnumListType());
            List<String> relist = new ArrayList<>();
            relist.add(disDgnumList.getDgnumListValue());
            if (cond(relist, disDgnumList.getDgnumListTerm(), objValue)) {
                if (null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                } else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                    try {
                        disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                    } catch (Exception e) {
                    }
                }
                if (null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
                }
                if (null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
                }
                return;
            }
        }

    }

    /**
     * Groups entry values by "type|term", a blank term becoming "=", e.g. entries goodsClass = A
     * and goodsClass = B give {"goodsClass|=": [A, B]}. The defaulted term is also written back
     * onto the entries.
     */
    private Map<String, List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList) {
        if (ListUtil.isEmpty(disDgnumListList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgnumList disDpriceConf : disDgnumListList) {
            if (StringUtils.isBlank(disDpriceConf.getDgnumListTerm())) {
                disDpriceConf.setDgnumListTerm("=");
            }
            List<String> list = map.get(disDpriceConf.getDgnumListType() + "|" + disDpriceConf.getDgnumListTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDgnumListType() + "|" + disDpriceConf.getDgnumListTerm(), list);
            }
            list.add(disDpriceConf.getDgnumListValue());
        }
        return map;
    }

    /**
     * Every key must pass, so conditions of different type or term are ANDed, and an empty or null
     * map passes. A String value with a comma after its first character is split, and passes when
     * any part matches, e.g. "A,B" against [B] with "=" passes.
     */
    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            // 处理逗号分隔的多个值
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                String oStr = objValue.toString();
                String[] otrs = oStr.split("\\,");
                boolean matched = false;
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {// 有存在条件
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    flag = false;
                    break;
                }
                continue;
            }
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Evaluates one condition. Numeric terms use only the first configured value and parse both
     * sides as Integer, null or blank meaning 0; text that is not an integer throws
     * NumberFormatException. "<" passes when value < object, ">" when value > object, ">=" when
     * value >= object, "=<" when value <= object; e.g. "<" with value "5" and object 8 passes.
     * "!=" passes when the object text is in none of the values, any other term when it is in one.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        String value = valueList.get(0);

        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }

        return flag;
    }

    /**
     * 保存推送资源组
     *
     * @param rsSkuList
     * @param requestType
     * @param goodsEocode
     * @return
     */
    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, String senddataParentcode) {
        // Shortcut without edit flags; the resulting records carry no fdBizcodestr unless
        // requestType is "skudelete".
        return  saveSenddata(rsSkuList, requestType, goodsEocode, senddataParentcode, false, false);
    }

    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, String senddataParentcode, Boolean isSkuEdit, Boolean goodsEdit){
        return  saveSenddata(rsSkuList, requestType, goodsEocode, null, senddataParentcode, isSkuEdit, goodsEdit);
    }
    
    protected List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode,RsSkuDomain rsSkuDomain, String senddataParentcode){
        return  saveSenddata(rsSkuList, requestType, goodsEocode, null, senddataParentcode, false, false);
        
    }

    /**
     * Writes two send records per SKU, one of fdBiztype "RsSku" including memberCode and one
     * "RcRsSku" without it; e.g. 3 SKUs give 6 records in SKU order. Both share parent code,
     * request type, channel, tenant, SKU code, id and state. Only "skudelete" fills fdBizcodestr.
     * An empty list or blank type returns null.
     */
    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, RsSkuDomain rsSkuDomain, String senddataParentcode,
			Boolean isSkuEdit, Boolean goodsEdit) {
		if (ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType)){
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			String fdBizcodestr = "";
			if ("skudelete".equals(requestType)) {
				// For deletes the goods record is loaded through the lazy getter and serialised
				// with its SKU list; when rsSkuDomain is null a copy of the record is added to
				// that list, and an empty list gets the domain.
				RsResourceGoodsReDomain rsResourceGoodsReDomain = getRsResourceGoodsService().getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] { rsSku.getGoodsCode(), rsSku.getTenantCode() }));
				if (null == rsResourceGoodsReDomain.getRsSkuDomainList()) {
					rsResourceGoodsReDomain.setRsSkuDomainList(new ArrayList<RsSkuDomain>());
				}
				if(null == rsSkuDomain){
					rsSkuDomain = new RsSkuDomain();
					try {
						BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
					} catch (Exception e) {
					}
					rsResourceGoodsReDomain.getRsSkuDomainList().add(rsSkuDomain);
				}
				if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
					rsResourceGoodsReDomain.getRsSkuDomainList().add(rsSkuDomain);
				}
				fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
			}
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
			rsSenddataDomain.setSenddataParentcode(senddataParentcode);
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
			rsSenddataDomain.setFdBiztype("RsSku");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsSku.getDataState());
			rsSenddataDomain.setFdBizid(rsSku.getSkuId());
			rsSenddataDomainList.add(rsSenddataDomain);
			//-------------------------------------------------
			RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
			rsSenddata1Domain.setSenddataParentcode(senddataParentcode);
			rsSenddata1Domain.setEsrequestType(requestType);
			rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
			rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
			rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
			rsSenddata1Domain.setFdBiztype("RcRsSku");
			rsSenddata1Domain.setFdBizcodestr(fdBizcodestr);
			rsSenddata1Domain.setFdState(rsSku.getDataState());
			rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
			rsSenddataDomainList.add(rsSenddata1Domain);
		}
		return rsSenddataDomainList;
    }

	/**
	 * Checks the arguments and runs the single-SKU state change with the stock floor check on and
	 * no parent code.
	 */
	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState,
			String skuCode, String tenantCode, RsResourceGoods rsResourceGoods) {
		if (null == dataState || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == rsResourceGoods) {
			throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.null", "参数为空");
		}
		return updatetSkuPassBySkuCodeNew(dataState, oldDataState, skuCode, tenantCode, rsResourceGoods, true, null);
	}

	/**
	 * Moves one SKU to dataState and returns its send records. requestType, in rule order: target
	 * GOODS_DATA_STATE_2 gives "skuinsert" and puts the SKU on shelf; old GOODS_DATA_STATE_2 gives
	 * "skudown"; target GOODS_DATA_STATE_NO gives "skudeleteop"; old GOODS_DATA_STATE_NO gives
	 * "skuadd". A null oldDataState uses the stored state; a missing SKU logs and returns null.
	 */
	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState,
			String skuCode, String tenantCode, RsResourceGoods rsResourceGoods, boolean minnum, String senddataParentcode) {
		if (null == dataState || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == rsResourceGoods) {
			throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.null", "参数为空");
		}
		RsSku rsSku = getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[] { skuCode, tenantCode }));
		if (null == rsSku) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.rsSku", skuCode + "-" + tenantCode + "-" + dataState + "+" + oldDataState);
			return null;
		}
		if (null == oldDataState) {
			oldDataState = rsSku.getDataState();
		}
		String requestType = "";
		Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0;
		if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "skuinsert";
			dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
		} else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "skudown";
		} else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
			requestType = "skudeleteop";
		} else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
			requestType = "skuadd";
		}
		// The stored state is passed as oldDataState so the update matches the row as it was read;
		// when nothing changes, null is returned without send records.
		if (!updateSkuStateBySkuCode(skuCode, tenantCode,
				dataState, dataOpbillstate, rsSku.getDataState())) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.dataState", skuCode + "-" + tenantCode
					+ "-" + dataState + "-" + dataOpbillstate + "-" + oldDataState);
			return null;
		}
		if (StringUtils.isBlank(requestType)) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.requestType", skuCode + "=" + tenantCode
					+ "=" + dataState  + "=" + dataOpbillstate
					+ "=" + oldDataState);
			return null;
		}
		// The in-memory record is updated so the send records carry the new state and shelf flag.
		rsSku.setDataOpbillstate(dataOpbillstate);
		rsSku.setDataState(dataState);
		List<RsSku> rsSkuList = new ArrayList<RsSku>();
		rsSkuList.add(rsSku);
		return saveSkuSend(dataState, oldDataState, rsResourceGoods, requestType, rsSkuList, minnum, senddataParentcode, true);
	}


	@Override
	public void updateGoodsEocodeByNo(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsEocodeByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("goodsEocode", goodsEocode);
		map.put("tenantCode", tenantCode);
		updateGoodsEocodeModelByCode(map);
	}

	/**
	 * channelCode is optional; goodsSp, skuNo, memberCcode and tenant are required.
	 * updateGoodsSpByCode uses the same mapper update keyed by skuCode instead.
	 */
	@Override
	public void updateGoodsSpByNo(String goodsSp, String skuNo, String memberCcode, String tenantCode,String channelCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCcode)
				|| StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuNo", skuNo);
		map.put("memberCcode", memberCcode);
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		updateGoodsSpModelByNo(map);
	}

	@Override
	public void updateGoodsSpByCode(String goodsSp, String skuCode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpByCode.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuCode", skuCode);
		map.put("tenantCode", tenantCode);
		updateGoodsSpModelByNo(map);
	}

	/**
	 * Updates the price by skuNo, member and tenant with goodsOrigin fixed to "17"; no row changed
	 * throws.
	 */
	@Override
	public void updateSkuNprice(RsSkuDomain rsSkuDomain) {
		if(rsSkuDomain == null){
			throw new ApiException("rs.RsSkuServiceImpl.updateSkuNprice.param.null");
		}
		Map<String,Object> map = new HashMap<>();
		map.put("skuNo",rsSkuDomain.getSkuNo());
		map.put("goodsOrigin", "17");
		map.put("memberCode", rsSkuDomain.getMemberCode());
		map.put("tenantCode", rsSkuDomain.getTenantCode());
		map.put("pricesetNprice",rsSkuDomain.getPricesetNprice());
		updateSkuNewNprice(map);
	}

	public void updateSkuNewNprice(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try {
			i = rsSkuMapper.updateSKuPriceBySku(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsSkuServiceImpl.updateSKuPriceBySku.ex", e);
		}
		if(1 > i){
			throw new ApiException("rs.RsSkuServiceImpl.updateSKuPriceBySku.num");
		}
	}


	public void updateGoodsSpModelByNo(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try {
			i = rsSkuMapper.updateGoodsSp(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpModelByNo.ex", e);
		}
		if(i <= 0){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpModelByNo.num");
		}
	}

    @Override
    public void updateSkuNextState(Map<String,Object> map){
        if(MapUtil.isEmpty(map)){
            return;
        }
        updateSkuNextModelByCode(map);
    }

    /**
     * Blocks while loadDb pages through the channel's SKUs; returns "error" only for blank
     * arguments, since loadDb failures are thrown.
     */
    @Override
    public String updateSkuDataOpbilistStateProcess(String channelCode,String tenantCode) {
        if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            return "error";
        }
        loadDb(channelCode,tenantCode);

        return "success";
    }

    /**
     * Pages through the channel's SKUs with a DATA_OPNEXTBILLSTATE column filter, 100 rows per
     * page, oldest first, and for each page calls "cmc.disGoods.getgoodswarehouse" with the
     * numeric goods ids. The loop stops when the call does not answer "SUCCESS", a page is empty
     * or shorter than 100, or after the eleventh round; every round sleeps 5 seconds.
     */
    private void loadDb(String channelCode,String tenantCode){
        try {
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("order",true);
            map.put("orderStr","GMT_CREATE asc");
            map.put("channelCode",channelCode);
            map.put("tenantCode",tenantCode);
            map.put("colName0", "DATA_OPNEXTBILLSTATE");
            map.put("colValue0", "1,2,3,4,5,-1");
            // startRow begins at -100 so that the first increment makes it 0.
            int startRow=-100;
            int page=100;
            boolean flag=true;
            QueryResult<RsSku> result=null;
            int xh=0;
            String apiCode="cmc.disGoods.getgoodswarehouse";
            do {
                startRow+=page;
                map.put("startRow", startRow);
                map.put("rows", page);

                result=  queryDisAndSkuPage(map);
                if(null!=result && null!=result.getPageTools() && null!=result.getRows() && !result.getRows().isEmpty()){
                    // startRow is reset from the page tools' getRecordCountNo before the next
                    // increment of 100.
                    startRow=result.getPageTools().getRecordCountNo();
                    List<Integer> goods_ids=new ArrayList<Integer>();
                    for (RsSku rsSku:result.getList()) {
                        String skuEocode= rsSku.getSkuEocode();

                        if(StringUtils.isBlank(skuEocode)){
                            continue;
                        }
                        // the goods id is the part before the first '|'
                        String[] split= skuEocode.split("\\|");
                        // For example "1024|x" gives 1024; a part that is not a number throws
                        // NumberFormatException, which the catch below turns into an ApiException
                        // that ends the run.
                        goods_ids.add(Integer.parseInt(split[0]));

                    }

                    if(ListUtil.isNotEmpty(goods_ids)){
                        Map<String,Object> param=new HashMap<String,Object>();
                        param.put("channelCode", channelCode);
                        param.put("tenantCode", tenantCode);
                        param.put("goods_ids", goods_ids);
                        Map<String,Object> paramMap=new HashMap<String,Object>();
                        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
                        paramMap.put("channelCode", channelCode);
                        paramMap.put("tenantCode", tenantCode);
                        String json=(String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
                        if(StringUtils.isBlank(json) || (!"SUCCESS".equals(json))){
                            logger.error("rs.RsSkuServiceImpl.sendLevelClearByDis  json",paramMap.toString());
                            flag=false;
                        }
                    }
                    if(result.getRows().size()!=page){
                        flag=false;
                    }
                }else{
                    flag=false;
                }
                Thread.sleep(5000);

                xh++;
                // xh counts rounds; after the eleventh the loop ends even when more pages remain.
                if(xh>10){
                    flag=false;
                }
            } while (flag);


        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.loadDb.an.e",e);
        }
    }


	@Override
	public QueryResult<RsSkuDomain> querySkuSensitPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = querySkuSensitModelPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSkuSensit(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}

	private List<RsSku> querySkuSensitModelPage(Map<String, Object> parammap) {
		try {
			return rsSkuMapper.querySkuSensit(parammap);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			return null;
		}
	}

	private int countSkuSensit(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsSkuMapper.countSkuSensit(map);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.countSkuSensit", e);
		}
		return i;
	}

	/**
	 * Returns the count as text, or null for an empty map; a failed count shows as "0".
	 */
	@Override
	public String countSkuByMap(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error("rs.RsSkuServiceImpl.countSkuByMap.", "param is null");
			return null;
		}
		int count =countSku(map);
		return String.valueOf(count);
	}

	/**
	 * Prefers a SKU whose skuOldcode is the "-1" marker set by setSkuDefault and falls back to any
	 * SKU with this number and type; the first row wins.
	 */
	@Override
	public RsSku getSkuBySkuNo(String skuNo, String tenantCode,String goodsType) {
		Map<String,Object> map = getQueryParamMap("skuNo,tenantCode,skuOldcode,goodsType",new Object[]{skuNo,tenantCode,"-1",goodsType});
		List<RsSku> rsSkuList = querySkuModelPage(map);
		if(ListUtil.isEmpty(rsSkuList)){
			map = getQueryParamMap("skuNo,tenantCode,goodsType",new Object[]{skuNo,tenantCode,goodsType});
			rsSkuList = querySkuModelPage(map);
			if(ListUtil.isEmpty(rsSkuList)){
				logger.error("rs.RsSkuServiceImpl.getSkuBySkuNoType,rsSkuList", map.toString());
				return null;
			}
		}
		return rsSkuList.get(0);
	}


	/**
	 * The count is queried only when the page has rows, and it uses countSku on the same map.
	 */
	@Override
	public QueryResult<RsSkuDomain> queryAppointSkuPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = queryAppointPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeAppointRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(ListUtil.isEmpty(rsSkuList) ? 0 : countSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}

	private List<RsSkuDomain> makeAppointRsSkuDomainList(List<RsSku> rsSkuList) {
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
		for(RsSku rsSku : rsSkuList){
			RsSkuDomain rsSkuDomain = makeAppointRsSkuDomain(rsSku);
			rsSkuDomainList.add(rsSkuDomain);
		}
		return rsSkuDomainList;
	}

	private RsSkuDomain makeAppointRsSkuDomain(RsSku rsSku) {
		if(null == rsSku){
			return null;
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		try {
			BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		} catch (Exception e) {
		}
		return rsSkuDomain;
	}

	@Override
	public List<String> queryGoodsNoByRsSku(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.queryGoodsNoByRsSku(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			return null;
		}
	}

	@Override
	public List<String> querySkuNoByRsSku(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.querySkuNoByRsSku(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			return null;
		}
	}

	@Override
	public List<String> querySkuByRule(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.querySkuByRule(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuByRule", e);
			return null;
		}
	}

	
	/**
	 * Puts on shelf the SKUs whose goodsSdate matches the current time at minute precision, saving
	 * each match with dataOpbillstate 1 through a selective update.
	 */
	@Override
	public void updateFixedTimeSkuPass() {
		// 修改sku状态，激活
		Map<String, Object> map = new HashMap<>();
		
		// Seconds and milliseconds are zeroed, e.g. 10:15:42.123 becomes 10:15:00.000, before the
		// value is used as the goodsSdate filter.
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);
		
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = ca.getTime(); 
		map.put("goodsSdate", d);
		List<RsSku> rsSkuList = querySkuModelPage(map);
		List<Map<String, Object>> updateSkuList = new ArrayList<>();
		for (RsSku rsSku : rsSkuList) {
			
			rsSku.setDataOpbillstate(1);
			updateSkuSelective(rsSku);
			
		}
		
	}

	
	/**
	 * Same minute-truncated time, used as the goodsEdate filter; each match is set to dataState 4
	 * and dataOpbillstate 0 through a selective update.
	 */
	@Override
	public void updateFixedTimeSkuUnPass() {
		// 修改sku状态，过期
		Map<String, Object> map = new HashMap<>();
				
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.SECOND, 0);
				ca.set(Calendar.MILLISECOND, 0);
				
				SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date d = ca.getTime(); 
				map.put("goodsEdate", d);
				List<RsSku> rsSkuList = querySkuModelPage(map);
				List<Map<String, Object>> updateSkuList = new ArrayList<>();
				for (RsSku rsSku : rsSkuList) {
					
					rsSku.setDataState(4); 
					rsSku.setDataOpbillstate(0);
					updateSkuSelective(rsSku);
					
				}
	}
	

    /**
     * Loads the SKU through the injected service, refuses one already on shelf, lets the goods
     * service build the shelve records and sends them when any come back.
     */
    public void sendUpdateShelveSku(Integer skuId){
        RsSku rsSku= rsSkuService.getSku(skuId);
        if(rsSku==null){
            throw new ApiException("rs.RsSkuServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()){
            throw new ApiException("rs.RsSkuServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        List<RsSenddata> rsSenddataList=rsResourceGoodsService.updateShelveSkuModel(rsSku);
		if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		}
    }

}
