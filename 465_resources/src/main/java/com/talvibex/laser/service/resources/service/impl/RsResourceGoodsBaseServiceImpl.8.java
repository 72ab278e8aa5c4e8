package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {

    private RsGoodsOtherService rsGoodsOtherService;

    protected void updateShowGoodsInfo(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        // Goods without a channel code are not distributed goods, so there is nothing to pull.
        if (StringUtils.isBlank(rsResourceGoods.getChannelCode())) {//没有来源，不做处理
            return;
        }
        // The cache key is channelCode-0-goodsNo-tenantCode. The value is split on "|", and
        // indexes 1 to 4 hold show number, show name, shop class code and shop class name; index 0
        // is not read.
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoods.getChannelCode() + "-0-" + rsResourceGoods.getGoodsNo() +
                "-" + rsResourceGoods.getTenantCode());// 客户渠道的商品信息
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(showInfo)) {
            String[] skuShownoS = showInfo.split("\\|");
            // Each part is applied only when present, not blank and different, so the map holds
            // only changed columns and stays empty when nothing changed.
            if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1]) && !skuShownoS[1].equals(rsResourceGoods.getGoodsShowno())) {
                map.put("goodsShowno", skuShownoS[1]);
                rsResourceGoods.setGoodsShowno(skuShownoS[1]);
            }
            if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2]) && !skuShownoS[2].equals(rsResourceGoods.getGoodsShowname())) {
                map.put("goodsShowname", skuShownoS[2]);
                rsResourceGoods.setGoodsShowname(skuShownoS[2]);
            }
            if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3]) && !skuShownoS[3].equals(rsResourceGoods.getClasstreeShopcode())) {
                map.put("classtreeShopcode", skuShownoS[3]);
                rsResourceGoods.setClasstreeShopcode(skuShownoS[3]);
            }
            if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4]) && !skuShownoS[4].equals(rsResourceGoods.getClasstreeShopname())) {
                map.put("classtreeShopname", skuShownoS[4]);
                rsResourceGoods.setClasstreeShopname(skuShownoS[4]);
            }

        }
        // This uses the same key as the show info, but in the file cache.
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoods.getChannelCode() + "-0-"
                + rsResourceGoods.getGoodsNo() + "-" + rsResourceGoods.getTenantCode(), RsGoodsFileDomain.class);// 客户渠道的商品信息
        // A null first element counts as no file list.
        if (ListUtil.isNotEmpty(disFile) && null != disFile.get(0)) {
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2, rsGoodsFileDomain1);
                    // Copies are cleared of their file code and id so that saving them creates new
                    // records instead of overwriting cached ones.
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                } catch (Exception e) {
                }
            }

            Map<String, Object> qmap = new HashMap<String, Object>();
            qmap.put("spuCode", rsResourceGoods.getSpuCode());
            qmap.put("goodsCode", rsResourceGoods.getGoodsCode());
            qmap.put("specValueBillno", rsResourceGoods.getGoodsCode());
            qmap.put("tenantCode", rsResourceGoods.getTenantCode());
            // The existing files of the goods are deleted before the copies are saved, so the
            // goods end up with only the cached files.
            rsGoodsOtherService.delGoodsFileByGoodsCode(qmap);
            // The first file's URL is the default picture. If it is not a picture, the first
            // picture URL met in the loop replaces it, and a default-state picture replaces it
            // again and ends the loop.
            String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)) {
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                rsGoodsFileDomain.setGoodsFileId(null);
                if(StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
                    continue;
                }
                if (picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                rsGoodsFileDomain.setGoodsFileCode(null);
                if (null != rsGoodsFileDomain.getDefaultState() && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
                        && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    // Files after the break are not stamped with this goods' code, tenant or
                    // member, yet they are still saved.
                    break;
                }
            }
            map.put("dataPic", dataPic);
            rsResourceGoods.setDataPic(dataPic);

            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }

        // The goods record is written only when something changed, keyed by goods code and tenant.
        if (MapUtil.isNotEmpty(map)) {
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            updateResourceInfoGoodsModel(map);
        }

    }


    protected RsSkuDomain makeDisSku(RsSku oldSku, DisRsSkuDomain disRsSkuDomain, RsResourceGoods oldRsResourceGoods) {
        // Returns null when no distributed SKU is given.
        if (null == disRsSkuDomain)
            return null;
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
        parammap.put("memberCode", disRsSkuDomain.getMemberCode());
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        setSkuData(rsSkuDomain, oldRsResourceGoods);
        if (null != oldSku) {
            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, oldSku);
                rsSkuDomain.setOldDataState(oldSku.getDataState());
                rsSkuDomain.setGoodsSp(oldSku.getGoodsSp());

            }catch (Exception e){
                logger.error("rs.RsResourceGoodsBaseServiceImpl.makeDisSku.e",e);
                // A failed copy from the existing SKU aborts the whole build and returns null
                // rather than returning a partly filled SKU.
                return null;

            }
        }
        // setSkuData runs both before and after the copy from oldSku and builSku, so the
        // goods-derived SKU fields set by makeSKu win over anything those steps wrote.
        builSku(rsSkuDomain, disRsSkuDomain, oldSku,make(oldRsResourceGoods));
        setSkuData(rsSkuDomain, oldRsResourceGoods);
        return rsSkuDomain;
    }
    /**
     * Copy failures are ignored, so the result may be only partly filled; it is null only for null
     * input.
     */
    private RsResourceGoodsDomain make(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods)
            return null;
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
        }
        return rsResourceGoodsDomain;
    }
    private void setSkuData(RsSkuDomain rsSkuDomain, RsResourceGoods oldRsResourceGoods) {
        // Does nothing unless both the SKU and the goods are present.
        if (null == rsSkuDomain || null == oldRsResourceGoods) {
            return;
        }
        makeSKu(oldRsResourceGoods, rsSkuDomain);
        return;
    }
    public void updateAhSku(RsSkuDomain rsSkuDomain) {
        BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();
        goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
        goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
        rsSkuDomain.setGoodsAhnum(goodsNum);
        rsSkuDomain.setGoodsAhweight(goodsWeight);
        // The values just read are moved into the Ah fields and the live fields are set to x - x,
        // which is always zero; e.g. goodsNum 5 becomes goodsAhnum 5 and goodsNum 0. A null amount
        // is treated as zero first, so the subtraction never sees null.
        rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
        rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
    }

   
    private RsResourceGoodsDomain makeGoods(DisRsResourceGoodsDomain disRsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods) {

        // Returns null when no distributed goods is given.
        if (null == disRsResourceGoodsDomain)
            return null;
        String goodsCode = "";
        if (null != oldRsResourceGoods) {
            goodsCode = oldRsResourceGoods.getGoodsCode();
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        //始终保持商品信息的所有包
        if (null != oldRsResourceGoods) {
            try {
                BeanUtils.copyAllPropertys(rsResourceGoodsDomain, oldRsResourceGoods);
                rsResourceGoodsDomain.setGoodsSp(oldRsResourceGoods.getGoodsSp());
            }catch (Exception e) {
                logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoods.e", e);
            }
        }
        try {
            // The distributed data is copied over the existing goods, so its non-copied fields
            // keep the old values and its copied fields take the distributed ones.
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, disRsResourceGoodsDomain);
        }catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoods.e1", e);
        }
        // The goods code is reset after both copies, so a code carried in the distributed data
        // never replaces the existing one; for new goods it is the empty string.
        rsResourceGoodsDomain.setGoodsCode(goodsCode);
        //图片信息处理
        if("0".equals(disRsResourceGoodsDomain.getDgoodsPic())){//商品资料无图片
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if(null!=oldRsResourceGoods){//修改商品，没有地方添加图片了
                List<RsGoodsFileDomain> goodsFileDomains = oldRsResourceGoods.getRsGoodsFileDomainList();
                // When the existing goods already hold files, the list set below stays empty.
                if(ListUtil.isEmpty(goodsFileDomains)){
                    QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,goodsCode", new Object[]{oldRsResourceGoods.getTenantCode(), oldRsResourceGoods.getGoodsCode()}));
                    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){//网库里面，没有图片，取资源库里面的图片
                        buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
                    }else{//网库有图片，以网库为主
                        List<RsGoodsFile> rsGoodsFiles = queryResult.getList();
                        RsGoodsFileDomain rsGoodsFileDomain = null;
                        List<RsGoodsFileDomain> rsGoodsFileDomainsPic=new ArrayList<>();
                        for (RsGoodsFile rsGoodsFile:rsGoodsFiles){
                            rsGoodsFileDomain = new RsGoodsFileDomain();
                            // The returned value is ignored; since the domain passed in is never
                            // null, it is filled in place.
                            makeGoodsFileDomain(rsGoodsFile,rsGoodsFileDomain);
                            rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                        }
                        buildGoodsFile(rsGoodsFileDomains,rsGoodsFileDomainsPic);
                    }
                }
            }else{
                //数据库里面，报文没有，就赋值信息
                buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{//资源库商品图片，重新组装实体
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            buildGoodsFile(rsGoodsFileDomains,disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        rsResourceGoodsDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
        // With "0" the existing remark is kept, but only when it is not blank; otherwise the
        // distributed remark stays.
        if("0".equals(disRsResourceGoodsDomain.getDgoodsRemark())&&null!=oldRsResourceGoods&&StringUtils.isNotBlank(oldRsResourceGoods.getGoodsRemark())){
            rsResourceGoodsDomain.setGoodsRemark(oldRsResourceGoods.getGoodsRemark());
        }
        // Show name and show number set locally take precedence over the distributed values.
        if (null != oldRsResourceGoods) {
            if (StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowname())) {
                rsResourceGoodsDomain.setGoodsShowname(oldRsResourceGoods.getGoodsShowname());
            }
            if (StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowno())) {
                rsResourceGoodsDomain.setGoodsShowno(oldRsResourceGoods.getGoodsShowno());
            }
        }

        //价格同步逻辑
        if (null != oldRsResourceGoods&&"0".equals(disRsResourceGoodsDomain.getDpriceSync())) {
            rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
            rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
            rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
            rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());

        }else{
            rsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetOldNprice());
            rsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetOldRefrice());
        }
        //是否上架
        if (null != oldRsResourceGoods) {
            rsResourceGoodsDomain.setDataOpbillstate(oldRsResourceGoods.getDataOpbillstate());
        } else {
            if ("1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
                rsResourceGoodsDomain.setDataOpbillstate(1);
            } else {
                rsResourceGoodsDomain.setDataOpbillstate(0);
            }

        }
        //sku操作
        makeDissku(rsResourceGoodsDomain,disRsResourceGoodsDomain.getDisRsSkuDomainList());
        return rsResourceGoodsDomain;
    }

    /**
     * Fills the given domain, or a new one when it is null; returns null for null input or a
     * failed copy.
     */
    private RsGoodsFileDomain makeGoodsFileDomain(RsGoodsFile rsGoodsFile, RsGoodsFileDomain rsGoodsFileDomain){
        if(null==rsGoodsFile){
            return null;
        }
        if(null==rsGoodsFileDomain){
            rsGoodsFileDomain = new RsGoodsFileDomain();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
            return rsGoodsFileDomain;
        }catch (Exception e){
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeGoodsFile", e);
            return null;
        }
    }
}
