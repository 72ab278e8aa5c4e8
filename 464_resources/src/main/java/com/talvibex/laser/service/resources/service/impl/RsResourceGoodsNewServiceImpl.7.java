package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSkuNewService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    private RsGoodsOtherService rsGoodsOtherService;
    private RsSkuNewService rsSkuNewService;

    /**
     * 比较新商品与已存在的商品及其SKU，记录是否有变更（ifUpdateMap中的ifUpdate），并生成待推送的商品
     * */
    private RsResourceGoodsDomain sendGoods(RsResourceGoods resourceGoods, Channel channel, RsResourceGoods resourceGoodsOld, SendData sendData, Map<String, Object> ifUpdateMap) {
        // Takes the incoming goods and the stored goods and returns the goods to push. Writes the
        // Boolean ifUpdate into ifUpdateMap. Only the field groups enabled in sendData are
        // compared and copied. Once ifUpdate is true, every later comparison is skipped, but the
        // enabled fields are still copied. Moving a copy inside a comparison would therefore lose
        // values after the first detected change.
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDoamin(resourceGoods);
        // With no stored goods there is nothing to compare. The goods are built as new with
        // makeDisGoods(..., false), and ifUpdateMap is left untouched.
        if(null == resourceGoodsOld){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog goods is null");
            RsResourceGoodsDomain rsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain,channel,false);
            // Id and code are cleared so the receiver assigns its own. The incoming code survives
            // only in goodsCodeOld and goodsOldcode.
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
            rsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            return rsResourceGoodsDomain;
        }
        // Set to true by the first detected difference and never reset. The first difference found
        // decides the result, and only that one is logged.
        Boolean ifUpdate = false;
        // This copy of the stored goods is the base that enabled fields are copied onto. Fields
        // whose group is disabled keep their stored values.
        RsResourceGoodsReDomain rsResourceGoodsRe = makeReDomian(resourceGoodsOld);
        Map<String,Object> map = new HashMap<>();
        // SKUs are looked up by the stored goods code and tenant, not by the incoming code.
        map.put("goodsCode",rsResourceGoodsRe.getGoodsCode());
        map.put("tenantCode",rsResourceGoodsRe.getTenantCode());
        QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsSkuNewService.querySkuPage(map);
        Map<String,RsSkuDomain> skuDomainMap = new HashMap<>();
        // A stored goods with no stored SKUs always counts as changed.
        if(ListUtil.isEmpty(rsSkuDomainQueryResult.getList())){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog goods 推送货品不存在", JsonUtil.buildNormalBinder().toJson(map));
            ifUpdate = true;
        }else{
            for (RsSkuDomain rsSkuDomain : rsSkuDomainQueryResult.getList()) {
                // Keyed by skuNo. If two stored SKUs share a skuNo, the later one in the result
                // wins.
                skuDomainMap.put(rsSkuDomain.getSkuNo(),rsSkuDomain);
            }
        }
        // Code and channel are taken from the incoming goods before any comparison, so these two
        // fields are never compared.
        rsResourceGoodsRe.setGoodsCode(resourceGoods.getGoodsCode());
        rsResourceGoodsRe.setChannelCode(resourceGoods.getChannelCode());
        if(sendData.isFreightTem()){
            // StringUtils.equals treats two nulls as equal, so null versus null is not a change.
            // Null versus an empty string is a change.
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
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            // Incoming SKUs are matched to stored ones by skuNo alone.
            RsSkuDomain rsSkuDomainOld = skuDomainMap.get(rsSkuDomain.getSkuNo());
            // An incoming SKU with no stored match is pushed as a new SKU and always marks the
            // goods as changed.
            if(null == rsSkuDomainOld){
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsSkuDomainOld is null" + rsSkuDomain.getSkuCode() + "channel" + channel.getChannelCode());
                // The incoming SKU code is kept in skuOldcode and skuCodeOld before code and id
                // are cleared, so the receiver can relate it to its source.
                rsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
                rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setSkuId(null);
                skuDomainList.add(rsSkuDomain);
                // The incoming domain object itself is added to the output, so later changes to
                // skuDomainList affect it.
                ifUpdate = true;
                continue;
            }
            // The stored SKU from the query result is edited in place and becomes the pushed SKU.
            // It keeps its own id and code, while the old-code fields point at the incoming SKU.
            rsSkuDomainOld.setSkuOldcode(rsSkuDomain.getSkuCode());
            rsSkuDomainOld.setSkuCodeOld(rsSkuDomain.getSkuCode());
            if(sendData.isTitle()){
                // The SKU's name is compared with the goods-level name, because SKU names follow
                // the goods name.
                if(!ifUpdate && !StringUtils.equals(rsSkuDomainOld.getGoodsName(),resourceGoods.getGoodsName())){
                    logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isTitle().getGoodsName",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsSkuDomainOld|"+rsSkuDomainOld.getGoodsName()+"|resourceGoods|"+resourceGoods.getGoodsName());
                    ifUpdate = true;
                }
                rsSkuDomainOld.setGoodsName(resourceGoods.getGoodsName());
            }
            if(sendData.isGoodsNum()){
                // bigDecimalEquals is used for every numeric field on SKUs and goods, so null
                // handling and scale follow that helper.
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
                // The stored file list is only queried while no change has been found, which saves
                // a query once the result is already decided.
                if(!ifUpdate){
                    Map<String,Object> map1 = new HashMap<>();
                    map1.put("skuCode", rsSkuDomainOld.getSkuCode());
                    map1.put("tenantCode", rsSkuDomainOld.getTenantCode());
                    map1.put("order", true);
                    // Files are read in ascending GOODS_FILE_ID order. Comparison is by position,
                    // so the incoming file list must be in the same order to match.
                    map1.put("orderStr", "GOODS_FILE_ID asc");
                    QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
                    if(null == rsSkuFileList || ListUtil.isEmpty(rsSkuFileList.getList())){
                        if(rsSkuFileList.getList().size() != rsSkuDomain.getRsGoodsFileDomainList().size()){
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
                // The picture and file list are always replaced by the incoming ones when pictures
                // are enabled, whatever the comparison gave.
                rsSkuDomainOld.setDataPic(rsSkuDomain.getDataPic());
                rsSkuDomainOld.setRsGoodsFileDomainList(rsSkuDomain.getRsGoodsFileDomainList());
            }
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
            // Goods relations on the SKU are always taken from the incoming SKU, with no
            // comparison and no sendData flag.
            rsSkuDomainOld.setRsGoodsRelDomainList(rsSkuDomain.getRsGoodsRelDomainList());
            skuDomainList.add(rsSkuDomainOld);
        }
        // Only the SKUs in the incoming goods are pushed. Stored SKUs that no longer appear in the
        // incoming goods are left out and do not mark a change.
        rsResourceGoodsRe.setRsSkuDomainList(skuDomainList);
        // Properties, specs and relations always come from the incoming goods and never count as a
        // change.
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
            // A null supply weight is treated as zero on both sides, so null versus 0 is not a
            // change. The zero is also written back into the caller's resourceGoods, and zero
            // rather than null is pushed. Weight and one-weight get no such normalisation.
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
            if(!ifUpdate && !StringUtils.equals(rsResourceGoodsRe.getGoodsRemark(),resourceGoods.getGoodsRemark())){
                logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods.sendData.isPic().getGoodsRemark",resourceGoods.getGoodsCode()+"||"+rsResourceGoodsRe.getGoodsCode()+"|rsResourceGoodsRe|"+rsResourceGoodsRe.getGoodsRemark()+"|resourceGoods|"+resourceGoods.getGoodsRemark());
                // A remark that differs only between null, empty and whitespace is logged but not
                // counted as a change. For example, null versus "  " leaves ifUpdate unchanged.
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
            // The goods-level file list is queried by goods code. It is compared by position in
            // the same way as the SKU-level file list.
            if(!ifUpdate){
                Map<String,Object> map1 = new HashMap<>();
                map1.put("goodsCode", rsResourceGoodsRe.getGoodsCode());
                map1.put("tenantCode", rsResourceGoodsRe.getTenantCode());
                map1.put("order", true);
                map1.put("orderStr", "GOODS_FILE_ID asc");
                QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
                if(null == rsSkuFileList || ListUtil.isEmpty(rsSkuFileList.getList())){
                    if(rsSkuFileList.getList().size() != rsResourceGoodsRe.getRsGoodsFileDomainList().size()){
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
            // The file list comes from the incoming domain built by makeReDoamin, not from
            // resourceGoods.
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
            // Makeshow is copied with the prices but never compared, so a change to it alone does
            // not mark an update.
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
        RsResourceGoodsDomain rsResourceGoods = new RsResourceGoodsDomain();
        // A changed goods is rebuilt with makeDisGoods(..., true). An unchanged goods is a plain
        // property copy of the merged stored goods.
        if(ifUpdate){
            rsResourceGoods = makeDisGoods(rsResourceGoodsRe,channel,true);
        } else {
            try {
                // If the copy throws, the trace is printed and the partly filled object is still
                // returned and pushed.
                BeanUtils.copyAllPropertys(rsResourceGoods,rsResourceGoodsRe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written only here and never on the new-goods path, so callers must not expect the key to
        // exist after that path.
        ifUpdateMap.put("ifUpdate",ifUpdate);
        // 赋值商品ID
        rsResourceGoods.setGoodsId(resourceGoodsOld.getGoodsId());
        rsResourceGoods.setGoodsCode(resourceGoodsOld.getGoodsCode());
        rsResourceGoods.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
        rsResourceGoods.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
        logger.error("rs.RsResourceGoodsNewServiceImpl.rsResourceGoods ifUpdate" + ifUpdate, rsResourceGoods.getGoodsCode()+"||"+ rsResourceGoodsReDomain.getGoodsCode());
        return rsResourceGoods;
    }
}
