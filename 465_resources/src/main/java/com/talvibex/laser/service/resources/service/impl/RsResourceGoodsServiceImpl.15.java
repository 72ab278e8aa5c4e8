package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * This fills the show number, show name, shop class and extra files from the distribution
     * cache. It returns early when the domain is null or has no channel code.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsResourceGoodsDomain){
            return;
        }
        if(StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
            return;
        }
        // The cached value is read under the key channelCode-0-goodsNo-tenantCode. It is a
        // pipe-separated record: index 1 holds the show number, 2 the show name, 3 and 4 a shop
        // class code and name, and 5/6, 7/8 and 9/10 hold further code/name pairs.
        String showInfo=DisUtil.getMap("DisDgoodsuplist-No-channelCode",rsResourceGoodsDomain.getChannelCode()+"-0-"+rsResourceGoodsDomain.getGoodsNo()+"-"+rsResourceGoodsDomain.getTenantCode());
        if(StringUtils.isNotBlank(showInfo)){
            // The pipe is escaped because split takes a regular expression. Without the escape, an
            // unescaped pipe would split between every character. Trailing empty fields are
            // dropped by split, so the length checks below guard every index.
            String[] skuShownoS=showInfo.split("\\|");
            if(null!=skuShownoS&&skuShownoS.length>1&& StringUtils.isNotBlank(skuShownoS[1])){
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if(null!=skuShownoS&&skuShownoS.length>2&& StringUtils.isNotBlank(skuShownoS[2])){
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            // One shop entry is appended for each non-blank code at 3, 5, 7 and 9. Each code is
            // paired with the name at the next index when that name is present. Entries are added
            // to whatever list the domain already holds; nothing is replaced or deduplicated.
            if(null!=skuShownoS&&skuShownoS.length>3&& StringUtils.isNotBlank(skuShownoS[3])){
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                // The entry is added before its number is set, so the number is the new list size
                // plus one. The first entry added to an empty list gets 2, and the next gets 3.
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[3]);
                if(null!=skuShownoS&&skuShownoS.length>4&& StringUtils.isNotBlank(skuShownoS[4])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[4]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>4&& StringUtils.isNotBlank(skuShownoS[4])){
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }
            if(null!=skuShownoS&&skuShownoS.length>5&& StringUtils.isNotBlank(skuShownoS[5])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[5]);
                if(null!=skuShownoS&&skuShownoS.length>6&& StringUtils.isNotBlank(skuShownoS[6])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[6]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>7&& StringUtils.isNotBlank(skuShownoS[7])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[7]);
                if(null!=skuShownoS&&skuShownoS.length>8&& StringUtils.isNotBlank(skuShownoS[8])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[8]);
                }
            }
            if(null!=skuShownoS&&skuShownoS.length>9&& StringUtils.isNotBlank(skuShownoS[9])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null==rsGoodsShopDomainList){
                    rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsShopType("0");
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopNo(rsGoodsShopDomainList.size()+1);
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[9]);
                if(null!=skuShownoS&&skuShownoS.length>10&& StringUtils.isNotBlank(skuShownoS[10])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[10]);
                }
            }

        }
        // Files are looked up under the same key as the show info, in a separate cache map. The
        // domain's file list is replaced only when the cache returns at least one file.
        List<RsGoodsFileDomain> disFile=DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode",rsResourceGoodsDomain.getChannelCode()+"-0-"+rsResourceGoodsDomain.getGoodsNo()+"-"+rsResourceGoodsDomain.getTenantCode(),RsGoodsFileDomain.class);
        if(ListUtil.isNotEmpty(disFile)){
            List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<RsGoodsFileDomain>();
            for(RsGoodsFileDomain rsGoodsFileDomain1:disFile){
                RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain,rsGoodsFileDomain1);
                    // The file code is cleared on each copy, so the copy does not carry the cached
                    // record's code. A file whose property copy throws is skipped silently and the
                    // rest are still kept.
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                }catch (Exception e){

                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }
    /**
     * This builds the SKU to be saved from a distributed SKU and, when present, the SKU already
     * stored (rsSku). A null rsSku means a new SKU. The method does nothing if either domain
     * argument is null. It also mutates disRsSkuDomain by filling in null sync flags.
     */
    private void builSku(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain,RsSku rsSku,RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsSkuDomain||null==disRsSkuDomain){
            return;
        }
        try {
            // A failed bean copy is only logged, and the merge rules below still run on a partly
            // filled domain.
            BeanUtils.copyAllPropertys(rsSkuDomain,disRsSkuDomain);
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsServiceImpl.builSku.e1",e);
        }
        //dgoodsUprice 为 0 时保留已有 SKU 的价格
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            if(null!=rsSku){
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }else{

            // A missing sync flag is treated as "1". That value falls through to the last branch,
            // which uses the distributed old prices.
            if(null==disRsSkuDomain.getDpriceSync()){
                disRsSkuDomain.setDpriceSync("1");
            }
            // For an existing SKU, setPrice runs first. The as, inside and base prices are then
            // taken back from the stored SKU, so those three always win over anything setPrice
            // wrote.
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                setPrice( rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                // A default price is used only when it is present and strictly above zero. A null,
                // zero or negative default falls back to the old distributed price.
                if(null!=disRsSkuDomain.getDpriceMpricedef()&& disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO)>0){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else {
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null!=disRsSkuDomain.getDpricePricedef()&& disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO)>0){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else {
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                // Here setPrice runs after the base, as and inside prices are set, unlike the
                // existing-SKU branch, so it sees those values.
                setPrice( rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            if(null!=rsSku){
                rsSkuDomain.setGoodsNum(rsSku.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
                rsSkuDomain.setGoodsSupplynum(rsSku.getGoodsSupplynum());
                rsSkuDomain.setGoodsSupplyweight(rsSku.getGoodsSupplyweight());
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }else{
            // The quantity flags follow the same pattern as the price flags: null becomes "1", and
            // "0" with an existing SKU runs setNum and then restores the hang quantity and weight
            // from that SKU.
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);

                rsSkuDomain.setGoodsHangnum(rsSku.getGoodsHangnum());
                rsSkuDomain.setGoodsHangweight(rsSku.getGoodsHangweight());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        //dgoodsPut 为 1 时 DataOpbillstate 置 1，否则沿用已有 SKU 的值，新 SKU 为 0
        if(null!=rsSku){
            rsSkuDomain.setOldDataState(rsSku.getDataState());
            rsSkuDomain.setGoodsSp(rsSku.getGoodsSp());
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else{
                rsSkuDomain.setDataOpbillstate(rsSku.getDataOpbillstate());
            }
        }else{
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else{
                rsSkuDomain.setDataOpbillstate(0);
            }
        }
        //dgoodsPic 为 0 时，仅在已有 SKU 没有图片时复制分发的图片
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            if(null!=rsSku){
                List<RsGoodsFileDomain> goodsFileDomains=rsSku.getRsGoodsFileDomainList();
                if(ListUtil.isEmpty(goodsFileDomains)){
                    // A SKU object without loaded files is checked against stored files by
                    // tenantCode and skuCode. Distributed pictures are copied only when that query
                    // returns nothing, so existing pictures are never overwritten.
                    QueryResult<RsGoodsFile> queryResult =rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode",new Object[]{rsSku.getTenantCode(),rsSku.getSkuCode()}));
                    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
                        buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
                    }

                }
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            // The file list is always replaced here. It stays empty for an existing SKU that
            // already has files.
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            // This file branch reads the quantity sync flag, dgnumSync, and sets it to "1" when
            // null. The remark branch below does the same.
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                buildGoodsFile(rsGoodsFileDomains,rsSku.getRsGoodsFileDomainList());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        //dgoodsRemark 为 0 时，仅在已有 SKU 备注为空时使用分发的备注
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            if(null!=rsSku){
                if(StringUtils.isBlank(rsSku.getSkuRemark())){
                    rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
                }
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }else{
            if(null==disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null!=rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setSkuRemark(rsSku.getSkuRemark());
            }else if(null==rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }

    }



    /**
     * This appends copies of the source files to rsGoodsFileDomains; a null or empty source adds
     * nothing. Each copy loses its goods code, SKU code and id and gets a fresh UUID file code, so
     * it is stored as a new record rather than linked to the source.
     */
    private void buildGoodsFile( List<RsGoodsFileDomain> rsGoodsFileDomains,List<RsGoodsFileDomain> goodsFileDomains){
        if(ListUtil.isEmpty(goodsFileDomains)){
            return;
        }
        RsGoodsFileDomain rsGoodsFileDomain1=null;
        for(RsGoodsFileDomain rsGoodsFileDomain:goodsFileDomains){
            rsGoodsFileDomain1=new RsGoodsFileDomain();
            try {
                BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
            }catch (Exception e){
                logger.error("rs.RsResourceGoodsServiceImpl.buildGoodsFile.e",e);
            }
            rsGoodsFileDomain1.setGoodsCode(null);
            rsGoodsFileDomain1.setSkuCode(null);
            rsGoodsFileDomain1.setGoodsFileId(null);
            rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
            rsGoodsFileDomains.add(rsGoodsFileDomain1);
        }
    }



}
