/*
 * Persists goods with their SKUs and child rows, moves goods and SKUs between shelve and sold-out
 * states, applies single-SKU edits, and builds or refreshes copies of goods in another channel.
 * Creation and update validate the domain, copy it onto an RsResourceGoods model and write the
 * goods row. They then rewrite files, spec values, properties, relations and SKUs keyed by the
 * goods code. State changes update goods and SKU rows by id together with their prior state,
 * cascade from goods to their SKUs and from source goods to the copies found by goodsOldcode or
 * skuOldcode, and queue flow-data and send-data records for downstream processing. Channel pushes
 * compare a source goods with an existing copy under the SendData flags, then either save a new
 * copy or update the old one.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsFlowdataMapper;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsResourceListService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSkuNewService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.model.SkuPrice;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSpecValue;

/**
 * 商产表-服务实现
 * Service for goods and SKU state changes and SKU edits; each finished SKU edit also queues
 * flow-data messages for the SKU and its goods.
 * Goods and SKU editing and cross-channel goods pushing. Updates are expressed as maps of changed
 * fields, and index refreshes are queued as flow data.
 * Builds channel copies of goods data from the source goods and SKU records.
 */
public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    /**
     * Prefix for the log keys and ApiException codes raised by makeResourceGoods, getSysDate and
     * setResourceGoodsDefault; the other methods write the same prefix out as a literal string.
     */
    public static final String SYS_CODE = "rs.RsResourceGoodsNewServiceImpl";

    /**
     * Direct access to goods rows: insert, selective update, state update, lock, lookup by code,
     * id or old code, paged query, freight template and stock updates.
     */
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    /**
     * Direct access to SKU rows for lookups, queries, state changes, edit updates and freight
     * template updates; batch saves and deletes go through the SKU services instead.
     */
    private RsSkuMapper rsSkuMapper;
    private RsResourceListService rsResourceListService;
    private RsSpuService rsSpuService;
    private RsPntreeService rsPntreeService;
    private RsSkuService rsSkuService;

    private RsPropertiesService rsPropertiesService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    /**
     * Receives every queued send-data and flow-data record; the methods reach it through
     * getRsSenddataBaseService rather than the field, so an override of that getter changes where
     * all messages go.
     */
    private RsSenddataBaseService rsSenddataBaseService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;


    private RsSkuOneService rsSkuOneService;
    private RsClasstreeService rsClasstreeService;
    private RsSpecService rsSpecService;
    private RsGoodsClassconfService rsGoodsClassconfService;
    private RsGoodsClassService rsGoodsClassService;
    private RsGoodsWhService rsGoodsWhService;


    /**
     * Saves the SKU batch on creation, applies the SKU list on update and supplies the existing
     * SKUs of a channel copy for comparison in the private sendGoods.
     */
    private RsSkuNewService rsSkuNewService;

    private RsFlowdataMapper rsFlowdataMapper;

    /**
     * Plain accessors follow for every collaborator; the services are set through these setters
     * rather than a constructor, so each must be set before a business method uses it, or that
     * call fails with a NullPointerException.
     */
    public RsFlowdataMapper getRsFlowdataMapper() {
        return rsFlowdataMapper;
    }

    public void setRsFlowdataMapper(RsFlowdataMapper rsFlowdataMapper) {
        this.rsFlowdataMapper = rsFlowdataMapper;
    }


    public RsSkuNewService getRsSkuNewService() {
        return rsSkuNewService;
    }

    public void setRsSkuNewService(RsSkuNewService rsSkuNewService) {
        this.rsSkuNewService = rsSkuNewService;
    }

    public RsSkuMapper getRsSkuMapper() {
        return rsSkuMapper;
    }

    public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
        this.rsSkuMapper = rsSkuMapper;
    }

    public RsResourceGoodsMapper getRsResourceGoodsMapper() {
        return rsResourceGoodsMapper;
    }

    public void setRsResourceGoodsMapper(RsResourceGoodsMapper rsResourceGoodsMapper) {
        this.rsResourceGoodsMapper = rsResourceGoodsMapper;
    }

    public RsResourceListService getRsResourceListService() {
        return rsResourceListService;
    }

    public void setRsResourceListService(RsResourceListService rsResourceListService) {
        this.rsResourceListService = rsResourceListService;
    }

    public RsSpuService getRsSpuService() {
        return rsSpuService;
    }

    public void setRsSpuService(RsSpuService rsSpuService) {
        this.rsSpuService = rsSpuService;
    }

    public RsPntreeService getRsPntreeService() {
        return rsPntreeService;
    }

    public void setRsPntreeService(RsPntreeService rsPntreeService) {
        this.rsPntreeService = rsPntreeService;
    }

    public RsSkuService getRsSkuService() {
        return rsSkuService;
    }

    public void setRsSkuService(RsSkuService rsSkuService) {
        this.rsSkuService = rsSkuService;
    }

    public RsPropertiesService getRsPropertiesService() {
        return rsPropertiesService;
    }

    public void setRsPropertiesService(RsPropertiesService rsPropertiesService) {
        this.rsPropertiesService = rsPropertiesService;
    }

    public RsSpecValueService getRsSpecValueService() {
        return rsSpecValueService;
    }

    public void setRsSpecValueService(RsSpecValueService rsSpecValueService) {
        this.rsSpecValueService = rsSpecValueService;
    }

    public RsPropertiesValueService getRsPropertiesValueService() {
        return rsPropertiesValueService;
    }

    public void setRsPropertiesValueService(RsPropertiesValueService rsPropertiesValueService) {
        this.rsPropertiesValueService = rsPropertiesValueService;
    }

    public RsGoodsOtherService getRsGoodsOtherService() {
        return rsGoodsOtherService;
    }

    public void setRsGoodsOtherService(RsGoodsOtherService rsGoodsOtherService) {
        this.rsGoodsOtherService = rsGoodsOtherService;
    }

    public RsSenddataBaseService getRsSenddataBaseService() {
        return rsSenddataBaseService;
    }

    public void setRsSenddataBaseService(RsSenddataBaseService rsSenddataBaseService) {
        this.rsSenddataBaseService = rsSenddataBaseService;
    }

    public RsGoodsShopService getRsGoodsShopService() {
        return rsGoodsShopService;
    }

    public void setRsGoodsShopService(RsGoodsShopService rsGoodsShopService) {
        this.rsGoodsShopService = rsGoodsShopService;
    }

    public RsGoodsBuyService getRsGoodsBuyService() {
        return rsGoodsBuyService;
    }

    public void setRsGoodsBuyService(RsGoodsBuyService rsGoodsBuyService) {
        this.rsGoodsBuyService = rsGoodsBuyService;
    }

    public RsGoodsPriceService getRsGoodsPriceService() {
        return rsGoodsPriceService;
    }

    public void setRsGoodsPriceService(RsGoodsPriceService rsGoodsPriceService) {
        this.rsGoodsPriceService = rsGoodsPriceService;
    }

    public RsSkuOneService getRsSkuOneService() {
        return rsSkuOneService;
    }

    public void setRsSkuOneService(RsSkuOneService rsSkuOneService) {
        this.rsSkuOneService = rsSkuOneService;
    }

    public RsClasstreeService getRsClasstreeService() {
        return rsClasstreeService;
    }

    public void setRsClasstreeService(RsClasstreeService rsClasstreeService) {
        this.rsClasstreeService = rsClasstreeService;
    }

    public RsSpecService getRsSpecService() {
        return rsSpecService;
    }

    public void setRsSpecService(RsSpecService rsSpecService) {
        this.rsSpecService = rsSpecService;
    }

    public RsGoodsClassconfService getRsGoodsClassconfService() {
        return rsGoodsClassconfService;
    }

    public void setRsGoodsClassconfService(RsGoodsClassconfService rsGoodsClassconfService) {
        this.rsGoodsClassconfService = rsGoodsClassconfService;
    }

    public RsGoodsClassService getRsGoodsClassService() {
        return rsGoodsClassService;
    }

    public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
        this.rsGoodsClassService = rsGoodsClassService;
    }

    public RsGoodsWhService getRsGoodsWhService() {
        return rsGoodsWhService;
    }

    public void setRsGoodsWhService(RsGoodsWhService rsGoodsWhService) {
        this.rsGoodsWhService = rsGoodsWhService;
    }

    /**
     * 复制属性
     */
    private RsResourceGoods makeResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
        // Copies every property of the domain onto the given model or a fresh one and returns it;
        // a null domain or a failing copy yields null, the latter only logged. saveResourceGoodsRe
        // and updateResourceGoods always pass null, so each call works on a new object and the
        // domain stays the source of the values.
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        if (null == rsResourceGoods) {
            rsResourceGoods = new RsResourceGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeResourceGoods", e);
            return null;
        }
        return rsResourceGoods;
    }

    /**
     * 获取当前时间
     */
    private Date getSysDate() {
        // Read once per call by setResourceGoodsDefault, so a new row gets the same instant in
        // gmtCreate and gmtModified; setResourceGoodsUpdataDefault uses it only for gmtModified.
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 添加默认值
     */
    private void setResourceGoodsDefault(RsResourceGoods rsResourceGoods) {
        // Fills create-time defaults in place, only where the caller left a value null or blank,
        // so explicit values survive. It runs after checkResourceGoods, which has already replaced
        // goodsNum and goodsSupplynum with the SKU total, so on the save path both stock fields
        // arrive set.
        if (null == rsResourceGoods) {
            return;
        }
        if (null == rsResourceGoods.getDataState()) {
            rsResourceGoods.setDataState(3);
        }
        if (null == rsResourceGoods.getDataOpnextbillstate()) {
            rsResourceGoods.setDataOpnextbillstate(0);
        }
        // goodsNum and goodsSupplynum each borrow the other when missing: with goodsNum null and
        // goodsSupplynum 8 both end as 8, and with both null both stay null.
        if (null == rsResourceGoods.getGoodsNum()) {
            rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsSupplynum());
        }
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(rsResourceGoods.getGoodsNum());
        }
        Date date = getSysDate();
        // gmtCreate keeps a value the caller supplied, while gmtModified is always overwritten
        // with the same instant.
        if (null == rsResourceGoods.getGmtCreate()) {
            rsResourceGoods.setGmtCreate(date);
        }
        rsResourceGoods.setGmtModified(date);
        // A blank goodsCode gets a generated number from getNo, keyed by the model class name, the
        // goodsCode field and the tenant; makeFile and every child writer later stamp this code,
        // so it must exist before they run.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsCode())) {
            rsResourceGoods.setGoodsCode(getNo(null, RsResourceGoods.class.getSimpleName(), "goodsCode", rsResourceGoods.getTenantCode()));
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowname())) {
            rsResourceGoods.setGoodsShowname(rsResourceGoods.getGoodsName());
        }
        // Text columns such as ginfoCode are normalized to an empty string instead of staying
        // blank or null, and goodsShowno falls back to goodsNo the same way goodsShowname falls
        // back to goodsName.
        if (StringUtils.isBlank(rsResourceGoods.getGinfoCode())) {
            rsResourceGoods.setGinfoCode("");
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowno())) {
            rsResourceGoods.setGoodsShowno(rsResourceGoods.getGoodsNo());
        }
        // Only a null pricesetChannenprice is replaced, taking pricesetNprice1 as it stands, which
        // may itself be null.
        if (null == rsResourceGoods.getPricesetChannenprice()) {
            rsResourceGoods.setPricesetChannenprice(rsResourceGoods.getPricesetNprice1());
        }
        // A blank goodsOldcode becomes "-1"; makeRsSku later tests for exactly this value to
        // decide whether the SKUs inherit the goods' dataOpbillstate.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsOldcode())) {
            rsResourceGoods.setGoodsOldcode("-1");
        }
        // channelCode, goodsType and goodsPro become empty strings only when null; an existing
        // blank value is kept as it is.
        if (null == rsResourceGoods.getChannelCode()) {
            rsResourceGoods.setChannelCode("");
        }
        if (null == rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null == rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
        // When only the pntree code is given, its name is looked up by code and tenant; a missing
        // record aborts the save with an ApiException carrying the lookup map, before the goods
        // row or any child row is written.
        if (StringUtils.isNotBlank(rsResourceGoods.getPntreeCode()) && StringUtils.isBlank(rsResourceGoods.getPntreeName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("pntreeCode", rsResourceGoods.getPntreeCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            if (null == rsPntree) {
                throw new ApiException(SYS_CODE + ".saveResourceGoods.getPntreeByCode", "类型信息为空" + map);
            }
            rsResourceGoods.setPntreeName(rsPntree.getPntreeName());
        }
    }

    /**
     * 保存商品信息
     */
    private void saveResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        // Inserts the prepared row; any mapper failure is rethrown as ApiException, so
        // saveResourceGoodsRe stops before spec values, properties, relations and SKUs are
        // written. File rows have already been written by makeFile at that point.
        if (null == rsResourceGoods) {
            return;
        }
        try {
            rsResourceGoodsMapper.insert(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveResourceGoodsModel.ex", e);
        }
    }

    /**
     * 批量保存属性值
     */
    private void savePropertiesList(List<RsPropertiesValueDomain> valueList, String spuCode, String goodsCode, String tenantCode) {
        // Clears each value's id so the batch inserts as new rows, and stamps spu, goods and
        // tenant codes onto the caller's own objects before one batch save; an empty or null list
        // writes nothing. No existing rows are removed here; updatemakeRsPropertiesValue deletes
        // first on the update path.
        if (valueList == null || valueList.isEmpty()) {
            return;
        }
        for (RsPropertiesValueDomain rsPropertiesValueDomain : valueList) {
            rsPropertiesValueDomain.setPropertiesValueId(null);
            rsPropertiesValueDomain.setSpuCode(spuCode);
            rsPropertiesValueDomain.setGoodsCode(goodsCode);
            rsPropertiesValueDomain.setTenantCode(tenantCode);
        }
        rsPropertiesValueService.savePropertiesValueList(valueList);
    }

    /**
     * Pushes goods-level fields down onto one SKU domain in place. Identity, classification,
     * member and channel fields are always overwritten by the goods values, while goodsName, the
     * two unit names, goodsMinnum, goodsOneweight and skuOdate are filled only when the SKU left
     * them blank or null, so SKU-specific values win for those.
     */
    private void makeSKu(RsResourceGoods rsResourceGoods, RsSkuDomain sku) {
        if (null == rsResourceGoods || null == sku) {
            return;
        }
        sku.setGoodsNo(rsResourceGoods.getGoodsNo());
        sku.setGoodsPro(rsResourceGoods.getGoodsPro());
        if (StringUtils.isBlank(sku.getGoodsName())) {
            sku.setGoodsName(rsResourceGoods.getGoodsName());
        }
        sku.setGoodsShowname(rsResourceGoods.getGoodsShowname());
        sku.setPntreeCode(rsResourceGoods.getPntreeCode());
        sku.setPntreeName(rsResourceGoods.getPntreeName());
        sku.setBrandCode(rsResourceGoods.getBrandCode());
        sku.setBrandName(rsResourceGoods.getBrandName());

        // goodsCode must already hold the generated or stored code, because the SKU rows are later
        // found by it, for example in nextUpdateSoldOutGoods and updateSoldOutSkuState.
        sku.setGoodsCode(rsResourceGoods.getGoodsCode());
        sku.setGoodsOldcode(rsResourceGoods.getGoodsOldcode());
        sku.setGoodsOrigin(rsResourceGoods.getGoodsOrigin());
        sku.setGoodsType(rsResourceGoods.getGoodsType());
        sku.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
        sku.setTenantCode(rsResourceGoods.getTenantCode());
        sku.setSpuCode(rsResourceGoods.getSpuCode());
        sku.setFreightTemCode(rsResourceGoods.getFreightTemCode());
        sku.setGoodsShowno(rsResourceGoods.getGoodsShowno());
        sku.setMemberCcode(rsResourceGoods.getMemberCcode());
        sku.setMemberCname(rsResourceGoods.getMemberCname());
        sku.setMemberCode(rsResourceGoods.getMemberCode());
        sku.setMemberName(rsResourceGoods.getMemberName());
        sku.setChannelCode(rsResourceGoods.getChannelCode());
        sku.setChannelName(rsResourceGoods.getChannelName());
        sku.setMschannelCode(rsResourceGoods.getMschannelCode());
        sku.setMschannelName(rsResourceGoods.getMschannelName());
        sku.setMemberMcode(rsResourceGoods.getMemberMcode());
        sku.setMemberMname(rsResourceGoods.getMemberMname());
        sku.setGoodsClass(rsResourceGoods.getGoodsClass());
        if (StringUtils.isBlank(sku.getPartsnameNumunit())) {
            sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());
        }
        if (StringUtils.isBlank(sku.getPartsnameWeightunit())) {
            sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
        }
        if (null == sku.getGoodsMinnum()) {
            sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());
        }
        if (null == sku.getGoodsOneweight()) {
            sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());
        }
        sku.setClasstreeShopcode(rsResourceGoods.getClasstreeShopcode());
        sku.setClasstreeShopname(rsResourceGoods.getClasstreeShopname());
        sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        sku.setGinfoCode(rsResourceGoods.getGinfoCode());
        sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());
        sku.setClasstreeName(rsResourceGoods.getClasstreeName());
        sku.setGoodsPro(rsResourceGoods.getGoodsPro());
        sku.setSaleChannel(rsResourceGoods.getSaleChannel());
        if (null == sku.getSkuOdate()) {
            sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
        }
    }

	/**
	 * Returns the first failing rule as a message, or null when the goods can be saved; callers
	 * throw with that message. Prices and stock must be present and not negative at goods level
	 * and on every SKU, at least one SKU is required, and when goodsPro is "5" the goods needs a
	 * non-empty relation list.
	 */
	private String checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (null == rsResourceGoodsDomain) {
			return "参数为空";
		}

		if (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0) {
			return "价格信息有误";
		}
		
		if (null == rsResourceGoodsDomain.getGoodsNum() || rsResourceGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0) {
			return "库存信息有误";
		}
		
		if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsPro()) && "5".equals(rsResourceGoodsDomain.getGoodsPro()) && ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			return "组合商品内商品不能为空";
		}
		
		if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			return "货品信息不能为空";
		}
		// On success the goods stock is replaced by the sum of the SKUs' goodsNum, so the
		// goods-level value only has to pass the non-negative check: goods 10 with SKUs 2 and 3.5
		// is saved as 5.5 in both goodsNum and goodsSupplynum. The domain is changed in place, so
		// updateResourceGoods also rewrites both totals.
		BigDecimal num=BigDecimal.ZERO;
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
			if (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<0) {
				return "价格信息有误";
			}
			if (null == rsSkuDomain.getGoodsNum() || rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)<0) {
				return "库存信息有误";
			}
			// The relation rule is repeated per SKU, so goods-level relations do not excuse a SKU
			// that has none of its own.
			if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsPro()) && "5".equals(rsResourceGoodsDomain.getGoodsPro()) && ListUtil.isEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				return "组合商品内商品不能为空";
			}
			num = num.add(rsSkuDomain.getGoodsNum());
		}
		rsResourceGoodsDomain.setGoodsNum(num);
		rsResourceGoodsDomain.setGoodsSupplynum(num);
		return null;
	}

	private void updateFile(RsResourceGoods rsResourceGoods, RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Runs only when the update carries a file list; otherwise the stored files stay and the
		// dataPic and dataPicpath copied from the domain pass on as they are. makeFile repeats the
		// same delete before inserting the new list.
		if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			return;
		}
		// 删除原附件信息
		rsGoodsOtherService.delGoodsFileByGoodsCode(
				getQueryParamMap("goodsCode,tenantCode", new Object[] { rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode() }));
		makeFile(rsResourceGoods, rsResourceGoodsDomain);
	}

	private String saveSpu(RsResourceGoods rsResourceGoods) {

		// Creates an SPU from the goods' app, brand and pntree codes and returns the code
		// rsSpuService gives it. The name joins pntreeName and brandName with one space, so pntree
		// Tea and brand Acme give "Tea Acme"; a null part is concatenated as the text null.
		// saveResourceGoodsRe throws when the returned code is blank.
		if (null == rsResourceGoods) {
			return null;
		}

		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName() + " " + rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
	}

	private void makeFile(RsResourceGoods rsResourceGoods, RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Decides the main picture and replaces the goods' file rows, then records the picture on
		// the model, which the caller persists afterwards. The first element supplies the starting
		// picture even if its URL is blank; a null or empty list, or a null first element, touches
		// no rows and sets both picture fields to empty strings.
		List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();

		String dataPic = "";
		String dataPicpath = "";
		if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null != rsGoodsFileDomainList.get(0)) {
			List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
			dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
			// when the first file is no picture, the first picture file becomes the main picture
			boolean picflag = false;
			boolean defflag = false;
			// Trace for a.pdf, b.jpg and c.png with defaultState 1, where fileTypepic is true for
			// b.jpg and c.png only: a.pdf starts as picture and sets picflag, b.jpg replaces it
			// and clears picflag, then c.png overrides it as the default, giving c.png.
			if(!FileType.fileTypepic(dataPic)) {
				picflag=true;
			}
			
			
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				// Entries with a blank URL are neither saved nor considered for the picture; the
				// rest get a cleared id and the goods, tenant and member codes so the batch
				// inserts them as new rows of this goods.
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
					continue;
				}
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());

				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
				if(picflag) {
					if(FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
						dataPic = rsGoodsFileDomain.getGoodsFileUrl();
						dataPicpath = rsGoodsFileDomain.getGoodsFileName();
						picflag=false;
					}
				}
				
				// The first file with defaultState 1 becomes the main picture, overriding any
				// picture chosen before it; later files are still stamped and saved.
				if (!defflag && rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState().intValue() == 1) {
					dataPic = rsGoodsFileDomain.getGoodsFileUrl();
					dataPicpath = rsGoodsFileDomain.getGoodsFileName();
					picflag = false;
					defflag = true;
				}
			}

			// All stored files of the goods are deleted before the new list is inserted, so the
			// call replaces rather than merges; if every URL was blank the goods ends with no file
			// rows.
			Map<String, Object> rmap = new HashMap<String, Object>();
			rmap.put("goodsCode", rsResourceGoods.getGoodsCode());
			rmap.put("tenantCode", rsResourceGoods.getTenantCode());
			rsGoodsOtherService.delGoodsFileByGoodsCode(rmap);

			if (ListUtil.isNotEmpty(rsskuGoodsFileDomainList)) {
				rsGoodsOtherService.saveGoodsFileList(rsskuGoodsFileDomainList);
			}
		}

		rsResourceGoods.setDataPic(dataPic);
		rsResourceGoods.setDataPicpath(dataPicpath);
	}

	/**
	 * With a non-empty spec list, deletes the values whose specValueBillno equals the goods code
	 * and saves the list stamped with spu code, goods code as bill number and tenant. An empty or
	 * null list keeps the stored values.
	 */
	private void makeRsSpecValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("specValueBillno", rsResourceGoodsDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
			rsSpecValueService.deleteSpecValueBySpu(map);
			List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsDomain.getRsSpecValueDomainList();
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				rsSpecValueDomain.setSpuCode(rsResourceGoodsDomain.getSpuCode());
				rsSpecValueDomain.setSpecValueBillno(rsResourceGoodsDomain.getGoodsCode());
				rsSpecValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			}
			rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
		}
	}

	/**
	 * Update-path variant: with a non-empty property list, removes the goods' stored property
	 * values before saving the new ones; an empty list leaves them untouched.
	 */
	private void updatemakeRsPropertiesValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			rsPropertiesValueService.deletePropertiesValueByGoods(rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
			makeRsPropertiesValue(rsResourceGoodsDomain);
		}
	}

	/**
	 * Inserts only, without deleting; updatemakeRsPropertiesValue adds the delete for updates.
	 */
	private void makeRsPropertiesValue(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoodsDomain.getGoodsCode(),
					rsResourceGoodsDomain.getTenantCode());

		}
	}

	/**
	 * Replaces the relation rows of the goods: deletes by goods code and tenant, clears each
	 * relation's id and code so new ones are assigned on save, and copies the goods' member,
	 * channel and class fields onto them. An empty list keeps the stored relations.
	 */
	private void makeRsGoodsRel(RsResourceGoodsDomain rsResourceGoodsDomain) {

		if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsResourceGoodsDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
			rsGoodsOtherService.delGoodsRelByGoodsCode(map);

			for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				rsGoodsRelDomain.setGoodsRelCode(null);
				rsGoodsRelDomain.setGoodsRelId(null);

				rsGoodsRelDomain.setSkuCode(rsResourceGoodsDomain.getSpuCode());
				rsGoodsRelDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsRelDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsRelDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsRelDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsRelDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
				rsGoodsRelDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
				rsGoodsRelDomain.setMemberMcode(rsResourceGoodsDomain.getMemberMcode());
				rsGoodsRelDomain.setMemberMname(rsResourceGoodsDomain.getMemberMname());
				rsGoodsRelDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsRelDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
				rsGoodsRelDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			}
			rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
		}
	}

	/**
	 * Stamps goods number, code, tenant, member and channel onto each price row and saves them as
	 * one batch; unlike makeRsGoodsRel it deletes nothing first, so stored rows remain beside the
	 * new ones.
	 */
	private void makeRsGoodsPrice(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
			for (RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()) {
				rsGoodsPriceDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsPriceDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsPriceDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsPriceDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsPriceDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsPriceDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsPriceDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsPriceService.saveRsGoodsPriceBatch(rsResourceGoodsDomain.getRsGoodsPriceDomainList());
		}
	}

	/**
	 * Same pattern as makeRsGoodsPrice for buy rows, additionally copying goodsClass; nothing is
	 * deleted before the batch save.
	 */
	private void makeRsGoodsBuy(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
			for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()) {
				rsGoodsBuyDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsBuyDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsBuyDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsBuyDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsBuyDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsBuyDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsBuyDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
				rsGoodsBuyDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			}
			rsGoodsBuyService.saveGoodsBuyBatch(rsResourceGoodsDomain.getRsGoodsBuyDomainList());
		}
	}

	/**
	 * Clears each SKU's id and code so saveSkuBatch inserts every entry as a new SKU, then copies
	 * goods fields onto it through makeSKu. Only when goodsOldcode is "-1", the value
	 * setResourceGoodsDefault applies when none was given, do the SKUs take the goods'
	 * dataOpbillstate; a goods with any other old code leaves each SKU's own value.
	 */
	private void makeRsSku(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			for(RsSkuDomain sku:rsResourceGoodsDomain.getRsSkuDomainList()){
				sku.setSkuId(null);
				sku.setSkuCode(null);
				makeSKu(rsResourceGoods,sku);
				if("-1".equals(rsResourceGoods.getGoodsOldcode())) {
					sku.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
				}
			}
			rsSkuNewService.saveSkuBatch(rsResourceGoodsDomain.getRsSkuDomainList());
		}
	}
	/**
	 * Same stamping as makeRsGoodsPrice for shop rows, saved in one batch without removing
	 * existing rows.
	 */
	private void makeRsGoodsShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
				rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsShopDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsShopDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsShopDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsShopDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsShopDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsShopDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
		}
	}
	/**
	 * Same stamping for warehouse rows, saved in one batch without removing existing rows.
	 */
	private void makeRsGoodsWh(RsResourceGoodsDomain rsResourceGoodsDomain) {
		if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsWhDomainList())) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
				rsGoodsWhDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
				rsGoodsWhDomain.setGoodsCode(rsResourceGoodsDomain.getGoodsCode());
				rsGoodsWhDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				rsGoodsWhDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
				rsGoodsWhDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
				rsGoodsWhDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
				rsGoodsWhDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
			}
			rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
		}
	}

    /**
     * Saves each goods through saveResourceGoodsRe in list order and collects the codes whose
     * saved dataOpbillstate equals DATA_OPBILLSTATE_1; each gets one RsResourceGoodsEsNew flow,
     * all under the first element's tenant. The list must hold at least one element, since get(0)
     * is read after the loop, and an exception on one goods leaves the later ones unattempted and
     * queues no flow.
     */
    @Override
    public void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        List<String> goodsCodes = new ArrayList<String>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            RsResourceGoods resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())){
                goodsCodes.add(resourceGoods.getGoodsCode());
            }
        }
        sendESGoods(goodsCodes, goodsList.get(0).getTenantCode(), "insert");
    }



    /**
     * 保存商品，状态为已上架时发送ES
     *
     * @param rsResourceGoodsDomain
     * @return GoodsCode
     * @throws ApiException
     */
    @Override
    public String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        // The returned code is the one saveResourceGoodsRe wrote back onto the domain after the
        // insert, so a caller that left goodsCode blank still receives the generated value.
        RsResourceGoods resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);

        if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())){
            List<String> goodsCodes = new ArrayList<String>();
            goodsCodes.add(resourceGoods.getGoodsCode());
            sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
        }
        return rsResourceGoodsDomain.getGoodsCode();
    }

    /**
     * Creates one goods with all its children and returns the model as inserted. The order
     * matters: validation also sums SKU stock into the goods, defaults generate the goods code,
     * makeFile needs that code and must set dataPic before the insert, and the code is then copied
     * back onto the domain because the spec, property, relation and SKU writers read it from
     * there.
     */
    public RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.checkResourceGoods",msg);
        }
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsDefault(rsResourceGoods);
        String spuCode = rsResourceGoodsDomain.getSpuCode();
        // A missing spu code is optional for callers: one is created from the goods and written to
        // both domain and model, so SKUs and spec values inherit it.
        if (StringUtils.isBlank(spuCode)) {
            //可不传
            spuCode = saveSpu(rsResourceGoods);
            if(StringUtils.isBlank(spuCode)){
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.spuCode","null");
            }
            rsResourceGoodsDomain.setSpuCode(spuCode);
            rsResourceGoods.setSpuCode(spuCode);
        }
        makeFile(rsResourceGoods,rsResourceGoodsDomain);
        this.saveResourceGoodsModel(rsResourceGoods);
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());

        makeRsSpecValue(rsResourceGoodsDomain);

        makeRsPropertiesValue(rsResourceGoodsDomain);

        makeRsGoodsRel(rsResourceGoodsDomain);
        // SKUs are saved last because makeSKu copies fields from the finished model, including its
        // generated code and defaults.
        makeRsSku(rsResourceGoodsDomain,rsResourceGoods);

        return rsResourceGoods;
    }


    /**
     * Returns a de-duplicated, stamped list of spec values, or null for an empty input. The key is
     * specCode and specValueValue joined with a dash, and only the first entry per key is kept:
     * (color, red), (color, red), (size, L) yields two entries. Kept entries lose their id and get
     * goods code as bill number, spu and tenant; a blank value sets type "0" and a blank flag
     * becomes "1".
     */
    private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList, String spuCode, String goodsCode, String tenantCode) {
        if (ListUtil.isEmpty(rsSpecValueDomainList)) {
            return null;
        }
        Map<String, String> specNameMap = new HashMap<>(),
                specCodeMap = new HashMap<>();
        List<RsSpecValueDomain> newRsSpecValueDomainList = new ArrayList<>();
        for (RsSpecValueDomain specValue : rsSpecValueDomainList) {
            if (null == specCodeMap.get(specValue.getSpecCode() + "-" + specValue.getSpecValueValue())) {
                newRsSpecValueDomainList.add(specValue);
                specValue.setSpecValueId(null);
                specValue.setSpecValueBillno(goodsCode);
                specValue.setSpuCode(spuCode);
                if(StringUtils.isBlank(specValue.getSpecValueValue())){
                    specValue.setSpecValueType("0");
                }
                if(StringUtils.isBlank(specValue.getSpecValueFlag())){
                    specValue.setSpecValueFlag("1");
                }
                specValue.setTenantCode(tenantCode);
                specCodeMap.put(specValue.getSpecCode() + "-" + specValue.getSpecValueValue(), specValue.getSpecCode());
                // 设置规格名称
                if (StringUtils.isBlank(specValue.getSpecName())) {
                    // A missing spec name is looked up once per spec code and cached in
                    // specNameMap for later entries; when the lookup finds nothing, the name is
                    // set to null.
                    String specCode = specValue.getSpecCode();
                    String specName = specNameMap.get(specCode);
                    if (StringUtils.isBlank(specName)) {
                        RsSpec rsSpec = rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode, tenantCode}));
                        if (null != rsSpec) {
                            specName = rsSpec.getSpecName();
                            specNameMap.put(specCode, specName);
                        }
                    }
                    specValue.setSpecName(specName);
                }
            }
        }
        return newRsSpecValueDomainList;
    }

    /**
     * Runs the mapper's lockDataByCode statement for goods code and tenant and treats a positive
     * row count as success; an empty map returns false without a database call and a mapper error
     * becomes ApiException. The SKU edit throws when this returns false, while the two SKU state
     * methods return quietly.
     */
    private boolean lockGoodsData(Map<String, Object> map) {
        if(map.isEmpty()){
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.lockDataByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.lockGoodsData", map.toString(), e);
        }
    }

    /**
     * Returns null both for an empty map and for a mapper error, which is only logged, so callers
     * cannot tell a missing goods from a failed lookup.
     */
    public RsResourceGoods getResourceGoodsModelByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode.map");
            return null;
        }
        try {
            return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Overload without the empty-map check: the map always has both keys, even when their values
     * are null, and errors are logged and give null.
     */
    public RsResourceGoods getResourceGoodsModelByCode(String goodsCode , String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("goodsCode",goodsCode);
            map.put("tenantCode",tenantCode);
            return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode", e);
            return null;
        }
    }


    /**
     * Sends goods id, new state, the state read before the change and the new dataOpbillstate to
     * the mapper in one map. A null id or state makes it a no-op, and a row count of zero is only
     * logged, so callers go on to cascade to SKUs and queue messages even when no row changed.
     */
    protected void updateStateResourceGoodsModel(Integer goodsId, Integer dataState , Integer oldDataState , Integer dataOpbillstate) throws ApiException {
        if (null == goodsId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        map.put("dataOpbillstate",dataOpbillstate);
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateStateResourceGoodsModel.ex", e);
        }
        if (i <= 0 ) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateStateResourceGoodsModel",JsonUtil.buildNormalBinder().toJson(map));
        }
    }




    /**
     * Null for a null id or a mapper error; the batch state methods skip such ids instead of
     * failing.
     */
    private RsResourceGoods getResourceGoodsModelById(Integer goodsId) {
        if (null == goodsId ) {
            return null;
        }
        try {
            return rsResourceGoodsMapper.selectByPrimaryKey(goodsId);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelById", e);
            return null;
        }
    }

    /**
     * Unlike the single-row lookups, a query failure is logged and rethrown, so the copy cascades
     * and the channel push stop instead of acting on an empty list.
     */
    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.queryResourceGoodsModel", e);
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.queryResourceGoodsModel.ex", e);
        }
    }

    /**
     * For each id that resolves to a goods, sets it to GOODS_DATA_STATE_0 with DATA_OPBILLSTATE_0,
     * cascades the same states to its SKUs, then queues one send-data record with all codes and
     * one flow per code, both of type down. Unknown ids are skipped. The messages carry the tenant
     * of the last goods found; when none is found it stays null and sendGoods only logs.
     */
    @Override
    public void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        RsResourceGoods resourceGoods = null;
        String tenantCode = null;
        for (Integer goodsId : goodsIds) {
            resourceGoods = getResourceGoodsModelById(goodsId);
            if(null == resourceGoods){
                continue;
            }
            tenantCode = resourceGoods.getTenantCode();
            updateSoldOutGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0);
            goodsCodes.add(resourceGoods.getGoodsCode());
        }
        sendGoods(goodsCodes, tenantCode, "down");
    }

    @Override
    public void updateSoldOutGoodsByCode(String goodsCode, String tenantCode) throws ApiException{
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        RsResourceGoods resourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{tenantCode, goodsCode}));
        if(null == resourceGoods){
            return;
        }
        updateSoldOutGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0);
        goodsCodes.add(resourceGoods.getGoodsCode());
        sendGoods(goodsCodes, resourceGoods.getTenantCode(), "down");
    }


    @Override
    public void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException {
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        RsResourceGoods resourceGoods = null;
        String tenantCode = null;
        for (Integer goodsId : goodsIds) {
            resourceGoods = getResourceGoodsModelById(goodsId);
            if(null == resourceGoods){
                continue;
            }
            tenantCode = resourceGoods.getTenantCode();
            updateShelveGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.DATA_OPBILLSTATE_1, true);
            goodsCodes.add(resourceGoods.getGoodsCode());
        }
        sendGoods(goodsCodes, tenantCode, "insert");
    }

    /**
     * Queues both message kinds for the same codes and type: one send-data record for all codes,
     * then a flow per code.
     */
    private void sendGoods(List<String> goodsCodes , String tenantCode , String type){
        sendDisGoods(goodsCodes, tenantCode, type);
        sendESGoods(goodsCodes, tenantCode, type);
    }

    /**
     * Writes a single send-data record of biz type DisRsResourceGoodsNew whose payload is the JSON
     * array of all codes, for example ["G1","G2"] for two goods. An empty list or a null tenant is
     * logged and nothing is queued.
     */
    private void sendDisGoods(List<String> goodsCodes , String tenantCode , String type){
        if(ListUtil.isEmpty(goodsCodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendDisGoods is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(goodsCodes));
            return;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setEsrequestType(type);
        rsSenddataDomain.setTenantCode(tenantCode);

        rsSenddataDomain.setFdBiztype("DisRsResourceGoodsNew");
        rsSenddataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));

        rsSenddataDomainList.add(rsSenddataDomain);
        getRsSenddataBaseService().saveDatasendBatchData(rsSenddataDomainList);
    }

    // 每个商品编码单独发送一条ES流水
    private void sendESGoods(List<String> goodscodes , String tenantCode , String type){
        // Each code becomes its own flow with channelsendApiApicode RsResourceGoodsEsNew,
        // fdBizcode set to the code and a one-element JSON array as fdBizcodestr, handed over in a
        // separate sendFlowdataBatchData call: three codes mean three calls.
        if(ListUtil.isEmpty(goodscodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendESGoods is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(goodscodes));
            return;
        }
        for (String goodscode:goodscodes
             ) {
            List<String> codes = new ArrayList<String>();
            codes.add(goodscode);
            List<RsFlowdata> rsFlowdataList = new ArrayList<RsFlowdata>();
            RsFlowdata flowdata = new RsFlowdata();
            flowdata.setTenantCode(tenantCode);
            flowdata.setEsrequestType(type);
            flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");//es更新商品调用接口
            flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(codes));
            flowdata.setFdBizcode(goodscode);
            rsFlowdataList.add(flowdata);
            getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
        }
    }

    /**
     * SKU counterpart of sendDisGoods: one send-data record of biz type DisRsSkuNew carrying all
     * SKU codes as a JSON array, skipped with a log when the list is empty or the tenant null.
     */
    private void sendSku(List<String> skuCodes , String tenantCode , String type){
        if(ListUtil.isEmpty(skuCodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendSku is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(skuCodes));
            return;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setEsrequestType(type);
        rsSenddataDomain.setTenantCode(tenantCode);

        rsSenddataDomain.setFdBiztype("DisRsSkuNew");
        rsSenddataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(skuCodes));

        rsSenddataDomainList.add(rsSenddataDomain);
        getRsSenddataBaseService().saveDatasendBatchData(rsSenddataDomainList);
    }

    /**
     * Passes the goods' current dataState as the old state to the row update, then moves every SKU
     * of the goods at DATA_OPBILLSTATE_1 to the same new states with type down. No message for the
     * goods itself is queued here; the callers do that.
     */
    public void updateSoldOutGoods(RsResourceGoods resourceGoods, Integer dataState , Integer dataOpbillstate) throws ApiException {
        updateStateResourceGoodsModel(resourceGoods.getGoodsId(),dataState,resourceGoods.getDataState(),dataOpbillstate);
        nextUpdateSoldOutGoods(resourceGoods, dataState, dataOpbillstate);
    }

    /**
     * Changes one SKU through updateSku with type down, queuing its two flows; it takes no lock
     * and looks at neither the other SKUs nor the goods, unlike updateSoldOutSkuState.
     */
    public void updateSoldOutSku(RsSku sku, Integer dataState, Integer dataOpbillstate) throws ApiException {
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(sku);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
    }

    /**
     * Shelves the goods row, brings its SKUs along and queues one goods flow of type insert. With
     * type true every SKU at DATA_OPBILLSTATE_0 is shelved; with false only those also in
     * GOODS_DATA_STATE_3, which is how sendNextUpdateShelveGoods limits itself to SKUs the copy
     * cascade took down.
     */
    public void updateShelveGoods(RsResourceGoods resourceGoods, Integer dataState , Integer dataOpbillstate , Boolean type) throws ApiException {
        updateStateResourceGoodsModel(resourceGoods.getGoodsId(),dataState,resourceGoods.getDataState(),dataOpbillstate);
        nextUpdateShelveGoods(resourceGoods, dataState, dataOpbillstate, type);
        List<String> goodsCodes = new ArrayList<String>();
        goodsCodes.add(resourceGoods.getGoodsCode());
        sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
    }

    /**
     * Shelves one SKU through updateSku with type insert, without a lock and without touching the
     * goods row.
     */
    public void updateShelveSku(RsSku sku, Integer dataState, Integer dataOpbillstate) throws ApiException {
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(sku);
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
    }

    /**
     * Takes down the copies derived from the given goods: for each code it finds goods of the
     * tenant whose goodsOldcode is that code and whose dataOpbillstate is DATA_OPBILLSTATE_1, and
     * moves them and their SKUs to GOODS_DATA_STATE_3 with DATA_OPBILLSTATE_0. The query map is
     * reused, each pass overwriting the same three keys. It returns "success" even when no copy
     * matched.
     */
    @Override
    public String sendNextSoldOutGoods(List<String> goodsCodes, String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(goodsCodes)){
            return "goodsCodes is null";
        }
        Map<String, Object> map = new HashMap<>();
        List<String> nextGoodsCodes = new ArrayList<String>();
        for (String goodsCode : goodsCodes) {
            map.put("tenantCode", tenantCode);
            map.put("goodsOldcode", goodsCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            List<RsResourceGoods> rsResourceGoods = queryResourceGoodsModelPage(map);
            for (RsResourceGoods goods : rsResourceGoods) {
                updateSoldOutGoods(goods, ResourcesConstants.GOODS_DATA_STATE_3, ResourcesConstants.DATA_OPBILLSTATE_0);
                nextGoodsCodes.add(goods.getGoodsCode());
            }
        }
        sendGoods(nextGoodsCodes, tenantCode, "down");
        return "success";
    }

    /**
     * SKU-level counterpart: SKUs whose skuOldcode matches and that are at DATA_OPBILLSTATE_1 go
     * to GOODS_DATA_STATE_3 and DATA_OPBILLSTATE_0, each with its two flows, followed by one
     * DisRsSkuNew down record for all of them.
     */
    @Override
    public String sendNextSoldOutSku(List<String> skuCodes, String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(skuCodes)){
            return "skuCodes is null";
        }
        Map<String, Object> map = new HashMap<>();
        List<String> nextskuCodes = new ArrayList<String>();
        for (String skuCode : skuCodes) {
            map.put("tenantCode", tenantCode);
            map.put("skuOldcode", skuCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            List<RsSku> rsSkuList = querySkuModelPage(map);
            for (RsSku sku : rsSkuList) {
                updateSoldOutSku(sku, ResourcesConstants.GOODS_DATA_STATE_3, ResourcesConstants.DATA_OPBILLSTATE_0);
                nextskuCodes.add(sku.getSkuCode());
            }
        }
        sendSku(nextskuCodes, tenantCode, "down");
        return "success";
    }

    /**
     * Reverses sendNextSoldOutGoods: it selects copies in exactly the states that method writes,
     * DATA_OPBILLSTATE_0 with GOODS_DATA_STATE_3, so copies taken down by other paths stay down.
     * Each is shelved with type false, which limits the SKU cascade to SKUs also in
     * GOODS_DATA_STATE_3.
     */
    @Override
    public String sendNextUpdateShelveGoods(List<String> goodsCodes,String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(goodsCodes)) return "goodsCodes is null";
        Map<String, Object> map = new HashMap<>();
        List<String> nextGoodsCodes=new ArrayList<>();
        for (String goodsCode : goodsCodes) {
            map.put("tenantCode", tenantCode);
            map.put("goodsOldcode", goodsCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
            List<RsResourceGoods> rsResourceGoods=queryResourceGoodsModelPage(map);
            for(RsResourceGoods goods:rsResourceGoods){
                updateShelveGoods(goods,ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.DATA_OPBILLSTATE_1
                ,false);
                nextGoodsCodes.add(goods.getGoodsCode());
            }

        }
        sendGoods(nextGoodsCodes,tenantCode,"insert");
        return "success";
    }

    /**
     * Reverses sendNextSoldOutSku for SKUs found by skuOldcode at DATA_OPBILLSTATE_0 and
     * GOODS_DATA_STATE_3, shelving each and queuing one DisRsSkuNew insert record for all.
     */
    @Override
    public String sendNextUpdateShelveSku(List<String> skuCodes,String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(skuCodes)) return "skuCodes is null";
        Map<String, Object> map = new HashMap<>();
        List<String> nextSkuCodes=new ArrayList<>();
        for (String skuCode : skuCodes) {
            map.put("tenantCode", tenantCode);
            map.put("skuOldcode", skuCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
            List<RsSku> rsSkuList=querySkuModelPage(map);
            for(RsSku sku:rsSkuList){
                updateShelveSku(sku,ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.DATA_OPBILLSTATE_1);
                nextSkuCodes.add(sku.getSkuCode());
            }
         }
        sendSku(nextSkuCodes,tenantCode,"insert");
        return  "success";
    }

    /**
     * Update-time defaults: only the modified time and empty-string fallbacks; no code is
     * generated because updateResourceGoods has already pinned the stored code.
     */
    private void setResourceGoodsUpdataDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        // 修改时间
        rsResourceGoods.setGmtModified(getSysDate());
        //渠道
        if (null == rsResourceGoods.getChannelCode()) {
            rsResourceGoods.setChannelCode("");
        }
        //货品分类
        if (null == rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null == rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
    }

    /**
     * Writes the model through updateByPrimaryKeySelective, so the goodsId pinned by
     * updateResourceGoods selects the row; every call also writes an error-level log line with
     * goods code and dataOpbillstate.
     */
    private void updateResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateResourceGoodsModel."+rsResourceGoods.getGoodsCode()+".2"+rsResourceGoods.getDataOpbillstate());
            rsResourceGoodsMapper.updateByPrimaryKeySelective(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoodsModel.ex", e);
        }
    }

    /**
     * Updates the goods, then queues messages only when the caller's dataOpbillstate equals
     * DATA_OPBILLSTATE_1; the stored value is not consulted. In that case the goods gets a flow of
     * type update, then the send-data record and a second flow of type insert.
     */
    @Override
    public void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain)  throws ApiException{
        updateResourceGoods(rsResourceGoodsDomain);
        if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(rsResourceGoodsDomain.getDataOpbillstate())) {
            List<String> goodsCodes=new ArrayList<>();
            goodsCodes.add(rsResourceGoodsDomain.getGoodsCode());
            sendESGoods(goodsCodes,rsResourceGoodsDomain.getTenantCode(),"update");
            sendGoods(goodsCodes,rsResourceGoodsDomain.getTenantCode(),"insert");
        }
    }

    /**
     * Rewrites an existing goods from a full domain and returns the row as reloaded after the
     * update. The stored row is found by goodsId first and by tenant plus goodsCode otherwise; if
     * neither finds it, the call throws. The domain's id, code and old code are then forced to the
     * stored ones, so an update cannot change the goods code or its link to a source goods.
     */
    private RsResourceGoods updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoods.null", "数据为空");
        }
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.checkResourceGoods", msg);
        }
        RsResourceGoods resourceGoods = null;
        if(null != rsResourceGoodsDomain.getGoodsId()){
            resourceGoods =  getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        }
        if(null == resourceGoods && StringUtils.isNotBlank(rsResourceGoodsDomain.getTenantCode()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())) {
            resourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
        }
        if (null == resourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoods.null", "数据为空");
        }
        rsResourceGoodsDomain.setGoodsId(resourceGoods.getGoodsId());
        // 更新时保持和原货品数据编码一致
        rsResourceGoodsDomain.setGoodsCode(resourceGoods.getGoodsCode());
        rsResourceGoodsDomain.setGoodsOldcode(resourceGoods.getGoodsOldcode());
        // From here the order mirrors creation: copy, update defaults, then file replacement
        // before the row update so dataPic is written with it.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        updateFile(rsResourceGoods, rsResourceGoodsDomain);

        updateResourceGoodsModel(rsResourceGoods);
        // The row is reloaded by id so the SKU step below copies the persisted goods values,
        // including columns the domain did not carry, rather than the partial model.
        resourceGoods= getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        //规格
        makeRsSpecValue(rsResourceGoodsDomain);
        //属性
        updatemakeRsPropertiesValue(rsResourceGoodsDomain);
        //关联
        makeRsGoodsRel(rsResourceGoodsDomain);

        //sku
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            // checkResourceGoods guarantees a non-empty SKU list here; each SKU gets the reloaded
            // goods fields before rsSkuNewService applies the list against the goods.
            makeSKu(resourceGoods, rsSkuDomain);
        }
        rsSkuNewService.updateSkuList(rsResourceGoodsDomain.getRsSkuDomainList(), resourceGoods);
        return resourceGoods;
    }


    /**
     * Deletes the goods' SKUs through rsSkuService, passing goodsEocode and the caller's
     * skuCodeMap; it returns null in every path, including after the delete.
     */
    private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods, Map<String, String> skuCodeMap) {
        if (null == rsResourceGoods) {
            return null;
        }
        String spuCode = rsResourceGoods.getSpuCode();
        String goodsCode = rsResourceGoods.getGoodsCode();
        String tenantCode = rsResourceGoods.getTenantCode();
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return  null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("spuCode", spuCode);
        map.put("goodsCode", goodsCode);
        map.put("specValueBillno", goodsCode);
        map.put("tenantCode", tenantCode);
        List<RsSenddataDomain> relist =null;
        //删除sku
        rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode, tenantCode,rsResourceGoods.getGoodsEocode(), skuCodeMap);
        return  relist;
    }

    /**
     * Null for a missing SKU or a mapper error, which is logged with the lookup map.
     */
    public RsSku getSkuModelByCode(String skuCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuCode", skuCode);
        RsSku rsSku = null;
        try {
            rsSku = rsSkuMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getSkuModelByCode", map.toString(), e);
        }
        return rsSku;
    }


    /**
     * Returns null rather than an empty list when the mapper fails; updateSku treats null like
     * empty through ListUtil.isEmpty.
     */
    private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
        List<RsSku> rsSkus=null;
        try {
            rsSkus=rsSkuMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.querySkuModel", e);
        }
        return rsSkus;
    }


    /**
     * Selects the goods' SKUs at DATA_OPBILLSTATE_1 and moves them to the requested states with
     * type down, two flows per SKU.
     */
    private void nextUpdateSoldOutGoods(RsResourceGoods resourceGoods, Integer dataState,Integer dataOpbillstate) {
        Map<String, Object> skumap = new HashMap<>();
        skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
        skumap.put("tenantCode", resourceGoods.getTenantCode());
        skumap.put("goodsCode", resourceGoods.getGoodsCode());
        List<RsSku> rsSkus = querySkuModelPage(skumap);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
    }

    /**
     * Selects SKUs at DATA_OPBILLSTATE_0, narrowed to GOODS_DATA_STATE_3 when type is false, and
     * shelves them with type insert.
     */
    private void nextUpdateShelveGoods(RsResourceGoods resourceGoods, Integer dataState,Integer dataOpbillstate,Boolean type) {
        Map<String, Object> skumap = new HashMap<>();
        skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        if(!type){
            skumap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_3);
        }
        skumap.put("tenantCode", resourceGoods.getTenantCode());
        skumap.put("goodsCode", resourceGoods.getGoodsCode());
        List<RsSku> rsSkus = querySkuModelPage(skumap);
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
    }
    /**
     * SKU twin of updateStateResourceGoodsModel: a null id or state is a no-op, a mapper failure
     * throws and a zero row count is only logged.
     */
    private void updateStateSkuModel(Integer skuId, Integer dataState,Integer oldDataState,Integer dataOpbillstate)
            throws ApiException {
        if (null == skuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("dataOpbillstate", dataOpbillstate);
        int i=0;
        try {
           i= rsSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateStateSkuModel.ex", e);
        }
        if(i<=0){
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateStateSkuModel", JsonUtil.buildNormalBinder().toJson(map));
        }
    }

    /**
     * Updates each SKU's state, passing its current dataState as the old state, and adds two flows
     * per SKU with the given type: dataUpdateNew and RsSkuEsNew, both keyed by skuCode. All flows
     * are sent together after the loop, so three SKUs give six records in one call; a failing row
     * update throws before anything is sent.
     */
    private void updateSku(List<RsSku> rsSkus, String type, Integer dataState, Integer dataOpbillstate) throws ApiException{

        if (ListUtil.isEmpty(rsSkus)) {
            return;
        }
        RsFlowdata flowdata=null;
        List<RsFlowdata> rsFlowdataList = new ArrayList<>();
        for (RsSku sku : rsSkus) {
            updateStateSkuModel(sku.getSkuId(), dataState, sku.getDataState(), dataOpbillstate);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(sku.getTenantCode());
                flowdata.setEsrequestType(type);
                flowdata.setChannelsendApiApicode("dataUpdateNew");
                flowdata.setFdBizcode(sku.getSkuCode());
                rsFlowdataList.add(flowdata);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(sku.getTenantCode());
                flowdata.setEsrequestType(type);
                flowdata.setChannelsendApiApicode("RsSkuEsNew");
                flowdata.setFdBizcode(sku.getSkuCode());
                rsFlowdataList.add(flowdata);
            }
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
    }

    /**
     * Queues only the RsSkuEsNew flow for each SKU domain, each using the SKU's own tenant, all in
     * one batch call; an empty list sends nothing.
     */
    private void senESSku(List<RsSkuDomain> rsSkus, String tenantCode, String type) throws ApiException{
        if (ListUtil.isEmpty(rsSkus)) {
            return;
        }
        RsFlowdata flowdata=null;
        List<RsFlowdata> rsFlowdataList = new ArrayList<>();
        for (RsSkuDomain sku : rsSkus) {
            flowdata = new RsFlowdata();
            flowdata.setTenantCode(sku.getTenantCode());
            flowdata.setEsrequestType(type);
            flowdata.setChannelsendApiApicode("RsSkuEsNew");
            flowdata.setFdBizcode(sku.getSkuCode());
            rsFlowdataList.add(flowdata);
        }
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);

    }

    /**
     * Shelves one SKU by id: a missing SKU or one already at DATA_OPBILLSTATE_1 throws, otherwise
     * updateShelveSkuState runs with the SKU's current dataState as the old state.
     */
    @Override
    public void sendUpdateShelveSku(Integer skuId) {
        RsSku rsSku = rsSkuService.getSku(skuId);
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
        if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSku.getDataOpbillstate().intValue()) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        updateShelveSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.DATA_OPBILLSTATE_1,rsSku.getDataState());
    }

    /**
     * Mirror for taking one SKU down: throws when it is missing or already at DATA_OPBILLSTATE_0,
     * then hands it to updateSoldOutSkuState with GOODS_DATA_STATE_0.
     */
    @Override
    public void sendUpdateSoldOutSku(Integer skuId) {
        RsSku rsSku = rsSkuService.getSku(skuId);
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
        if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsSku.getDataOpbillstate().intValue()) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        updateSoldOutSkuState(rsSku,ResourcesConstants.GOODS_DATA_STATE_0,ResourcesConstants.DATA_OPBILLSTATE_0,rsSku.getDataState());

    }

    /**
     * Takes one SKU down under the goods lock and decides whether the goods must follow. If
     * lockGoodsData affects no row, the method returns without change or message.
     */
    private void updateSoldOutSkuState(RsSku rsSku, Integer dataState,Integer dataOpbillstate,Integer oldDataState) {
        if (null == rsSku||null==dataState) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuState", " param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        if (!lockGoodsData(map)) return;
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(rsSku);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
        // 剩余仍处于原状态的sku，没有则整个货品下架
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("tenantCode", rsSku.getTenantCode());
        skuMap.put("goodsCode", rsSku.getGoodsCode());
        skuMap.put("dataState", oldDataState);
        List<RsSku> rsSkuList = querySkuModelPage(skuMap);
        if(ListUtil.isEmpty(rsSkuList)){
            updateSoldOutGoodsByCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        }else {
            List<String> skuCodes=new ArrayList<>();
            skuCodes.add(rsSku.getSkuCode());
            sendSku(skuCodes,rsSku.getTenantCode(),"down");
        }
    }

    /**
     * Shelves one SKU under the goods lock and brings the goods up when needed. A failed lock or a
     * missing goods returns silently. A goods still at DATA_OPBILLSTATE_0 gets the same new states
     * directly on its row plus a goods flow of type insert, without cascading to its other SKUs; a
     * goods already up is left alone. The SKU then gets its two flows and a DisRsSkuNew insert
     * record.
     */
    private void updateShelveSkuState(RsSku rsSku,Integer dataState,Integer dataOpbillstate,Integer oldDataState) {
        if (null == rsSku||null==dataState) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuState", " param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        if (!lockGoodsData(map)) return;
        List<RsSku> rsSkus=new ArrayList<>();
        rsSkus.add(rsSku);
        RsResourceGoods  resourceGoods=getResourceGoodsModelByCode(map);
        if(null==resourceGoods) return;
        if(ResourcesConstants.DATA_OPBILLSTATE_0.equals(resourceGoods.getDataOpbillstate())){
            updateStateResourceGoodsModel(resourceGoods.getGoodsId(), dataState, resourceGoods.getDataState(), dataOpbillstate);
            List<String> goodsCodes=new ArrayList<>();
            goodsCodes.add(resourceGoods.getGoodsCode());
            sendESGoods(goodsCodes,resourceGoods.getTenantCode(),"insert");
        }
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
        List<String> skuCodes=new ArrayList<>();
        skuCodes.add(rsSku.getSkuCode());
        sendSku(skuCodes,resourceGoods.getTenantCode(),"insert");
    }


        /**
         * Processes SKUs one by one through updateSoldOutSkuState, each taking its own goods lock;
         * a missing or already-down SKU throws mid-list, after the earlier SKUs have been handled
         * in this call.
         */
        @Override
    public void sendUpdateSoldOutBatchSku(List<Integer> skuIds) throws ApiException{
        if (ListUtil.isEmpty(skuIds)) {
            return;
        }
        for (Integer skuId : skuIds) {
            RsSku rsSku = rsSkuService.getSku(skuId);
            if (rsSku == null) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
            }
            if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsSku.getDataOpbillstate().intValue()) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
            }
            updateSoldOutSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0, rsSku.getDataState());
        }
    }

    /**
     * Routes one goods to the batch sold-out path for GOODS_DATA_STATE_0 or the batch shelve path
     * for GOODS_DATA_STATE_2; any other state does nothing. A null id returns, an unknown id
     * throws.
     */
    @Override
    public void sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {

        if (null == goodsId) {
            return;
        }

        RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
        if (null == resourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateGoodsStateById.null", "resourceGoods is null");
        }
        List<Integer> ids = new ArrayList<>();
        ids.add(resourceGoods.getGoodsId());

        if (dataState == ResourcesConstants.GOODS_DATA_STATE_0) {
            // 商品下架
            this.sendUpdateSoldOutGoods(ids);
        } else if (dataState == ResourcesConstants.GOODS_DATA_STATE_2) {
            // 商品上架
            this.sendUpdateShelveGoods(ids);
        }


        return;
    }

    /**
     * Returns null for a null or empty map and for a mapper error, which is logged with the map.
     */
    public RsResourceGoods getResourceGoodsModelByOldCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }

        try {
            return rsResourceGoodsMapper.getByOldCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByOldCode", paramMap.toString(), e);
            return null;
        }

    }

    /**
     * Returns an empty string when the edit is valid, otherwise all problems joined with
     * semicolons. skuNo alone satisfies every identity rule, because sendUpdateSkuEdit can resolve
     * skuId, skuCode and goodsCode from it; without skuNo, skuId, skuCode and goodsCode are each
     * required, and tenantCode always is.
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";        }
        String str = "";
        if (null == editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "SkuNo为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "goodsCode为空;";
        }
        // The rest normalizes the stock and weight pairs in place: each supply value and its plain
        // counterpart fill in for each other when one is missing, and when both are present the
        // supply value wins. Example: goodsNum 10 with goodsSupplynum 8 ends as 8 and 8;
        // goodsWeight 5 alone also sets goodsSupplyweight to 5.
        if (null != editSkuDomain.getGoodsSupplynum() && null == editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight() && null == editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }

        if (null == editSkuDomain.getGoodsSupplynum() && null != editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
        }
        if (null == editSkuDomain.getGoodsSupplyweight() && null != editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsWeight());
        }

        // The fill steps above ensure the plain value is non-null whenever the supply value is, so
        // these compareTo calls never get a null argument.
        if ((null != editSkuDomain.getGoodsSupplynum()) && (editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum()) != 0)) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if ((null != editSkuDomain.getGoodsSupplyweight()) && (editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight()) != 0)) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }

        return str;
    }

    /**
     * Runs updateGoodsNumByCode with whatever keys the caller collected, goodsCode and tenantCode
     * plus the changed columns, and reports whether any row changed; a null or empty map does
     * nothing and a mapper failure throws.
     */
    private boolean updateGoods(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return false;
        }
        int editNum = 0;
        try {
            editNum = rsResourceGoodsMapper.updateGoodsNumByCode(paramMap);
            return editNum > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateGoods", paramMap.toString(), e);
        }

    }

    /**
     * Entry point for a single SKU edit. After validation, an edit identified only by skuNo is
     * resolved through member, channel and tenant and filled with the stored channel, skuCode,
     * goodsCode and skuId. The goods must then lock, else ApiException, and must exist; the old
     * SKU is loaded by code when one is known, by id otherwise, and saveSkuEdit does the writes.
     */
    @Override
    public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit", "editSkuDomain = null");
        }

        String str = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.checkSku", str);
        }

        RsSku oldRsSku = null;

        if (StringUtils.isNotBlank(editSkuDomain.getSkuNo()) && StringUtils.isBlank(editSkuDomain.getSkuCode()) && null == editSkuDomain.getSkuId()) {
            oldRsSku = rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(), editSkuDomain.getMemberCode(), editSkuDomain.getMemberCcode(), editSkuDomain.getChannelCode(), editSkuDomain.getTenantCode());
            if (null == oldRsSku) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.oldRsSku3", (editSkuDomain.getSkuNo() + "=" + editSkuDomain.getMemberCode() + "=" + editSkuDomain.getMemberCcode() + "=" + editSkuDomain.getChannelCode() + "=" + editSkuDomain.getTenantCode()));
            }
            editSkuDomain.setChannelCode(oldRsSku.getChannelCode());
            editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
            editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
            editSkuDomain.setSkuId(oldRsSku.getSkuId());
        }

        if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.goodsCode", "goodsCode is null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", editSkuDomain.getGoodsCode());
        map.put("tenantCode", editSkuDomain.getTenantCode());
        if (!this.lockGoodsData(map)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.lockGoodsData", map.toString());
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());
        }

        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
        } else {
            oldRsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode()}));
        }
        if (null == oldRsSku) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.oldRsSku1", (editSkuDomain.getSkuId() + "" ));
        }
        this.saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku);

    }

    /**
     * Writes the edit domain through the mapper's updateEditSku; updateSkuPrice also calls it with
     * only skuCode, tenant and price filled.
     */
    private void updateEditSku(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            return;
        }
        try {
            rsSkuMapper.updateEditSku(editSkuDomain);
            return;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateEditSku.ex", e);
        }
    }

    /**
     * Applies a validated edit: adjusts stock for amounts already ordered, collects the goods
     * columns to change, updates goods and SKU, and queues index refreshes. Null arguments make it
     * return without effect.
     */
    private void saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku) {

        if (null == oldRsSku || null == editSkuDomain || null == rsResourceGoods) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // A blank type counts as "0", which skips the ordered-amount deduction below.
        if (StringUtils.isBlank(editSkuDomain.getType())) {
            editSkuDomain.setType("0");
        }

        // dgoodsPic "0" drops the edit's file list and, when the goods has a main picture, uses
        // that picture for the SKU.
        if ("0".equals(editSkuDomain.getDgoodsPic())) {
            editSkuDomain.setRsGoodsFileDomainList(null);
            if (StringUtils.isNotBlank(rsResourceGoods.getDataPic())) {
                editSkuDomain.setDataPic(rsResourceGoods.getDataPic());
            }
        }

        // Ordered amounts that are null or negative are treated as zero, so the deduction below
        // never raises stock.
        if (null == oldRsSku.getGoodsOrdnum()) {
            oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsOrdweight()) {
            oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
        }

        if (oldRsSku.getGoodsOrdnum().compareTo(BigDecimal.ZERO) < 0) {
            oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if (oldRsSku.getGoodsOrdweight().compareTo(BigDecimal.ZERO) < 0) {
            oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
        }


        if ("1".equals(editSkuDomain.getType())) {
            //类型为1时扣除已下单的数量和重量
            if (null != editSkuDomain.getGoodsNum() && editSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) > 0) {
                if (editSkuDomain.getGoodsNum().compareTo(oldRsSku.getGoodsOrdnum()) > 0) {
                    editSkuDomain.setGoodsNum(editSkuDomain.getGoodsNum().subtract(oldRsSku.getGoodsOrdnum()));
                    // Weight is reduced by the ordered weight regardless of its own size, so it
                    // can become negative; a null goodsWeight is left as it is.
                    if (null != editSkuDomain.getGoodsWeight()) {
                        editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsWeight().subtract(oldRsSku.getGoodsOrdweight()));
                    }
                } else {
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsWeight(BigDecimal.ZERO);
                }
            }

            // Same deduction for the supply pair with the same rules; checkSkuEdit runs again
            // later and realigns goodsNum with goodsSupplynum if the two now differ.
            if (null != editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
                if (editSkuDomain.getGoodsSupplynum().compareTo(oldRsSku.getGoodsOrdnum()) > 0) {
                    editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum().subtract(oldRsSku.getGoodsOrdnum()));
                    if (null != editSkuDomain.getGoodsSupplyweight()) {
                        editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight().subtract(oldRsSku.getGoodsOrdweight()));
                    }
                } else {
                    editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);
                }
            }
        }

        // From here map collects the goods columns to change, keyed by goods code and tenant; text
        // fields are added only when non-blank and the rest only when non-null, so an omitted
        // field never clears a stored value.
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());

        if (StringUtils.isNotBlank(editSkuDomain.getGinfoCode())) {
            map.put("ginfoCode", editSkuDomain.getGinfoCode());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec())) {
            map.put("goodsSpec", editSkuDomain.getGoodsSpec());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec1())) {
            map.put("goodsSpec1", editSkuDomain.getGoodsSpec1());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec2())) {
            map.put("goodsSpec2", editSkuDomain.getGoodsSpec2());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec3())) {
            map.put("goodsSpec3", editSkuDomain.getGoodsSpec3());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec4())) {
            map.put("goodsSpec4", editSkuDomain.getGoodsSpec4());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec5())) {
            map.put("goodsSpec5", editSkuDomain.getGoodsSpec5());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty())) {
            map.put("goodsProperty", editSkuDomain.getGoodsProperty());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty1())) {
            map.put("goodsProperty1", editSkuDomain.getGoodsProperty1());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty2())) {
            map.put("goodsProperty2", editSkuDomain.getGoodsProperty2());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty3())) {
            map.put("goodsProperty3", editSkuDomain.getGoodsProperty3());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty4())) {
            map.put("goodsProperty4", editSkuDomain.getGoodsProperty4());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty5())) {
            map.put("goodsProperty5", editSkuDomain.getGoodsProperty5());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsUnitstr())) {
            map.put("goodsUnitstr", editSkuDomain.getGoodsUnitstr());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWeightstr())) {
            map.put("goodsWeightstr", editSkuDomain.getGoodsWeightstr());
        }

        // An explicit classtreeShopcode wins; otherwise the first shop entry supplies code and
        // name, and an explicit classtreeShopname still overrides that name.
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())) {
            map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
        } else {
            if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())) {
                map.put("classtreeShopcode", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassCode());
                map.put("classtreeShopname", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassName());
            }
        }
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())) {
            map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsPro())) {
            map.put("goodsPro", editSkuDomain.getGoodsPro());
            rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null != editSkuDomain.getGoodsSdate()) {
            map.put("goodsSdate", editSkuDomain.getGoodsSdate());
        }
        if (null != editSkuDomain.getGoodsEdate()) {
            map.put("goodsEdate", editSkuDomain.getGoodsEdate());
        }
        // The SKU dates are stored under both the sku and the goods keys, skuOdate with goodsOdate
        // and skuHdate with goodsHdate.
        if(null != editSkuDomain.getSkuOdate()){
            map.put("skuOdate", editSkuDomain.getSkuOdate());
            map.put("goodsOdate", editSkuDomain.getSkuOdate());
        }
        if(null != editSkuDomain.getSkuHdate()){
            map.put("skuHdate", editSkuDomain.getSkuHdate());
            map.put("goodsHdate", editSkuDomain.getSkuHdate());
        }

        // goodsPro and the warehouse fields are also copied onto the in-memory goods, while the
        // other fields go only into the map.
        if (null != editSkuDomain.getWarehouseCode()) {
            map.put("warehouseCode", editSkuDomain.getWarehouseCode());
            rsResourceGoods.setWarehouseCode(editSkuDomain.getWarehouseCode());

        }
        if (null != editSkuDomain.getWarehouseName()) {
            map.put("warehouseName", editSkuDomain.getWarehouseName());
            rsResourceGoods.setWarehouseName(editSkuDomain.getWarehouseName());
        }

        //处理库存数量
        this.updateGoodsNum(oldRsSku, editSkuDomain, rsResourceGoods, map);
        // Checked again because the deductions may have changed the supply pair; this run also
        // realigns goodsNum and goodsWeight with the supply values before the SKU is written.
        String str = this.checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.checkSku", str);
        }

        //更新sku编辑信息
        this.updateEditSku(editSkuDomain);

        List<String> skuCodes = new ArrayList<>();
        skuCodes.add(editSkuDomain.getSkuCode());

        // Three flows go out in one call: the SKU's dataUpdateNew and RsSkuEsNew with type edit,
        // and the goods' RsResourceGoodsEsNew with type update, whose fdBizcodestr is a
        // one-element JSON array of the goods code.
        List<RsFlowdata> rsFlowdataList = new ArrayList<>();

        // 按skuCode推送sku数据更新

        RsFlowdata flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("edit");
        flowdata.setChannelsendApiApicode("dataUpdateNew");
        flowdata.setFdBizcode(editSkuDomain.getSkuCode());
        rsFlowdataList.add(flowdata);


        //推送sku到ES
        flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("edit");
        flowdata.setChannelsendApiApicode("RsSkuEsNew");
        flowdata.setFdBizcode(editSkuDomain.getSkuCode());
        rsFlowdataList.add(flowdata);

        List<String> goodsCodes = new ArrayList<>();
        goodsCodes.add(editSkuDomain.getGoodsCode());

        //推送商品到ES
        flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("update");
        flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");
        flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));
        flowdata.setFdBizcode(editSkuDomain.getGoodsCode());
        rsFlowdataList.add(flowdata);
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);

    }

    /**
     * 供货重量与供货数量计算
     */
    private void updateGoodsNum(RsSku oldRsSku, EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, Map<String, Object> map) {
        // Computes goods totals for one SKU edit as a delta, treating null stored values as zero:
        // goods total minus the old SKU supply plus the new one. Example: goods supply 100, old
        // SKU supply 30, new SKU supply 45 gives 115, written as both goodsSupplynum and goodsNum;
        // a null new supply leaves both out of the map.
        if (null == oldRsSku
                || null == editSkuDomain
                || null == map) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateGoodsNum.param");
        }
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == rsResourceGoods.getGoodsSupplyweight()) {
            rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplynum()) {
            oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplyweight()) {
            oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null != editSkuDomain.getGoodsSupplynum()) {
            BigDecimal supplyNum = rsResourceGoods.getGoodsSupplynum().
                    subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());
            map.put("goodsSupplynum", supplyNum);
            map.put("goodsNum", supplyNum);
            rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
            rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());
        }
        // The weight total follows the same rule and goes to goodsSupplyweight and goodsWeight; a
        // null new supply weight leaves both weight columns out of the map.
        if (null != editSkuDomain.getGoodsSupplyweight()) {
            BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight()
                    .subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());
            map.put("goodsSupplyweight", goodsSupplyweight);
            map.put("goodsWeight", goodsSupplyweight);
        }
        //价格微调
        if (null != editSkuDomain.getPricesetNprice()) {
            map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
        }
        if (null != editSkuDomain.getPricesetMakeprice()) {
            map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
        }
        if (null != editSkuDomain.getPricesetAsprice()) {
            map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
        }
        if (null != editSkuDomain.getGoodsType()) {
            map.put("goodsType", editSkuDomain.getGoodsType());
        }
        if (null != editSkuDomain.getPricesetType()) {
            map.put("pricesetType", editSkuDomain.getPricesetType());
        }
        if (null != editSkuDomain.getGoodsTopnum()) {
            map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
        }
        if (null != editSkuDomain.getGoodsMinnum()) {
            map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())) {
            map.put("goodsRemark", editSkuDomain.getGoodsRemark());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())) {
            map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsName())) {
            map.put("goodsName", editSkuDomain.getGoodsName());
        }
        if (null != editSkuDomain.getGoodsSort()) {
            map.put("goodsSort", editSkuDomain.getGoodsSort());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())) {
            map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
        }
        if (null != editSkuDomain.getGoodsOneweight()) {
            map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null != editSkuDomain.getPricesetMakeshow()) {
            map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
        }
        if (null != editSkuDomain.getPartsnameName()) {
            map.put("partsnameName", editSkuDomain.getPartsnameName());
        }
        if (null != editSkuDomain.getClasstreeCode()) {
            map.put("classtreeCode", editSkuDomain.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getAreaCode())) {
            map.put("areaCode", editSkuDomain.getAreaCode());
        }
        if (null != editSkuDomain.getClasstreeName()) {
            map.put("classtreeName", editSkuDomain.getClasstreeName());
        }
        // The goods row is written only when goodsEdit is null or false; with goodsEdit true the
        // map is built but the goods, including its stock total, stays as stored.
        if (null == editSkuDomain.getGoodsEdit()
                || !editSkuDomain.getGoodsEdit()) {
            updateGoods(map);
        }
    }

    /**
     * Replays a channel push from a send-data log and reports missing pieces as status strings
     * rather than exceptions. fdBizcodestr is parsed into the SendData flags, the source goods is
     * the log's goodsOldcode in the log's tenant, and the target channel comes from the channel
     * cache; each missing piece returns its own message before anything is written.
     */
    @Override
    public String sendGoodsByLog(RsSenddataLog rsSenddataLog) throws ApiException {
        logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog.rsSenddataLog" + JsonUtil.buildNormalBinder().toJson(rsSenddataLog));
        if (null == rsSenddataLog) {
            return "推送信息不存在";
        }
        if (StringUtils.isBlank(rsSenddataLog.getFdBizcodestr())) {
            return "推送内容不存在";
        }
        SendData sendData = JsonUtil.buildNormalBinder().getJsonToObject(rsSenddataLog.getFdBizcodestr(), SendData.class);
        if (null == sendData) {
            return "推送内容错误";
        }
        RsResourceGoods resourceGoods = getResourceGoodsModelByCode(rsSenddataLog.getGoodsOldcode(), rsSenddataLog.getTenantCode());
        if (null == resourceGoods) {
            return "推送商品不存在";
        }
        Channel channel = getChannel(rsSenddataLog.getChannelCode(), rsSenddataLog.getTenantCode());
        if (null == channel) {
            return "推送商品渠道不存在";
        }
        sendGoods(resourceGoods, channel, sendData);
        return "success";
    }

    @Override
    public RsResourceGoods sendGoods(RsResourceGoods resourceGoods, Channel sendChannel, SendData sendData) {
        // Pushes one source goods into a target channel. An existing copy is looked up by tenant,
        // target channel, goodsType and goodsNo, and only the first match is used.
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", resourceGoods.getTenantCode());
        parammap.put("channelCode", sendChannel.getChannelCode());
        parammap.put("goodsType", resourceGoods.getGoodsType());
        parammap.put("goodsNo", resourceGoods.getGoodsNo());
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(parammap);

        // With a copy present, the private sendGoods merges the flagged fields and records in map
        // whether anything differed. No difference returns the stored copy unchanged; a difference
        // updates it and, when the copy is at DATA_OPBILLSTATE_1, queues a goods flow of type
        // update plus the send-data record and a second flow of type insert.
        if (ListUtil.isNotEmpty(rsResourceGoodsList)) {
            RsResourceGoods resourceGoodsOld = rsResourceGoodsList.get(0);
            Map<String, Object> map = new HashMap<>();
            map.put("ifUpdate", false);
            RsResourceGoodsDomain rsResourceGoodsDomain = sendGoods(resourceGoods, sendChannel, resourceGoodsOld, sendData, map);
            if (null == rsResourceGoodsDomain) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsResourceGoodsDomain is null update"
                        , JsonUtil.buildNormalBinder().toJson(parammap));
                return null;
            }
            if (!(boolean) map.get("ifUpdate")) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.ifUpdate", resourceGoodsOld.getGoodsCode());
                return rsResourceGoodsList.get(0);
            }
            resourceGoods = updateResourceGoods(rsResourceGoodsDomain);
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())) {
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(resourceGoods.getGoodsCode());
                sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "update");
                sendGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
            }
        } else {
            // Without a copy, a null map is passed, which the private sendGoods does not read on
            // this path; the new copy's id and code are cleared so saveResourceGoodsRe inserts it
            // with a generated code, and a goods flow of type insert follows when the saved copy
            // is at DATA_OPBILLSTATE_1.
            RsResourceGoodsDomain rsResourceGoodsDomain = sendGoods(resourceGoods, sendChannel, null, sendData, null);
            if (null == rsResourceGoodsDomain) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsResourceGoodsDomain is null save"
                        , JsonUtil.buildNormalBinder().toJson(parammap));
                return null;
            }
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())) {
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(resourceGoods.getGoodsCode());
                sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
            }
        }
        return resourceGoods;
    }

    /**
     * Sets one freight template on every listed goods and all of its SKUs, one goods code at a
     * time, reusing the map with the goods code replaced on each pass. Codes are split on commas
     * without trimming, so "G1, G2" updates " G2" with its leading space.
     */
    @Override
    public void updateFreightTemCode(String goodsCodeStr, String freightTemCode, String tenantCode) throws ApiException {
        String[] split = goodsCodeStr.split(",");
        Map<String, Object> map = new HashMap<>();
        map.put("freightTemCode", freightTemCode);
        map.put("tenantCode", tenantCode);
        for (String goods : split) {
            map.put("goodsCode", goods);
            rsResourceGoodsMapper.updateFreightTemCode(map);
            rsSkuMapper.updateFreightTemCode(map);
        }
    }

    /**
     * Imports SKU prices row by row and returns the collected problems as a JSON array, "[]" when
     * every row matched; an empty list throws. Each row selects SKUs by skuNo and goodsNo within
     * the fixed member, class, type and tenant filters.
     */
    @Override
    public String updateSkuPrice(List<SkuPrice> skuPriceList, String tenantCode, String memberMcode, String goodsClass, String goodsType) throws ApiException {
        if (ListUtil.isEmpty(skuPriceList)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuPrice.skuPriceList", "测试错误");
        }
        Map<String, Object> map = getQueryParamMap("memberMcode,goodsClass,goodsType,tenantCode"
                , new Object[]{memberMcode, goodsClass, goodsType, tenantCode});
        List<String> error = new ArrayList<>();
        int lineNumber = 1;
        for (SkuPrice skuPrice : skuPriceList) {
            lineNumber++;
            map.put("skuNo", skuPrice.getSkuNo());
            map.put("goodsNo", skuPrice.getGoodsNo());
            List<RsSku> rsSkuList = querySkuModelPage(map);
            // A row with no SKU only adds a message; the import goes on with the next row.
            if (ListUtil.isEmpty(rsSkuList)) {
                error.add("请检查第" + lineNumber + "条商品的编码["
                        + skuPrice.getGoodsNo() + "]不存在，请检查后重新导入");
            }
            for (RsSku rsSku : rsSkuList) {
                // sku，单独编辑，确保每个sku都更改了
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                editSkuDomain.setSkuCode(rsSku.getSkuCode());
                editSkuDomain.setTenantCode(rsSku.getTenantCode());
                editSkuDomain.setPricesetNprice(skuPrice.getPricesetNprice());
                updateEditSku(editSkuDomain);
                // 再计算成本价，取当前传入的价格与其他sku中最低的价格为最终价格
                Map<String, Object> spuMap = new HashMap<>();
                spuMap.put("goodsCode", rsSku.getGoodsCode());
                spuMap.put("tenantCode", rsSku.getTenantCode());
                // The goods price becomes the lowest of the new price and the stored prices of the
                // goods' other SKUs; the edited SKU itself is skipped by code. Example: new price
                // 12 against other SKUs at 10 and 15 gives 10, while 9 against the same two stays
                // 9.
                BigDecimal pricesetNprice = skuPrice.getPricesetNprice();
                Map<String, Object> paramMap = getQueryParamMap("goodsCode,tenantCode"
                        , new Object[]{rsSku.getGoodsCode(), tenantCode});
                List<RsSku> rsSkuGoodsList = querySkuModelPage(paramMap);
                for (RsSku rsSku1 : rsSkuGoodsList) {
                    if (rsSku.getSkuCode().equals(rsSku1.getSkuCode())) {
                        continue;
                    }
                    if (pricesetNprice.compareTo(rsSku1.getPricesetNprice()) <= 0) {
                        continue;
                    }
                    pricesetNprice = rsSku1.getPricesetNprice();
                }
                // 最后更新成本价到spu上面
                spuMap.put("pricesetNprice", pricesetNprice);
                // spuMap holds only goodsCode, tenantCode and the new price, so this goods update
                // changes the price alone.
                updateGoods(spuMap);

                // 异步编辑索引
                List<String> skuCodes = new ArrayList<>();
                skuCodes.add(rsSku.getSkuCode());
                List<RsFlowdata> rsFlowdataList = new ArrayList<>();
                RsFlowdata flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("edit");
                flowdata.setChannelsendApiApicode("dataUpdateNew");
                flowdata.setFdBizcode(rsSku.getSkuCode());
                rsFlowdataList.add(flowdata);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("edit");
                flowdata.setChannelsendApiApicode("RsSkuEsNew");
                flowdata.setFdBizcode(rsSku.getSkuCode());
                rsFlowdataList.add(flowdata);
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(rsSku.getGoodsCode());
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("update");
                flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");
                flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));
                flowdata.setFdBizcode(rsSku.getGoodsCode());
                rsFlowdataList.add(flowdata);
                getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
            }
        }
        return JsonUtil.buildNormalBinder().toJson(error);
    }

    /**
     * 比较新商品与已存在的商品及其SKU，记录是否有变更（ifUpdateMap中的ifUpdate），并生成待推送的商品
     * */
    private RsResourceGoodsDomain sendGoods(RsResourceGoods resourceGoods, Channel channel, RsResourceGoods resourceGoodsOld, SendData sendData, Map<String, Object> ifUpdateMap) {
        // rsResourceGoodsReDomain is the full source snapshot with files, relations, valid SKUs,
        // properties and spec values.
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDoamin(resourceGoods);
        // No copy yet: the source becomes a channel copy as a new goods whose old-code fields
        // point at the source code, and ifUpdateMap is not touched on this path.
        if(null == resourceGoodsOld){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog goods is null");
            RsResourceGoodsDomain rsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain,channel,false);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
            rsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            return rsResourceGoodsDomain;
        }
        // With a copy, ifUpdate starts false and becomes true at the first difference in a flagged
        // group; after that no further comparison runs, but every flagged group is still copied.
        // The old copy's snapshot, made without children, is the base that receives the source
        // values.
        Boolean ifUpdate = false;
        RsResourceGoodsReDomain rsResourceGoodsRe = makeReDomian(resourceGoodsOld);
        Map<String,Object> map = new HashMap<>();
        map.put("goodsCode",rsResourceGoodsRe.getGoodsCode());
        map.put("tenantCode",rsResourceGoodsRe.getTenantCode());
        QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsSkuNewService.querySkuPage(map);
        Map<String,RsSkuDomain> skuDomainMap = new HashMap<>();
        // A copy without SKUs counts as changed; otherwise its SKUs are indexed by skuNo, the key
        // the source SKUs are matched on below.
        if(ListUtil.isEmpty(rsSkuDomainQueryResult.getList())){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog goods 推送货品不存在", JsonUtil.buildNormalBinder().toJson(map));
            ifUpdate = true;
        }else{
            for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
                skuDomainMap.put(rsSkuDomain.getSkuNo(),rsSkuDomain);
            }
        }
        // goodsCode and channelCode are taken from the source for now; makeDisGoods replaces the
        // channel fields and the end of the method restores the copy's own code.
        rsResourceGoodsRe.setGoodsCode(resourceGoods.getGoodsCode());
        rsResourceGoodsRe.setChannelCode(resourceGoods.getChannelCode());
        // Each SendData flag gates one group with the same compare-then-copy pattern: freight
        // template, then title covering goodsName and goodsProperty, then SKU-level and
        // goods-level groups for number, weight, minimum, pictures, price and units.
        if(sendData.isFreightTem()){
            if(!ifUpdate && !StringUtils.equals(resourceGoods.getFreightTemCode(),rsResourceGoodsRe.getFreightTemCode())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isFreightTem().getFreightTemCode",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getFreightTemCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getFreightTemCode());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setFreightTemCode(resourceGoods.getFreightTemCode());
        }
        if(sendData.isTitle()){
            if(!ifUpdate && !StringUtils.equals(resourceGoods.getGoodsName(),rsResourceGoodsRe.getGoodsName())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isTitle().getGoodsName",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsName()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsName());
                ifUpdate = true;
            }
            if(!ifUpdate && !StringUtils.equals(resourceGoods.getGoodsProperty(),rsResourceGoodsRe.getGoodsProperty())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isTitle().getGoodsProperty",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsProperty()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsProperty());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setGoodsName(resourceGoods.getGoodsName());
            rsResourceGoodsRe.setGoodsProperty(resourceGoods.getGoodsProperty());
        }
        List<RsSkuDomain> skuDomainList = new ArrayList<>();
        // Only source SKUs end up in the result list, so a SKU present only in the old copy is not
        // carried forward.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            RsSkuDomain rsSkuDomainOld = skuDomainMap.get(rsSkuDomain.getSkuNo());
            // A source SKU with no match by skuNo becomes a new SKU of the copy: its code and id
            // are cleared, the source code is kept as old code, and the goods counts as changed.
            if(null == rsSkuDomainOld){
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsSkuDomainOld is null" + rsSkuDomain.getSkuCode() + "channel" + channel.getChannelCode());
                rsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
                rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setSkuId(null);
                skuDomainList.add(rsSkuDomain);
                ifUpdate = true;
                continue;
            }
            // A matched old SKU keeps its own id and code and is linked to the source SKU through
            // skuOldcode and skuCodeOld.
            rsSkuDomainOld.setSkuOldcode(rsSkuDomain.getSkuCode());
            rsSkuDomainOld.setSkuCodeOld(rsSkuDomain.getSkuCode());
            if(sendData.isTitle()){
                if(!ifUpdate && !StringUtils.equals(rsSkuDomainOld.getGoodsName(),resourceGoods.getGoodsName())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isTitle().getGoodsName",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getGoodsName()+"|resourceGoods|"+resourceGoods.getGoodsName());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setGoodsName(resourceGoods.getGoodsName());
            }
            // Number group: goodsNum and goodsSupplynum are compared with bigDecimalEquals, so
            // scale differences do not count, and are then taken from the source SKU.
            if(sendData.isGoodsNum()){
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsNum(),rsSkuDomainOld.getGoodsNum())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsNum().getGoodsNum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomain.getGoodsNum()+"|rsSkuDomainOld|"+rsSkuDomainOld.getGoodsNum());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsSupplynum(),rsSkuDomainOld.getGoodsSupplynum())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsNum().getGoodsSupplynum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomain.getGoodsSupplynum()+"|rsSkuDomainOld|"+rsSkuDomainOld.getGoodsSupplynum());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setGoodsNum(rsSkuDomain.getGoodsNum());
                rsSkuDomainOld.setGoodsSupplynum(rsSkuDomain.getGoodsSupplynum());
            }
            if(sendData.isGoodsWeight()){
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsWeight(),rsSkuDomainOld.getGoodsWeight())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsWeight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomainOld.getGoodsWeight()+"|rsSkuDomainOld|"+rsSkuDomain.getGoodsWeight());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsOneweight(),rsSkuDomainOld.getGoodsOneweight())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsOneweight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomainOld.getGoodsOneweight()+"|rsSkuDomainOld|"+rsSkuDomain.getGoodsOneweight());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsSupplyweight(),rsSkuDomainOld.getGoodsSupplyweight())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsSupplyweight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomainOld.getGoodsSupplyweight()+"|rsSkuDomainOld|"+rsSkuDomain.getGoodsSupplyweight());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setGoodsWeight(rsSkuDomain.getGoodsWeight());
                rsSkuDomainOld.setGoodsOneweight(rsSkuDomain.getGoodsOneweight());
                rsSkuDomainOld.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
            }
            if(sendData.isMinNum()){
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomain.getGoodsMinnum(),rsSkuDomainOld.getGoodsMinnum())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isMinNum().getGoodsMinnum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomain.getGoodsMinnum()+"|rsSkuDomainOld|"+rsSkuDomainOld.getGoodsMinnum());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setGoodsMinnum(rsSkuDomain.getGoodsMinnum());
            }
            if(sendData.isPic()){
                if(!ifUpdate && !StringUtils.equals(rsSkuDomain.getDataPic(),rsSkuDomainOld.getDataPic())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getDataPic",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomain|"+rsSkuDomain.getDataPic()+"|rsSkuDomainOld|"+rsSkuDomainOld.getDataPic());
                    ifUpdate = true;
                }
                // When the picture fields match, the stored files of the old SKU, in GOODS_FILE_ID
                // order, are compared with the source SKU's list: a count mismatch or any URL
                // differing at the same position counts as a change, and an empty stored list
                // differs only when the source has files.
                if(!ifUpdate){
                    Map<String,Object> map1 = new HashMap<>();
                    map1.put("skuCode", rsSkuDomainOld.getSkuCode());
                    map1.put("tenantCode", rsSkuDomainOld.getTenantCode());
                    map1.put("order", true);
                    map1.put("orderStr", "GOODS_FILE_ID asc");
                    QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
                    if(null == rsSkuFileList || ListUtil.isEmpty(rsSkuFileList.getList())){
                        if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                            ifUpdate = true;
                        }
                    } else {
                        if(ListUtil.isEmpty(rsSkuDomain.getRsGoodsFileDomainList()) || rsSkuFileList.getList().size() != rsSkuDomain.getRsGoodsFileDomainList().size()){
                            ifUpdate = true;
                        } else {
                            for(int i =0;i<rsSkuFileList.getList().size();i++){
                                if(!((RsGoodsFile) rsSkuFileList.getList().get(i)).getGoodsFileUrl().equals(((RsGoodsFileDomain) rsSkuDomain.getRsGoodsFileDomainList().get(i)).getGoodsFileUrl())){
                                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.rsResourceGoods.sendData.isPic().rsSkuFileList.getList().get(i).getGoodsFileUrl()",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+((RsGoodsFile) rsSkuFileList.getList().get(i)).getGoodsFileUrl()+"|rsSkuDomain|"+((RsGoodsFileDomain) rsSkuDomain.getRsGoodsFileDomainList().get(i)).getGoodsFileUrl());
                                    ifUpdate = true;
                                }
                                if(ifUpdate){
                                }
                            }
                        }
                    }
                }
                rsSkuDomainOld.setDataPic(rsSkuDomain.getDataPic());
                rsSkuDomainOld.setRsGoodsFileDomainList(rsSkuDomain.getRsGoodsFileDomainList());
            }
            // All seven price fields are compared as a group and then copied from the source SKU
            // together.
            if(sendData.isPrice()){
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetNprice(),rsSkuDomain.getPricesetNprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetNprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetNprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetNprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetPrefprice(),rsSkuDomain.getPricesetPrefprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetPrefprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetPrefprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetPrefprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetMakeprice(),rsSkuDomain.getPricesetMakeprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetMakeprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetMakeprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetMakeprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetAsprice(),rsSkuDomain.getPricesetAsprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetAsprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetAsprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetAsprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetAllprice(),rsSkuDomain.getPricesetAllprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetAllprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetAllprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetAllprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetInsideprice(),rsSkuDomain.getPricesetInsideprice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetInsideprice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetInsideprice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetInsideprice());
                    ifUpdate = true;
                }
                if(!ifUpdate && !bigDecimalEquals(rsSkuDomainOld.getPricesetRefrice(),rsSkuDomain.getPricesetRefrice())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetRefrice sku",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPricesetRefrice()+"|rsSkuDomain|"+rsSkuDomain.getPricesetRefrice());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setPricesetNprice(rsSkuDomain.getPricesetNprice());
                rsSkuDomainOld.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
                rsSkuDomainOld.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
                rsSkuDomainOld.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
                rsSkuDomainOld.setPricesetAllprice(rsSkuDomain.getPricesetAllprice());
                rsSkuDomainOld.setPricesetInsideprice(rsSkuDomain.getPricesetInsideprice());
                rsSkuDomainOld.setPricesetRefrice(rsSkuDomain.getPricesetRefrice());
            }
            if(sendData.isUnit()){
                if(!ifUpdate && !StringUtils.equals(rsSkuDomainOld.getPartsnameNumunit(),rsSkuDomain.getPartsnameNumunit())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isUnit().getPartsnameNumunit",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPartsnameNumunit()+"|rsSkuDomain|"+rsSkuDomain.getPartsnameNumunit());
                    ifUpdate = true;
                }
                if(!ifUpdate && !StringUtils.equals(rsSkuDomainOld.getPartsnameNumunit1(),rsSkuDomain.getPartsnameNumunit1())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods sendData.isUnit().getPartsnameNumunit1",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getPartsnameNumunit1()+"|rsSkuDomain|"+rsSkuDomain.getPartsnameNumunit1());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setPartsnameNumunit(rsSkuDomain.getPartsnameNumunit());
                rsSkuDomainOld.setPartsnameNumunit1(rsSkuDomain.getPartsnameNumunit1());
            }
            // Relations are always taken from the source SKU, whatever the flags say.
            rsSkuDomainOld.setRsGoodsRelDomainList(rsSkuDomain.getRsGoodsRelDomainList());
            skuDomainList.add(rsSkuDomainOld);
        }
        // Property values, spec values and goods relations are likewise replaced by the source's
        // lists without any flag.
        rsResourceGoodsRe.setRsSkuDomainList(skuDomainList);
        rsResourceGoodsRe.setRsPropertiesValueDomainList(rsResourceGoodsReDomain.getRsPropertiesValueDomainList());
        rsResourceGoodsRe.setRsSpecValueDomainList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
        rsResourceGoodsRe.setRsGoodsRelDomainList(rsResourceGoodsReDomain.getRsGoodsRelDomainList());
        if(sendData.isGoodsNum()){
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsNum(),rsResourceGoodsRe.getGoodsNum())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsNum().getGoodsNum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsNum()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsNum());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsSupplynum(),rsResourceGoodsRe.getGoodsSupplynum())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsNum().getGoodsSupplynum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsSupplynum()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsSupplynum());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setGoodsNum(resourceGoods.getGoodsNum());
            rsResourceGoodsRe.setGoodsSupplynum(resourceGoods.getGoodsSupplynum());
        }
        if(sendData.isGoodsWeight()){
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsWeight(),rsResourceGoodsRe.getGoodsWeight())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsWeight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsWeight()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsWeight());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsOneweight(),rsResourceGoodsRe.getGoodsOneweight())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsOneweight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsOneweight()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsOneweight());
                ifUpdate = true;
            }
            // Null supply weights become zero on both sides before comparing, so null against 0 is
            // no change; the source model is changed in place.
            if(resourceGoods.getGoodsSupplyweight() == null){
                resourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
            }
            if(rsResourceGoodsRe.getGoodsSupplyweight() == null){
                rsResourceGoodsRe.setGoodsSupplyweight(BigDecimal.ZERO);
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsSupplyweight(),rsResourceGoodsRe.getGoodsSupplyweight())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isGoodsWeight().getGoodsSupplyweight",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsSupplyweight()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsSupplyweight());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setGoodsWeight(resourceGoods.getGoodsWeight());
            rsResourceGoodsRe.setGoodsOneweight(resourceGoods.getGoodsOneweight());
            rsResourceGoodsRe.setGoodsSupplyweight(resourceGoods.getGoodsSupplyweight());
        }
        if(sendData.isMinNum()){
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getGoodsMinnum(),rsResourceGoodsRe.getGoodsMinnum())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isMinNum().getGoodsMinnum",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getGoodsMinnum()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsMinnum());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setGoodsMinnum(resourceGoods.getGoodsMinnum());
        }
        if(sendData.isPic()){
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getDataPic(),resourceGoods.getDataPic())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getDataPic",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getDataPic()+"|resourceGoods|"+resourceGoods.getDataPic());
                ifUpdate = true;
            }
            // A differing remark counts as a change only when at least one side is not blank, so
            // null against an empty string is ignored.
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getGoodsRemark(),resourceGoods.getGoodsRemark())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getGoodsRemark",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsRemark()+"|resourceGoods|"+resourceGoods.getGoodsRemark());
                if(StringUtils.isBlank(rsResourceGoodsRe.getGoodsRemark()) && StringUtils.isBlank(resourceGoods.getGoodsRemark())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getGoodsRemark is null");
                }else{
                    ifUpdate = true;
                }
            }
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getDataPicpath(),resourceGoods.getDataPicpath())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getDataPicpath",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getDataPicpath()+"|resourceGoods|"+resourceGoods.getDataPicpath());
                ifUpdate = true;
            }
            // Files stored under rsResourceGoodsRe's current goods code are compared with its file
            // list by count and URL position, as in the SKU check.
            if(!ifUpdate){
                Map<String,Object> map1 = new HashMap<>();
                map1.put("goodsCode", rsResourceGoodsRe.getGoodsCode());
                map1.put("tenantCode", rsResourceGoodsRe.getTenantCode());
                map1.put("order", true);
                map1.put("orderStr", "GOODS_FILE_ID asc");
                QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
                if(null == rsSkuFileList || ListUtil.isEmpty(rsSkuFileList.getList())){
                    if(ListUtil.isNotEmpty(rsResourceGoodsRe.getRsGoodsFileDomainList())){
                        ifUpdate = true;
                    }
                } else {
                    if(ListUtil.isEmpty(rsResourceGoodsRe.getRsGoodsFileDomainList()) || rsSkuFileList.getList().size() != rsResourceGoodsRe.getRsGoodsFileDomainList().size()){
                        ifUpdate = true;
                    } else {
                        for(int i =0;i<rsSkuFileList.getList().size();i++){
                            if(!((RsGoodsFile) rsSkuFileList.getList().get(i)).getGoodsFileUrl().equals(((RsGoodsFileDomain) rsResourceGoodsRe.getRsGoodsFileDomainList().get(i)).getGoodsFileUrl())){
                                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getGoodsFileUrl",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode() + "||" + ((RsGoodsFile) rsSkuFileList.getList().get(i)).getGoodsFileUrl() + "||" +   ((RsGoodsFileDomain) rsResourceGoodsRe.getRsGoodsFileDomainList().get(i)).getGoodsFileUrl());
                                ifUpdate = true;
                            }
                            if(ifUpdate){
                            }
                        }
                    }
                }
            }
            // Pictures, remark and the file list then come from the source.
            rsResourceGoodsRe.setRsGoodsFileDomainList(rsResourceGoodsReDomain.getRsGoodsFileDomainList());
            rsResourceGoodsRe.setDataPic(resourceGoods.getDataPic());
            rsResourceGoodsRe.setDataPicpath(resourceGoods.getDataPicpath());
            rsResourceGoodsRe.setGoodsRemark(resourceGoods.getGoodsRemark());
        }
        if(sendData.isPrice()){
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetNprice(),rsResourceGoodsRe.getPricesetNprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetNprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetNprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetNprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetPrefprice(),rsResourceGoodsRe.getPricesetPrefprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetPrefprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetPrefprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetPrefprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetMakeprice(),rsResourceGoodsRe.getPricesetMakeprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetMakeprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetMakeprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetMakeprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetAsprice(),rsResourceGoodsRe.getPricesetAsprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetAsprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetAsprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetAsprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetAllprice(),rsResourceGoodsRe.getPricesetAllprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetAllprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetAllprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetAllprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetInsideprice(),rsResourceGoodsRe.getPricesetInsideprice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetInsideprice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetInsideprice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetInsideprice());
                ifUpdate = true;
            }
            if(!ifUpdate && !bigDecimalEquals(resourceGoods.getPricesetRefrice(),rsResourceGoodsRe.getPricesetRefrice())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPrice().getPricesetRefrice",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|resourceGoods|"+resourceGoods.getPricesetRefrice()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPricesetRefrice());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setPricesetNprice(resourceGoods.getPricesetNprice());
            rsResourceGoodsRe.setPricesetPrefprice(resourceGoods.getPricesetPrefprice());
            rsResourceGoodsRe.setPricesetMakeprice(resourceGoods.getPricesetMakeprice());
            rsResourceGoodsRe.setPricesetAsprice(resourceGoods.getPricesetAsprice());
            rsResourceGoodsRe.setPricesetAllprice(resourceGoods.getPricesetAllprice());
            rsResourceGoodsRe.setPricesetInsideprice(resourceGoods.getPricesetInsideprice());
            rsResourceGoodsRe.setPricesetRefrice(resourceGoods.getPricesetRefrice());
            rsResourceGoodsRe.setPricesetMakeshow(resourceGoods.getPricesetMakeshow());
        }
        if(sendData.isUnit()){
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getPartsnameNumunit(),resourceGoods.getPartsnameNumunit())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isUnit().getPartsnameNumunit",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPartsnameNumunit()+"|resourceGoods|"+resourceGoods.getPartsnameNumunit());
                ifUpdate = true;
            }
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getPartsnameNumunit1(),resourceGoods.getPartsnameNumunit1())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isUnit().getPartsnameNumunit1",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getPartsnameNumunit1()+"|resourceGoods|"+resourceGoods.getPartsnameNumunit1());
                ifUpdate = true;
            }
            rsResourceGoodsRe.setPartsnameNumunit(resourceGoods.getPartsnameNumunit());
            rsResourceGoodsRe.setPartsnameNumunit1(resourceGoods.getPartsnameNumunit1());
        }
        // A change rebuilds the result through makeDisGoods with ifUpdate true, which applies the
        // target channel and gives children fresh codes; no change returns a plain copy of the
        // merged snapshot, which the public caller does not use.
        RsResourceGoodsDomain rsResourceGoods = new RsResourceGoodsDomain();
        if(ifUpdate){
            rsResourceGoods = makeDisGoods(rsResourceGoodsRe,channel,true);
        } else {
            try {
                BeanUtils.copyAllPropertys(rsResourceGoods,rsResourceGoodsRe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written only on this path, where the public caller always passes a map.
        ifUpdateMap.put("ifUpdate",ifUpdate);
        // 赋值商品ID
        rsResourceGoods.setGoodsId(resourceGoodsOld.getGoodsId());
        rsResourceGoods.setGoodsCode(resourceGoodsOld.getGoodsCode());
        rsResourceGoods.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
        rsResourceGoods.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
        logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods ifUpdate" + ifUpdate, rsResourceGoods.getGoodsCode()+"||"+ rsResourceGoodsReDomain.getGoodsCode());
        return rsResourceGoods;
    }
	
	/**
	 * Null-safe numeric equality by compareTo, so scale is ignored: 1.0 equals 1.00, two nulls are
	 * equal, and null never equals 0.
	 */
	private static boolean bigDecimalEquals(BigDecimal big1,BigDecimal big2){
        return big1 == null? big2 == null:big2 != null && big1.compareTo(big2)==0;
    }
	
	
	/**
	 * Logs and returns null for a null model, otherwise returns makeReDomain's result unchanged.
	 */
	private RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods) {
		if(null == rsResourceGoods){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeReDoamin.rsResourceGoods");
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods);
		if( null == rsResourceGoodsReDomain){
			 return null;
		 }
		return rsResourceGoodsReDomain;
	}
	
	/**
	 * Copies the model's fields onto a new snapshot with copyImplPropertys and no child lists; a
	 * copy failure is logged and the partly filled object is still returned.
	 */
	private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if(null == rsResourceGoods){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeReDomian",e);
		}
		return rsResourceGoodsReDomain;
	}
	
	/**
	 * Builds the full snapshot: the field copy plus files, relations, SKUs, properties and spec
	 * values loaded by goods code and tenant through getGoodsRelationInfo.
	 */
	public RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods) {
		if( null == rsResourceGoods){
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
		if( null == rsResourceGoodsReDomain){
			 return null;
		}
		Map<String, Object> map = new HashMap<>();
		 map.put("goodsCode", rsResourceGoods.getGoodsCode());
		 map.put("tenantCode", rsResourceGoods.getTenantCode());
		 getGoodsRelationInfo(rsResourceGoodsReDomain, map);
		return rsResourceGoodsReDomain;
	}
	
	
	/**
	 * Converts each file row one to one, or returns null for an empty input.
	 */
	private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
		if(ListUtil.isEmpty(rsGoodsFileList)){
			return null;
		}
		List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
		for(RsGoodsFile rsGoodsFile:rsGoodsFileList){
			rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
		}
		return rsGoodsFileDomainList;
	}
	/**
	 * Copies one file row into a new domain; exceptions from the copy are ignored, so the result
	 * may be partly filled, and a null row gives null.
	 */
	private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
		if(null == rsGoodsFile){
			return null;
		}
		RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
		try {
			BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
		} catch (Exception e) {
		}
		return rsGoodsFileDomain;
	}
	/**
	 * Same one-to-one conversion for relation rows, null for an empty input.
	 */
	private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
		if(ListUtil.isEmpty(rsGoodsRelList)){
			return null;
		}
		List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
			rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
		}
		return rsGoodsRelDomainList;
	}
	/**
	 * Converts property values and fills a missing propertiesName from the property definition by
	 * code and tenant, reusing one lookup map; it has no empty check of its own.
	 */
	private List<RsPropertiesValueDomain> makeRsPropertiesValueList(
			List<RsPropertiesValue> rsPropertiesValueList) {
		Map<String, Object> pmap = new HashMap<>();
		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<RsPropertiesValueDomain>();
		for(RsPropertiesValue rsPropertiesValue:rsPropertiesValueList){
			RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
			rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
			if( StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName())){
				pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
				pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
				RsProperties rsProperties=rsPropertiesService.getPropertiesByCode(pmap);
				if(null != rsProperties){
					rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
		}
		return rsPropertiesValueDomainList;
	}
	/**
	 * Field copy with failures ignored; a null row gives null, as in the other single-row
	 * converters below.
	 */
	private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
		if(null == rsGoodsRel){
			return null;
		}
		RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
		try {
			BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
		} catch (Exception e) {
		}
		return rsGoodsRelDomain;
	}
	private RsPropertiesValueDomain makeRsPropertiesValueDomain(RsPropertiesValue rsPropertiesValue) {
		if(null == rsPropertiesValue){
			return null;
		}
		RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
		try {
			BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValue);
		} catch (Exception e) {
		}
		return rsPropertiesValueDomain;
	}

	/**
	 * One-to-one conversion of spec value rows, null for an empty input.
	 */
	private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
		if(ListUtil.isEmpty(rsSpecValueList)){
			return null;
		}
		List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
		for(RsSpecValue rsSpecValue:rsSpecValueList){
			rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
		}
		return rsSpecValueDomainList;
	}
	private RsSpecValueDomain makeRsSpecValueDomain(RsSpecValue rsSpecValue) {
		if(null == rsSpecValue){
			return null;
		}
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		try {
			BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValue);
		} catch (Exception e) {
		}
		return rsSpecValueDomain;
	}

	/**
	 * Loads every child list of a goods onto the snapshot through one shared query map, adding and
	 * removing keys between queries so each query sees only its own filters. The caller's map is
	 * changed and ends with specValueBillno added.
	 */
	private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
		if( null == rsResourceGoodsReDomain || MapUtil.isEmpty(map) ){
			return;
		}
		//查询文件
		map.put("order", true);
		map.put("orderStr", "GOODS_FILE_ID asc");
		QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
		if(null != rsGoodsFileList ){
			rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
		}
		map.remove("order");
		map.remove("orderStr");
		QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
		if(null != rsGoodsRelList ){
			rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
		}
		// validFlag is set only for the SKU query, and an empty SKU result leaves the snapshot's
		// SKU list as it was copied.
		map.put("validFlag", "true");
		QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
		if(null != rsSkuList.getList() && rsSkuList.getList().size() > 0 ){
			rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
		}
		map.remove("validFlag");
		
		QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
		//设置商品属性
		if(null != rsPropertiesValueList && !rsPropertiesValueList.getRows().isEmpty()){
			rsResourceGoodsReDomain.setRsPropertiesValueDomainList(makeRsPropertiesValueList(rsPropertiesValueList.getList()));
		}
		// Spec values are matched by bill number, which holds the goods code when makeRsSpecValue
		// saves them.
		map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
		QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
		if(null != rsSpecValueList ){
			rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
		}
		
	}
	
	/**
	 * Reads the channel from the DisUtil map named DisChannel-channelCode under the key
	 * channelCode-tenantCode, so channel C1 in tenant T1 gives C1-T1; blank inputs return null
	 * without a lookup.
	 */
	private Channel getChannel(String channelCode, String tenantCode) {
		if( StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// 获取渠道信息
		Channel memchannel = (Channel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, Channel.class);
		return  memchannel;
	}
	
	
	/**
	 * 获取本地商品组织成给渠道的商品信息
	 */
	private RsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,Channel disChannel,Boolean ifUpdate) {
		// Turns a source snapshot into a goods domain for the target channel, or null when an
		// argument is missing, the source already belongs to that channel, or any copy step
		// throws. The null on a matching channel keeps a goods from being pushed onto its own
		// channel.
		if( null == rsResourceGoodsReDomain || null == disChannel ){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.param","param is null");
			return null;
		}
		String nowChannelCode = rsResourceGoodsReDomain.getChannelCode();
		if(null == nowChannelCode){
			nowChannelCode = "";
		}
		if( nowChannelCode.equals(disChannel.getChannelCode())){
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.nowChannelCode",nowChannelCode);
			return null;
		}
		RsResourceGoodsDomain disRsResourceGoodsDomain = new RsResourceGoodsDomain();
		
		try {
			// Field copy first, then channel, name and member fields from the Channel; goodsClass
			// changes only when the channel defines one, goodsOrigin is fixed to "11" and a null
			// channelVer becomes 0.
			BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
			disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
			disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
			disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
			disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
			if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
				disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
			disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
			disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
			//分销渠道默认：11
			disRsResourceGoodsDomain.setGoodsOrigin("11");;
			if(null == disRsResourceGoodsDomain.getChannelVer()){
				disRsResourceGoodsDomain.setChannelVer(0);
			}
			
			//规格关系
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
				for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsReDomain.getRsSpecValueDomainList()){
					RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
					BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
					rsSpecValueDomain1.setSpecValueId(null);
					rsSpecValueDomain1.setSpecValueCode(createUUIDString());
					rsSpecValueDomainList.add(rsSpecValueDomain1);
				}
				disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
			}
			//图片关系
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
				List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
				for(RsGoodsFileDomain rsGoodsFileDomain:rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
					RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
					BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
					rsGoodsFileDomain1.setGoodsFileId(null);
					rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
					rsGoodsFileDomain1.setGoodsCode(null);
					rsGoodsFileDomain1.setSkuCode(null);
					rsGoodsFileDomains.add(rsGoodsFileDomain1);
				}
				disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
			}
			//关联商品
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
				List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
				for(RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
					RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
					BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
					rsGoodsRelDomain1.setGoodsRelId(null);
					rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
					rsGoodsRelDomains.add(rsGoodsRelDomain1);
				}
				disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
			}
			//属性
			if( ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
				List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
				for(RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
					RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
					BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
					rsPropertiesValueDomain1.setPropertiesValueId(null);
					rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
					rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
				}
				disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomains);
			}
			//sku
			disRsResourceGoodsDomain.setRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList(),rsResourceGoodsReDomain,disChannel,disRsResourceGoodsDomain,ifUpdate));
			return disRsResourceGoodsDomain;
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName(),e);
			return null;
		}
	}

	/**
	 * Builds one channel SKU per source SKU and silently drops those makeDisSku cannot build, so
	 * the result can be shorter than the input.
	 */
	private List<RsSkuDomain> makeDisSkuList(List<RsSkuDomain> rsSkuDomainList,RsResourceGoodsReDomain rsResourceGoodsReDomain,Channel disChannel,RsResourceGoodsDomain disRsResourceGoodsDomain,Boolean ifUpdate) {
		if(ListUtil.isEmpty(rsSkuDomainList)  || null == disChannel
				|| null == disRsResourceGoodsDomain){
			return null;
		}
		List<RsSkuDomain> disRsSkuDomainList = new ArrayList<>();
		for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
			RsSkuDomain disRsSkuDomain = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disRsResourceGoodsDomain,ifUpdate);
			if(null != disRsSkuDomain){
				disRsSkuDomainList.add(disRsSkuDomain);
			}
		}
		return disRsSkuDomainList;
	}



    /**
     * 组织Sku信息.
     * @param rsResourceGoodsReDomain json 原始sku数据.
     * @param rsSkuDomain 已经解析过的Sku.
     * @param disChannel 渠道数据.
     * @param disRsResourceGoodsDomain 渠道商品数据.
     * @param ifUpdate 判断是否更新Sku.
     * @return 渠道Sku，失败时返回null.
     */
    private RsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain, Channel disChannel, RsResourceGoodsDomain disRsResourceGoodsDomain,Boolean ifUpdate) {
        if(null==rsResourceGoodsReDomain||null==disChannel||null==disRsResourceGoodsDomain){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.param.");
            return null;
        }

        // The source SKU itself is changed here, taking member fields from the source goods and
        // from the target goods before it is copied.
        rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
        rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
        rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
        rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
        rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());

        RsSkuDomain disRsSkuDomain = new RsSkuDomain();
        try {
            // Goods fields are copied first and SKU fields on top, so a field both carry ends with
            // the SKU's value.
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);
            disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
            disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
            // On a new copy the SKU links to the source goods and SKU through the old-code fields;
            // on an update those links were already set on the old SKU in the private sendGoods
            // and stay as copied.
            if (!ifUpdate){
                disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
                disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
            }
            disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
            disRsSkuDomain.setChannelName(disChannel.getChannelName());
            disRsSkuDomain.setMemberCode(disChannel.getMemberCode());
            disRsSkuDomain.setMemberName(disChannel.getMemberName());
            if (StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
            }
        }catch (Exception e){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.e",e);
            return null;
        }
        disRsSkuDomain.setPricesetPro(rsSkuDomain.getPricesetPro());
        try{
            // Child lists are always set, as empty lists when the source has none, each entry
            // deep-copied with its id cleared and a fresh UUID code; files also lose goods and SKU
            // codes.
            List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
            if (null != rsSkuDomain.getPropertiesList() && rsSkuDomain.getPropertiesList().size() > 0) {
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                    RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain1,rsPropertiesValueDomain);
                    rsPropertiesValueDomain1.setPropertiesValueId(null);
                    rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
                }

            }
            disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

            List<RsSpecValueDomain> rsSpecValueDomains = new ArrayList<>();
            if (null != rsSkuDomain.getSpecList() && rsSkuDomain.getSpecList().size() > 0) {
                for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                    RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain1,rsSpecValueDomain);
                    rsSpecValueDomain1.setSpecValueId(null);
                    rsSpecValueDomain1.setSpecValueCode(createUUIDString());
                    rsSpecValueDomains.add(rsSpecValueDomain1);
                }
            }
            disRsSkuDomain.setSpecList(rsSpecValueDomains);

            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if (null != rsSkuDomain.getRsGoodsFileDomainList() && rsSkuDomain.getRsGoodsFileDomainList().size() > 0) {
                for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                    RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
                    rsGoodsFileDomain1.setGoodsFileId(null);
                    rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
                    rsGoodsFileDomain1.setGoodsCode(null);
                    rsGoodsFileDomain1.setSkuCode(null);
                    rsGoodsFileDomains.add(rsGoodsFileDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

            List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
            if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
                for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                    RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain1,rsGoodsRelDomain);
                    rsGoodsRelDomain1.setGoodsRelId(null);
                    rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomains.add(rsGoodsRelDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
        }catch (Exception e){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.e",disChannel.getChannelCode()+"="+disChannel.getChannelName(),e);
            return null;
        }

    return disRsSkuDomain;
    }
}
