package com.talvibex.laser.service.ats.service.impl;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionFileMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMemMapper;
import com.talvibex.laser.service.ats.domain.AuctionGinfoBean;
import com.talvibex.laser.service.ats.domain.ContractSettlType;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OcContractSettlDomain;
import com.talvibex.laser.service.ats.domain.RsSkuReDomain;
import com.talvibex.laser.service.ats.domain.TypeBean;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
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

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
    private AtsAuctionMapper atsAuctionMapper;
    private AtsAuctionFileMapper atsAuctionFileMapper;
    private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
    private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
    private AtsAuctionGoodsMapper atsAuctionGoodsMapper;
    private AtsAuctionMemMapper atsAuctionMemMapper;

    public boolean checkFreight(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        }
        // Any non-blank freight value other than "0" means freight applies; null bean, blank or
        // "0" count as free.
        if (!StringUtils.isBlank(typeBean.getFreight()) && !"0".equals(typeBean.getFreight())) {
            return false;
        }
        return true;
    }

    /**
     * map<结算编码,金额汇总>
     */
    private Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // Returns null, not an empty map, for a missing or empty list, so callers must null-check.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return null;
        }
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        Map<String, String > settlTypeMap = new HashMap<String,String>();
        for (ContractSettlType contractSettlType : ContractSettlType.values()) {
            settlTypeMap.put(contractSettlType.getCode(),contractSettlType.getType());
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            //设置结算类型
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            // A null amount is stored back as zero on the input object as well as being summed.
            if (null == ocContractSettlDomain.getContractSettlPmoney()) {
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            // Amounts are summed per settlement code; a null code is a valid HashMap key and
            // collects its own sum.
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            if (null == sum) {
                map.put(ocContractSettlDomain.getContractSettlBlance()
                        , ocContractSettlDomain.getContractSettlPmoney());
            } else {
                map.put(ocContractSettlDomain.getContractSettlBlance()
                        , sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }
        }
        return map;
    }

    /**
     * 计算邮费
     *
     * @param ocContractGoodsDomainList 商品列表
     * @param areaCode 地区编码
     * @return 运费合计
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) throws Exception {
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            throw new Exception("商品列表为空");
        }
        // With no area there is nothing to price, so freight is zero; an empty goods list is an
        // error instead.
        if (StringUtils.isBlank(areaCode)) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();
        Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            String RsSkuReDomainStr=null;
            // A failed SKU lookup is only logged; the null result then fails the check below and
            // aborts the whole calculation.
            try {
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skuParamMap);
            }catch (Exception e){
                logger.error("ats.AtAuctionServiceImplgetFreightFare",skuParamMap);
            }

            RsSkuReDomain rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);

            if (rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            String freightExpCode = rsSkuReDomain.getFreightTemCode();
            // Goods without a freight template add nothing to quantity or weight and are not
            // charged.
            if (StringUtils.isBlank(freightExpCode)) {
                continue;
            }

            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if (cquantity == null) {
                cquantity = BigDecimal.ZERO;
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);
            //重量
            BigDecimal cweight = weightMap.get(freightExpCode);
            if (cweight == null) {
                cweight = BigDecimal.ZERO;
            }
            if ((ocContractGoodsDomain.getGoodsCweight() != null) && (ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0)) {
                // A positive total weight on the line wins; otherwise quantity times unit weight
                // is used. Either way the running sum for this template is replaced, not added to,
                // so only the last line of a template counts.
                cweight = ocContractGoodsDomain.getGoodsCweight();
            } else if (ocContractGoodsDomain.getGoodsOneweight() != null) {
                cweight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
            }
            // Falls back to the plain goods weight only when the computed weight is still zero;
            // cweight is never null here because it starts at zero.
            if ((null == cweight || cweight.compareTo(BigDecimal.ZERO) == 0) && ocContractGoodsDomain.getGoodsWeight() != null) {
                cweight = cweight.add(ocContractGoodsDomain.getGoodsWeight());
            }
            weightMap.put(freightExpCode, cweight);
        }
        BigDecimal freightFare = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()) {
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            BigDecimal fare = BigDecimal.ZERO;

            // A failing or null fare for one template is skipped, so the total can understate
            // freight rather than fail.
            try {
                fare = (BigDecimal) getInternalRouter().inInvoke("wl.FreightTem.getFreightFare", expParamMap);
            }catch (Exception e){
                logger.error("ats.AtAuctionServiceImplgetFreightFare",e.getMessage());
            }
            if (fare != null) {
                freightFare = freightFare.add(fare);
            }
        }
        return freightFare;
    }

    /**
     * 标的列表
     *
     * @param parammap 参数
     * @return 标的列表，查询出错时为 null
     */
    private List<AuctionGinfoBean> queryAuctionGinfoBeanModelPage(Map<String, Object> parammap) {
        try {
            return atsAuctionGinfoMapper.queryAuctionGinfoBean(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoBeanModelPage", e);
            return null;
        }
    }

    /**
     * 删除竞拍附件
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionFileByAuctionCode(String auction, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atsAuctionFileMapper.deleteAuctionFileByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除竞拍会员
     */
    private void deleteAuctionMemByAuctionCode(String auction, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atsAuctionMemMapper.deleteAuctionMemByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除竞拍商品
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionGoodsByAuctionCode(String auction, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        // Each goods entry is re-enabled through the resource service before the rows are deleted;
        // a failure there propagates and leaves the rows in place.
        List<AtSingleAuctionGoods> atSingleAuctionGoods = queryatAuctionGoodsModelPage(map);
        if (ListUtil.isNotEmpty(atSingleAuctionGoods)) {
            for (AtSingleAuctionGoods auctionGoods : atSingleAuctionGoods) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
        // Delete failures are swallowed so a cleanup sequence keeps going.
        try {
            atsAuctionGoodsMapper.deleteAuctionGoodsByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除标的
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionGinfoByAuctionCode(String auction, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            int result = atsAuctionGinfoMapper.deleteAuctionGinfoByAuctionCode(map);
            logger.error("ats.AtAuctionServiceImpl=========删除数据=========", "result=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * 非手撕标的详情信息 tenantCode 租户编码 auctionGinfoCode 标的编码
     *
     * @return 标的详情信息
     */
    @Override
    public AtSingleAuctionGinfo getAtPlainGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
        if (atSingleAuctionGinfo == null) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoByCode", map);
            return null;
        }

        return atSingleAuctionGinfo;
    }

    /**
     * 竞拍开始 批量
     *
     * @param auctionId 竞拍主单编码
     */
    @Override
    public String auctionStartWithTimer(String auctionId) throws ApiException {
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);
        // Assumes the code exists; a missing auction throws a NullPointerException on the next
        // line.
        AtSingleAuction auction = atsAuctionMapper.getAuctionByCode(auctionMap);
        Map<String, Object> enrollMap = new HashMap<>();
        enrollMap.put("auctionCode", auction.getAuctionCode());
        enrollMap.put("tenantCode", auction.getTenantCode());
        int enrollCount = atsAuctionEnrollMapper.count(enrollMap);
        // 判断是否满足参与人数要求
        if (auction.getAuctionruleJoin() != 0 && (enrollCount <= 0 || enrollCount < auction.getAuctionruleJoin())) {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "4");
            logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:"
                    + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //退款
            clearingMargin(auction.getAuctionId());
            // The auction is set to state 2 only after enrollments are marked 4 and margins
            // refunded.
            updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),2);

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
            // Every open lot (state 0 or 1) is set to -1 and its resources released.
            for (AtSingleAuctionGinfo info : atSingleAuctionGinfos) {
                updateatAuctionGinfoState(info.getAuctionGinfoId(), -1, 0, null);
                // 释放资源
                releaseDt(info, 0);
            }
            return "没人报名，或者报名人数少于最底参与人数，结束场次";
        } else {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
            // With no open lots the auction is closed at once and the caller gets "ERROR".
            if (ListUtil.isEmpty(atSingleAuctionGinfos)) {
                updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
                logger.error("ats.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos", param.toString());
                return "ERROR";
            }
            updateStateatAuctionModel(auction.getAuctionId(), 1, auction.getDataState(), null);
            Date date = DateUtil.date();
            Date auctionSdate = auction.getAuctionSdate();
            Date auctionAdate = auction.getAuctionAdate();
            // Enrollments move from state 1 to 3 when the start date is at or after now, or when
            // the start date is before the scheduled start and the scheduled start is less than
            // five minutes (300000 ms) away; a negative gap also passes that test.
            if (auctionAdate.compareTo(date) >= 0
                    || auctionAdate.compareTo(auctionSdate) < 0 && (auctionSdate.getTime() - date.getTime()) < 5 * 60 * 1000) {
                //自己更改状态
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionCode", auction.getAuctionCode());
                maps.put("tenantCode", auction.getTenantCode());
                maps.put("dataState", "3");
                maps.put("oldDataState", "1");
                logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:"
                        + JsonUtil.buildNonNullBinder().toJson(maps));
                updateAllAuctionEnrollDQDstateModel(maps);
                updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),1);
            }
            List<String> goodsIds = new ArrayList<String>();
            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfos) {
                logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo.getAuctionGinfoId():"
                        + atSingleAuctionGinfo.getAuctionGinfoId());
                // Lots already in state 1 are not rewritten, but every lot id goes into the
                // response.
                if (atSingleAuctionGinfo.getDataState() != 1) {
                    updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
                }
                goodsIds.add(atSingleAuctionGinfo.getAuctionGinfoId().toString());
            }
            // The response is a JSON object holding the auction and the lot id list, each itself
            // JSON-encoded.
            Map<String, String> resp = new HashMap<String, String>();
            resp.put("atAuctionStr", JsonUtil.buildNonDefaultBinder().toJson(auction));
            resp.put("goodsInfoIdListStr", JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
            return JsonUtil.buildNonDefaultBinder().toJson(resp);
        }
    }

    /**
     * 竞拍结束 批量
     *
     * @param auctionId
     */
    @Override
    public String auctionEndWithTimer(String auctionId, String endTime) throws ApiException {
        logger.error("======================修改数据为结束==========auctionId=" + auctionId + " endTime" + endTime);
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);
        AtSingleAuction auction = atsAuctionMapper.getAuctionByCode(auctionMap);
        Map<String, Object> map1 = new HashMap<String, Object>();
        // endTime must parse as a date-time; it becomes the recorded end date.
        map1.put("auctionEdate", DateUtil.parseDateTime(endTime));
        updateStateatAuctionModel(auction.getAuctionId(), 2, null, map1);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionCode", auction.getAuctionCode());
        maps.put("tenantCode", auction.getTenantCode());
        maps.put("dataState", "4");
        updateAllAuctionEnrollDstateModel(maps);
        updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),2);
        // Margins are cleared only after the auction and its enrollments are marked ended.
        clearingMargin(auction.getAuctionId());
        logger.error("======================修改数据完成===========");
        return "SUCCESS";
    }

    @Override
    public String auctionTestApi(String param1, String param2) throws ApiException {

        return "success";
    }

    /**
     * 判断手撕竞拍竞拍开始结束
     *
     * @param atSingleAuction
     * @param oldAtDataState
     * @param oldGInfoState
     * @param date
     * @param dateStr
     */
    private void disposeSignAuction(AtSingleAuction atSingleAuction, Integer oldAtDataState, Integer oldGInfoState,
                                    Date date, String dateStr, AtSingleAuctionGinfo atSingleAuctionGinfo) {
        // 更改状态 防止已经变为下一步骤不变了
        if (!updateStateatAuctionModel(atSingleAuction.getAuctionId(), oldAtDataState, oldAtDataState, null)) {
            return;
        }
        Date auctionSdate = atSingleAuction.getAuctionSdate();
        Date auctionEdate = atSingleAuction.getAuctionEdate();
        // 精确到时分秒
        SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
        String sdateStr = dateToTime.format(auctionSdate);
        String edateStr = dateToTime.format(auctionEdate);
        String dateTimeStr = dateToTime.format(date);
        // 相差几秒
        float twoHourDiff = Float.parseFloat(getTwoHourDiff(sdateStr, dateTimeStr));
        // A non-positive difference means the start time of day has been reached.
        if (twoHourDiff <= 0) {
            boolean auctionflag = false;
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode", atSingleAuction.getAuctionCode());
            maps.put("tenantCode", atSingleAuction.getTenantCode());
            // 更改主单状态 标的状态 报名状态
            updateStateatAuctionModel(atSingleAuction.getAuctionId(), 1, oldAtDataState, null);
            updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), 1, oldGInfoState, null);
            maps.put("dataState", "3");
            maps.put("oldDataState", "1");
            updateAllAuctionEnrollDstate(maps);
            updateCollection(atSingleAuction.getAuctionId().toString(),atSingleAuction.getTenantCode(),1);
            Date eDateEnd = new Date();
            boolean flag = false;
            // 比较如果结束 更改标的状态
            String edateNewStr = dateStr + " " + edateStr;
            SimpleDateFormat time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = time2.parse(edateNewStr);
                if (atSingleAuctionGinfo.getAuctionruleDelayflag() == 0) {
                    eDateEnd = parse;
                    twoHourDiff = Float.parseFloat(getTwoHourDiff(edateStr, dateTimeStr));
                    if (twoHourDiff <= 0) {
                        flag = true;
                    }
                } else if (atSingleAuctionGinfo.getAuctionruleDelayflag() == 1) {
                    // 如果延时则加上延长时间
                    eDateEnd = new Date(parse.getTime() + (atSingleAuction.getAuctionruleDelaysum() * 60 * 1000));
                    // 判断是否 小于现在时间 如果小于则本期结束应该开始评标
                    if (eDateEnd.before(date)) {
                        flag = true;
                    }
                }
            } catch (ParseException e) {
                logger.error(
                        "ats.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.disposeSignAuction,时间转换出错",
                        e.getMessage());
                e.printStackTrace();
            }
            if (flag) {
                // Evaluation only starts for a lot still in state 1.
                if (atSingleAuctionGinfo.getDataState() == 1) {
                    logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.开始评标"
                            + atSingleAuctionGinfo.getAuctionGinfoId());
                    signBidEvaluation(atSingleAuctionGinfo, atSingleAuction);
                }
            }
            // The lot state read here is the one passed in, not the value just written, so a lot
            // in state 0 or 1 keeps the auction open.
            if (atSingleAuctionGinfo.getDataState() == 0 || atSingleAuctionGinfo.getDataState() == 1) {
                auctionflag = true;
            }
            // 流拍
            if (!auctionflag) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("auctionEdate", eDateEnd);
                updateStateatAuctionModel(atSingleAuction.getAuctionId(), 2, oldAtDataState, map1);
                // 未结束 结束所有报名
                maps.put("dataState", "4");
                maps.remove("oldDataState");
                updateAllAuctionEnrollDstateModel(maps);
                updateCollection(atSingleAuction.getAuctionId().toString(),atSingleAuction.getTenantCode(),2);
            }
        }
    }

}
