package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsClasstreeContrastService;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsPntreeService rsPntreeService;
	private RsSkuService rsSkuService;
	private RsSpecValueService rsSpecValueService;
	private RsGoodsOtherService rsGoodsOtherService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsGoodsWhService rsGoodsWhService;

    private RsClasstreeContrastService rsClasstreeContrastService;

	@Override
	public RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSenddataDomain> skuSenddataList)throws ApiException{
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        // The type name is looked up only when a code is given without a name; a name supplied by
        // the caller is kept even if it differs from the stored one.
        if(StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) && StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
            Map<String, Object> map = getMap (rsResourceGoodsDomain.getPntreeCode(),rsResourceGoodsDomain.getTenantCode());
            RsPntree rsPntree = rsPntreeService.getPntreeByCode(map);
            if(null == rsPntree){
                // An unknown type code stops the save before anything is written.
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.getPntreeByCode", "类型信息为空"+map);
            }
            rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        }

        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // Validation runs before any defaults are filled or rows are saved, so a rejected request
        // leaves no partial data.
        String msg = checkResourceGoodsNprice(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.checkResourceGoods", msg);
        }
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        setShowInfo(rsResourceGoodsDomain);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain2", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain3", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        setResourceGoodsDefault(rsResourceGoods);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain4", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        String spuCode = rsResourceGoodsDomain.getSpuCode();
        // An SPU is created only when the caller gives none; its code is copied to both the domain
        // and the model because later relation and SKU saves read it from either.
        if (StringUtils.isBlank(spuCode)) {
            spuCode = saveSpu(rsResourceGoods);
            if (StringUtils.isBlank(spuCode)) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods.spuCode", "null");
            }
            rsResourceGoodsDomain.setSpuCode(spuCode);
            rsResourceGoods.setSpuCode(spuCode);
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        String dataPic = "";
        String dataPicpath = "";
        // Entry 0 is the fallback main picture; if it is not an image type, the first image-type
        // file in the list replaces it, and the first file marked default wins over both.
        if(ListUtil.isNotEmpty(rsGoodsFileDomainList) &&  null != rsGoodsFileDomainList.get(0)){
            List<RsGoodsFileDomain> rsskuGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            dataPicpath = rsGoodsFileDomainList.get(0).getGoodsFileName();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)){
                picflag = true;
            }
            for(RsGoodsFileDomain rsGoodsFileDomain:rsGoodsFileDomainList){
                // Files with a blank URL are dropped from the list that gets saved.
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                // The id is cleared so each file is inserted as a new row tied to this goods code.
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                rsskuGoodsFileDomainList.add(rsGoodsFileDomain);
                if(picflag&&FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    dataPicpath = rsGoodsFileDomain.getGoodsFileName();
                    picflag = false;
                }
                if (null != rsGoodsFileDomain.getDefaultState() && 1 == rsGoodsFileDomain.getDefaultState()){
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    dataPicpath = rsGoodsFileDomain.getGoodsFileName();
                    //取第一个标识默认的图片
                    break;
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsskuGoodsFileDomainList);
            rsGoodsFileDomainList = rsResourceGoodsDomain.getRsGoodsFileDomainList();
        }

        rsResourceGoods.setDataPic(dataPic);
        rsResourceGoods.setDataPicpath(dataPicpath);
        logger.debug("rs.RsResourceGoodsServiceImpl.saveResourceGoodsRe.rsResourceGoodsDomain3", JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
        // The goods row is saved before any child rows because they copy its goods code, which may
        // only be assigned during this save.
        saveResourceGoodsModel(rsResourceGoods);
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
        //保存关联表
        if (null != rsResourceGoodsDomain.getRsSpecValueDomainList() && rsResourceGoodsDomain.getRsSpecValueDomainList().size() > 0) {
            // Spec values are rewritten with the SPU and goods codes before saving, and the
            // rewritten list replaces the one on the domain so SKU naming and generation below use
            // it.
            List<RsSpecValueDomain> newRsSpecValueDomainList = processSpecValue(rsResourceGoodsDomain.getRsSpecValueDomainList(), spuCode, rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
            rsResourceGoodsDomain.setRsSpecValueDomainList(newRsSpecValueDomainList);
            rsSpecValueService.saveSpecValueList(rsResourceGoodsDomain.getRsSpecValueDomainList());
        }
        if (null != rsResourceGoodsDomain.getRsPropertiesValueDomainList() && rsResourceGoodsDomain.getRsPropertiesValueDomainList().size() > 0) {
            savePropertiesList(rsResourceGoodsDomain.getRsPropertiesValueDomainList(), rsResourceGoodsDomain.getSpuCode(), rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
        }
        if (null != rsResourceGoodsDomain.getRsGoodsRelDomainList() && rsResourceGoodsDomain.getRsGoodsRelDomainList().size() > 0) {
            for(RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()){
                // Relation code and id are cleared so each relation is inserted fresh and takes
                // its owner fields from the saved goods, not from the request.
                rsGoodsRelDomain.setGoodsRelCode(null);
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsRelDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsRelDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsRelDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsRelDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                rsGoodsRelDomain.setMemberCname(rsResourceGoods.getMemberCname());
                rsGoodsRelDomain.setMemberMcode(rsResourceGoods.getMemberMcode());
                rsGoodsRelDomain.setMemberMname(rsResourceGoods.getMemberMname());
                rsGoodsRelDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsRelDomain.setChannelName(rsResourceGoods.getChannelName());
                rsGoodsRelDomain.setGoodsClass(rsResourceGoods.getGoodsClass());
            }
            rsGoodsOtherService.saveGoodsRelList(rsResourceGoodsDomain.getRsGoodsRelDomainList());
        }

        if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsPriceDomainList())) {
            for(RsGoodsPriceDomain rsGoodsPriceDomain : rsResourceGoodsDomain.getRsGoodsPriceDomainList()){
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
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsBuyDomainList())) {
            for(RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsDomain.getRsGoodsBuyDomainList()){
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



        // Explicit SKUs take priority; SKUs are generated from spec values only when none are
        // supplied, and with neither no SKU is saved.
        if (rsResourceGoodsDomain.getRsSkuDomainList() != null && rsResourceGoodsDomain.getRsSkuDomainList().size() > 0) {
            //直接保存sku
            for (RsSkuDomain sku : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // The flag is read per SKU from the distributed cache under a key built from the
                // SKU's own tenant code, so SKUs of different tenants can get different naming
                // behaviour.
                String isSkuNameSort = DisUtil.getMap( "DdFalgSetting-key", sku.getTenantCode()+"-"+"is_sku_name_sort"+"-"+"is_sku_name_sort");
                // A missing or blank flag counts as enabled; only a value that Boolean.valueOf
                // does not read as true (anything but "true", case ignored) turns the name
                // reordering off.
                if (StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)) {
                    // Reordering runs before makeSKu so the SKU is saved with the normalised name;
                    // it uses the spec value list already rewritten by processSpecValue above.
                    makeSkuName(rsResourceGoodsDomain.getRsSpecValueDomainList(),sku);
                }
                makeSKu(rsResourceGoods, sku);
            }
            List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(rsResourceGoodsDomain.getRsSkuDomainList(), rsResourceGoods);
            // Send records are collected only when the caller passes a list to receive them.
            if(null!=skuSenddataList&&ListUtil.isNotEmpty(rsendList)){
                skuSenddataList.addAll(rsendList);
            }
        } else if(null != rsResourceGoodsDomain.getRsSpecValueDomainList()&& !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()){
            List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsGoodsFileDomainList);
            if (null != skulist && !skulist.isEmpty()) {
                List<RsSenddataDomain> rsendList = rsSkuService.saveSkuListOne(skulist, rsResourceGoods);
                if(null!=skuSenddataList&&ListUtil.isNotEmpty(rsendList)){
                    skuSenddataList.addAll(rsendList);
                }
            }
        }
        if(rsResourceGoodsDomain.getRsGoodsShopDomainList()!=null&&rsResourceGoodsDomain.getRsGoodsShopDomainList().size()>0){
            for(RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()){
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

        if (rsResourceGoodsDomain.getRsGoodsWhDomainList() != null && rsResourceGoodsDomain.getRsGoodsWhDomainList().size() > 0) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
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

        RsClasstreeContrastDomain rsClasstreeContrastDomain = rsResourceGoodsDomain.getRsClasstreeContrastDomain();
        if (rsClasstreeContrastDomain != null) {
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            queryMap.put("contrastinceType", rsClasstreeContrastDomain.getContrastinceType());
            queryMap.put("classtreeEocode", rsClasstreeContrastDomain.getClasstreeEocode());
            QueryResult<RsClasstreeContrast> rsClasstreeThreeQueryResult =
                    rsClasstreeContrastService.queryRsClasstreeContrastPage(queryMap);
            // The contrast row is inserted only when no row with the same tenant, type and class
            // code exists; a null query result skips the insert as well.
            if (rsClasstreeThreeQueryResult != null && CollectionUtils.isEmpty(rsClasstreeThreeQueryResult.getList())) {
                rsClasstreeContrastService.saveRsClasstreeContrast(rsClasstreeContrastDomain);
            }
        }
        return rsResourceGoods;
	}

    // 若SKU名称仅由规格值和"/"组成，则按排序后的规格值重排名称
    private void makeSkuName(List<RsSpecValueDomain> rsSpecValueDomainList, RsSkuDomain rsSkuDomain) {
        if (ListUtil.isEmpty(rsSpecValueDomainList) || null == rsSkuDomain || StringUtils.isBlank(rsSkuDomain.getSkuName())) {
            return;
        }
        String name = rsSkuDomain.getSkuName();
        // Names without a "/" are single-value or free-text names and are left exactly as given.
        if (name.indexOf("/") < 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
            // Values are matched by plain substring, so a value contained in another (for example
            // "L" inside "XL") can be stripped first and leave a broken remainder, which then
            // makes the name count as free text below.
            if (StringUtils.isBlank(rsSpecValueDomain.getSpecValueValue())||name.indexOf(rsSpecValueDomain.getSpecValueValue()) < 0) {
                continue;
            } else {
                name = name.replace(rsSpecValueDomain.getSpecValueValue(), "");
                list.add(rsSpecValueDomain.getSpecValueValue());
            }
        }
        // Only when nothing but separators and whitespace is left was the name built purely from
        // known spec values; any leftover text means a custom name that must be kept.
        name = name.replaceAll("/", "").trim();
        if (StringUtils.isNotBlank(name)) {
            return;
        }

        // Example: name "Red/XL" with spec values "XL" and "Red" leaves "" after stripping, so the
        // name becomes "Red/XL" sorted as "Red/XL"; name "XL/Red" also becomes "Red/XL", giving
        // one spelling per combination.
        rsSkuDomain.setSkuName(sortSpcList(list));
    }

    /**
     * 将规格进行排序，并以"/"连接
     */
    private String sortSpcList(List<String> spcList) {
        // Returns null on an empty list; makeSkuName only calls this after at least one value
        // matched, because a name with a "/" and no matched values keeps non-blank text and
        // returns early.
        if (null == spcList || spcList.isEmpty()) return null;
        // Sorts the caller's list in place by natural String order, which is case-sensitive (upper
        // case before lower case).
        Collections.sort(spcList);
        String result = "";
        for (String spc : spcList) {
            result += "/" + spc;
        }
        // Drops the leading "/" added before the first entry, e.g. "/Red/XL" becomes "Red/XL".
        return result.substring(1);
    }

}
