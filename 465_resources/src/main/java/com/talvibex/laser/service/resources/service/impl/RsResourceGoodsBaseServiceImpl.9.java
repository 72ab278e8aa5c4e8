package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * Builds the target SKU from the source SKU one section at a time: price, stock, status,
     * pictures and remark. rsSku is the SKU that already exists, and null means a new one. In each
     * dXxx flag, "0" keeps the values of the existing SKU, and any other value applies the
     * source's sync rules.
     */
    private void builSku(RsSkuDomain rsSkuDomain,DisRsSkuDomain disRsSkuDomain,RsSku rsSku,RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsSkuDomain || null == disRsSkuDomain){
            return;
        }
        // If the copy fails, the error is only logged. The rest of the method still runs on
        // whatever got copied.
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, disRsSkuDomain);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.builSku.e1", e);
        }
        //价格设置
        if("0".equals(disRsSkuDomain.getDgoodsUprice())){
            if(null != rsSku){
                rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
                rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }else {
            // A null sync flag defaults to "1". That sends the price into the final branch, which
            // takes the old source prices.
            if(null == disRsSkuDomain.getDpriceSync()){
                disRsSkuDomain.setDpriceSync("1");
            }
            if(null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
                // setPrice runs first, and then three price fields are overwritten from the
                // existing SKU, so those three always win over setPrice.
                setPrice(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
                rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
                rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
                rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
                //新增
                if(null != disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0){
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
                }else{
                    rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
                }
                if(null != disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO) > 0 ){
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
                }else{
                    rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                }
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                // Here setPrice runs after the defaults are set, so its values override them.
                setPrice(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        //库存设置
        if("0".equals(disRsSkuDomain.getDgoodsUnum())){
            if(null != rsSku){
                rsSkuDomain.setGoodsNum(rsSku.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
                rsSkuDomain.setGoodsSupplynum(rsSku.getGoodsSupplynum());
                rsSkuDomain.setGoodsSupplyweight(rsSku.getGoodsSupplyweight());
            }else {
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }else {
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            // For an existing SKU, setNum works on values copied from the source. The hang fields
            // are restored from rsSku only afterwards.
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                setNum(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
                rsSkuDomain.setGoodsHangnum(rsSku.getGoodsHangnum());
                rsSkuDomain.setGoodsHangweight(rsSku.getGoodsHangweight());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
                setNum(rsSkuDomain,disRsSkuDomain,rsResourceGoodsDomain);
            }else{
                rsSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                rsSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        //状态设置
        if(null != rsSku){
            rsSkuDomain.setOldDataState(rsSku.getDataState());
            rsSkuDomain.setGoodsSp(rsSku.getGoodsSp());
            //上下架同步状态
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else {
                rsSkuDomain.setDataOpbillstate(rsSku.getDataOpbillstate());
            }
        }else{
            //新增，上下架状态
            if("1".equals(disRsSkuDomain.getDgoodsPut())){
                rsSkuDomain.setDataOpbillstate(1);
            }else {
                rsSkuDomain.setDataOpbillstate(0);
            }
        }
        //图片
        if("0".equals(disRsSkuDomain.getDgoodsPic())){
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if(null != rsSku){
                List<RsGoodsFileDomain> goodsFileDomains = rsSku.getRsGoodsFileDomainList();
                // Source pictures are copied only when the existing SKU has no file list and the
                // query also finds no files. Otherwise the list stays empty.
                if(ListUtil.isEmpty(goodsFileDomains)){
                    QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode", new Object[]{rsSku.getTenantCode(), rsSku.getSkuCode()}));
                    if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
                        buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
                    }
                }
            }else {
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }else{
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            // The picture and remark branches are gated by dgnumSync, the stock sync flag. There
            // is no separate picture or remark flag.
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                buildGoodsFile(rsGoodsFileDomains,rsSku.getRsGoodsFileDomainList());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }else{
                buildGoodsFile(rsGoodsFileDomains,disRsSkuDomain.getRsGoodsFileDomainList());
            }
            rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
        }
        //备注
        if("0".equals(disRsSkuDomain.getDgoodsRemark())){
            if(null != rsSku){
                // An existing remark is kept, and the source remark only fills a blank one.
                if(StringUtils.isBlank(rsSku.getSkuRemark())){
                    rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
                }
            }else {
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }else {
            if(null == disRsSkuDomain.getDgnumSync()){
                disRsSkuDomain.setDgnumSync("1");
            }
            if(null != rsSku && "0".equals(disRsSkuDomain.getDgnumSync())) {
                rsSkuDomain.setSkuRemark(rsSku.getSkuRemark());
            }else if(null == rsSku && "0".equals(disRsSkuDomain.getDgnumSync())){
                //新增
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }else{
                rsSkuDomain.setSkuRemark(disRsSkuDomain.getSkuRemark());
            }
        }
    }

    /**
     * Adds deep copies of the source files to the target list. Each copy gets a null id and a new
     * UUID code, so saving it inserts a new row and does not update the source. An empty or null
     * source adds nothing.
     */
    private void buildGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomains,List<RsGoodsFileDomain> goodsFileDomains) {
        if(ListUtil.isEmpty(goodsFileDomains)){
            return;
        }
        RsGoodsFileDomain rsGoodsFileDomain1 = null;
        for(RsGoodsFileDomain rsGoodsFileDomain : goodsFileDomains){
            rsGoodsFileDomain1 = new RsGoodsFileDomain();
            try {
                BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
            } catch (Exception e){
                logger.error("rs.RsResourceGoodsBaseServiceImpl.buildGoodsFile.e", e);
            }
            rsGoodsFileDomain1.setGoodsFileId(null);
            rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
            rsGoodsFileDomains.add(rsGoodsFileDomain1);
        }
    }

    /**
     * Recalculates SKU stock and weight from the source rules, but only when dgnumSync is "0". It
     * fills nulls on both domains with defaults as it goes.
     */
    private void setNum(RsSkuDomain rsSkuDomain,DisRsSkuDomain disRsSkuDomain,RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == disRsSkuDomain || null == rsSkuDomain){
            return;
        }
        if(StringUtils.isBlank(disRsSkuDomain.getDgnumSync())){
            disRsSkuDomain.setDgnumSync("1");
        }
        // ver is read before the early return, and a null ver counts as 0, which means no
        // rescaling.
        int ver = null == disRsSkuDomain.getDgnumVer()?0:disRsSkuDomain.getDgnumVer().intValue();
        disRsSkuDomain.setDgnumSync(disRsSkuDomain.getDgnumSync());
        if(!"0".equals(disRsSkuDomain.getDgnumSync())){
            return;
        }
        String pro = disRsSkuDomain.getDgnumPro();
        // A blank pro defaults to "1", the percentage mode. The default is written back onto the
        // source.
        if(StringUtils.isBlank(pro)){
            pro = "1";
        }
        disRsSkuDomain.setDgnumPro(pro);
        if(null == disRsSkuDomain.getDgnumMin()){
            disRsSkuDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        if(null == rsSkuDomain.getGoodsHangnum()){
            rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
        }
        if(null == rsSkuDomain.getGoodsHangweight()){
            rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        if(null == disRsSkuDomain.getDgnumPrice()){
            disRsSkuDomain.setDgnumPrice(BigDecimal.ZERO);
        }
        BigDecimal goodsNum = rsSkuDomain.getGoodsHangnum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsHangweight();
        // A hang value of zero falls back to the current goodsNum or goodsWeight, so the base is
        // the live stock whenever nothing is hung.
        if(goodsNum.compareTo(BigDecimal.ZERO) == 0){
            goodsNum = rsSkuDomain.getGoodsNum();
        }
        if(goodsWeight.compareTo(BigDecimal.ZERO) == 0){
            goodsWeight = rsSkuDomain.getGoodsWeight();
        }
        if(null == goodsNum){
            goodsNum = BigDecimal.ZERO;
        }
        if(null == goodsWeight){
            goodsWeight = BigDecimal.ZERO;
        }
        if("0".equals(pro)){
            // pro "0" subtracts dgnumPrice from the stock, and the same amount from the weight.
            // The result can go below zero.
            rnum = goodsNum.subtract(disRsSkuDomain.getDgnumPrice());
            rweight = goodsWeight.subtract(disRsSkuDomain.getDgnumPrice());
        }else if("1".equals(pro)){
            // pro "1" treats dgnumPrice as a percentage, rounded to 2 places before it multiplies.
            // Example: 85 becomes 0.85, and 0.85 × 40 = 34.00.
            rnum = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight =  disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);

        }else if("2".equals(pro)){
            // pro "2" uses dgnumPrice as the absolute stock and weight, whatever the current
            // values are.
            rnum = disRsSkuDomain.getDgnumPrice();
            rweight = disRsSkuDomain.getDgnumPrice();
        }
        // ver chooses the rounding. 1 rounds half-up to 1 place, 2 half-up to 0 places, 3
        // truncates to 0 places, and 4 rounds half-up to 2 places. Example: 12.56 gives 12.6, 13,
        // 12 and 12.56. Any other value keeps the scale it already has.
        if(0 != ver){
            if(1 == ver){
                rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
            }else if(2 == ver){
                rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
            }else if(3 == ver){
                rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
                rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
            }
            else if(4 == ver){
                rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        // When the result is at or below dgnumMin, dgoodsPut is set to "0" on the source. builSku
        // reads dgoodsPut after setNum has run.
        if(rnum.compareTo(disRsSkuDomain.getDgnumMin()) <= 0){
            disRsSkuDomain.setDgoodsPut("0");
        }
        rsSkuDomain.setGoodsNum(rnum);
        rsSkuDomain.setGoodsWeight(rweight);
        rsSkuDomain.setGoodsSupplynum(rnum);
        rsSkuDomain.setGoodsSupplyweight(rweight);
        //商品库存
        if(null != rsResourceGoodsDomain){
            // Shifts the goods total by this SKU's change: the stock it had before, goodsNum, is
            // taken out and the new rnum is added. Example: goods 100, SKU was 30, new value 24,
            // so the goods total becomes 94. The getters on rsResourceGoodsDomain are not
            // null-checked here.
            rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsWeight());
        }
    }

    /**
     * Fills display number, name, shop class tree and up to three shop class entries from a cached
     * string split on "|". The key is channelCode-0-goodsNo-tenantCode. Index 0 is never read. A
     * blank channelCode skips everything.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            return;
        }
        if(StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-" + 0 +"-"+ rsResourceGoodsDomain.getGoodsNo() +"-"+ rsResourceGoodsDomain.getTenantCode());
        if(StringUtils.isNotBlank(showInfo)){
            String[] skuShownoS = showInfo.split("\\|");
            if(null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])){
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if(null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])){
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            if(null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])){
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
            }
            if(null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])){
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }

            // Indexes 5/6, 7/8 and 9/10 are code/name pairs. A pair is added only when its code is
            // not blank.
            if(null != skuShownoS && skuShownoS.length > 5 && StringUtils.isNotBlank(skuShownoS[5])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                // The type is size+1 taken after the add, so the first entry added to an empty
                // list gets "2".
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[5]);
                if(null != skuShownoS && skuShownoS.length > 6 && StringUtils.isNotBlank(skuShownoS[6])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[6]);
                }
            }
            if(null != skuShownoS && skuShownoS.length > 7 && StringUtils.isNotBlank(skuShownoS[7])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[7]);
                if(null != skuShownoS && skuShownoS.length > 8 && StringUtils.isNotBlank(skuShownoS[8])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[8]);
                }
            }

            if(null != skuShownoS && skuShownoS.length > 9 && StringUtils.isNotBlank(skuShownoS[9])){
                List<RsGoodsShopDomain> rsGoodsShopDomainList = rsResourceGoodsDomain.getRsGoodsShopDomainList();
                if(null == rsGoodsShopDomainList){
                    rsGoodsShopDomainList = new ArrayList<>();
                    rsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
                RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                rsGoodsShopDomainList.add(rsGoodsShopDomain);
                rsGoodsShopDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsGoodsShopDomain.setGoodsShopType(String.valueOf(rsGoodsShopDomainList.size()+1));
                rsGoodsShopDomain.setGoodsClassCode(skuShownoS[9]);
                if(null != skuShownoS && skuShownoS.length > 10 && StringUtils.isNotBlank(skuShownoS[10])){
                    rsGoodsShopDomain.setGoodsClassName(skuShownoS[10]);
                }
            }
        }

        // The cached files replace the whole file list, with codes cleared. An entry whose copy
        // throws is dropped without a log.
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-" + 0 +"-"+ rsResourceGoodsDomain.getGoodsNo() +"-"+ rsResourceGoodsDomain.getTenantCode(),RsGoodsFileDomain.class);
        if(ListUtil.isNotEmpty(disFile)) {
            RsGoodsFileDomain rsGoodsFileDomain2;
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile){
                rsGoodsFileDomain2 = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain2, rsGoodsFileDomain1);
                    rsGoodsFileDomain2.setGoodsFileCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain2);
                }catch (Exception e){
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }

}
