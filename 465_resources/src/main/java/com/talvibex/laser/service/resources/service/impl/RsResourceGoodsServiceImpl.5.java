package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsPntreeService rsPntreeService;
    private RsSkuService rsSkuService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsSkuOneService rsSkuOneService;
    private RsGoodsWhService rsGoodsWhService;

    /**
     * Updates a goods record and its related data from the domain, and returns the send data
     * produced. oldRsResourceGoods may be null, in which case the record is looked up.
     */
    private List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods, boolean skuflag, boolean sendflag, boolean isSendSku) throws ApiException {
        // This Boolean is unboxed by the !isDel checks further down, so the caller must set it; a
        // null value fails there with a NullPointerException, after the goods row has already been
        // updated.
        Boolean isDel = rsResourceGoodsDomain.getIsDel();
        // A blank type name is filled in from the type tree, using the type code and tenant. An
        // unknown type code aborts the update before anything is written.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            if (null == rsPntree) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.getPntreeByCode", "类型信息为空");
            }
            rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        }
        // Lookup is by id first, then by tenant and goods code. When found by code, the id is
        // copied back onto the domain so later steps use it.
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
            if (null == oldRsResourceGoods) {
                oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(),
                        rsResourceGoodsDomain.getGoodsCode()}));
                if (oldRsResourceGoods == null) {
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoods.null", "数据为空");
                }
                rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
            }
        }
        // Code, old code and sale1 always come from the stored record, so values sent by the
        // caller for these fields are overwritten.
        rsResourceGoodsDomain.setGoodsCode(oldRsResourceGoods.getGoodsCode());
        rsResourceGoodsDomain.setGoodsOldcode(oldRsResourceGoods.getGoodsOldcode());
        rsResourceGoodsDomain.setGoodsSale1(oldRsResourceGoods.getGoodsSale1());
        setShowInfo(rsResourceGoodsDomain);

        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);

        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        String dataPic = rsResourceGoods.getDataPic();
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList)) {
            //封面图
            if (null != rsGoodsFileDomainList.get(0)) {
                dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
                boolean picflag = false;
                // The first file becomes the cover only if it is a picture. Otherwise the cover is
                // cleared and the first picture found in the loop is used instead. If no file is a
                // picture, the cover ends up empty.
                if (!FileType.fileTypepic(dataPic)) {
                    picflag = true;
                    dataPic = "";
                }
                for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                    // Ids are cleared because the files are saved as new rows after the old ones
                    // are deleted by goods code.
                    rsGoodsFileDomain.setGoodsFileId(null);
                    if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                        continue;
                    }
                    if (picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                        dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                        picflag = false;
                    }
                    rsGoodsFileDomain.setSkuCode(null);
                    rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                    rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                    rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                    rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                    // A picture marked with the default state wins over any earlier choice. The
                    // break also ends the loop, so files after it are not reset here.
                    if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState().equals(ResourcesConstants.FILE_DEFAULTSTATE_1) &&
                            FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                        dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                        break;
                    }
                }
            }
        }
        rsResourceGoods.setDataPic(dataPic);
        updateResourceGoodsModel(rsResourceGoods);
        // The row is reloaded so that every later step uses what was actually stored, including
        // defaults filled in by setResourceGoodsUpdataDefault.
        rsResourceGoods = getResourceGoodsModelById(rsResourceGoods.getGoodsId());
        List<RsSenddataDomain> goodsSenddataList = null;
        List<RsSkuDomain> rsSkuList = null;
        Map<String, String> skuCodeMap = new HashMap<String, String>();
        if (skuflag && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            rsSkuList = new ArrayList<RsSkuDomain>();
            for (RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // A missing old state is treated as 0. SKUs whose old state is below -1 are
                // dropped entirely: they are not renamed, not updated and not added to skuCodeMap.
                if (null==sku.getOldDataState()) {
                    sku.setOldDataState(0);
                }
                if (sku.getOldDataState() < -1) {
                    continue;
                }
                // A blank tenant setting counts as enabled. Otherwise Boolean.valueOf accepts only
                // "true" (any case), so a value such as "yes" or "1" turns SKU name building off.
                String isSkuNameSort= DisUtil.getMap("DdFalgSetting-key" ,  sku.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort" );
                if (StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)) {
                    makeSkuName(rsResourceGoodsDomain.getRsSpecValueDomainList(), sku);
                }
                makeSKu(rsResourceGoods, sku);
                skuCodeMap.put(sku.getSkuCode(),sku.getSkuCode());
                rsSkuList.add(sku);
            }
        }

        boolean rsGoodsBuyDomainFlag = rsResourceGoodsDomain.isRsGoodsBuyDomainFlag();
        // Existing goods data is passed to delGoodsData only when the update is not a delete. The
        // SKU codes collected above go with it, together with the buy flag.
        if (!isDel) {
            goodsSenddataList = delGoodsData(rsResourceGoods, skuflag, skuCodeMap, rsGoodsBuyDomainFlag);
        }


        logger.debug("rs.RsResourceGoodsServiceImpl.updateResourceGoodsByOld.rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain.getRsSkuOneDomain()));
        // The single-SKU record takes its tenant, name, number and channel from the goods. Its
        // value number is set to the goods code.
        if (null !=rsResourceGoodsDomain.getRsSkuOneDomain() ) {
            rsResourceGoodsDomain.getRsSkuOneDomain().setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setGoodsName(rsResourceGoodsDomain.getGoodsName());
            rsResourceGoodsDomain.getRsSkuOneDomain().setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsResourceGoodsDomain.getRsSkuOneDomain().setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setSkuOneValueno(rsResourceGoodsDomain.getGoodsCode());
            rsResourceGoodsDomain.getRsSkuOneDomain().setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsResourceGoodsDomain.getRsSkuOneDomain());
        }
        // The spec values are rebuilt by processSpecValue, and that result replaces the list on
        // the domain before it is saved.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
            List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getSpuCode(),
                    rsResourceGoodsDomain.getGoodsCode(), rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
            rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        // Properties are replaced only when a non-empty list is sent. An empty or null list leaves
        // the stored properties untouched.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
            rsPropertiesValueService.deletePropertiesValueByGoods(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
            savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(),
                    rsResourceGoods.getTenantCode());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
            }
            rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
        }
        // Files are deleted by goods code and tenant, then the new list is saved. An empty list
        // keeps the existing files.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
            rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode()}));
            rsGoodsOtherService.saveGoodsFileList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
            for (RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()) {
                rsGoodsPriceDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsPriceDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsPriceDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsPriceDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsPriceDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsPriceDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsPriceDomain.setChannelName(rsResourceGoods.getChannelName());
            }
            rsGoodsPriceService.saveRsGoodsPriceBatch(rsResourceGoodsDomain.getRsGoodsPriceDomainList());
        }
        // Buy rules are saved only when the buy flag is set. The same flag is passed to
        // delGoodsData.
        if (rsGoodsBuyDomainFlag && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
            for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()) {
                rsGoodsBuyDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsBuyDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsBuyDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsBuyDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsBuyDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsBuyDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsBuyDomain.setChannelName(rsResourceGoods.getChannelName());
                rsGoodsBuyDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
            }
            rsGoodsBuyService.saveGoodsBuyBatch(rsResourceGoodsDomain.getRsGoodsBuyDomainList());
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
            for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
                // Shop ids and codes are cleared so each entry is saved as a new record.
                rsGoodsShopDomain.setGoodsShopId(null);
                rsGoodsShopDomain.setGoodsShopCode(null);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsShopDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsShopDomain.setChannelName(rsResourceGoods.getChannelName());
            }
            rsGoodsShopService.saveGoodsShopBatch(rsResourceGoodsDomain.getRsGoodsShopDomainList());
        }
        if(rsResourceGoodsDomain.getRsGoodsWhDomainList()!=null&&rsResourceGoodsDomain.getRsGoodsWhDomainList().size()>0){
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
                // Warehouse ids and codes are cleared so each entry is saved as a new record.
                rsGoodsWhDomain.setGoodsWhId(null);
                rsGoodsWhDomain.setGoodsWhCode(null);
                rsGoodsWhDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsWhDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsWhDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsWhDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsWhDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsWhDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsWhDomain.setChannelName(rsResourceGoods.getChannelName());
            }
            rsGoodsWhService.saveGoodsWhBatch(rsResourceGoodsDomain.getRsGoodsWhDomainList());
        }
        List<RsSenddataDomain> skuSenddataList = null;
        // SKUs are updated only when the filtered list is non-empty. With skuflag false, no SKUs
        // are updated.
        if (ListUtil.isNotEmpty(rsSkuList)) {
            skuSenddataList = rsSkuService.updateSkuListOne(rsSkuList, rsResourceGoods);
        }
        // The returned list is never null, even when nothing is to be sent.
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<RsSenddataDomain>();
        }
        // 运营过审
        if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoods.getDataOpbillstate().intValue() && sendflag&&!isDel) {
            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> goodsinsertSenddataList = saveSenddata(rsResourceGoodsList, "update", skuflag);
            if (ListUtil.isNotEmpty(goodsinsertSenddataList)) {
                goodsSenddataList.addAll(goodsinsertSenddataList);
            }
        }
        // SKU send data is added only when isSendSku is true. Otherwise it is computed by the SKU
        // update and then discarded.
        if (ListUtil.isNotEmpty(skuSenddataList)&&isSendSku) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }

    @Override
    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        // Both a null id and an unknown id throw, so callers never receive null from this method.
        if (null == goodsId) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsgoodsId is null");
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsrsResourceGoods is null");
        }
        return makeReDomain(rsResourceGoods, true);
    }

    @Override
    public RsResourceGoods getResourceGoodsModel(Integer goodsId) {
        return getResourceGoodsModelById(goodsId);
    }

    @Override
    public RsResourceGoodsReDomain getResourceInfoBySkuCode(String skuCode, String tenantCode) {
        // Blank input returns null instead of throwing, unlike getResourceGoods.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        RsSku rsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{skuCode, tenantCode}));
        if (null == rsSku) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{rsSku.getGoodsCode(), tenantCode}));
        // The goods row may be missing even when the SKU exists; makeReDomain then returns null.
        return makeReDomain(rsResourceGoods, true);
    }

    @Override
    public RsResourceGoods getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
        return getResourceGoodsModelByCode(getQueryMapParam("goodsCode,tenantCode", new Object[]{goodsCode, tenantCode}));
    }


    @Override
    public RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods, boolean classflag) {
        // A null model gives null, so lookups that find nothing pass through here safely.
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
        if (null == rsResourceGoodsReDomain){
            return null;
        }

        // When the tenant has a non-blank goodsSku setting, the basic domain is returned without
        // class names or relation info.
        String falg = checkGoodsSku(rsResourceGoods.getTenantCode(),"goodsSku","goodsSku");
        if (StringUtils.isNotBlank(falg) ){
            return rsResourceGoodsReDomain;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if (classflag) {
            setClasstreeFullName(rsResourceGoodsReDomain);
        }
        getGoodsRelationInfo(rsResourceGoodsReDomain, map);
        return rsResourceGoodsReDomain;
    }

    /**
     * Returns null when any part of the key is blank. Otherwise it returns the cached flag value,
     * which may itself be blank.
     */
    protected String checkGoodsSku(String tenantCode,String flagSettingType,String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // Builds the key as tenant-type-code. For example, tenant "T1" with goodsSku and goodsSku
        // gives "T1-goodsSku-goodsSku".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key"   ,    field  );
    }

}
