package com.talvibex.laser.service.at.service.impl;
import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OrderDomain;
import com.talvibex.laser.service.at.domain.PackageDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.domain.UmUserinfo;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.service.AtAuctionPriceService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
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

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private AtAuctionPriceService atAuctionPriceService;
    private AtAuctionWinService atAuctionWinService;
    
    private void disposeSignAuction(AtAuction atAuction, Integer oldAtDataState, Integer oldGinfoDataState, Date now,
            String todayDateStr, AtAuctionGinfo atAuctionGinfo) {
        // 确认竞拍档期状态未被改动
        if (!updateStateatAuctionModel(atAuction.getAuctionId(), oldAtDataState, oldAtDataState, null)){
            // Passing the same value as new and old state acts as a check that the schedule is
            // still in the state read earlier. If another run has already moved it on, the update
            // fails and this run stops here.
            return ;
        }
        Date auctionSdate = atAuction.getAuctionSdate();
        Date auctionEdate = atAuction.getAuctionEdate();
        // Only the time of day is compared below. The date parts of the start, end and current
        // times are dropped, so the schedule is treated as repeating each day.
        SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
        String auctionSdateStr = dateToTime.format(auctionSdate);
        String auctionEdateStr = dateToTime.format(auctionEdate);
        String currentStr = dateToTime.format(now);
        boolean auctionflag = false;
        // Zero means the start time has been reached or passed. For example, a start of "10:30:00"
        // against a current time of "10:00:00" gives 0.5, so the auction has not started yet.
        float auctionDiff = Float.parseFloat(getTwoHourDiff(auctionSdateStr, currentStr));
        // 若到达竞拍开始时间
        if(auctionDiff <= 0){
            Map<String, Object> maps = new HashMap<>();
            maps.put("auctionCode", atAuction.getAuctionCode());
            maps.put("tenantCode", atAuction.getTenantCode());
            // 修改竞拍档期状态  1：竞拍中
            updateStateatAuctionModel(atAuction.getAuctionId(), 1, oldAtDataState, null);
            // 修改竞拍拍品信息状态  1：竞拍中
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, oldGinfoDataState, null);
            // 修改报名信息状态  3：失效
            maps.put("dataState", "3");
            // Only enrollments still in state 1 are set to 3 (invalid). Enrollments in other
            // states keep their state.
            maps.put("oldDataState", "1");
            updateAllAuctionEnrollDstate(maps);
            // 修改往来状态 1：竞拍中
            updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 1);
            
            Date auctionEdateEnd = new Date();
            Boolean auctioChangeflag = false;
            // The end moment is rebuilt from today's date plus the schedule's end time of day.
            String auctionEdateNowStr = todayDateStr + " " + auctionEdateStr;  // 竞拍档期结束时间str
            SimpleDateFormat time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
            try{
                Date auctionEdateNow = time2.parse(auctionEdateNowStr);  // 竞拍档期结束时间
                // 若是拍品不延时，则竞拍结束时间为竞拍档期结束时间
                if(atAuctionGinfo.getAuctionruleDelayflag() == 0) {
                    auctionEdateEnd = auctionEdateNow;
                    // Here the end is checked by time of day alone, the same way as the start
                    // check.
                    auctionDiff = Float.parseFloat(getTwoHourDiff(auctionEdateStr, currentStr));
                    if(auctionDiff <= 0) {
                        auctioChangeflag = true;
                    }
                }else if(atAuctionGinfo.getAuctionruleDelayflag() == 1) {  //若是拍品延时，则竞拍结束时间为档期结束时间 + 拍品延时时长
                    // The delay is in minutes and is converted to milliseconds. For example, 30
                    // becomes 1,800,000 ms added to the schedule's end.
                    auctionEdateEnd = new Date(auctionEdateNow.getTime() + atAuction.getAuctionruleDelaysum() * 60 * 1000);
                    if(auctionEdateEnd.before(now)) {
                        auctioChangeflag = true;
                    }
                }
                
            }catch(ParseException e){  
            	// If parsing fails, auctioChangeflag stays false and no bid evaluation happens on
            	// this run.
            	logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.disposeSignAuction,时间转换出错", e.getMessage());
                e.printStackTrace();  
            }  
            // 若已到达竞拍结束时间则执行
            if(auctioChangeflag) {
                // 若拍品为竞拍中状态
                if(atAuctionGinfo.getDataState() == 1) {
                    logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.开始评标" + atAuctionGinfo.getAuctionGinfoId());
                    signBidEvaluation(atAuctionGinfo, atAuction);
                }
            }
            // 拍品仍为未成交或竞拍中状态时，档期不结束
            if(atAuctionGinfo.getDataState() == 0 || atAuctionGinfo.getDataState() == 1) {
                auctionflag = true;
            }
            // 否则修改档期为  2：竞拍结束
            if(!auctionflag) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("auctionEdate", auctionEdateEnd);
                updateStateatAuctionModel(atAuction.getAuctionId(), 2, oldAtDataState, map1);
                // 修改报名信息状态  4：终止
                maps.put("dataState", "4");
                // Without oldDataState the update is not limited to one prior state, so every
                // enrollment of this auction is set to 4 (terminated).
                maps.remove("oldDataState");
                updateAllAuctionEnrollDstateModel(maps);
                // 修改往来状态    2：竞拍结束
                updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 2);
            }
        }
    }
    
    private void signBidEvaluation(AtAuctionGinfo atAuctionGinfo,AtAuction atAuction) {
        logger.error("at.AtAuctionServiceImpl.signBidEvaluation.start", "开始评标 " + atAuctionGinfo.getAuctionGinfoId());
        // 若拍品为竞拍中状态 修改拍品为评标中  0：未成交  1：评标中   2：已成交 -1：流拍
        // 将拍品信息状态修改为评标状态
        if (!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 1, 1, null)){
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.error", atAuctionGinfo.getAuctionGinfoId());
            return ;
        }
        // 默认不流拍，无人出价则流拍
        boolean limitbidFlage = false;
        //查询出价明细
        Map<String, Object> map = new HashMap<>();
        map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> atAuctionPriceList = atAuctionPriceService.queryatAuctionPricePage(map).getList();
        // No bids at all means the item is passed in (流拍) with state -1, and no win record or
        // order is created.
        if (ListUtil.isEmpty(atAuctionPriceList) || atAuctionPriceList.size() == 0) {
            limitbidFlage = true;
        }
        // 拍品流拍
        if (limitbidFlage) {
            // 更新拍品数据状态 -1：流拍
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.no", "凭标结束(流拍):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // 若拍品已成交，不再执行成交
        if(atAuctionGinfo.getDataState() == 2) {
            logger.error("at.AtAuctionServiceImpl.signBidEvaluation.state", "凭标结束(已凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //生成成交明细
        AtAuctionWinDomain atAuctionWinDomain = new AtAuctionWinDomain();
        atAuctionWinDomain.setAuctionName(atAuction.getAuctionName());
        atAuctionWinDomain.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWinDomain.setAuctionType(atAuction.getAuctionType());
        atAuctionWinDomain.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWinDomain.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        atAuctionWinDomain.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoMoney());
        atAuctionWinDomain.setMemberCode(atAuctionGinfo.getMemberCode());
        atAuctionWinDomain.setMemberName(atAuctionGinfo.getMemberName());
        atAuctionWinDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
        atAuctionWinDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWinDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
        atAuctionWinDomain.setMemberCname(atAuctionGinfo.getMemberCname());
        atAuctionWinDomain.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoPrice());
        atAuctionWinDomain.setTenantCode(atAuctionGinfo.getTenantCode());
        
        // The win record is saved before the item is marked 2 (sold) and before any order is
        // built. An order failure later does not undo either of them.
        atAuctionWinService.saveatAuctionWin(atAuctionWinDomain);
        
        //更新拍品状态    已成交
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 2, 1, null);
        
        // 产生成交订单
        saveSignOrder(atAuctionGinfo.getAuctionGinfoId(), atAuction);
        logger.error("at.AtAuctionServiceImpl.signBidEvaluation.end", "评标结束 " + atAuctionGinfo.getAuctionGinfoId());
    }
    
    private void saveSignOrder(Integer atAuctionGinfoId, AtAuction auction) {
        if(null == atAuctionGinfoId) {
            return;
        }
        logger.error("开始生成单品订单：", atAuctionGinfoId);
        // The item is reloaded by id so that its goods list is available for building orders.
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);    
        if(null == atAuctionGinfo){
            logger.error("at.AtAuctionServiceImpl.saveSignOrder", "生成单品订单查询包裹信息出错，atAuctionGinfo："+atAuctionGinfo);
            return;
        }
        
        List<OrderDomain> domainList = new ArrayList<OrderDomain>();
        Set<String> classcodes = new HashSet<String>();
        // The first pass tags every goods with its top-level class. The second pass groups goods
        // by that tag.
        for (AtAuctionGoods result : atAuctionGinfo.getAtAuctionGoodsDomain()) {              
            // 查询 品类全称
            Map<String, Object> map = new HashMap<>();
            map.put("classtreeCode", result.getClasstreeCode());
            map.put("tenantCode", result.getTenantCode());
            String classtreeNameStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", map);
            
            // classcodes 存储的是品类全称中第一个'/'之前的部分
            int first = classtreeNameStr.indexOf("/");
            String classStr = classtreeNameStr.substring(0, first);
            // The set removes duplicates, so there is one order per distinct top-level class, not
            // one per goods.
            classcodes.add(classStr);
            result.setClasstree(classStr);

            // 更新拍品商品的成交信息
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("goodsCode", result.getGoodsCode());
            queryMap.put("tenantCode", result.getTenantCode());
            try {
                // A failure here is only logged. The loop and the order creation go on.
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", queryMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
            }        
        }
        
        logger.error("saveSignOrder:001", classcodes.size());  
        
        String contractType = "19";
        String atAuctionGinfoCode = atAuctionGinfo.getAuctionGinfoCode();
        String auctionName = auction.getAuctionName();
        Map<String, Object> queryMap = null;
        OrderDomain orderDomain = null;

        
        // 通过 um.user.getUserinfoByCode 获取 userinfoPhone
        Iterator<String> iter = classcodes.iterator();  
        Map<String,Object> userinfoMap = new HashMap<>();
        userinfoMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        userinfoMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        // The buyer's user info is fetched once and reused for every order. If it cannot be read,
        // the receipt phone is left unset.
        String s = internalInvoke("um.user.getUserinfoByCode", userinfoMap);
        // 一次性获取 用户信息 返回结果
        UmUserinfo umUserinfo =(UmUserinfo)JsonUtil.buildNormalBinder().getJsonToObject(s, UmUserinfo.class);
        // 为每个classcode生成OrderDomain，放入domainList
        while (iter.hasNext()) {  
            orderDomain = new OrderDomain();
            queryMap = new HashMap<>();
            // This looks up the same contract type and tenant on every pass, so every order gets
            // the same balance and payment mode.
            TypeBean typeBean = getOcSetting(contractType, atAuctionGinfo.getTenantCode());
            if(null != typeBean){
                orderDomain.setContractBlance(typeBean.getBlance());
                orderDomain.setContractPmode(typeBean.getPmode());
                queryMap.put("contractBlance", typeBean.getBlance());
                queryMap.put("contractPmode", typeBean.getPmode());
            }
            orderDomain.setContractType(contractType);
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setGoodsSupplierName(auctionName);
            if(null != umUserinfo) orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
            orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());
            orderDomain.setContractNbbillcode(atAuctionGinfoCode);
            List<PackageDomain> packageList = new ArrayList<>();
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());  
            String memberCode = atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsDomains = new ArrayList<>();
            // Each pass consumes exactly one class prefix, so the number of orders equals
            // classcodes.size().
            String classcode = iter.next();         
            PackageDomain packageDomain = new PackageDomain();
            BigDecimal weightSum = BigDecimal.ZERO;    
            for (AtAuctionGoods result : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                //一个订单只有一个包裹，一个组的
                
                if(classcode.equals(result.getClasstree())) {
                    OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                    // Every goods line gets the same amount: the item's win price minus the item's
                    // own reference price, not that goods' price. For example, 1200 - 1000 = 200
                    // on each line.
                    contractGoodsDomain.setContractGoodsInmoney(atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice()));   // 成交价-对价
                    contractGoodsDomain.setPricesetNprice(result.getPricesetNprice());  //对价
                    // Each goods line counts as a single unit.
                    contractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    contractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    contractGoodsDomain.setGoodsSupplyweight(result.getGoodsSupplyweight());
                    // The order weight is the sum of the supply weights of the goods in this class
                    // only.
                    weightSum = weightSum.add(contractGoodsDomain.getGoodsSupplyweight());
                    contractGoodsDomain.setGoodsName(result.getGoodsName());
                    contractGoodsDomain.setPartsnameWeightunit(result.getPartsnameWeightunit());
                    contractGoodsDomain.setWarehouseCode(result.getWarehouseCode());
                    contractGoodsDomain.setWarehouseName(result.getWarehouseName());
                    contractGoodsDomain.setGoodsNo(result.getGoodsNo());
                    contractGoodsDomain.setGoodsCode(result.getGoodsCode());
                    contractGoodsDomain.setSkuCode(result.getSkuCode());
                    contractGoodsDomain.setSkuNo(result.getSkuNo());
                    contractGoodsDomain.setGoodsProperty5(result.getGoodsProperty5());
                    contractGoodsDomain.setSkuName(result.getGoodsName());
                    contractGoodsDomain.setGoodsRemark(result.getGoodsRemark());
                    contractGoodsDomain.setGoodsOrigin("19");
                    contractGoodsDomain.setDataPic(result.getDataPic());
                    contractGoodsDomain.setClasstreeName(result.getClasstreeName());
                    contractGoodsDomain.setClasstreeCode(result.getClasstreeCode());
                    contractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
                    contractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
                    contractGoodsDomain.setMemberCode(memberCode);
                    contractGoodsDomain.setMemberName(memberCode);
                    contractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    contractGoodsDomains.add(contractGoodsDomain);       
                }
            }                    
            logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsDomains));
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            // The money total is worked out from this class's goods lines alone and is used as
            // both the order's in-money and its contract money.
            BigDecimal moneySum = CalculationMoney(contractGoodsDomains, atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode());
            packageDomain.setContractGoodsList(contractGoodsDomains);                            
            logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsDomains));
            packageList.add(packageDomain);    
            orderDomain.setPackageList(packageList);

            orderDomain.setContractInmoney(moneySum);
            orderDomain.setContractMoney(moneySum);
            orderDomain.setGoodsWeight(weightSum);
            
            domainList.add(orderDomain);   
            
        } 
        
        
         cateSignOrder(domainList, contractType, auction, atAuctionGinfoCode);     
    }
    
    // 凭标后批量生成订单
    public void cateSignOrder(List<OrderDomain> orderDomains, String contractType, AtAuction auction, String auctionGinfoCode ) {
        // The contractType argument is always replaced with "02". The "19" set on the order
        // domains is unaffected because makeSignContractDomain only uses this value when the
        // copied type is blank.
        contractType = "02";
        List<OcContractDomain> ocContractDomains = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        for (OrderDomain orderDomain : orderDomains) {
            OcContractDomain contractDomain = null;
            try {                   
                
                contractDomain = makeSignContractDomain(orderDomain, contractType, auction, auctionGinfoCode);       
                if (null == contractDomain) {
                    logger.error("at.AtAuctionServiceImpl.cateSignOrder.contractDomain");
                }
                // Packages are rebuilt against the contract. shoppingGoodsIdList is shared across
                // all orders in this batch.
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));

            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImpl.cateSignOrder.ex", e);
            }

            // The domain is added whether or not the build above threw an exception.
            ocContractDomains.add(contractDomain);
        }
        Map<String, Object> pmap = new HashMap<>();
        // All contracts are sent together as one JSON list in a single call. A failure is only
        // logged, and the item has already been marked sold by then.
        pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomains));
        try{
            String code = (String) getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
            logger.error("at.AtAuctionServiceImpl凭标后生成单品订单结束code=",code);
        }catch(Exception e){
            logger.error("at.AtAuctionServiceImpl凭标后生成单品订单结束出错",e);
        }

    }

    public OcContractDomain makeSignContractDomain(OrderDomain orderDomain, String contractType, AtAuction auction, String auctionGinfoCode) throws Exception {

        if (null == orderDomain) {
            logger.error("OcServiceRepository.makeSignContractDomain", "UserSession is null");
            return null;
        }
        if(null == auction){
            logger.error("OcServiceRepository.makeSignContractDomain", "======++=====atAuction is null======++=====");
            return null;
        }
        if(StringUtils.isEmpty(auctionGinfoCode)){
            logger.error("OcServiceRepository.makeSignContractDomain", "auctionGinfoCode is null");
            return null;
        }
        
        OcContractDomain contractDomain = new OcContractDomain();
        try {
            // Every matching property is copied from the order first. The steps below only fill
            // fields that are still blank, or overwrite the member and bill fields.
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeSignContractDomain.ex", e);
            return null;
        }

        // The "竞拍订单" default applies only when both the copied type and the argument are blank.
        if (StringUtils.isBlank(contractDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = "竞拍订单" ;
            }
            contractDomain.setContractType(contractType);
        }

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
        // The item code is recorded as the secondary bill code so the contract can be traced back
        // to the auction item.
        contractDomain.setContractNbbillcode(auctionGinfoCode);
        // The bill money is taken from the order's contract money, which is the package total
        // worked out earlier.
        contractDomain.setDataBmoney(orderDomain.getContractMoney());
        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());
        return contractDomain;
    }
    
    /**
     * 相差的小时
     */
    private String getTwoHourDiff(String st1, String st2) {
        String[] kk = null;
        String[] jj = null;
        kk = st1.split(":");
        jj = st2.split(":");
        // Comparing hours first returns "0" at once when st1's hour is earlier, without looking at
        // minutes or seconds.
        if (Integer.parseInt(kk[0]) < Integer.parseInt(jj[0])){
            return "0";
        }
        else {
            double y = Double.parseDouble(kk[0]) + Double.parseDouble(kk[1]) / 60.0 + Double.parseDouble(kk[2]) / 60.0 / 60.0;
            double u = Double.parseDouble(jj[0]) + Double.parseDouble(jj[1]) / 60.0 + Double.parseDouble(jj[2]) / 60.0 / 60.0;
            if ((y - u) > 0)
                return y - u + "";
            else
                return "0";
        }
    }
    
    /**
     * 获取 当前日期是星期几
     * @param dates
     * @return int ： [1, 7] => [星期一,星期日]
     */
    private int getWeek(String dates) {  
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");       
         Date d = null;
        try {
            d = f.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }     
        cal.setTime(d);  
        // Calendar counts Sunday as 1, so subtracting 1 gives Monday=1 ... Saturday=6 and
        // Sunday=0. The next line maps Sunday to 7.
        int w = cal.get(Calendar.DAY_OF_WEEK)-1;     
        if(w==0) w=7;  
        return w;  
    }
   
}
