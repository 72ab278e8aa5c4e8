package com.talvibex.laser.service.at.service.impl;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.dao.AtAuctionFileMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMemMapper;
import com.talvibex.laser.service.at.domain.AuctionGinfoBean;
import com.talvibex.laser.service.at.domain.ContractSettlType;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OcContractSettlDomain;
import com.talvibex.laser.service.at.domain.RsSkuReDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {


    private AtAuctionMapper atAuctionMapper;

    private AtAuctionFileMapper atAuctionFileMapper;

    private AtAuctionEnrollMapper atAuctionEnrollMapper;

    private AtAuctionGinfoMapper atAuctionGinfoMapper;

    private AtAuctionGoodsMapper atAuctionGoodsMapper;

    private AtAuctionMemMapper atAuctionMemMapper;


    /**
     * 运费为空统一判断
     * @param typeBean
     * @return
     */
    public boolean checkFreight(TypeBean typeBean){
        // Treats a missing bean, a blank freight, or freight "0" as no freight.
        if(null==typeBean){
            return true;
        }
        if(!StringUtils.isBlank(typeBean.getFreight()) && !"0".equals(typeBean.getFreight())){
            return false;
        }
        return true;
    }

    /**
     * OcContractSettlDomainList 转换成 Map
     * @param ocContractSettlDomainList
     * @return
     */
    private Map<String,BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList){
        // Returns null, not an empty map, when the list is empty, so callers must check for null.
        if(ListUtil.isEmpty(ocContractSettlDomainList)){
            return null;
        }
        Map<String,BigDecimal> map = new HashMap<>();
        //settl平台类型
        Map<String,String> settlTypeMap = new HashMap<String,String>();
        //合同账期类型 枚举
        for(ContractSettlType contractSettlType : ContractSettlType.values()){
            settlTypeMap.put(contractSettlType.getCode(),contractSettlType.getType());
        }

        //转成Map类型
        for(OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList){
            //从枚举类型 获得结算类型
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            //设置默认值0
            if(null==ocContractSettlDomain.getContractSettlPmoney()){
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            //当前值为空，直接put，否则相加后再添加
            if(null==sum){
                map.put(ocContractSettlDomain.getContractSettlBlance(),ocContractSettlDomain.getContractSettlPmoney());
            }else{
                // Example: two items with the same code and amounts 100 and 50 give a map entry of
                // 150.
                map.put(ocContractSettlDomain.getContractSettlBlance(),sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }
        }
        return map;
    }

    /**
     * 计算合同商品运费
     * @param ocContractGoodsDomainList
     * @param areaCode
     * @return
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList ,String areaCode)throws Exception{
        // An empty goods list is an error, while a blank area code just yields zero freight.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        //如果地址为空 直接返回0
        if(StringUtils.isBlank(areaCode)){
            return BigDecimal.ZERO;
        }

        Map<String, Object> skuParamMap = new HashMap<>();
        Map<String, Object> expParamMap = new HashMap<>();
        //Map 按运费模板 code 存储数量
        Map<String, BigDecimal> quantityMap = new HashMap<>();
        //Map 存储运费模板 重量
        Map<String, BigDecimal> weightMap = new HashMap<>();
        //计算需要的运费模板集合
        for(OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode" ,ocContractGoodsDomain.getTenantCode());
            }

            String RsSkuReDomainStr = null;
            // If the SKU lookup fails, only the error is logged. The null result then fails the
            // null check below with an exception.
            try {
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode",skuParamMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImplgetFreightFare" ,skuParamMap);
            }
            RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr ,RsSkuReDomain.class);
            if(rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            //获得sku上的模板code
            String freightExpCode = rsSkuReDomain.getFreightTemCode() ;

            // 运费模板为空
            if(StringUtils.isBlank(freightExpCode)){
                // Goods with no freight template add no quantity and no weight.
                continue;
            }

            BigDecimal cquantity = quantityMap.get(freightExpCode);
            //从map里 获取模板数量
            if(cquantity == null){
                cquantity = BigDecimal.ZERO;
            }
            if(null==ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode ,cquantity);

            BigDecimal cweight = weightMap.get(freightExpCode) ;
            if(cweight == null){
                cweight = BigDecimal.ZERO;
            }
            //总重量为空，重新计算
            if(ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0){
                cweight = ocContractGoodsDomain.getGoodsCweight();
            }else if(ocContractGoodsDomain.getGoodsOneweight() != null){
                // Example: amount 3 and unit weight 2.5 give a weight of 7.5.
                cweight =ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight()) ;
            }

            // Falls back to the goods weight only when the earlier steps left the weight at zero;
            // cweight is never null at this point because it starts at ZERO.
            if((null == cweight || cweight.compareTo(BigDecimal.ZERO) == 0) && ocContractGoodsDomain.getGoodsWeight() != null){
                cweight=cweight.add(ocContractGoodsDomain.getGoodsWeight()) ;
            }
            weightMap.put(freightExpCode ,cweight);
        }

        //处理计算运费
        //返回运费
        BigDecimal freightFare = BigDecimal.ZERO;
        // One fare request is made per template, using the summed quantity and weight. Failed or
        // null fares count as zero.
        for(Map.Entry<String ,BigDecimal> entry :quantityMap.entrySet()){
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode" ,freightExpCode);
            expParamMap.put("areaCode" ,areaCode);
            expParamMap.put("quantity" ,entry.getValue());
            expParamMap.put("weight" ,weightMap.get(freightExpCode));
            BigDecimal fare = BigDecimal.ZERO;
            try {
                fare = (BigDecimal)getInternalRouter().inInvoke("wl.FreightTem.getFreightFare",expParamMap);
            } catch (Exception e) {
                logger.error("at.AtAuctionServiceImplgetFreightFare" , e.getMessage());
            }
            if(fare != null){
                freightFare=freightFare.add(fare) ;
            }
        }
        return freightFare;
    }


    private List<AuctionGinfoBean> queryAuctionGinfoBeanModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionGinfoMapper.queryAuctionGinfoBean(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoBeanModelPage", e);
        }
        // Returns null if the query throws.
        return null;
    }


    /*
     * 据竞拍标编码批量删除竞拍文件
     */
    private void deleteAuctionFileByAuctionCode(String auction, String tenantCode)  {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionFileMapper.deleteAuctionFileByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 据竞拍标编码删除竞拍相关人员
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionMemByAuctionCode(String auction, String tenantCode)  {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionMemMapper.deleteAuctionMemByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 据竞拍标编码批量删除竞拍商品
     * @param auction
     */
    @SuppressWarnings("unchecked")
    private void deleteAuctionGoodsByAuctionCode(String auction, String tenantCode)  {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        // Before the goods rows are deleted, each goods code is re-enabled in the resource
        // service. Errors from that call are not caught.
        List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(map);
        if (ListUtil.isNotEmpty(atAuctionGoods)) {
            for (AtAuctionGoods auctionGoods : atAuctionGoods) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
        try {
            atAuctionGoodsMapper.deleteAuctionGoodsByAuctionCode(map);
        } catch (Exception e) {
        }
    }


    /*
     * 据竞拍标编码批量删除子竞拍标
     */
    private void deleteAuctionGinfoByAuctionCode(String auction, String tenantCode)  {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atAuctionGinfoMapper.deleteAuctionGinfoByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    @Override
    public void saveSignStartOrEnd(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        Integer datastate = atAuction.getDataState();
        if (null == datastate) {
            datastate = 0;
        }
        //当前日期
        Date date = getSysDate();
        //循环每日类型
        Integer auctionruleReplynum = atAuction.getAuctionruleReplynum(); //例如 1245
        // Each digit of the reply number is a weekday on which the session runs. For example, 1245
        // means weekdays 1, 2, 4 and 5 as numbered by getWeek. Characters other than digits are
        // skipped.
        char[] chars = auctionruleReplynum.toString().toCharArray();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr =  dateFormat.format(date);
        int week = getWeek(dateStr);
        boolean startFlag  = false;
        AtAuctionGinfo atAuctionGinfo = null;
        for(char day : chars){
            if(Character.isDigit(day)){
                int weekDays = Integer.valueOf( String.valueOf(day));
                // Only the first matching weekday is used. Its first sub-lot becomes the one that
                // is adjusted; if there are no sub-lots the method returns without changing
                // anything.
                if(week == weekDays){
                    startFlag  = true;
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("auctionCode", atAuction.getAuctionCode());
                    param.put("tenantCode", atAuction.getTenantCode());
                    List<AtAuctionGinfo>  atAuctionGinfos = queryatAuctionGinfoModelPage(param);
                    if (ListUtil.isEmpty(atAuctionGinfos)) {
                        logger.error("at.AtAuctionServiceImpl.saveSignStartOrEnd.atAuctionGinfos", param.toString());
                        return ;
                    }
                    atAuctionGinfo = atAuctionGinfos.get(0);
                    break;
                }
            }
        }

        if(startFlag == true){
            Map<String, Object> maps = null;
            // States 0 and 1 are handled as "preparing": the enrollment-finished path turns on
            // price adjustment. Any other state is treated as "in progress".
            if (datastate == 1 || datastate == 0 ) {               //准备中
                //报名完成 to 开启调价
                disposeSignAuction(atAuction, datastate ,0 ,date ,dateStr,atAuctionGinfo);

            } else { //进行中
                //当前标的的状态,如果为流拍，判断当日是否能够报名调成
                if(atAuctionGinfo.getDataState() == -1){

                    SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat dateToDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String sdateStr = dateToTime.format(atAuction.getAuctionSdate());
                    String edateStr = dateToTime.format(atAuction.getAuctionEdate());
                    String dateTimeStr = dateToTime.format(date);

                    String sdateNewStr = dateStr + " " +sdateStr;
                    String edateNewStr = dateStr + " " + edateStr;
                    //是否满足调回条件
                    boolean flag = true;
                    try {
                        Date sdateNew = dateToDay.parse(sdateNewStr);
                        Date edateNew = dateToDay.parse(edateNewStr);

                        AtAuction atAuctionInfoNew = new AtAuction();
                        atAuctionInfoNew.setAuctionId(atAuction.getAuctionId());
                        atAuctionInfoNew.setAuctionSdate(sdateNew);
                        atAuctionInfoNew.setAuctionEdate(edateNew);

                        AtAuctionGinfo atAuctionGinfoNew = new AtAuctionGinfo();
                        atAuctionGinfoNew.setAuctionGinfoId(atAuctionGinfo.getAuctionGinfoId());
                        atAuctionGinfoNew.setAuctionSdate(sdateNew);
                        atAuctionGinfoNew.setAuctionEdate(edateNew);
                        boolean result = this.updateAtAuctionGInfoSelective(atAuctionInfoNew, atAuctionGinfoNew);
                        String resultStr = result ? "成功" : "失败";
                        //判断延时标志
                        if (atAuctionGinfo.getAuctionruleDelayflag() == 0) {//是否延时竞拍
                            float twoHourDiff = Float.parseFloat(this.getTwoHourDiff(edateStr, dateTimeStr));
                            if (twoHourDiff <= 0) { //已延时不再执行
                                flag = false;
                            }
                        } else if (atAuctionGinfo.getAuctionruleDelayflag() == 1) {
                            // The delay is in minutes. For example, a delay of 10 adds 10 * 60 *
                            // 1000 = 600000 ms to the end time.
                            if (new Date(edateNew.getTime() + atAuction.getAuctionruleDelaysum() * 60 * 1000).before(date)) {
                                flag = false;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The flag stays true if parsing fails, so the reopen still runs in that case.
                    if (flag) {
                        disposeSignAuction(atAuction,2,-1 ,date ,dateStr,atAuctionGinfo);
                    }
                }else{
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(), 2);
                    maps = new HashMap<String, Object>();
                    maps.put("dataState", "4");
                    //加附属信息
                    maps.put("auctionCode", atAuction.getAuctionCode());
                    maps.put("tenantCode", atAuction.getTenantCode());
                    maps.remove("oldDataState");
                    updateAllAuctionEnrollDstateModel(maps);
                }
            }

        }

    }







    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String auctionStartWithTimer(String auctionId) throws ApiException {
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);

        AtAuction auction = atAuctionMapper.getAuctionByCode(auctionMap);

        //为一口价时开始,直接修改市场标状态
        if (auction.getAuctionType().equals("00")) {              //00代表一口价商品
            if (auction.getAuctionAudit().intValue() == 1
                    && auction.getDataState().intValue() == 0) {

                this.updateStateatAuctionModel(auction.getAuctionId(), 1, 0, null);

                return "SUCCESS";
            }

            return null;
        }

        //没有人报名 直接结束
        Map<String, Object> enrollMap = new HashMap<String, Object>();
        enrollMap.put("auctionCode", auction.getAuctionCode());
        enrollMap.put("tenantCode", auction.getTenantCode());
        int enrollCount = atAuctionEnrollMapper.count(enrollMap);

        //是否报名人数达不到最低参与人数
        if (((auction.getAuctionSdate().getTime() - getSysDate().getTime()) <= 0) && auction.getAuctionruleJoin() != 0 && (enrollCount <= 0 || enrollCount < auction.getAuctionruleJoin())) {
            Map maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "4");
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:" + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //退保证金
            clearingMargin(auction.getAuctionId());
            //结束市场标
            this.updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 2);

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(param);
            for (AtAuctionGinfo info : atAuctionGinfos) {
                this.updateatAuctionGinfoState(info.getAuctionGinfoId(), -1, 0, null);
                //释放运输路径
                this.releaseDt(info, 0);
            }

            logger.error("at.AtAuctionServiceImpl没人报名，或者报名人数少于最底参与人数，结束场次");
            return null;
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("auctionCode", auction.getAuctionCode());
        param.put("tenantCode", auction.getTenantCode());
        param.put("dataStateStr", "0,1");

        List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(param);
        if (ListUtil.isEmpty(atAuctionGinfos)) {
            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionUpdate", auction.getAuctionCode() + "==" + auction.getDataState());
            // With no sub-lots in state 0 or 1, the session is ended, unless it is already in
            // state 3.
            if (auction.getDataState() != null && auction.getDataState() != 3)
                this.updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos==null", param.toString());
            return null;
        }

        //更改标的状态
        this.updateStateatAuctionModel(auction.getAuctionId(), 1, auction.getDataState(), null);

        Date date = DateUtil.date();
        Date auctionSdate = auction.getAuctionSdate();
        Date auctionAdate = auction.getAuctionAdate();
        //判断是否进入保证金
        if (auctionAdate == null || (auctionAdate.compareTo(date)) >= 0 || ((auctionAdate.compareTo(auctionSdate)) < 0 && (auctionSdate.getTime() - date.getTime()) < 300000)) {
            //更改保证金的状态
            Map maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "3");
            maps.put("oldDataState", "1");
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:" + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //收集指定竞拍配置的参数
            updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 1);
        }

        List<String> goodsIds = new ArrayList<String>();
        for (AtAuctionGinfo atAuctionGinfo : atAuctionGinfos) {
            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo.getAuctionGinfoId():" + atAuctionGinfo.getAuctionGinfoId());
            //更改子标的状态
            if (atAuctionGinfo.getDataState() != 1)
                this.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
            goodsIds.add(atAuctionGinfo.getAuctionGinfoId().toString());
        }
        // The response JSON holds the session under "atAuctionStr" and the sub-lot ids as strings
        // under "goodsInfoIdListStr".
        Map<String, Object> resp = new HashMap<String, Object>();
        resp.put("atAuctionStr", auction);
        resp.put("goodsInfoIdListStr", goodsIds);

        return JsonUtil.buildNormalBinder().toJson(resp);
    }

    /*
     * 修改竞拍场次状态为结束
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String auctionEndWithTimer(final String auctionId, final String endTime) throws ApiException {
        logger.error("======================修改数据为结束==========auctionId=" + auctionId + " endTime" + endTime);
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);

        //为一口价状态时直接结束
        AtAuction auction = this.atAuctionMapper.getAuctionByCode(auctionMap);
        // Fixed-price sessions are simply ended. Enrollments, collections and margins are not
        // touched.
        if (auction.getAuctionType().equals("00")) {           //一口价
            this.updateStateatAuctionModel(auction.getAuctionId(), 2, null, null);  //结束市场标
            return "SUCCESS";
        }

        //更改竞拍场次状态
        Map<String, Object> map1 = new HashMap<String, Object>();
        // endTime must be in the date-time form that DateUtil.parseDateTime accepts. It is stored
        // as the session end date.
        map1.put("auctionEdate", DateUtil.parseDateTime(endTime));
        this.updateStateatAuctionModel(auction.getAuctionId(), 2, null, map1);

        //更改当前保证金的状态
        Map maps = new HashMap<String, Object>();
        maps.put("auctionCode", auction.getAuctionCode());
        maps.put("tenantCode", auction.getTenantCode());
        maps.put("dataState", "4");
        updateAllAuctionEnrollDstateModel(maps);

        //收集指定竞拍配置的参数
        updateCollection(auction.getAuctionId().toString(), auction.getTenantCode(), 2);
        //先退保证金
        clearingMargin(auction.getAuctionId());

        logger.error("======================修改数据完成===========");

        return "SUCCESS";
    }
}
