package com.talvibex.laser.service.ats.service.impl;
import com.talvibex.laser.service.ats.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.ats.domain.OcContractDomain;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OrderDomain;
import com.talvibex.laser.service.ats.domain.PackageDomain;
import com.talvibex.laser.service.ats.domain.TypeBean;
import com.talvibex.laser.service.ats.domain.UmUserinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleAuctionPrice;
import com.talvibex.laser.service.ats.service.AtsAuctionPriceService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctionWinService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
    private AtsAuctionPriceService atsAuctionPriceService;
    private AtsAuctionWinService atsAuctionWinService;
    /**
     * 评标
     */
    private void signBidEvaluation(AtSingleAuctionGinfo atSingleAuctionGinfo,AtSingleAuction atAuction) {
        logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.start", "开始评标 "+atSingleAuctionGinfo.getAuctionGinfoId());
        // Evaluation goes ahead only when moving the ginfo to state 1 reports success; a false
        // result ends the call before anything is queried or written.
        if(!updateStateatAuctionGinfoModel(atSingleAuctionGinfo.getAuctionGinfoId(), 1 ,1, null)){
            logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.error", atSingleAuctionGinfo.getAuctionGinfoId());
            return;
        }
        Map<String, Object>maps  =  new HashMap<String, Object>();
        maps.put("auctionGinfoCode", atSingleAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
        List<AtSingleAuctionPrice> list=atsAuctionPriceService.queryatAuctionPricePage(maps).getList();
//        处理无人出价的情况
        if(ListUtil.isEmpty(list) || list.size()==0){
        	updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
        	logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.no", "凭标结束(流标):无人出价 "+atSingleAuctionGinfo.getAuctionGinfoId());
            return;
		}
        // This check comes after the no-bid branch, so a ginfo already at state 2 that has no bids
        // still gets the -1 update above.
        if(atSingleAuctionGinfo.getDataState()==2){
        	logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.state", "凭标结束(已凭标) "+atSingleAuctionGinfo.getAuctionGinfoId());
            return;
		}
        AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atSingleAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atSingleAuctionGinfo.getAuctionGinfoName());
        atAuctionWin.setAuctionWinAmount(atSingleAuctionGinfo.getAuctionGinfoMoney());
        atAuctionWin.setMemberCode(atSingleAuctionGinfo.getMemberCode());
        atAuctionWin.setMemberName(atSingleAuctionGinfo.getMemberName());
        atAuctionWin.setMemberBcode(atSingleAuctionGinfo.getAuctionGinfoMem());
        atAuctionWin.setMemberBname( atSingleAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWin.setMemberCcode(atSingleAuctionGinfo.getMemberCcode());
        atAuctionWin.setMemberCname(atSingleAuctionGinfo.getMemberCname());
//        成功竞拍的最高价格
        atAuctionWin.setAuctionWinNow(atSingleAuctionGinfo.getAuctionGinfoPrice());
        atAuctionWin.setTenantCode(atSingleAuctionGinfo.getTenantCode());
//        生成竞拍成功记录
        atsAuctionWinService.saveatAuctionWin(atAuctionWin);
        updateStateatAuctionGinfoModel(atSingleAuctionGinfo.getAuctionGinfoId(), 2 ,1, null);
        saveSignOrder(atSingleAuctionGinfo.getAuctionGinfoId(),atAuction);
        logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.end", "评标结束 "+atSingleAuctionGinfo.getAuctionGinfoId());
    }
    /**
     *
     * 描述 平台生成单品订单
     */
    private void saveSignOrder(Integer atAuctionGinfoId, AtSingleAuction atSingleAuction){
        if(null==atAuctionGinfoId){
            return;
        }
        logger.error("开始生成单品订单：", atAuctionGinfoId);
         AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);
         if(null==atSingleAuctionGinfo){
             logger.error("ats.AtAuctionServiceImpl.saveSignOrder", "生成单品订单查询包裹信息出错，atAuctionGinfo："+atSingleAuctionGinfo);
             return;
         }
         List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
         Set<String> classtreeSet = new HashSet<String>();
         for(AtSingleAuctionGoods  itemList :atSingleAuctionGinfo.getAtSingleAuctionGoodsDomain()){
             Map<String, Object> map = new HashMap<String, Object>();
             map.put("classtreeCode", itemList.getClasstreeCode());
             map.put("tenantCode", itemList.getTenantCode());
             // The category full name must contain "/". Goods are grouped by the text before the
             // first slash; for example, "A/B/C" gives "A". A name without a slash makes indexOf
             // return -1, and substring then throws.
             String full_name = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", map);
             int index = full_name.indexOf("/");
             String first = full_name.substring(0, index);
             classtreeSet.add(first);
             // The first-level category is stored on each goods item so the order loop below can
             // match goods to their group.
             itemList.setClasstree(first);
             //更新商品库中状态为已处理
             Map<String, Object> mapss = new HashMap<String, Object>();
             mapss.put("goodsCode", itemList.getGoodsCode());
             mapss.put("tenantCode", itemList.getTenantCode());
             // A failure to mark one goods item as processed is only logged. The loop continues,
             // and the order is still created.
             try{
                 getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);
             }catch (Exception e){
                 logger.error("ats.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
             }
         }
         logger.error("saveSignOrder:001",classtreeSet.size());
         // "19" is used as the shopping type for the credit-setting lookup and as the order's
         // initial contract type. cateSignOrder later replaces the contract type with "02".
         String shoppingType= "19";
         Map<String, Object> map = null;
         OrderDomain orderDomain = null;
         Iterator<String> it = classtreeSet.iterator();
         HashMap params = new HashMap();
         params.put("userinfoCode", atSingleAuctionGinfo.getAuctionGinfoMem());
         params.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         // The buyer lookup runs once and is shared by every order. If it returns null, only the
         // receipt phone is left unset.
         String result = internalInvoke("um.user.getUserinfoByCode", params);
         UmUserinfo uminfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
         // One order is built for each distinct first-level category. HashSet iteration order is
         // unspecified, so the order list has no fixed sequence.
         while (it.hasNext()) {
             orderDomain = new OrderDomain();
             map = new HashMap<String, Object>();
             //获取信用类型
             TypeBean typeBean = getOcSetting(shoppingType, atSingleAuctionGinfo.getTenantCode());
             if(null != typeBean){
                 orderDomain.setContractBlance(typeBean.getBlance());
                 orderDomain.setContractPmode(typeBean.getPmode());
                 map.put("contractBlance", typeBean.getBlance());
                 map.put("contractPmode", typeBean.getPmode());
             }
             orderDomain.setContractType(shoppingType);
             orderDomain.setGoodsReceiptMem(atSingleAuctionGinfo.getAuctionGinfoMemname());//收货人联系人
             orderDomain.setGoodsSupplierName(atSingleAuction.getAuctionName());//商品供应商
             if(null != uminfo){
                 orderDomain.setGoodsReceiptPhone(uminfo.getUserinfoPhone());//收货人联系电话
             }
            orderDomain.setContractNbillcode(atSingleAuctionGinfo.getAuctionCode());//外部单据号
            orderDomain.setContractNbbillcode(atSingleAuctionGinfo.getAuctionGinfoCode());//二级外部单号
             List<PackageDomain> packageList = new ArrayList<PackageDomain>();
             orderDomain.setMemberBcode(atSingleAuctionGinfo.getAuctionGinfoMem());
             orderDomain.setMemberBname(atSingleAuctionGinfo.getAuctionGinfoMemname());
             orderDomain.setTenantCode(atSingleAuctionGinfo.getTenantCode());
             orderDomain.setMemberCcode(atSingleAuctionGinfo.getMemberCcode());
             orderDomain.setMemberCname(atSingleAuctionGinfo.getMemberCname());
             orderDomain.setMemberCode(atSingleAuctionGinfo.getMemberCode());// 企业id
             orderDomain.setMemberName(atSingleAuctionGinfo.getMemberName());
             String memberCode = atSingleAuctionGinfo.getAuctionGinfoMem();
             List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
             // next() is called only here, once per loop pass, which keeps the iterator in step
             // with hasNext().
             String classtree =it.next();
             PackageDomain packageDomain = new PackageDomain();// 包裹
             BigDecimal goodsWeight = BigDecimal.ZERO;
                 for (AtSingleAuctionGoods atAuctionGoods : atSingleAuctionGinfo.getAtSingleAuctionGoodsDomain()) {
                     if (classtree.equals(atAuctionGoods.getClasstree())) {
                         OcContractGoodsDomain ocContractGoodsType = new OcContractGoodsDomain();
                         BigDecimal auto_price = atSingleAuctionGinfo.getAuctionGinfoPrice();
                         BigDecimal frame_price = atSingleAuctionGinfo.getPricesetNprice();
                         // The amount is the ginfo-level final price minus the ginfo-level start
                         // price, and every goods item in the group gets the same value. For
                         // example, 1200 - 1000 gives 200 on each line.
                         BigDecimal resultPrice =auto_price.subtract(frame_price);
                         ocContractGoodsType.setContractGoodsInmoney(resultPrice);// 成交价减起始价
                         // Unlike the amount above, the start price here is taken from the
                         // individual goods item, not from the ginfo.
                         ocContractGoodsType.setPricesetNprice(atAuctionGoods.getPricesetNprice()); //标的起始价
                         ocContractGoodsType.setGoodsCamount(BigDecimal.ONE);// 数量
                         ocContractGoodsType.setGoodsNum(BigDecimal.ONE);// 数量,默认为一件
                         ocContractGoodsType.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());//重量(有时是重量有时是面积)
                         // Weights are summed per category for the order total. Each goods item
                         // must have a non-null weight, or add throws.
                         goodsWeight = goodsWeight.add(ocContractGoodsType.getGoodsSupplyweight());
                         ocContractGoodsType.setGoodsName(atAuctionGoods.getGoodsName());//商品名称
                         ocContractGoodsType.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());//计量单位
                         ocContractGoodsType.setWarehouseCode(atAuctionGoods.getWarehouseCode());//仓库信息
                         ocContractGoodsType.setWarehouseName(atAuctionGoods.getWarehouseName());
                         ocContractGoodsType.setGoodsNo(atAuctionGoods.getGoodsNo());//商品货号
                         ocContractGoodsType.setGoodsCode(atAuctionGoods.getGoodsCode()); // 商品id
                         ocContractGoodsType.setSkuCode(atAuctionGoods.getSkuCode()); // sku id
                         ocContractGoodsType.setSkuNo(atAuctionGoods.getSkuNo());// SKU货号
                         ocContractGoodsType.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
                         ocContractGoodsType.setSkuName(atAuctionGoods.getGoodsName());//sku名称（前台显示）
                         ocContractGoodsType.setGoodsRemark(atAuctionGoods.getGoodsRemark());// 备注
                         ocContractGoodsType.setGoodsOrigin("19");
                         ocContractGoodsType.setDataPic(atAuctionGoods.getDataPic());//商品图片
                         ocContractGoodsType.setClasstreeName(atAuctionGoods.getClasstreeName());// 商品类型
                         ocContractGoodsType.setClasstreeCode(atAuctionGoods.getClasstreeCode());// 分类编码
                         ocContractGoodsType.setMemberBcode(atSingleAuctionGinfo.getMemberCcode());// 卖方企业id
                         ocContractGoodsType.setMemberBname(atSingleAuctionGinfo.getMemberCname());// 卖方企业名称
                         // The member code and member name on the goods line are both set to the
                         // buyer code.
                         ocContractGoodsType.setMemberCode(memberCode);
                         ocContractGoodsType.setMemberName(memberCode);
                         ocContractGoodsType.setTenantCode(atSingleAuctionGinfo.getTenantCode());
                         contractGoodsList.add(ocContractGoodsType);
                     }
                 }
                 logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
                 packageDomain.setMemberCode(memberCode);// 包裹所属商家
                 packageDomain.setMemberName(memberCode);
                 // The money is computed from the finished goods list before the list is attached
                 // to the package. The same result is written to both the in-money and the
                 // actual-payment fields.
                 BigDecimal goodsMoney=CalculationMoney(contractGoodsList, atSingleAuctionGinfo.getAppmanageIcode(), atSingleAuctionGinfo.getTenantCode(),orderDomain,atSingleAuction);//计算合同、订单的总金额
                 packageDomain.setContractGoodsList(contractGoodsList);
                 logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
                 packageList.add(packageDomain);
             orderDomain.setPackageList(packageList);
             orderDomain.setContractInmoney(goodsMoney);// 合同的计算入账金额
             orderDomain.setContractMoney(goodsMoney);//合同的实际付款金额
             orderDomain.setGoodsWeight(goodsWeight);
             orderDomainList.add(orderDomain);
        }
        cateSignOrder(orderDomainList, shoppingType, atSingleAuction,atSingleAuctionGinfo.getAuctionGinfoCode());
    }

    /**
     *凭标后生成订单
     */
    public void cateSignOrder(List<OrderDomain> orderDomainList, String contractType,AtSingleAuction atSingleAuction,String auctionGinfoCode) {
        // The contractType argument is always overwritten with "02", so the value passed in by the
        // caller has no effect here.
        contractType = "02";
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain = null;
            orderDomain.setContractType(contractType);
            // An exception while building one contract is logged, and the loop moves on to the
            // next order.
            try {
                contractDomain = makeSignContractDomain(orderDomain, contractType, atSingleAuction,auctionGinfoCode);
                if(null == contractDomain){
                    logger.error("ats.AtAuctionServiceImpl.cateSignOrder.contractDomain");
                }
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList,
                        orderDomain.getGiftSkuIdList()));
            } catch (Exception e) {
                logger.error("ats.AtAuctionServiceImpl.cateSignOrder.ex", e);
            }
            ocContractDomainList.add(contractDomain);
        }

        Map<String, Object> pmap = new HashMap<String, Object>();
        // All contracts are sent together as one JSON string in a single call. A failure is logged
        // and not rethrown, so the caller's win record and state 2 remain.
        pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        try{
            String code =(String) getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract",pmap);
            logger.error("ats.AtAuctionServiceImpl凭标后生成单品订单结束code=", code);
        }catch (Exception e){

            logger.error("ats.AtAuctionServiceImpl凭标后生成单品订单结束出错", e);
        }
    }
    /**
     * Returns null when the order, the auction or the ginfo code is missing, or when copying the
     * properties fails. Other exceptions propagate to the caller.
     */
    public OcContractDomain makeSignContractDomain( OrderDomain orderDomain,String contractType,AtSingleAuction atSingleAuction,String auctionGinfoCode) throws Exception{
        if (null == orderDomain) {
            logger.error("OcServiceRepository.makeSignContractDomain", "UserSession is null");
            return null;
        }
        if (null == atSingleAuction) {
            logger.error("OcServiceRepository.makeSignContractDomain", "======++=====atAuction is null======++=====");
            return null;
        }
        if (StringUtils.isEmpty(auctionGinfoCode)) {
            logger.error("OcServiceRepository.makeSignContractDomain", "auctionGinfoCode is null");
            return null;
        }
        OcContractDomain contractDomain = new OcContractDomain();
        try {
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeSignContractDomain.ex", e);
            return null;
        }

        // When called from cateSignOrder, the order's type is already "02" before the copy, so
        // this default applies only to callers that pass a blank type.
        if (StringUtils.isBlank(contractDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = "竞拍订单";
            }
            contractDomain.setContractType(contractType);
        }
        // The settings fill only the balance and payment mode that are still blank. Values copied
        // from the order take precedence.
        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
        }
        createPackageDomainListOnOrder_temp(orderDomain);
        contractDomain.setMemberBcode(orderDomain.getMemberBcode());
        contractDomain.setMemberBname(orderDomain.getMemberBname());
        contractDomain.setTenantCode(orderDomain.getTenantCode());
        // The secondary external bill code is set from the argument, replacing whatever value was
        // copied from the order.
        contractDomain.setContractNbbillcode(auctionGinfoCode);
        // The data amount mirrors the order's actual payment amount.
        contractDomain.setDataBmoney(orderDomain.getContractMoney());
        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());
        return contractDomain;
    }

    /**
     * 计算两个时间差，返回的是小时数
     */
    private String getTwoHourDiff(String st1, String st2) {

        // Both arguments must be "HH:mm:ss" strings with at least three parts, or parsing throws.
        // The result is the positive difference st1 - st2 in hours. For example, "10:30:00" and
        // "08:15:00" give 10.5 - 8.25 = 2.25.
        String[] kk = null;
        String[] jj = null;
        kk = st1.split(":");
        jj = st2.split(":");
        // If st1's hour is earlier, the method returns "0" without looking at minutes or seconds.
        // It also returns "0" when the full difference is zero or negative.
        if (Integer.parseInt(kk[0]) < Integer.parseInt(jj[0])) {

            return "0";
        } else {

            double y =Double.parseDouble(kk[0])+Double.parseDouble(kk[1])/60+Double.parseDouble(kk[2])/60/60;
            double u =Double.parseDouble(jj[0])+Double.parseDouble(jj[1])/60+Double.parseDouble(jj[2])/60/60;
            if((y-u)>0){
                // The double is converted to a string without rounding, so fractional results can
                // carry many digits.
                return y-u+"";
            }else{
                return "0";
            }
        }
    }

    /**
     *
     * 描述 根据日期判断是周几
     */
    private int getWeek(String dates) {
        // The date must be in "yyyy-MM-dd" format. On a parse failure, the stack trace is printed,
        // d stays null, and setTime then throws.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat( "yyyy-MM-dd");
        Date d=null;
        try {
            d = f.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        // Calendar counts Sunday as 1. After subtracting 1, Sunday becomes 0 and is mapped to 7,
        // giving Monday = 1 through Sunday = 7.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w == 0) {
            w = 7;
        }
        return w;

    }

    /**
     * @return  List按分隔符拼接为String
     */
    private String listToString(List<String> list, String separator) {
        // The separator goes only between elements, never after the last one. For example,
        // ["a","b"] with "," gives "a,b". An empty list gives an empty string.
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuffer.append(list.get(i));
            } else {
                stringBuffer.append(list.get(i)).append(separator);
            }
        }
        return stringBuffer.toString();
    }

}
