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

/**
 * SKU服务实现
 */
public class RsSkuServiceImpl extends BaseServiceImpl  implements RsSkuService{
	public static final String SYS_CODE = "rs.RsSkuServiceImpl";

	private RsSkuMapper rsSkuMapper;
	private RsSpecValueService rsSpecValueService;
	private RsGoodsOtherService rsGoodsOtherService;
	private RsSenddataBaseService rsSenddataBaseService;
	
	private RsSkuService rsSkuService;
	private RsSkuOneService rsSkuOneService;
	private RsGoodsShopService rsGoodsShopService;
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

	public RsResourceGoodsService getRsResourceGoodsService() {
		if (null == rsResourceGoodsService) {
			rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		return rsResourceGoodsService;
	}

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
		// Null input, a negative price or a negative stock fail fast with a single message. The
		// remaining field checks accumulate into one semicolon-separated string. An empty result
		// means the SKU passed.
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
		// The same database time is used for gmtCreate and gmtModified, so a new row starts with
		// equal timestamps. If the date query fails, both may be null.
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
			String skuCode = getNo(null, RsSku.class.getSimpleName(), "skuCode",  rsSku.getTenantCode());
			rsSku.setSkuCode(skuCode);
		}

		// The SKU number is copied into the show number only when the tenant has no cached
		// skuShowno flag and no show number was supplied. It also happens when the tenant code is
		// blank, because the flag lookup then returns null.
		String falg = checkSkuShowno(rsSku.getTenantCode(), "skuShowno", "skuShowno");
		if (StringUtils.isBlank(falg) && StringUtils.isBlank(rsSku.getSkuShowno())) {
			rsSku.setSkuShowno(rsSku.getSkuNo());
		}


		// makeDefSku runs after the state fields have been defaulted, so a bill state of 1 checked
		// on the next line is never null.
		makeDefSku(rsSku);
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate()) {
			setAuditModel(rsSku,false);
		}
		// The channel price falls back to pricesetNprice1 only when it is null. A zero channel
		// price is kept.
		if (null == rsSku.getPricesetChannenprice()) {
			rsSku.setPricesetChannenprice(rsSku.getPricesetNprice1());
		}
		// Blank old codes are stored as "-1" rather than left empty.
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
		// The cache field is built as tenantCode-type-code, for example "T1-skuShowno-skuShowno",
		// and looked up under the DdFalgSetting-key map.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);

	}

	private void makeInfo(RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			return;
		}
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
			return;
		}
		// The key format is channelCode-1-skuNo-tenantCode. Only the first "|"-separated segment
		// of the cached value is used, as the show number, and a blank segment leaves the existing
		// show number unchanged.
		String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-" + 1 + "-" + rsSkuDomain.getSkuNo()+"-"+rsSkuDomain.getTenantCode());
		if (StringUtils.isNotBlank(showInfo)) {
			String[] skuShownoS = showInfo.split("\\|");
			if (null != skuShownoS && skuShownoS.length > 0) {
				if (StringUtils.isNotBlank(skuShownoS[0])) {
					rsSkuDomain.setSkuShowno(skuShownoS[0]);
				}
			}
		}
		// Each cached file is copied into a new object with its file code cleared, so the copies
		// are not tied to the cached records' codes. A file whose copy throws is silently dropped
		// from the list.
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
	 * This returns 0 when the query fails, so callers cannot tell a failure apart from an empty
	 * table.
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
	private void setSkuUpdataDefault(RsSku rsSku) {
		if (null == rsSku) {
			return;
		}
		rsSku.setGmtModified(getSysDate());
	}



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
	 * The map must not be null, since isEmpty is called on it directly. The method returns true
	 * only when at least one row was affected. Mapper failures are rethrown with the map contents
	 * included.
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
		// Deleting by code must affect exactly one row. Zero rows or several rows are both treated
		// as an error.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delSkuModelByCode.num");
		}
	}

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
		// These code updates require at least one affected row. More than one is accepted, unlike
		// the delete paths, which require exactly one.
		if(1>i){
			throw new ApiException(SYS_CODE + ".updateSkuEocodeModelByCode.num");
		}
	}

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
		// Deleting by primary key must remove exactly one row.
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
			rsSkuMapper.updateByPrimaryKeySelective(rsSku);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuModel.ex", e);
		}
	}

	/**
	 * Unlike updateSkuModel, this writes every column, so null fields in rsSku overwrite stored
	 * values.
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



	@Override
	public boolean updateNum(String skuNo, String tenantCode, BigDecimal num) throws ApiException{
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode) || null == num){
			this.logger.error(SYS_CODE + ".updateNum", "参数为空");
			return false;
		}
		boolean flag=false;
		Map<String, Object> map = getQueryMapParam("skuNo,tenantCode",new Object[] { skuNo,tenantCode });
		// Mapper exceptions are not caught here, unlike the private helpers, so they propagate to
		// the caller.
		List<RsSku> skus = rsSkuMapper.query(map);
		if(null == skus || ListUtil.isEmpty(skus)){
			this.logger.error(SYS_CODE + ".updateNum", "无数据");
			return false;
		}

		// The bill state of the first matching row decides which column is written. State 1
		// updates goodsSupplynum and any other state updates goodsNum. The state is also put into
		// the map so the update can match on it. A row with a null state throws a
		// NullPointerException here.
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

	private void updateStateSkuModel(Integer skuId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == skuId || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("skuId", skuId);
		map.put("dataState", dataState);
		// Passing oldDataState lets the update act as a conditional state transition. No affected
		// rows, for example because the current state differs, raises an exception.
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
	 * When the property copy throws, the fallback only fills zero defaults and reconciles stock
	 * and supply figures on the target object, then returns null anyway, so callers lose the
	 * object and must treat null as failure. On a successful copy none of these defaults are
	 * applied and the copied object is returned as is.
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
			// A minimum purchase quantity of null or zero is raised to 1.
			if (null==rsSku.getGoodsMinnum()||rsSku.getGoodsMinnum().compareTo(BigDecimal.ZERO)==0) {
				rsSku.setGoodsMinnum(new BigDecimal("1"));
			}
			// Stock and supply quantities are mirrored in whichever direction is empty. For
			// example, goodsNum 5 with goodsSupplynum 0 makes the supply figures 5 and the stock
			// weight. The two branches cannot both fire because each requires the opposite side to
			// be zero.
			if (rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)!=0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)==0) {
				rsSku.setGoodsSupplynum(rsSku.getGoodsNum());
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}
			if (rsSku.getGoodsNum().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)!=0) {
				rsSku.setGoodsNum(rsSku.getGoodsSupplynum());
				rsSku.setGoodsWeight(rsSku.getGoodsSupplyweight());
			}
			// A missing total weight is derived from the count times the unit weight. For example,
			// 5 items at 0.2 each gives 1.0, and the supply weight is set to the same value. This
			// runs after the quantity mirroring so that the count used is the reconciled one.
			if (rsSku.getGoodsWeight().compareTo(BigDecimal.ZERO)==0&&rsSku.getGoodsOneweight().compareTo(BigDecimal.ZERO)!=0) {
				rsSku.setGoodsWeight(rsSku.getGoodsNum().multiply(rsSku.getGoodsOneweight()));
				rsSku.setGoodsSupplyweight(rsSku.getGoodsWeight());
			}



			return null;
		}
		return rsSku;
	}




	private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
		try {
			List<RsSku> rsSkuList = rsSkuMapper.query(parammap);

			// Goods codes are joined with commas for a single lookup. This reads the
			// rsResourceGoodsService field directly rather than through its lazy getter, so it
			// needs the setter to have been called. Duplicate goods codes in the lookup result
			// would make toMap throw, and the catch below then returns null for the whole page.
			String goodsCodeCollectStr = rsSkuList.stream().map(RsSku::getGoodsCode).collect(Collectors.joining(","));
			if (!StringUtils.isEmpty(goodsCodeCollectStr)){
				List<RsResourceGoods> rsResourceGoodsList = rsResourceGoodsService.getBusinessTypeByGoodsCode(goodsCodeCollectStr);
				Map<String, Integer> businessTypeMap = rsResourceGoodsList.stream().filter(o -> Objects.nonNull(o.getGoodsCode()) && Objects.nonNull(o.getBusinessType())).collect(Collectors.toMap(RsResourceGoods::getGoodsCode,RsResourceGoods::getBusinessType));

				rsSkuList.forEach(rsSku -> {
					// SKUs whose goods code is missing from the lookup get a null business type.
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

	private List<RsSku> queryAppointPage(Map<String, Object > parammap){
		try {
			return rsSkuMapper.queryAppoint(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAppointSkuPage", e);
			return null;
		}
	}

	/**
	 * Count failures are logged and reported as 0.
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

	private int countSkuRecord(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsSkuMapper.countRecord(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSku", e);
		}
		return i;
	}

	@Override
	public String saveSku(RsSkuDomain rsSkuDomain) throws ApiException {
		// The SKU code is returned only when saveSkuDomain yields a model. Otherwise the result is
		// null.
		RsSku rsSku = saveSkuDomain(rsSkuDomain);
		if(null != rsSku){
			return rsSku.getSkuCode();
		}
		return null;
	}

}
