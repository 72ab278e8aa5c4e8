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

public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    public static final String SYS_CODE = "rs.RsResourceGoodsNewServiceImpl";

    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuMapper rsSkuMapper;
    private RsResourceListService rsResourceListService;
    private RsSpuService rsSpuService;
    private RsPntreeService rsPntreeService;
    private RsSkuService rsSkuService;

    private RsPropertiesService rsPropertiesService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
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


    private RsSkuNewService rsSkuNewService;

    private RsFlowdataMapper rsFlowdataMapper;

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
        if (null == rsResourceGoods) {
            return;
        }
        if (null == rsResourceGoods.getDataState()) {
            rsResourceGoods.setDataState(3);
        }
        if (null == rsResourceGoods.getDataOpnextbillstate()) {
            rsResourceGoods.setDataOpnextbillstate(0);
        }
        // Fills each count from the other when one is null: supplynum 50 with goodsNum null gives
        // goodsNum 50. Because goodsNum is filled first, if both are null both stay null.
        if (null == rsResourceGoods.getGoodsNum()) {
            rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsSupplynum());
        }
        // This runs after the goodsNum default, so if goodsNum was filled from supplynum above,
        // this check sees supplynum's own value and changes nothing.
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(rsResourceGoods.getGoodsNum());
        }
        // One timestamp is taken so that a newly created record gets the same gmtCreate and
        // gmtModified. An existing gmtCreate is kept, but gmtModified is always overwritten.
        Date date = getSysDate();
        if (null == rsResourceGoods.getGmtCreate()) {
            rsResourceGoods.setGmtCreate(date);
        }
        rsResourceGoods.setGmtModified(date);
        // A blank goods code is generated per tenant through getNo, keyed by the simple class name
        // and the field "goodsCode". It must be set before the record is inserted or copied onto
        // SKUs, since makeSKu reads it.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsCode())) {
            rsResourceGoods.setGoodsCode(getNo(null, RsResourceGoods.class.getSimpleName(), "goodsCode", rsResourceGoods.getTenantCode()));
        }
        // The display name and display number fall back to the real name and number only when
        // blank. If those are also null, the display fields stay null.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowname())) {
            rsResourceGoods.setGoodsShowname(rsResourceGoods.getGoodsName());
        }
        if (StringUtils.isBlank(rsResourceGoods.getGinfoCode())) {
            rsResourceGoods.setGinfoCode("");
        }
        if (StringUtils.isBlank(rsResourceGoods.getGoodsShowno())) {
            rsResourceGoods.setGoodsShowno(rsResourceGoods.getGoodsNo());
        }
        // The channel price defaults to pricesetNprice1 only when it is null. A zero price is kept
        // as given.
        if (null == rsResourceGoods.getPricesetChannenprice()) {
            rsResourceGoods.setPricesetChannenprice(rsResourceGoods.getPricesetNprice1());
        }
        // A blank old code is stored as "-1", not as an empty string, unlike the code fields
        // below.
        if (StringUtils.isBlank(rsResourceGoods.getGoodsOldcode())) {
            rsResourceGoods.setGoodsOldcode("-1");
        }
        // channelCode, goodsType and goodsPro are set to an empty string only when null. A value
        // that is only whitespace is left as it is.
        if (null == rsResourceGoods.getChannelCode()) {
            rsResourceGoods.setChannelCode("");
        }
        if (null == rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null == rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
        // The tree name is looked up only when a code is given without a name, and the lookup uses
        // the record's tenant. A name supplied by the caller is never checked against the code.
        if (StringUtils.isNotBlank(rsResourceGoods.getPntreeCode()) && StringUtils.isBlank(rsResourceGoods.getPntreeName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("pntreeCode", rsResourceGoods.getPntreeCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            // An unknown tree code aborts the whole defaulting step with an ApiException. Fields
            // set before this point have already been changed on the passed object.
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
        if (valueList == null || valueList.isEmpty()) {
            return;
        }
        for (RsPropertiesValueDomain rsPropertiesValueDomain : valueList) {
            // The id is cleared so the value is inserted as a new row rather than reusing the id
            // of the record it was copied from.
            rsPropertiesValueDomain.setPropertiesValueId(null);
            rsPropertiesValueDomain.setSpuCode(spuCode);
            rsPropertiesValueDomain.setGoodsCode(goodsCode);
            rsPropertiesValueDomain.setTenantCode(tenantCode);
        }
        rsPropertiesValueService.savePropertiesValueList(valueList);
    }

    /**
     * Copies goods-level fields onto a SKU and does nothing if either argument is null. Most
     * fields are always overwritten from the goods. Only name, units, minimum number, single
     * weight and the odate keep the SKU's own value when it is present.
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

        // goodsCode is copied as it stands, so the goods defaults, including any generated code,
        // should be applied before this call for SKUs to point at the right goods.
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
        // goodsPro was already set near the top of this method; both lines write the same value.
        sku.setGoodsPro(rsResourceGoods.getGoodsPro());
        sku.setSaleChannel(rsResourceGoods.getSaleChannel());
        // A SKU's own odate takes precedence; the goods' odate is used only when the SKU has none.
        if (null == sku.getSkuOdate()) {
            sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
        }
    }
}
