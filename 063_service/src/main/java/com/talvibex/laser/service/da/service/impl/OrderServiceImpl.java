/*
 * Implements OrderService in two parts. One part is database-backed order and refund queries,
 * exports, store statistics and temp-table syncs. The other is scheduled jobs that reconcile local
 * orders, refunds and fund flows with the channel-shop HTTP API. Each shop call gets its access
 * token from token(), which reads the appid and secret from an internal service and caches the
 * token under their joined key. When the API answers 42001 or 40001, the caller takes a fresh
 * token from twoToken() and retries the same request once. Pulled refunds pass through save(), the
 * private saveRefund() and makeRefundGoodsList(), which merge contract, goods and promotion data
 * before the refund engine receives the result over the internal router. The other jobs mirror
 * shop state locally: they record pay and refund times, confirm receipt, forward return waybills,
 * examine cancelled after-sales, import fund flows and send subscribe or internal messages.
 */
package com.talvibex.laser.service.da.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.da.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.da.dao.OcContractMapper;
import com.talvibex.laser.service.da.dao.OcContractTempMapper;
import com.talvibex.laser.service.da.domain.AddGoodResponse;
import com.talvibex.laser.service.da.domain.AfterDomain;
import com.talvibex.laser.service.da.domain.AfterMarket;
import com.talvibex.laser.service.da.domain.AfterMarketDomain;
import com.talvibex.laser.service.da.domain.AfterMarketDomian;
import com.talvibex.laser.service.da.domain.AfterSaleIdDimaon;
import com.talvibex.laser.service.da.domain.AftersaleList;
import com.talvibex.laser.service.oms.domain.CharacterString8Domian;
import com.talvibex.laser.service.da.domain.ChargeBackDomian;
import com.talvibex.laser.service.da.domain.ContractFootmarkPageDomain;
import com.talvibex.laser.service.da.domain.ContractStateStatisticsNum;
import com.talvibex.laser.service.oms.domain.DateDomian;
import com.talvibex.laser.service.da.domain.DateOrderDomian;
import com.talvibex.laser.service.da.domain.DatePulsDomian;
import com.talvibex.laser.service.da.domain.ExportOrderDomain;
import com.talvibex.laser.service.da.domain.Funds;
import com.talvibex.laser.service.da.domain.FundsFlow;
import com.talvibex.laser.service.da.domain.GoodsDomian;
import com.talvibex.laser.service.da.domain.LogisticsDomian;
import com.talvibex.laser.service.da.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.da.domain.OcContract;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.da.domain.OcContractReDaDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.da.domain.OcContractStatistics;
import com.talvibex.laser.service.da.domain.OcContractTempDomain;
import com.talvibex.laser.service.da.domain.OcOrderDomian;
import com.talvibex.laser.service.da.domain.OcRefundBean;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.da.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.da.domain.OcRefundGoodsBeanList;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.oms.domain.Phrase1Domian;
import com.talvibex.laser.service.da.domain.RefundListDomain;
import com.talvibex.laser.service.da.domain.RefundType;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;
import com.talvibex.laser.service.da.domain.Running;
import com.talvibex.laser.service.da.domain.RunningDomian;
import com.talvibex.laser.service.da.domain.SaveRefundDomian;
import com.talvibex.laser.service.da.domain.SendMailMnsDomian;
import com.talvibex.laser.service.da.domain.ShipmentsDomian;
import com.talvibex.laser.service.da.domain.SphContractDomain;
import com.talvibex.laser.service.da.domain.SphContractDto;
import com.talvibex.laser.service.da.domain.SphLogisticsDomian;
import com.talvibex.laser.service.da.domain.SphOrderDomian;
import com.talvibex.laser.service.da.domain.SphQueryOrderDomain;
import com.talvibex.laser.service.da.domain.TemplateDomian;
import com.talvibex.laser.service.da.domain.TemplateDomians;
import com.talvibex.laser.service.oms.domain.Thing5Domian;
import com.talvibex.laser.service.oms.domain.Thing6Domian;
import com.talvibex.laser.service.oms.domain.Thing9Domian;
import com.talvibex.laser.service.da.domain.userData;
import com.talvibex.laser.service.da.service.OrderService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.util.BrandEnum;
import com.talvibex.laser.service.util.ChannelOneEnum;
import com.talvibex.laser.service.util.HttpRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * logger and getInternalRouter() come from BaseServiceImpl. Every oc., rs., mns. and zyCdp.
 * service name below is dispatched through that router with a map of parameters. Replies that get
 * parsed are cast to String first.
 */
public class OrderServiceImpl extends BaseServiceImpl implements OrderService {

    /**
     * Prefix for error-log keys and ApiException codes in the refund path, as in CODE +
     * ".saveRefund". It only labels messages and has no effect on control flow.
     */
    private static String CODE = "oc.refund.con";

    // paths of the channel-shop api, under MiniProgramAddress.weixinApiUrl (setting miniprogram.weixin.api-url)
    private final String urlToken = "/cgi-bin/token";
    /**
     * Each path except urlToken ends in access_token=, so callers append the token string
     * directly. urlQueryOrder returns one shop order, looked up by out_order_id and openid.
     */
    private final String urlQueryOrder = "/shop/order/get?access_token=";
    /**
     * Lists after-sale ids one page at a time. The request carries offset, limit and status, and
     * the reply carries after_sales_orders and has_more, which save() and cancel() read.
     */
    private final String urlQueryChargeBackList = "/shop/ecaftersale/get_list?access_token=";
    /**
     * Fetches one after-sale record by aftersale_id. save() reads the order, product and amount
     * from it, and logistics() reads its return_info.
     */
    private final String urlQueryChargeBack = "/shop/ecaftersale/get?access_token=";
    private final String urlRefund = "/shop/ecaftersale/get?access_token=";

    /**
     * running() uses both flow endpoints. urlRunningList returns flow ids for a date, page by
     * page, and urlRunning returns the detail of one flow id.
     */
    private final String urlRunning = "/shop/funds/getorderflow?access_token=";
    private final String urlRunningList = "/shop/funds/scanorderflow?access_token=";
    /**
     * Subscribe-message endpoint. message() and orderMessage() post their template payloads here.
     */
    private final String urlMessage = "/cgi-bin/message/subscribe/send?access_token=";

    /**
     * ocContractMapper serves contract queries, the reconciliation lookups and the updates.
     * ocContractGoodsMapper serves goods lookups and the store statistics. ocContractTempMapper
     * feeds the temp-table sync methods.
     */
    @Autowired
    private OcContractMapper ocContractMapper;
    @Autowired
    private OcContractGoodsMapper ocContractGoodsMapper;
    @Autowired
    private OcContractTempMapper ocContractTempMapper;

    @Override
    public SupQueryResult<OcContractReDaDomain> queryOrderPage(Map<String, Object> map) {
        SupQueryResult<OcContractReDaDomain> list = new SupQueryResult();
        Integer startRow = (Integer)map.get("startRow");
        Integer rows = (Integer)map.get("rows");
        // startRow arrives as a 1-based page number and is overwritten in the caller's map with a
        // row offset: page 3 with 10 rows becomes offset 20. A missing startRow or rows fails when
        // unboxed. getTotalPage then reads the same map, which now holds the offset.
        map.put("startRow",(startRow - 1) * rows);
        logger.info("打印查询的数据:{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        List<OcContractReDaDomain> orderReDomains = ocContractMapper.queryOrderPage(map);
        logger.info("查询的订单：{}",JsonUtil.buildNonDefaultBinder().toJson(orderReDomains.size()));
        // rows and list point to the same page list, so a consumer reading either field sees the
        // same orders.
        list.setRows(orderReDomains);
        list.setList(orderReDomains);
        Integer totalPage = ocContractMapper.getTotalPage(map);
        logger.info("总条数：{}",totalPage);
        list.setTotal(totalPage);
        return list;
    }

    @Override
    public OcContractStatistics orderTotalStatistics(Map<String, Object> map) {
        logger.info("请求参数：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        String memberCcode =(String) map.get("memberCcode");//会员编号
        String memberGcode =(String) map.get("memberGcode");//会员等级
        // Both member codes are required. If either is blank, the method returns null instead of a
        // statistics object, so callers have to check for null.
        if(StringUtils.isBlank(memberCcode) || StringUtils.isBlank(memberGcode)){
            return null;
        }

        return ocContractMapper.orderTotalStatistics(map);
    }

    @Override
    public List<ExportOrderDomain> exportOrder(Map<String, Object> map) {
        String memberCcode =(String) map.get("memberCcode");//会员编号
        // A blank memberCcode returns null, not an empty list.
        if(StringUtils.isBlank(memberCcode)){
            return null;
        }
        logger.info("----------------导出下载---------------:{}",JsonUtil.buildNonDefaultBinder().toJson(map));
        List<ExportOrderDomain> exportOrderDomains = ocContractMapper.exportOrder(map);
        List<ExportOrderDomain> exportRefundOrderDomains = ocContractMapper.exportRefundOrder(map);
        // Refund rows are appended after all order rows, so the export lists orders first. A null
        // or empty refund result leaves the order list unchanged.
        if(!CollectionUtils.isEmpty(exportRefundOrderDomains)){
            exportOrderDomains.addAll(exportRefundOrderDomains);
        }
        logger.info("----------------打印参数---------------:{}",JsonUtil.buildNonDefaultBinder().toJson(exportOrderDomains));

        return exportOrderDomains;
    }

    @Override
    public List<ExportOrderDomain> exportOutlineOrder(Map<String, Object> map) {
        String memberCcode =(String) map.get("memberCcode");//会员编号
        if(StringUtils.isBlank(memberCcode)){
            return null;
        }
        logger.info("----------------概要订单导出请求参数---------------:{}",JsonUtil.buildNonDefaultBinder().toJson(map));
        // Differs from exportOrder only in the order query. Refund rows come from the same
        // exportRefundOrder query and are appended after the outline rows.
        List<ExportOrderDomain> exportOrderDomains = ocContractMapper.exportOutlineOrder(map);
        List<ExportOrderDomain> exportRefundOrderDomains = ocContractMapper.exportRefundOrder(map);
        if(!CollectionUtils.isEmpty(exportRefundOrderDomains)){
            exportOrderDomains.addAll(exportRefundOrderDomains);
        }

        return exportOrderDomains;
    }

    @Override
    public SupQueryResult<OcContract> queryContractPage(Map<String, Object> map) {
        SupQueryResult<OcContract> list = new SupQueryResult();
        logger.info("打印查询的数据:{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The count runs before the loop below clears and reuses this map for the goods lookups.
        // Moving it after the loop would count with the wrong filters.
        Integer totalPage =  ocContractMapper.count(map);
        logger.info("总条数：{}",totalPage);
        list.setTotal(totalPage);
        // query must also run before the loop, for the same reason. As a side effect, the caller's
        // map is cleared and afterwards holds only the last contract's two keys.
        List<OcContract>  orderReDomains = ocContractMapper.query(map);
        for (OcContract oc : orderReDomains) {
            // One goods query per contract, keyed by bill code and tenant, so n contracts cost n
            // extra queries.
            map.clear();
            map.put("contractBillcode",oc.getContractBillcode());
            map.put("tenantCode",oc.getTenantCode());
            List<OcContractGoods>  goodslist = ocContractGoodsMapper.query(map);
            oc.setGoodsList(goodslist);
        }
        logger.info("查询的订单：{}",JsonUtil.buildNonDefaultBinder().toJson(orderReDomains.size()));
        list.setRows(orderReDomains);
        list.setList(orderReDomains);
        return list;
    }

    /**
     * Copies contract rows into the temp table in batches. Each batch is read through
     * querySyContractTemp and written with insertBatch.
     */
    @Override
    public void syOrderTemp(Map<String, Object> map) {
        // A null filter map is replaced so the count and paging keys can still be put into it.
        if(map == null){
            logger.info("---------------------");
            map = new HashMap<String, Object>();
        }
        Long contractCount = ocContractTempMapper.querySyContractCount(map);
        logger.info("获取的订单数量contractCount:{}",contractCount);
        // page counts batches, while the value stored under "page" is the row offset page * rows.
        // With 25 contracts the offsets are 0, 10 and 20, so there are three batches of at most 10
        // rows.
        int page = 0;
        int rows = 10;
        // A null or zero count skips the loop entirely, and nothing is inserted.
        if (contractCount!=null &&contractCount!=0 ) {
            while (page * rows < contractCount) {
                map.put("page", page * rows);
                map.put("rows", rows);
                logger.info("查询出的数据为：{}",JsonUtil.buildNonDefaultBinder().toJson(map));
                List<OcContractTempDomain>  ocContractTempDomains = ocContractTempMapper.querySyContractTemp(map);
                logger.info("查询出的数据为：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractTempDomains));
                // An empty batch is not sent to insertBatch, but the loop still moves on to the
                // next offset.
                if (!CollectionUtils.isEmpty(ocContractTempDomains)) {
                    ocContractTempMapper.insertBatch(ocContractTempDomains);
                }
                page++;
            }
        }

    }

    /**
     * Refreshes the temp rows of one contract. A contract in state 5 is only marked done; any
     * other contract has its rows deleted and rebuilt from getSyContractTemp.
     */
    @Override
    public void nodeUpdateOrSyncContract(String contractBillcode) {
        logger.info("打印请求的参数：{}",JsonUtil.buildNonDefaultBinder().toJson(contractBillcode));
        // Only null is rejected here; a blank bill code still reaches the mapper calls.
        if (contractBillcode == null){
            logger.info("状态为空");
            return;
        }
        Integer dataState = ocContractMapper.getOcContractStateByContractBbillcode(contractBillcode);
        // State 5 short-circuits: the temp row is marked complete with state "5", the text 交易成功
        // and the current time, and no delete or rebuild happens.
        if (dataState!=null && dataState == 5){
            ocContractTempMapper.updateComplete("5","交易成功",new Date(),contractBillcode);
            return ;
        }
        // The old rows are deleted before the fresh ones are read and inserted, so a rerun for the
        // same bill code replaces its rows instead of duplicating them. If the read returns
        // nothing, the code is left with no temp rows.
        ocContractTempMapper.deleteByContractBbillcode(contractBillcode);
        List<OcContractTempDomain>  ocContractTempDomains = ocContractTempMapper.getSyContractTemp(contractBillcode);
        if (!CollectionUtils.isEmpty(ocContractTempDomains)){
            ocContractTempMapper.insertBatch(ocContractTempDomains);
        }
    }

    @Override
    public void nodeSyncRefundContract(String refundCode) {
        logger.info("打印请求的参数：{}",JsonUtil.buildNonDefaultBinder().toJson(refundCode));
        if (refundCode == null){
            logger.info("状态为空");
            return;
        }
        // Uses the same delete-then-insert rebuild as the contract sync, keyed by refund code, but
        // without the completed-state shortcut.
        ocContractTempMapper.deleteByRefundcode(refundCode);
        List<OcContractTempDomain>  ocContractTempDomains = ocContractTempMapper.getSyRefundTemp(refundCode);
        if (!CollectionUtils.isEmpty(ocContractTempDomains)){
            ocContractTempMapper.insertBatch(ocContractTempDomains);
        }
    }

    /**
     * Walks the orders from queryOrderOpenId. For each order with a bill code and openid, it reads
     * the order from the shop and writes the pay time, or calls updateTime when the pay time is
     * blank. It then stores refund finish times and amounts for matching after-sale entries. The
     * public saveRefund() runs the same steps over queryOrder().
     */
    @Override
    public void saveOrderTime(){
        List<SphContractDomain> sphContractDomain = ocContractMapper.queryOrderOpenId();
        for (SphContractDomain contractDomain : sphContractDomain) {
            logger.info("查询的数据库", JsonUtil.buildNormalBinder().toJson(contractDomain));
            String contractBillCode = contractDomain.getContractBillCode();
            String openid = contractDomain.getOpenid();
            if(StringUtils.isBlank(contractBillCode)|| StringUtils.isBlank(openid)){
                continue;
            }
            String channelCode = "B2Cchannel";
            // token() is called for every order but answers from the cache once a token exists.
            // Normally only the first order causes an HTTP token request.
            String token = token(channelCode);
            SphContractDto sphContractDto = new SphContractDto();
            sphContractDto.setOut_order_id(contractBillCode);
            sphContractDto.setOpenid(openid);
            String sphContractJson = JsonUtil.buildNonDefaultBinder().toJson(sphContractDto);
            String queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
            SphQueryOrderDomain sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            // 42001 and 40001 are the two codes treated as a bad token: twoToken() replaces the
            // cached entry and the same body is posted once more. Any other non-zero code skips
            // this order.
            if (sphQueryOrderDomain.getErrcode() == 42001L || sphQueryOrderDomain.getErrcode() == 40001L) {
                //刷新token
                token = twoToken(channelCode);
                queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
                //解析json数据
                sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            } else if (sphQueryOrderDomain.getErrcode() != 0L) {
                logger.info(contractBillCode + "錯誤信息", sphQueryOrderDomain.getErrmsg());
                continue;
            }
            String pay_time = sphQueryOrderDomain.getOrder().getOrder_detail().getPay_info().getPay_time();
            // A blank pay time still updates the row, through updateTime with only the bill code.
            // Every order that passes the error check therefore gets exactly one of the two
            // updates.
            if(StringUtils.isNotBlank(pay_time)){
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("contractBillCode",contractBillCode);
                hashMap.put("payTime",pay_time);
                ocContractMapper.updateOrderTime(hashMap);
            }else {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("contractBillCode",contractBillCode);
                ocContractMapper.updateTime(hashMap);
            }
            // Orders without refunds, or without related after-sale entries, end here. Both lists
            // are needed to match refunds to after-sale ids.
            if(sphQueryOrderDomain.getOrder()==null || sphQueryOrderDomain.getOrder().getRefund_info()==null || CollectionUtils.isEmpty(sphQueryOrderDomain.getOrder().getRefund_info().getRefund_list())){
                continue;
            }
            List<RefundListDomain> refund_list = sphQueryOrderDomain.getOrder().getRefund_info().getRefund_list();
            if (sphQueryOrderDomain.getOrder().getRelated_aftersale_info()==null||CollectionUtils.isEmpty(sphQueryOrderDomain.getOrder().getRelated_aftersale_info().getAftersale_list())){
                continue;
            }
            List<AftersaleList> aftersale_list = sphQueryOrderDomain.getOrder().getRelated_aftersale_info().getAftersale_list();
            if (CollectionUtils.isEmpty(refund_list)) {
                continue;
            }
            for (RefundListDomain refundListDomain : refund_list) {
                if(refundListDomain==null ||StringUtils.isBlank(refundListDomain.getFinish_time())){
                    continue;
                }

                String finish_time = refundListDomain.getFinish_time();
                if(refundListDomain.getAmount()==null){
                    continue;
                }
                // Amounts arrive in the smallest currency unit and are divided by 100, so 1999
                // becomes 19.99. The result is a double, and it is written as is.
                double amount = refundListDomain.getAmount() / 100.0;
                if(StringUtils.isNotBlank(finish_time)){
                    // The first six characters of the refund number are dropped and the rest is
                    // parsed as a Long. A number shorter than six characters, or with non-digits
                    // after them, throws and ends the run, because nothing here catches it.
                    Long refund_no = Long.valueOf(refundListDomain.getRefund_no().substring(6, refundListDomain.getRefund_no().length()));
                    for (AftersaleList aftersaleList : aftersale_list) {
                        // Only after-sale entries whose id equals the parsed number and whose
                        // version is 3 are written. Each match stores the after-sale id as the
                        // refund bill code, together with the finish time and amount.
                        if (aftersaleList.getAftersale_id().equals(refund_no)&&aftersaleList.getVersion()==3){
                            Map<String, Object> orderTime = new HashMap<>();
                            String aftersale_id = aftersaleList.getAftersale_id().toString();
                            orderTime.put("refundBillCode",aftersale_id);
                            orderTime.put("refundTime",finish_time);
                            orderTime.put("amount",amount);
                            ocContractMapper.updateRefundTime(orderTime);
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns a cached access token for the channel's app and fetches a new one only when the
     * cache has none. The cache key is appid + "-" + secret, so each channel gets its own entry.
     * Both secret() lookups run on every call, even when the cache already has a token.
     */
    private String token(String channelCode) {
        logger.info("channelCode", channelCode);
        String queryAppId = secret(channelCode, "appid");
        String querySecret = secret(channelCode, "appid_secret");
        logger.info("122",queryAppId+queryAppId);
        String ridsToken = DisUtil.get(queryAppId + "-" + querySecret);
        if (StringUtils.isNotBlank(ridsToken)) {
            return ridsToken;
        }
        String accessToken = null;
        try {
            // Any failure here, such as a network error or a reply without access_token (whose
            // toString() then throws), becomes an ApiException. Callers therefore never receive a
            // null token from this path.
            String token = HttpRequest.sendGet(MiniProgramAddress.weixinApiUrl + urlToken, "grant_type=client_credential&appid=" + queryAppId + "&secret=" + querySecret);
            Map map = JSONObject.parseObject(token, Map.class);
            accessToken = map.get("access_token").toString();
        }catch (Exception e){
            throw new ApiException("第一次获取token失败");
        }

        // The token is cached with a lifetime argument of 7000. A caller that still gets a token
        // error goes to twoToken().
        DisUtil.set(queryAppId + "-" + querySecret, accessToken, 7000);
        return accessToken;
    }

    /**
     * Forces a fresh token. Any cached entry under the same appid-secret key is deleted, then a
     * new token is fetched and cached as in token(). Every caller reaches this method only after
     * the shop answers 42001 or 40001.
     */
    private String twoToken(String channelCode) {
        String queryAppId = secret(channelCode, "appid");
        String querySecret = secret(channelCode, "appid_secret");
        String ridsToken = DisUtil.get(queryAppId + "-" + querySecret);
        if (StringUtils.isNotBlank(ridsToken)) {
            DisUtil.del(queryAppId + "-" + querySecret);
        }

        String accessToken = null;
        try {
            String token = HttpRequest.sendGet(MiniProgramAddress.weixinApiUrl + urlToken, "grant_type=client_credential&appid=" + queryAppId + "&secret=" + querySecret);
            Map map = JSONObject.parseObject(token, Map.class);
            accessToken = map.get("access_token").toString();
        }catch (Exception e){
            throw new ApiException("token获取失败");
        }

        DisUtil.set(queryAppId + "-" + querySecret, accessToken, 7000);
        return accessToken;
    }

    /**
     * Asks the internal zyCdp.guide.querySecret service for one credential, sending the filter map
     * as a JSON string under "map". A null reply throws on toString().
     */
    public String querySecret(Map<String,Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = getInternalRouter().inInvoke("zyCdp.guide.querySecret", pmap);
        return result.toString();
    }

    /**
     * Maps a channel code to its proappCode and asks for one credential type, "appid" or
     * "appid_secret". An unknown channel code throws ApiException, and a null one throws on
     * equals, so only these six channels can get a token. A blank answer is rejected, so no token
     * request goes out with an empty appid or secret.
     */
    private String secret(String channelCode, String appidSecret ) {
        String querySecret = null;
        // new一个map

        Map<String, Object> secret = new HashMap<>();

        //封装参数
        if(channelCode.equals("B2Cchannel")){
            secret.put("proappCode", "021");
        }else if(channelCode.equals("B2C05channel")){
            secret.put("proappCode", "02105");
        }else if(channelCode.equals("B2C01channel")){
            secret.put("proappCode", "02101");
        }else if(channelCode.equals("B2C04channel")){
            secret.put("proappCode", "02104");
        }else if(channelCode.equals("B2C03channel")){
            secret.put("proappCode", "02103");
        }else if(channelCode.equals("B2C02channel")){
            secret.put("proappCode", "02102");
        }else {
            throw new ApiException("channelCode无效");
        }

        secret.put("types", appidSecret);
        //调用远程接口
        querySecret = querySecret(secret);
        if (StringUtils.isBlank(querySecret)) {
            throw new ApiException("appid或者secret空");
        }
        return querySecret;
    }
    /**
     * Tenant code that saveRefund, sendContractNextCom, sendContractNext, sendGoods and res pass
     * to the contract and refund services. It has no access modifier, so it is package-visible.
     */
    String saasTenantcode = "2022012800000001";
    /**
     * Pulls after-sale records with status 2 and turns each one not yet known locally into a
     * refund. refund() runs the same pipeline with status 23.
     */
    @Override
    public void saveChargeBack() {
        save(2);
    }

    /**
     * Shared by saveChargeBack and refund. It collects every after-sale id with the given status
     * from the shop, drops the ids already stored locally, then builds a refund request for each
     * remaining id and passes it to saveRefund. The order matters: paging finishes first, the
     * local filter runs next, and only then are detail requests sent.
     */
    private void save(Integer num){
        String channelCode = "B2Cchannel";
        List<String> listAll = new ArrayList<>();
        int i = 0;
        // Pages are fetched in batches of 50. The offset grows by 50 per loop. The loop
        // stops only when has_more is false; a null has_more throws.
        while (true) {
            AfterMarketDomain afterMarketDomain = new AfterMarketDomain();
            afterMarketDomain.setOffset(i);
            logger.info("循环次数 ", i);
            i += 50;
            afterMarketDomain.setLimit(50);
            afterMarketDomain.setStatus(num);
            String toJson = JsonUtil.buildNonDefaultBinder().toJson(afterMarketDomain);
            // The token is taken once per page, and token() serves it from the cache after the
            // first fetch.
            String token = token(channelCode);
            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBackList + token, toJson);
            AfterDomain afterDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AfterDomain.class);
            if (afterDomain.getErrcode() == 42001 || afterDomain.getErrcode() == 40001) {
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBackList + token, toJson);
                //解析json数据
                afterDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AfterDomain.class);
            }
            // A page without ids adds nothing but does not stop the loop; only has_more decides
            // when paging ends.
            List<String> after_sales_orders = afterDomain.getAfter_sales_orders();
            if (!CollectionUtils.isEmpty(after_sales_orders)) {
                listAll.addAll(after_sales_orders);
            }
            Boolean has_more = afterDomain.getHas_more();
            if (has_more.equals(false)) {
                break;
            }
        }

        List<String> queryChargeBackList = ocContractMapper.queryChargeBack();
        logger.info("视数据库退单列表", JsonUtil.buildNormalBinder().toJson(queryChargeBackList));
        // removeAll drops every occurrence of each stored id, including duplicates. Ids new to the
        // database stay, in the shop's order.
        listAll.removeAll(queryChargeBackList);

        logger.info("总退单列表", JsonUtil.buildNormalBinder().toJson(listAll));
        if (CollectionUtils.isEmpty(listAll)){
            // An empty remainder is reported as an ApiException, so a run with nothing new ends in
            // an exception rather than a normal return.
            throw new ApiException("没有要拉的退单");
        }
        for (String aftersaleId : listAll) {
            AfterSaleIdDimaon afterSaleIdDimaon = new AfterSaleIdDimaon();
            if (StringUtils.isBlank(aftersaleId)) {
                continue;
            }
            // Long.valueOf throws on a non-numeric id. Because nothing here catches it, the
            // remaining ids are not processed.
            afterSaleIdDimaon.setAftersale_id(Long.valueOf(aftersaleId));
            String toJson = JsonUtil.buildNonDefaultBinder().toJson(afterSaleIdDimaon);
            String token = token(channelCode);
            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBack + token, toJson);
            ChargeBackDomian jsonChargeBack = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, ChargeBackDomian.class);

            if (jsonChargeBack.getErrcode() == 42001 || jsonChargeBack.getErrcode() == 40001) {
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBack + token, toJson);
                //解析json数据
                jsonChargeBack = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, ChargeBackDomian.class);
            }

            // After the optional retry, any non-zero code skips only this id.
            if (jsonChargeBack.getErrcode() != 0) {
                continue;
            }

            String out_order_id = jsonChargeBack.getAfter_sales_order().getOut_order_id();
            String out_product_id = jsonChargeBack.getAfter_sales_order().getProduct_info().getOut_product_id();
            String out_sku_id = jsonChargeBack.getAfter_sales_order().getProduct_info().getOut_sku_id();
            logger.info("订单号", out_order_id);
            Map<String, Object> map = new HashMap<>();
            map.put("out_order_id", out_order_id);
            map.put("out_product_id", out_product_id);
            map.put("out_sku_id", out_sku_id);
            // queryRefund matches the order, product and sku ids against local goods and returns a
            // contract goods code. Without a match, this after-sale has no local line and is
            // skipped.
            String queryRefund = ocContractMapper.queryRefund(map);
            if (StringUtils.isBlank(queryRefund)) {
                continue;
            }
            logger.info("map111", JsonUtil.buildNormalBinder().toJson(map));
            // queryOrderPrice reads the local price for the same order, product and sku keys.
            String queryOrderPrice =  ocContractMapper.queryOrderPrice(map);
            // The database price is a decimal yuan string; times 100 gives the unit that orderamt
            // uses. The comparison is done in decimal, so 19.99 × 100 equals 1999 exactly. A null
            // price or null orderamt throws.
            BigDecimal aDouble = BigDecimal.valueOf(Double.valueOf(queryOrderPrice)).multiply(BigDecimal.valueOf(100));
            logger.info("数据库的订单金额", queryOrderPrice);
            Integer orderamt = jsonChargeBack.getAfter_sales_order().getOrderamt();
            // An after-sale whose orderamt differs from the local price is skipped, so only
            // amounts that match exactly become refunds.
            if(aDouble.compareTo(BigDecimal.valueOf(orderamt))!=0){
                continue;
            }
            logger.info("查询的商品编码", queryRefund);
            List<OcRefundGoodsBeanList> list = new ArrayList<>();
            SaveRefundDomian saveRefundDomian = new SaveRefundDomian();
            OcRefundGoodsBeanList ocRefundGoodsBeanList = new OcRefundGoodsBeanList();
            ocRefundGoodsBeanList.setContractGoodsCode(queryRefund);
            // The shop's product count fills both the goods quantity and the refund quantity.
            BigDecimal bigDecimal = new BigDecimal(jsonChargeBack.getAfter_sales_order().getProduct_info().getProduct_cnt());
            ocRefundGoodsBeanList.setGoodsCamount(bigDecimal);
            ocRefundGoodsBeanList.setRefundGoodsNum(bigDecimal);
            // orderamt / 100.0 is turned into a BigDecimal and rounded HALF_UP to two places, so
            // 1999 becomes 19.99. The same value is used as the line amount and as the whole
            // refund's money, because each refund built here has one line.
            BigDecimal decimal = new BigDecimal(jsonChargeBack.getAfter_sales_order().getOrderamt() / 100.0).setScale(2, RoundingMode.HALF_UP);
            ocRefundGoodsBeanList.setRefundGoodsAmt(decimal);

            list.add(ocRefundGoodsBeanList);
            saveRefundDomian.setOcRefundGoodsBeanList(list);
            saveRefundDomian.setContractBillcode(out_order_id);
            saveRefundDomian.setRefundMoney(decimal);
            saveRefundDomian.setRefundEx(jsonChargeBack.getAfter_sales_order().getRefund_reason());
            saveRefundDomian.setRefundMeo("");
            saveRefundDomian.setOcRefundFileDomainList(null);
            // After-sale type 1 becomes refund type B01, and every other type becomes B02.
            // orderCompletion() maps the same two codes to message text.
            if (jsonChargeBack.getAfter_sales_order().getType() == 1) {
                saveRefundDomian.setRefundType("B01");
            } else {
                saveRefundDomian.setRefundType("B02");
            }
            // The request is serialized here and parsed back into OcRefundBean inside saveRefund.
            // SaveRefundDomian and OcRefundBean must therefore use the same JSON field names for
            // the values to carry over.
            String params = JsonUtil.buildNonDefaultBinder().toJson(saveRefundDomian);
            logger.info("开始生成小程序退单单的参数", params);
            Long order_id = jsonChargeBack.getAfter_sales_order().getOrder_id();
            // The returned refund code is only logged. A failure inside saveRefund throws and
            // stops the remaining ids.
            String saveRefund = saveRefund(params, RefundType.USER.getCode(), aftersaleId, order_id);

            logger.info("退单返回的退单号",saveRefund);
        }
    }
    /**
     * Turns the JSON request into an OcRefundDomain for the refund engine. It validates the
     * request, loads the contract, copies the contract fields, overlays the request fields and
     * goods lines, and sends the result through oc.refundEngine.sendSaveRefund, returning the
     * reply as a string. refundUsertype, aftersaleId and order_id end up in refundUsertype,
     * refundZip and refundOcode.
     */
    private String saveRefund(String params, String refundUsertype, String aftersaleId, Long order_id){
        if(null==params){
            logger.error(CODE + ".params", "param is null");
            throw new ApiException("参数为空");
        }
        OcRefundBean ocRefundBean = JsonUtil.buildNormalBinder().getJsonToObject(params,OcRefundBean.class);
        if(null==ocRefundBean||null==ocRefundBean.getOcRefundGoodsBeanList()||ocRefundBean.getOcRefundGoodsBeanList().isEmpty()){
            logger.error(CODE + ".saveRefund", "param is null");
            throw new ApiException("参数为空");
        }
        if(null==ocRefundBean.getRefundMoney()){
            logger.error(CODE + ".saveRefund.refundMoney", "refundMoney is null");
            throw new ApiException("refundMoney");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();

        Map<String, Object> map = new HashMap();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", saasTenantcode);
        OcContractReDomain ocContractReDomain = getContractByCode(map);
        // The contract amount is rounded to two places with mode 4 (ROUND_HALF_UP) before the
        // comparison, and compareTo == 1 means the refund is larger. For a contract of 100.005, a
        // refund of 100.01 passes and 100.02 is rejected.
        if(ocRefundBean.getRefundMoney().compareTo(ocContractReDomain.getDataBmoney().setScale(2, 4)) == 1){
            throw new ApiException("退款金额不能大于订单金额");
        }
        // Zero passes both checks. Only amounts above the contract or below zero are rejected.
        if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO)<0){
            throw new ApiException("退款金额不能为负数");
        }

        try {
            // All contract fields are copied first so that the setters below can overwrite them.
            // Reversing the order would let contract values replace the refund's own.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);

        } catch (Exception e) {
            logger.error(CODE+".ocContractDomain.ex", e);
            throw new ApiException(CODE+".ocContractDomain.ex", e.getMessage());
        }
        try {

            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            // Goods lines are built against the contract's goods list. Exceptions thrown there,
            // such as an unknown goods code, are caught below and rethrown as ApiException.
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(),ocContractReDomain));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            // A null order_id fails on toString() inside this try, so it also surfaces as
            // ApiException.
            ocRefundDomain.setRefundOcode(order_id.toString());
            ocRefundDomain.setRefundZip(aftersaleId);
            // Member code and name come from the first goods line, which makeRefundGoodsList
            // copied from the contract goods.
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }

        } catch (Exception e) {
            logger.error(CODE+".saveRefund.ex", e);
            throw new ApiException(CODE+".saveRefund.ex", e.getMessage());
        }
        // For this one tenant, a contract whose state is not 2 forces refund type B02, whatever
        // the after-sale type was.
        if("2020091500000001".equals(ocContractReDomain.getTenantCode())&&!(2==ocContractReDomain.getDataState())){
            ocRefundDomain.setRefundType("B02");
        }
        logger.info("打印入参：{}", JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
        return sendSaveRefund(ocRefundDomain);
    }

    /**
     * Builds one OcRefundGoodsDomain per requested line. The matching contract goods, or a channel
     * sku copied over them, supply the base fields. The request supplies quantities and amounts,
     * and the contract promotions for that goods code are split into refund shares. An unknown
     * goods code, a missing channel sku or a fractional quantity throws, while a copy failure
     * returns null.
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsList(List<OcRefundGoodsBean> ocRefundGoodsList, OcContractDomain ocContractDomain) throws Exception {
        if(null==ocRefundGoodsList){
            logger.error(CODE + ".makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        OcRefundGoodsDomain refundGoodsDomain=null;
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList=new ArrayList<OcRefundGoodsDomain>();
        Map<String, OcContractGoodsDomain> contractGoodsMap=contractGoodsMap(ocContractDomain.getGoodsList());
        OcContractGoodsDomain ocContractGoods=null;
        RsSkuReDomain rsSkuReDomain = null;
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap=null;
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode",ocContractDomain.getTenantCode());
        map.put("contractBillcode",ocContractDomain.getContractBillcode());
        // Promotion rows for the whole contract are fetched once and grouped by contract goods
        // code, so each line looks up its rows without another call.
        SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult=queryContractPmGoodsPage(map);
        if(ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())){
            contractGoodsPmMap=contractPmGoodsMap(ocContractPmGoodsReDomainSupQueryResult.getList());
        }
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            String custrelCode = refundGoodsList.getCustrelCode(); // 二级商品渠道编码
            ocContractGoods=contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if(null==ocContractGoods){
                throw new Exception("商品为空");
            }

            // When the request's sku differs from the contract line's sku, the channel sku is
            // loaded and copied onto the contract goods object. That object is the shared map
            // entry, so later lines with the same code see the copied values.
            if(null!=refundGoodsList.getSkuNo()&&null!=ocContractGoods.getSkuNo()){
                if(!refundGoodsList.getSkuNo().equals(ocContractGoods.getSkuNo())){
                    rsSkuReDomain=getChannelSkuBySkuNo(refundGoodsList.getSkuNo(),ocContractDomain.getMemberCode(),ocContractDomain.getMemberCcode(),ocContractDomain.getChannelCode(),ocContractDomain.getTenantCode());
                    if(null==rsSkuReDomain){
                        throw new Exception("渠道商品为空");
                    }
                    try {
                        BeanUtils.copyAllPropertys(ocContractGoods, rsSkuReDomain);

                    } catch (Exception e) {
                        logger.error(CODE+".refundGoodsList.ex", e);
                        return null;
                    }
                }
            }
            if(null==ocContractGoods.getContractGoodsRefnum()){
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if(null==ocContractGoods.getGoodsCamount()){
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }

            if(null==refundGoodsList.getGoodsCamount()){
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }

            // Quantities must be whole numbers: 2.00 passes and 1.5 throws.
            if(null!=refundGoodsList.getGoodsCamount()&&!isIntegerValue(refundGoodsList.getGoodsCamount())){
                throw new Exception("商品数量不能为小数");
            }

            refundGoodsDomain=new OcRefundGoodsDomain();
            try {
                // Contract goods fields are copied first and the request values then overwrite
                // them, the same order used for the refund header.
                BeanUtils.copyAllPropertys(refundGoodsDomain, ocContractGoods);

            } catch (Exception e) {
                logger.error(CODE+".refundGoodsList.ex", e);
                return null;
            }
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            // The request's custrelCode is kept in goodsProperty5.
            refundGoodsDomain.setGoodsProperty5(custrelCode);
            // Sku and goods numbers are replaced only when the request names a sku; otherwise the
            // copied contract values stay.
            if(StringUtils.isNotBlank(refundGoodsList.getSkuNo())){
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            // The unit price is amount / count at two places with mode 0 (ROUND_UP), so 10.00 for
            // 3 gives 3.34. A zero refund count throws ArithmeticException.
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(refundGoodsList.getRefundGoodsNum(), 2, 0).setScale(2, 4);
            if(MapUtil.isNotEmpty(contractGoodsPmMap)){
                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = contractGoodsPmMap.get(refundGoodsList.getContractGoodsCode());
                if(ListUtil.isNotEmpty(ocContractPmGoodsReDomainList)){
                    List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList1 = new ArrayList<OcContractPmGoodsReDomain>();
                    for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
                        if(null==ocContractGoods.getContractGoodsRefnum()){
                            ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                        }
                        // sumStr is this refund's count plus the count refunded before. When it
                        // equals the contract quantity, this refund takes the last units.
                        BigDecimal sumStr =  refundGoodsDomain.getRefundGoodsNum().add(ocContractGoods.getContractGoodsRefnum());
                        BigDecimal sum = BigDecimal.ZERO;
                        // For the last units, the share is the promotion total minus what earlier
                        // refunds took at the rounded unit rate, so rounding leftovers land here.
                        // Example: a promotion of 10.00 over 3 units gives 3.33 per unit, and
                        // refunds of 1, 1 and 1 unit get 3.33, 3.33 and 10.00 - 6.66 = 3.34, which
                        // totals 10.00.
                        if (sumStr.compareTo(ocContractGoods.getGoodsCamount())==0){
                            BigDecimal sum1 = (ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount() , 2, 4)).multiply(ocContractGoods.getContractGoodsRefnum()).setScale(2, 5);
                            BigDecimal sum2 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().subtract(sum1);
                            sum = sum2;
                        } else {
                            // Before the last units, the share is the unit rate (two places,
                            // HALF_UP) times this refund's count, set to two places with mode 5
                            // (ROUND_HALF_DOWN).
                            sum = (ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount() , 2, 4)).multiply(refundGoodsDomain.getRefundGoodsNum()).setScale(2, 5);
                        }
                        // The promotion row objects from the grouped map are changed in place to
                        // carry this refund's share and count, and only then converted by
                        // ocRefundPmGoods.
                        ocContractPmGoodsReDomain.setContractPmgoodsRepmoney(sum);
                        ocContractPmGoodsReDomain.setContractGoodsRefnum(refundGoodsDomain.getRefundGoodsNum());
                        ocContractPmGoodsReDomainList1.add(ocContractPmGoodsReDomain);
                    }
                    List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList= ocRefundPmGoods(ocContractPmGoodsReDomainList1);
                    refundGoodsDomain.setOcRefundPmGoodsDomainList(ocRefundPmGoodsDomainList);
                }
            }
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);

        }
        logger.info("打印ocRefundGoodsDomainList入参：{}",JsonUtil.buildNonDefaultBinder().toJson(ocRefundGoodsDomainList));
        return ocRefundGoodsDomainList;
    }
    /**
     * Indexes contract goods by contract goods code and fills a missing refunded or total quantity
     * with zero in place. A null or empty list gives null rather than an empty map. With duplicate
     * codes, the last item wins.
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList){
        if(ListUtil.isEmpty(goodsList)){
            logger.error(CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map= new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if(null==ocContractGoodsDomain.getContractGoodsRefnum()){
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if(null==ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    /**
     * Converts each promotion row into a refund promotion row: all fields are copied, then the
     * refund amount is set from the share computed in makeRefundGoodsList. One copy failure
     * returns null for the whole list.
     */
    public List<OcRefundPmGoodsDomain> ocRefundPmGoods(List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList){
        if(ListUtil.isEmpty(ocContractPmGoodsReDomainList)){
            logger.error(CODE + ".ocRefundPmGoods", "param is null");
            return null;
        }
        OcRefundPmGoodsDomain ocRefundPmGoodsDomain=null;
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList= new ArrayList<OcRefundPmGoodsDomain>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
            ocRefundPmGoodsDomain=new OcRefundPmGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocContractPmGoodsReDomain);

            } catch (Exception e) {
                logger.error(CODE+".refundGoodsList.ex", e);
                return null;
            }
            ocRefundPmGoodsDomain.setRefundPmgoodsRepmoney(ocContractPmGoodsReDomain.getContractPmgoodsRepmoney());
            ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
        }
        return ocRefundPmGoodsDomainList;
    }

    /**
     * toBigIntegerExact throws when the value has a non-zero fraction, so 3.00 counts as whole and
     * 3.10 does not.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }

    /**
     * Groups promotion rows by contract goods code and keeps the input order inside each group.
     * Rows with a blank code are left out, and null or empty input returns null.
     */
    public Map<String, List<OcContractPmGoodsReDomain>> contractPmGoodsMap(List<OcContractPmGoodsReDomain> goodsPmList){
        if(ListUtil.isEmpty(goodsPmList)){
            logger.error(CODE + ".contractPmGoodsMap", "param is null");
            return null;
        }
        List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList=null;
        Map<String, List<OcContractPmGoodsReDomain>> map= new HashMap<String, List<OcContractPmGoodsReDomain>>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : goodsPmList) {
            if(StringUtils.isNotBlank(ocContractPmGoodsReDomain.getContractGoodsCode())){
                ocContractPmGoodsReDomainList = map.get(ocContractPmGoodsReDomain.getContractGoodsCode());
                if(null==ocContractPmGoodsReDomainList){
                    ocContractPmGoodsReDomainList=new ArrayList<OcContractPmGoodsReDomain>();
                    map.put(ocContractPmGoodsReDomain.getContractGoodsCode(), ocContractPmGoodsReDomainList);
                }
                ocContractPmGoodsReDomainList.add(ocContractPmGoodsReDomain);
            }
        }
        return map;
    }

    /**
     * Loads a contract through oc.contract.getContractByCode. The filter map travels as a JSON
     * string, and the reply is cast to String and parsed into OcContractReDomain.
     */
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = getInternalRouter().inInvoke("oc.contract.getContractByCode", pmap);
        OcContractReDomain ocContractReDomain = (OcContractReDomain)JsonUtil.buildNormalBinder().getJsonToObject((String)result, OcContractReDomain.class);
        return ocContractReDomain;
    }

    /**
     * Submits the finished refund to oc.refundEngine.sendSaveRefund and returns the reply's
     * toString(), which save() logs as the refund code.
     */
    public String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        Object result = getInternalRouter().inInvoke("oc.refundEngine.sendSaveRefund", pmap);
        return result.toString();
    }

    /**
     * The generic parse leaves the list elements untyped. The list is therefore serialized again
     * and parsed as OcContractPmGoodsReDomain, and makeRefundGoodsList relies on those typed
     * elements.
     */
    public SupQueryResult queryContractPmGoodsPage(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        Object result = getInternalRouter().inInvoke("oc.ContractPmGoods.queryContractPmGoodsPage", pmap);
        SupQueryResult supQueryResult = (SupQueryResult)JsonUtil.buildNormalBinder().getJsonToObject((String)result, SupQueryResult.class);
        List list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContractPmGoodsReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * Unlike most router calls here, the five keys go as separate parameters rather than inside a
     * JSON "map".
     */
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("skuNo", skuNo);
        pmap.put("memberCode", memberCode);
        pmap.put("memberCcode", memberCcode);
        pmap.put("channelCode", channelCode);
        pmap.put("tenantCode", tenantCode);
        Object result = getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", pmap);
        RsSkuReDomain rsSkuReDomain = (RsSkuReDomain)JsonUtil.buildNormalBinder().getJsonToObject((String)result, RsSkuReDomain.class);
        return rsSkuReDomain;
    }

    /**
     * Runs the same per-order steps as saveOrderTime, but over the orders from queryOrder()
     * instead of queryOrderOpenId(), and adds logging of the shop reply and of each refund update.
     */
    @Override
    public void saveRefund() {
        List<SphContractDomain> sphContractDomain = ocContractMapper.queryOrder();
        for (SphContractDomain contractDomain : sphContractDomain) {
            logger.info("查询的数据库", JsonUtil.buildNormalBinder().toJson(contractDomain));
            String contractBillCode = contractDomain.getContractBillCode();
            String openid = contractDomain.getOpenid();
            if(StringUtils.isBlank(contractBillCode)|| StringUtils.isBlank(openid)){
                continue;
            }
            String channelCode = "B2Cchannel";
            String token = token(channelCode);
            SphContractDto sphContractDto = new SphContractDto();
            sphContractDto.setOut_order_id(contractBillCode);
            sphContractDto.setOpenid(openid);
            String sphContractJson = JsonUtil.buildNonDefaultBinder().toJson(sphContractDto);
            String queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
            SphQueryOrderDomain sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            if (sphQueryOrderDomain.getErrcode() == 42001L || sphQueryOrderDomain.getErrcode() == 40001L) {
                //刷新token
                token = twoToken(channelCode);
                queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
                //解析json数据
                sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            } else if (sphQueryOrderDomain.getErrcode() != 0L) {
                logger.info(contractBillCode + "錯誤信息", sphQueryOrderDomain.getErrmsg());
                continue;
            }
            String pay_time = sphQueryOrderDomain.getOrder().getOrder_detail().getPay_info().getPay_time();
            if(StringUtils.isNotBlank(pay_time)){
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("contractBillCode",contractBillCode);
                hashMap.put("payTime",pay_time);
                ocContractMapper.updateOrderTime(hashMap);
            }else {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("contractBillCode",contractBillCode);
                logger.info("订单",contractBillCode);
                ocContractMapper.updateTime(hashMap);
            }
            logger.info("退单参数", JsonUtil.buildNormalBinder().toJson(sphQueryOrderDomain));
            if(sphQueryOrderDomain.getOrder()==null || sphQueryOrderDomain.getOrder().getRefund_info()==null || CollectionUtils.isEmpty(sphQueryOrderDomain.getOrder().getRefund_info().getRefund_list())){
                continue;
            }
            List<RefundListDomain> refund_list = sphQueryOrderDomain.getOrder().getRefund_info().getRefund_list();
            if (sphQueryOrderDomain.getOrder().getRelated_aftersale_info()==null||CollectionUtils.isEmpty(sphQueryOrderDomain.getOrder().getRelated_aftersale_info().getAftersale_list())){
                continue;
            }
            List<AftersaleList> aftersale_list = sphQueryOrderDomain.getOrder().getRelated_aftersale_info().getAftersale_list();
            if (CollectionUtils.isEmpty(refund_list)) {
                continue;
            }
            for (RefundListDomain refundListDomain : refund_list) {
                if(refundListDomain==null ||StringUtils.isBlank(refundListDomain.getFinish_time())){
                    continue;
                }
                String finish_time = refundListDomain.getFinish_time();
                if(refundListDomain.getAmount()==null){
                    continue;
                }
                double amount = refundListDomain.getAmount() / 100.0;
                if(StringUtils.isNotBlank(finish_time)){
                    Long refund_no = Long.valueOf(refundListDomain.getRefund_no().substring(6, refundListDomain.getRefund_no().length()));
                    for (AftersaleList aftersaleList : aftersale_list) {
                        if (aftersaleList.getAftersale_id().equals(refund_no)&&aftersaleList.getVersion()==3){
                            Map<String, Object> orderTime = new HashMap<>();
                            String aftersale_id = aftersaleList.getAftersale_id().toString();
                            orderTime.put("refundBillCode",aftersale_id);
                            orderTime.put("refundTime",finish_time);
                            orderTime.put("amount",amount);
                            logger.info("map的值",JsonUtil.buildNormalBinder().toJson(orderTime));
                            ocContractMapper.updateRefundTime(orderTime);
                        }
                    }
                }
            }


        }


    }

    /**
     * Runs save() with status 23 instead of the 2 used by saveChargeBack(); everything after the
     * status filter is shared.
     */
    @Override
    public void refund() {
        logger.info("定时任务拉取视频号端退货退款单");
        int num = 23;
        save(num);
    }

    /**
     * Looks up each order from queryTwoOrder in the shop and confirms receipt locally when the
     * shop reports status 100. An empty list throws ApiException, and rows missing an openid or
     * order id are skipped.
     */
    @Override
    public void receive() {
        logger.info("视频号端确认收货信息同步微商城");
        List<SphOrderDomian> orderList = ocContractMapper.queryTwoOrder();
        if (CollectionUtils.isEmpty(orderList)){
            throw new ApiException("没有要同步的订单");
        }
        for (SphOrderDomian sphOrderDomian : orderList) {
            String openid = sphOrderDomian.getOpenid();
            String out_order_id = sphOrderDomian.getOut_order_id();
            if (StringUtils.isBlank(openid)||StringUtils.isBlank(out_order_id)){
                continue;
            }
            String channelCode = "B2Cchannel";
            String token = token(channelCode);
            SphContractDto sphContractDto = new SphContractDto();
            sphContractDto.setOut_order_id(out_order_id);
            sphContractDto.setOpenid(openid);
            String sphContractJson = JsonUtil.buildNonDefaultBinder().toJson(sphContractDto);
            String queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
            SphQueryOrderDomain sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            if (sphQueryOrderDomain.getErrcode() == 42001L || sphQueryOrderDomain.getErrcode() == 40001L) {
                //刷新token
                token = twoToken(channelCode);
                queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryOrder + token, sphContractJson);
                //解析json数据
                sphQueryOrderDomain = JSON.parseObject(queryOrder).toJavaObject(SphQueryOrderDomain.class);
            } else if (sphQueryOrderDomain.getErrcode() != 0L) {
                logger.info(out_order_id + "错误信息", sphQueryOrderDomain.getErrmsg());
                continue;
            }
            logger.info("状态",sphQueryOrderDomain.getOrder().getStatus());
            // Only status 100 triggers confirmReceive, which asks the contract engine to advance
            // the contract. Any other status leaves the contract as it is.
            if (sphQueryOrderDomain.getOrder().getStatus() == 100) {
                confirmReceive(out_order_id);

            }
        }
    }

    /**
     * For each local refund linked to a shop after-sale, reads the after-sale record and forwards
     * its return carrier name and waybill number to the refund engine through sendGoods. A row
     * needs both the shop aftersale_id and the local out_aftersale_id.
     */
    @Override
    public void logistics() {
        logger.info("视频号端物流信息同步微商城");
        List<SphLogisticsDomian> orderList = ocContractMapper.queryOrderList();
        logger.info("数据的订单",JsonUtil.buildNormalBinder().toJson(orderList));
        if (CollectionUtils.isEmpty(orderList)){
            throw new ApiException("没有要同步的订单");
        }
        for (SphLogisticsDomian sphLogisticsDomian : orderList) {
            if(StringUtils.isBlank(sphLogisticsDomian.getAftersale_id()) || StringUtils.isBlank(sphLogisticsDomian.getOut_aftersale_id())){
                continue;
            }
            logger.info("开始的视频号订单",sphLogisticsDomian.getOut_aftersale_id());
            // The request object carries only aftersale_id; the shop record is looked up by that
            // id alone.
            SphLogisticsDomian sphLogistics = new SphLogisticsDomian();
            sphLogistics.setAftersale_id(sphLogisticsDomian.getAftersale_id());
            String json = JsonUtil.buildNonDefaultBinder().toJson(sphLogistics);
            String channelCode = "B2Cchannel";
            String token = token(channelCode);
            String queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBack+token,json);
            LogisticsDomian logisticsDomian = JsonUtil.buildNonDefaultBinder().getJsonToObject(queryOrder, LogisticsDomian.class);

            if (logisticsDomian.getErrcode() == 42001 || logisticsDomian.getErrcode() == 40001) {
                //刷新token
                token = twoToken(channelCode);
                queryOrder = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBack + token, json);
                //解析json数据
                logisticsDomian = JsonUtil.buildNonDefaultBinder().getJsonToObject(queryOrder, LogisticsDomian.class);
            } else if (logisticsDomian.getErrcode() != 0) {
                logger.info(sphLogisticsDomian.getOut_aftersale_id() + "错误信息", logisticsDomian.getErrmsg());
                continue;
            }
            // This second check also covers the retried response, whose code is not tested above,
            // and records that have no return_info.
            if(logisticsDomian.getErrcode() != 0||logisticsDomian.getAfter_sales_order() == null
                ||logisticsDomian.getAfter_sales_order().getReturn_info() == null){
                continue;
            }
            String delivery_name = logisticsDomian.getAfter_sales_order().getReturn_info().getDelivery_name();
            String waybill_id = logisticsDomian.getAfter_sales_order().getReturn_info().getWaybill_id();
            String out_aftersale_id = sphLogisticsDomian.getOut_aftersale_id();
            // sendGoods receives the local refund code, not the shop id, and looks up the refund
            // before sending anything.
            sendGoods(out_aftersale_id,delivery_name,waybill_id);
        }
    }

    /**
     * Collects shop after-sale ids with status 1 and removes those that queryTwoChargeBack already
     * knows. For each remaining id, it finds the local refund code and runs res() to examine the
     * refund. Unlike save(), each id runs inside its own try, so a failure is logged and the
     * remaining ids still run.
     */
    @Override
    public void cancel() {
        logger.info("视频号端取消售后同步微商城");
        String channelCode = "B2Cchannel";
        List<String> listAll = new ArrayList<>();
        int i = 0;
        while (true) {
            AfterMarketDomain afterMarketDomain = new AfterMarketDomain();
            afterMarketDomain.setOffset(i);
            logger.info("循环次数 ", i);
            i++;
            afterMarketDomain.setLimit(50);
            afterMarketDomain.setStatus(1);
            String toJson = JsonUtil.buildNonDefaultBinder().toJson(afterMarketDomain);
            String token = token(channelCode);
            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBackList + token, toJson);
            AfterDomain afterDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AfterDomain.class);
            if (afterDomain.getErrcode() == 42001 || afterDomain.getErrcode() == 40001) {
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlQueryChargeBackList + token, toJson);
                //解析json数据
                afterDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AfterDomain.class);
            }
            List<String> after_sales_orders = afterDomain.getAfter_sales_orders();
            if (!CollectionUtils.isEmpty(after_sales_orders)) {
                listAll.addAll(after_sales_orders);
            }
            Boolean has_more = afterDomain.getHas_more();
            if (has_more.equals(false)) {
                break;
            }
        }

        List<String> queryChargeBackList = ocContractMapper.queryTwoChargeBack();
        logger.info("视数据库退单列表", JsonUtil.buildNormalBinder().toJson(queryChargeBackList));
        // Known ids are removed before any per-id work starts, and an empty remainder throws
        // ApiException.
        listAll.removeAll(queryChargeBackList);

        logger.info("总退单列表", JsonUtil.buildNormalBinder().toJson(listAll));
        if (CollectionUtils.isEmpty(listAll)){
            throw new ApiException("没有要拉的退单");
        }
        for (String order : listAll) {
            try {
                if(StringUtils.isBlank(order)){
                    continue;
                }
                // queryIndent maps the shop id to a local refund code; ids without one are
                // skipped.
                String queryIndent = ocContractMapper.queryIndent(order);
                logger.info("退单",queryIndent);
                if(StringUtils.isBlank(queryIndent)){
                    continue;
                }
                res(queryIndent);
            }catch (Exception e){
                logger.info("订单错误信息",e.getMessage());
            }
        }
    }

    /**
     * Imports shop fund flows booked two days before today. It pages through flow ids, skips ids
     * already stored, fetches each new flow's detail and inserts a row typed IN for order flows or
     * INO for after-sale flows. An API error that survives one token refresh throws and stops the
     * run.
     */
    @Override
    public void running() {
        int num = 1;
        List<String> listAll = new ArrayList<>();
        String channelCode = "B2Cchannel";
        // The token is fetched once and reused for every page and detail call. It changes only
        // when a call reports 42001 or 40001.
        String token = token(channelCode);
        while (true){
            Running running = new Running();
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The date is two days back from now, written as yyyyMMdd by joining the three parts
            // of the yyyy-MM-dd string.
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            date = calendar.getTime();
            String[] split = DateUtils.getDateString(date, "yyyy-MM-dd").split("-");
            running.setDate(split[0]+split[1]+split[2]);
            // page_num starts at 1, and after this line num is already one ahead of the page just
            // requested.
            running.setPage_num(num++);
            running.setPage_size(100);
            String json = JsonUtil.buildNonDefaultBinder().toJson(running);
            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlRunningList + token, json);
            Funds funds = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, Funds.class);

            if(funds.getErrcode() == 42001 || funds.getErrcode() == 40001) {
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlRunningList + token, json);
                funds = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, Funds.class);
            }
            if(funds.getErrcode() != 0){
                throw new ApiException(funds.getErrmsg());
            }
            listAll.addAll(funds.getFunds_flow_ids());
            Integer total_num = funds.getTotal_num();
            // (num-1)*100 is the number of flows covered so far. With total_num 250, the bound is
            // 100 after page 1 and 200 after page 2, then 300 >= 250 after page 3 ends the loop. A
            // total of 0 stops after the first page.
            if (total_num<=(num-1)*100){
                break;
            }
        }
        if (CollectionUtils.isEmpty(listAll)){
            // When no flow ids come back for the day, the run ends with ApiException.
            throw new ApiException("时间"+DateUtils.getDateString(new Date(), "yyyy-MM-dd")+"没有要获取的流水");
        }
        logger.info("拉取的流水有",JsonUtil.buildNormalBinder().toJson(listAll));
        for (String funds1 : listAll) {
            if(StringUtils.isBlank(funds1)){
                continue;
            }
            String sphRunning = ocContractMapper.querySphRunning(funds1);
            // Flows already stored are skipped, so rerunning for the same day inserts only the new
            // ones.
            if (StringUtils.isNotBlank(sphRunning)){
                continue;
            }
            FundsFlow fundsFlow = new FundsFlow();
            fundsFlow.setFunds_flow_id(funds1);
            String json = JsonUtil.buildNonDefaultBinder().toJson(fundsFlow);
            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlRunning + token, json);
            RunningDomian runningDomian = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, RunningDomian.class);
            if(runningDomian.getErrcode() == 42001 || runningDomian.getErrcode() == 40001) {
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlRunning + token, json);
                runningDomian = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, RunningDomian.class);
            }
            if(runningDomian.getErrcode() != 0){
                throw new ApiException(runningDomian.getErrmsg());
            }
            Map<String, Object> map = new HashMap<>();
            map.put("water", runningDomian.getFunds_flow().getFunds_flow_id());
            map.put("time", runningDomian.getFunds_flow().getBookkeeping_time());   //记账时间
            // The amount string is parsed as a double, and a non-numeric value throws and stops
            // the run.
            double amount = Double.parseDouble(runningDomian.getFunds_flow().getAmount());
            map.put("amount",amount);
            // After-sale flows (售后) find the main order from the request number through
            // querySphOrder and the sub-order through queryContract. The request number is also
            // stored under "running". Flows whose order is not found are skipped.
            if (runningDomian.getFunds_flow().getBusi_type().equals("售后")){
                map.put("chargeback", runningDomian.getFunds_flow().getRequest_no());
                String shpOrder = ocContractMapper.querySphOrder(map);
                if (StringUtils.isBlank(shpOrder)){
                    continue;
                }
                map.put("order", shpOrder); //主订单号
                map.put("type", "INO");
                map.put("state", 2);
                map.put("Tenantcode", "2022012800000001");
                String contract = ocContractMapper.queryContract(map);//子订单
                map.put("contract", contract);
                map.put("running", runningDomian.getFunds_flow().getRequest_no());//流水退款单号
            }else if (runningDomian.getFunds_flow().getBusi_type().equals("订单")){
                map.put("chargeback", runningDomian.getFunds_flow().getRequest_no());
                String shpOrder = ocContractMapper.querySphChargeback(map);
                if (StringUtils.isBlank(shpOrder)){
                    continue;
                }
                map.put("order", shpOrder);
                map.put("contract", shpOrder);
                map.put("type", "IN");
                map.put("state", 2);
                map.put("Tenantcode", "2022012800000001");
            }else {
                continue;
            }
            // One insert per new flow, using the keys set above: water, time, amount, chargeback,
            // order, contract, type, state and Tenantcode, plus running for after-sale flows.
            ocContractMapper.insert(map);
        }

    }
    /**
     * Writes the new receiver name, address and phone to the contract and its two related tables
     * in one transaction. A runtime exception in a later update therefore rolls back the earlier
     * ones.
     */
    @Transactional
    @Override
    public  void updateContractAddress(String contractBillcode, String goodsReceiptMem,String goodsReceiptArrdess,String goodsReceiptPhone){
        logger.info("打印数据：{}"+contractBillcode+"--"+goodsReceiptMem+"--"+goodsReceiptArrdess+"--"+goodsReceiptPhone);
        ocContractMapper.updateContractAddress(contractBillcode, goodsReceiptMem, goodsReceiptArrdess, goodsReceiptPhone);
        ocContractMapper.updateSgContractAddress(contractBillcode, goodsReceiptMem, goodsReceiptArrdess, goodsReceiptPhone);
        ocContractMapper.updateSgContractGoodsAddress(contractBillcode, goodsReceiptMem, goodsReceiptArrdess, goodsReceiptPhone);

    }

    /**
     * Returns an empty map when no row is found. Otherwise it returns role 1 with the mdCode when
     * the isDz column reads 店长, and role 0 with mdCode explicitly null for any other value.
     */
    @Override
    public Map<String, Object> isDz(Map<String, Object> map) {
        String userinfoCode = (String)map.get("userinfoCode");
        Map<String, Object> result = new HashMap<String, Object>();
        Map dz = ocContractGoodsMapper.isDz(userinfoCode);
        if (null == dz){
            return result;
        }
        String mdCode = (String)dz.get("mdCode");
        String isDz = (String)dz.get("isDz");
        if ("店长".equals(isDz)){
            result.put("mdCode",mdCode);
            result.put("role",1);
        } else {
            result.put("mdCode",null);
            result.put("role",0);
        }
        return result;
    }

    /**
     * Builds totals for the code set from allmInMd: the hyslInMd counts, order and refund counts
     * and amounts overall and for today, and yjje = ddje - tdje both overall and for today.
     * Missing aggregate rows default to 0 and a zero BigDecimal.
     */
    @Override
    public Map<String, Object> mdtj(Map<String, Object> map) {
        String mdCode = (String)map.get("mdCode");
        Map<String, Object> result = new HashMap<String, Object>();

        BigDecimal bigDecimal = new BigDecimal(0);
        int i ;
        int i1 ;
        Map map1 ;
        Map map2 ;
        Map map3 ;
        Map map4 ;

        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        // Only a null set returns null; an empty set still runs every query.
        if (null == strings){
           return null;
        }


        i = ocContractGoodsMapper.hyslInMd(mdCode);

        i1 = ocContractGoodsMapper.hyslInMdToday(mdCode);
        result.put("ljkh",i);
        result.put("xzkhToday",i1);
        map1 = ocContractGoodsMapper.ddsAndDdje(strings);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }

        map2 = ocContractGoodsMapper.tdsAndTdje(strings);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }

        map3 = ocContractGoodsMapper.ddsAndDdjeToday(strings);
        if (null != map3){
            result.put("ddsToday",map3.get("dds"));
            result.put("ddjeToday",map3.get("ddje"));
        } else {
            result.put("ddsToday",0);
            result.put("ddjeToday",bigDecimal);
        }
        map4 = ocContractGoodsMapper.tdsAndTdjeToday(strings);
        if (null != map4){
            result.put("tdsToday",map4.get("tds"));
            result.put("tdjeToday",map4.get("tdje"));
        } else {
            result.put("tdsToday",0);
            result.put("tdjeToday",bigDecimal);
        }

       //佣金
        BigDecimal ddjeToday = (BigDecimal) result.get("ddjeToday");
        BigDecimal tdjeToday = (BigDecimal) result.get("tdjeToday");
        BigDecimal yjjeToday = ddjeToday.subtract(tdjeToday);
        // A negative difference is clamped to zero, so ddjeToday 120.00 with tdjeToday 150.00
        // gives 0, not -30.00. The values are cast to BigDecimal, so the mapper has to return that
        // type for these amount keys.
        if (yjjeToday.compareTo(bigDecimal) < 0){
            yjjeToday = bigDecimal;
        }
        result.put("yjjeToday",yjjeToday);
        //累计
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);
        return result;
    }

    /**
     * Same totals as mdtj, but over the subset from codeHasDg and with counts from slHasDg and
     * slHasDgToday. A null subset returns null.
     */
    @Override
    public Map<String, Object> mdtj1(Map<String, Object> map) {
        String mdCode = (String)map.get("mdCode");
        Map<String, Object> result = new HashMap<String, Object>();

        BigDecimal bigDecimal = new BigDecimal(0);
        int i ;
        int i1 ;
        Map map1 ;
        Map map2 ;
        Map map3 ;
        Map map4 ;

        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        if (null == strings){
            return null;
        }

        Set<String> strings1 = ocContractGoodsMapper.codeHasDg(strings);
        if (null == strings1){
            return null;
        }
        i = ocContractGoodsMapper.slHasDg(strings1);

        i1 = ocContractGoodsMapper.slHasDgToday(strings1);
        result.put("ljkh",i);
        result.put("xzkhToday",i1);
        map1 = ocContractGoodsMapper.ddsAndDdje(strings1);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }

        map2 = ocContractGoodsMapper.tdsAndTdje(strings1);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }

        map3 = ocContractGoodsMapper.ddsAndDdjeToday(strings1);
        if (null != map3){
            result.put("ddsToday",map3.get("dds"));
            result.put("ddjeToday",map3.get("ddje"));
        } else {
            result.put("ddsToday",0);
            result.put("ddjeToday",bigDecimal);
        }
        map4 = ocContractGoodsMapper.tdsAndTdjeToday(strings1);
        if (null != map4){
            result.put("tdsToday",map4.get("tds"));
            result.put("tdjeToday",map4.get("tdje"));
        } else {
            result.put("tdsToday",0);
            result.put("tdjeToday",bigDecimal);
        }

        //佣金
        BigDecimal ddjeToday = (BigDecimal) result.get("ddjeToday");
        BigDecimal tdjeToday = (BigDecimal) result.get("tdjeToday");
        BigDecimal yjjeToday = ddjeToday.subtract(tdjeToday);
        if (yjjeToday.compareTo(bigDecimal) < 0){
            yjjeToday = bigDecimal;
        }
        result.put("yjjeToday",yjjeToday);
        //累計
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);

        return result;
    }

    /**
     * Same totals as mdtj, over the codeHasNoDg subset, with counts from slHasNoDg and
     * slHasNoDgToday.
     */
    @Override
    public Map<String, Object> mdtj2(Map<String, Object> map) {
        String mdCode = (String)map.get("mdCode");
        Map<String, Object> result = new HashMap<String, Object>();

        BigDecimal bigDecimal = new BigDecimal(0);
        int i ;
        int i1 ;
        Map map1 ;
        Map map2 ;
        Map map3 ;
        Map map4 ;

        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        if (null == strings){
            return null;
        }

        Set<String> strings1 = ocContractGoodsMapper.codeHasNoDg(strings);
        if (null == strings1){
            return null;
        }
        i = ocContractGoodsMapper.slHasNoDg(strings1);

        i1 = ocContractGoodsMapper.slHasNoDgToday(strings1);
        result.put("ljkh",i);
        result.put("xzkhToday",i1);
        map1 = ocContractGoodsMapper.ddsAndDdje(strings1);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }

        map2 = ocContractGoodsMapper.tdsAndTdje(strings1);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }

        map3 = ocContractGoodsMapper.ddsAndDdjeToday(strings1);
        if (null != map3){
            result.put("ddsToday",map3.get("dds"));
            result.put("ddjeToday",map3.get("ddje"));
        } else {
            result.put("ddsToday",0);
            result.put("ddjeToday",bigDecimal);
        }
        map4 = ocContractGoodsMapper.tdsAndTdjeToday(strings1);
        if (null != map4){
            result.put("tdsToday",map4.get("tds"));
            result.put("tdjeToday",map4.get("tdje"));
        } else {
            result.put("tdsToday",0);
            result.put("tdjeToday",bigDecimal);
        }

        //佣金
        BigDecimal ddjeToday = (BigDecimal) result.get("ddjeToday");
        BigDecimal tdjeToday = (BigDecimal) result.get("tdjeToday");
        BigDecimal yjjeToday = ddjeToday.subtract(tdjeToday);
        if (yjjeToday.compareTo(bigDecimal) < 0){
            yjjeToday = bigDecimal;
        }
        result.put("yjjeToday",yjjeToday);
        //累計
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);

        return result;
    }

    /**
     * Returns the mapper's set for mdCode unchanged.
     */
    @Override
    public Set<Map> mdtj3(Map<String, Object> map) {
        String mdCode = (String)map.get("mdCode");

        Set<Map> map1 = ocContractGoodsMapper.userinfoCodeByYggh(mdCode);

        return map1;
    }

    /**
     * Date-ranged form of mdtj plus a detail list: it gives totals and yjje for the range, and one
     * cjdd entry per goods item of each order that has a ddbyClear row. When hykh is given it must
     * match a member, or ApiException is thrown. When userinfoCode is given, it replaces the code
     * set.
     */
    @Override
    public Map<String, Object> mdtjdetails(Map<String, Object> map) throws ParseException {
        String mdCode = (String)map.get("mdCode");
        String startTime = (String)map.get("startTime");
        String endTime = (String)map.get("endTime");
        String hykh = (String)map.get("hykh");
        String hyCode = null;
        if (null != hykh){
            hyCode = ocContractGoodsMapper.hyCodeByHykh(hykh);
            if (null == hyCode){
                throw new ApiException("该会员不存在", "该会员不存在!");
            }
        }
        String userinfoCode1 = null;
        String userinfoCode = (String) map.get("userinfoCode");
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        // endTime must be in yyyy-MM-dd form: an unparsable value throws ParseException and a null
        // one fails. One day is added, so an end on day 10 is sent as day 11 and a month end rolls
        // to the next month's first day. startTime is passed on unparsed.
        Date parse = df.parse(endTime);
        Calendar calendar= new GregorianCalendar();
        calendar.setTime(parse);
        calendar.add(Calendar.DATE, 1);
        endTime = df.format(calendar.getTime());

        Map<String, Object> result = new HashMap<String, Object>();
        BigDecimal bigDecimal = new BigDecimal(0);
        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        if (null == strings) {
            return null;
        }
        // With userinfoCode, the store's set is discarded and only that user's set is used. A null
        // result returns an empty map rather than null.
        if (null != userinfoCode){
            userinfoCode1 = userinfoCode;
            strings = ocContractGoodsMapper.HyByUserinfoCode(userinfoCode1);
            if (null == strings){
                return result;
            }
        }

        Map map1 = ocContractGoodsMapper.ddsAndDdjeDate(strings, startTime, endTime,hyCode);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }
        Map map2 = ocContractGoodsMapper.tdsAndTdjeDate(strings, startTime, endTime,hyCode);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }
        //佣金
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);

        List<Map> cjdd = new ArrayList<Map>();
        // ddbyDd lists the orders in range. For each order, ddbySh gives the code used for the yg
        // fields, while the order's own hyCode gives the hy fields.
        List<Map> maps = ocContractGoodsMapper.ddbyDd(strings, startTime, endTime,hyCode);
        for (Map d:maps) {
            String hyCode1 = ocContractGoodsMapper.ddbySh((String)d.get("hyCode"));
            Map map3 = ocContractGoodsMapper.ddbyUserinfo(hyCode1);
            Map map4 = ocContractGoodsMapper.ddbyUserinfo((String)d.get("hyCode"));
            Map map5 = ocContractGoodsMapper.ddbyClear((String)d.get("ddh"));
            // Orders without a ddbyClear row add no entries. Otherwise each goods item becomes one
            // flat map that repeats the person, clearing and order fields beside that item's own
            // fields.
            if (null != map5){
                List<Map> mapss = ocContractGoodsMapper.ddByGoods((String)d.get("ddh"));
                for (Map d1:mapss) {
                    HashMap<Object, Object> sp = new HashMap<>();
                    sp.put("ygname",map3.get("name"));
                    sp.put("ygkh",map3.get("hykh"));

                    sp.put("hyname",map4.get("name"));
                    sp.put("hykh",map4.get("hykh"));
                    sp.put("hyphone",map4.get("phone"));

                    sp.put("time",map5.get("times"));
                    sp.put("jybm",map5.get("jybm"));

                    sp.put("ddh",d.get("ddh"));

                    sp.put("picture",d1.get("picture"));
                    sp.put("name",d1.get("name"));
                    sp.put("num",d1.get("num"));
                    sp.put("types",d1.get("types"));
                    sp.put("dj",d1.get("dj"));
                    sp.put("zj",d1.get("zj"));
                    cjdd.add(sp);
                }
            }
        }
        result.put("cjdd",cjdd);
        return result;
    }

    /**
     * Same as mdtjdetails, over the codeHasDg subset. A given userinfoCode replaces that subset
     * entirely instead of narrowing it.
     */
    @Override
    public Map<String, Object> mdtjdetails1(Map<String, Object> map) throws ParseException {
        String mdCode = (String)map.get("mdCode");
        String startTime = (String)map.get("startTime");
        String endTime = (String)map.get("endTime");
        String hykh = (String)map.get("hykh");
        String hyCode = null;
        if (null != hykh){
            hyCode = ocContractGoodsMapper.hyCodeByHykh(hykh);
            if (null == hyCode){
                throw new ApiException("该会员不存在", "该会员不存在!");
            }
        }
        String userinfoCode1 = null;
        String userinfoCode = (String) map.get("userinfoCode");

        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        Date parse = df.parse(endTime);
        Calendar calendar= new GregorianCalendar();
        calendar.setTime(parse);
        calendar.add(Calendar.DATE, 1);
        endTime = df.format(calendar.getTime());

        Map<String, Object> result = new HashMap<String, Object>();
        BigDecimal bigDecimal = new BigDecimal(0);
        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        if (null == strings) {
            return null;
        }
        Set<String> strings1 = ocContractGoodsMapper.codeHasDg(strings);
        if (null == strings1) {
            return null;
        }


        if (null != userinfoCode){
            userinfoCode1 = userinfoCode;
            strings1 = ocContractGoodsMapper.HyByUserinfoCode(userinfoCode1);
            if (null == strings1){
                return result;
            }
        }

        Map map1 = ocContractGoodsMapper.ddsAndDdjeDate(strings1, startTime, endTime,hyCode);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }
        Map map2 = ocContractGoodsMapper.tdsAndTdjeDate(strings1, startTime, endTime,hyCode);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }
        //佣金
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);

        List<Map> cjdd = new ArrayList<Map>();
        List<Map> maps = ocContractGoodsMapper.ddbyDd(strings1, startTime, endTime,hyCode);
        for (Map d:maps) {
            String hyCode1 = ocContractGoodsMapper.ddbySh((String)d.get("hyCode"));
            Map map3 = ocContractGoodsMapper.ddbyUserinfo(hyCode1);
            Map map4 = ocContractGoodsMapper.ddbyUserinfo((String)d.get("hyCode"));
            Map map5 = ocContractGoodsMapper.ddbyClear((String)d.get("ddh"));
            if (null != map5){
                List<Map> mapss = ocContractGoodsMapper.ddByGoods((String)d.get("ddh"));
                for (Map d1:mapss) {
                    HashMap<Object, Object> sp = new HashMap<>();
                    sp.put("ygname",map3.get("name"));
                    sp.put("ygkh",map3.get("hykh"));

                    sp.put("hyname",map4.get("name"));
                    sp.put("hykh",map4.get("hykh"));
                    sp.put("hyphone",map4.get("phone"));

                    sp.put("time",map5.get("times"));
                    sp.put("jybm",map5.get("jybm"));

                    sp.put("ddh",d.get("ddh"));

                    sp.put("picture",d1.get("picture"));
                    sp.put("name",d1.get("name"));
                    sp.put("num",d1.get("num"));
                    sp.put("types",d1.get("types"));
                    sp.put("dj",d1.get("dj"));
                    sp.put("zj",d1.get("zj"));
                    cjdd.add(sp);
                }
            }
        }
        result.put("cjdd",cjdd);
        return result;
    }

    /**
     * Same as mdtjdetails, over the codeHasNoDg subset, with the same userinfoCode replacement.
     */
    @Override
    public Map<String, Object> mdtjdetails2(Map<String, Object> map) throws ParseException {
        String mdCode = (String)map.get("mdCode");
        String startTime = (String)map.get("startTime");
        String endTime = (String)map.get("endTime");
        String hykh = (String)map.get("hykh");
        String hyCode = null;
        if (null != hykh){
            hyCode = ocContractGoodsMapper.hyCodeByHykh(hykh);
            if (null == hyCode){
                throw new ApiException("该会员不存在", "该会员不存在!");
            }
        }
        String userinfoCode1 = null;
        String userinfoCode = (String) map.get("userinfoCode");

        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        Date parse = df.parse(endTime);
        Calendar calendar= new GregorianCalendar();
        calendar.setTime(parse);
        calendar.add(Calendar.DATE, 1);
        endTime = df.format(calendar.getTime());

        Map<String, Object> result = new HashMap<String, Object>();
        BigDecimal bigDecimal = new BigDecimal(0);
        Set<String> strings = ocContractGoodsMapper.allmInMd(mdCode);
        if (null == strings) {
            return null;
        }
        Set<String> strings1 = ocContractGoodsMapper.codeHasNoDg(strings);
        if (null == strings1) {
            return null;
        }

        if (null != userinfoCode){
            userinfoCode1 = userinfoCode;
            strings1 = ocContractGoodsMapper.HyByUserinfoCode(userinfoCode1);
            if (null == strings1){
                return result;
            }
        }

        Map map1 = ocContractGoodsMapper.ddsAndDdjeDate(strings1, startTime, endTime,hyCode);
        if (null != map1){
            result.put("dds",map1.get("dds"));
            result.put("ddje",map1.get("ddje"));
        } else {
            result.put("dds",0);
            result.put("ddje",bigDecimal);
        }
        Map map2 = ocContractGoodsMapper.tdsAndTdjeDate(strings1, startTime, endTime,hyCode);
        if (null != map2){
            result.put("tds",map2.get("tds"));
            result.put("tdje",map2.get("tdje"));
        } else {
            result.put("tds",0);
            result.put("tdje",bigDecimal);
        }
        //佣金
        BigDecimal ddje = (BigDecimal) result.get("ddje");
        BigDecimal tdje = (BigDecimal) result.get("tdje");
        BigDecimal yjje = ddje.subtract(tdje);
        if (yjje.compareTo(bigDecimal) < 0){
            yjje = bigDecimal;
        }
        result.put("yjje",yjje);

        List<Map> cjdd = new ArrayList<Map>();
        List<Map> maps = ocContractGoodsMapper.ddbyDd(strings1, startTime, endTime,hyCode);
        for (Map d:maps) {
            String hyCode1 = ocContractGoodsMapper.ddbySh((String)d.get("hyCode"));
            Map map3 = ocContractGoodsMapper.ddbyUserinfo(hyCode1);
            Map map4 = ocContractGoodsMapper.ddbyUserinfo((String)d.get("hyCode"));
            Map map5 = ocContractGoodsMapper.ddbyClear((String)d.get("ddh"));
            if (null != map5){
                List<Map> mapss = ocContractGoodsMapper.ddByGoods((String)d.get("ddh"));
                for (Map d1:mapss) {
                    HashMap<Object, Object> sp = new HashMap<>();
                    sp.put("ygname",map3.get("name"));
                    sp.put("ygkh",map3.get("hykh"));

                    sp.put("hyname",map4.get("name"));
                    sp.put("hykh",map4.get("hykh"));
                    sp.put("hyphone",map4.get("phone"));

                    sp.put("time",map5.get("times"));
                    sp.put("jybm",map5.get("jybm"));

                    sp.put("ddh",d.get("ddh"));

                    sp.put("picture",d1.get("picture"));
                    sp.put("name",d1.get("name"));
                    sp.put("num",d1.get("num"));
                    sp.put("types",d1.get("types"));
                    sp.put("dj",d1.get("dj"));
                    sp.put("zj",d1.get("zj"));
                    cjdd.add(sp);
                }
            }
        }
        result.put("cjdd",cjdd);
        return result;
    }

    /**
     * Passes the caller's filters straight to the mapper.
     */
    @Override
    public ContractStateStatisticsNum contractStateStatisticsNum(Map<String, Object> map) {
        return ocContractMapper.contractStateStatisticsNum(map);
    }

    @Override
    public SupQueryResult<ContractFootmarkPageDomain> queryContractFootmarkPage(Map<String, Object> map) {
        logger.info("打印日志：{}",JsonUtil.buildNonDefaultBinder().toJson(map));
        Long totalNum = ocContractMapper.queryContractFootmarkNum(map);
        SupQueryResult<ContractFootmarkPageDomain> result = new SupQueryResult<>();
        // The page query runs only for a positive count; with zero, the result carries neither
        // list nor total. A null count throws when unboxed.
        if(totalNum>0){
            List<ContractFootmarkPageDomain> list = ocContractMapper.queryContractFootmarkPage(map);
            result.setList(list);
            result.setTotal(totalNum);
        }
        return result;
    }


    /**
     * Confirms receipt by asking the contract engine to advance the contract, passing 3 as the
     * expected state.
     */
    private void confirmReceive(String contractBillcode){
        if(StringUtils.isBlank(contractBillcode)){
            logger.error(CODE + ".confirmReceive", "param is null");
        }

        sendContractNextCom( contractBillcode, 3, true);
    }

    /**
     * Loads the contract by bill code and the shared tenant and returns quietly if it is missing;
     * otherwise it calls sendContractNext. A state different from dateState is only logged, and
     * the contract is advanced anyway.
     */
    public void sendContractNextCom( String contractBillcode, Integer dateState,  boolean buy) {
        if(StringUtils.isBlank(contractBillcode)||null==dateState){

            logger.info(CODE + ".sendContractNextCom", "param is null");
        }

        String tenantCode= saasTenantcode;
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", new Object[] { contractBillcode, tenantCode });
        OcContractReDomain contract = getContractOneByCode(getContractMap);
        if (contract == null) {
            logger.info("订单不存在");
            return ;
        }
        if (dateState != contract.getDataState()) {
            logger.info("订单状态异常");
        }
        sendContractNext(contractBillcode);
    }

    /**
     * Same JSON-map round trip as getContractByCode, against oc.contract.getContractOneByCode.
     */
    public OcContractReDomain getContractOneByCode(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = this.getInternalRouter().inInvoke("oc.contract.getContractOneByCode", pmap);
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) result, OcContractReDomain.class);
        return ocContractReDomain;
    }

    /**
     * Advances the contract for the shared tenant with an empty extra map. An empty bill code is
     * logged and nothing is sent.
     */
    protected void sendContractNext(String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return;
        }

        String tenantCode=saasTenantcode;
        Map<String, Object> map = new HashMap();

        this.sendContractNext(contractBillcode, tenantCode, map);
    }
    /**
     * Calls oc.contractEngine.sendContractNext with bill code and tenant as plain parameters and
     * the extra map as JSON, and returns the reply untouched.
     */
    public Object sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("contractBillcode", contractBillcode);
        pmap.put("tenantCode", tenantCode);
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = this.getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", pmap);
        return result;
    }




    /**
     * Forwards return logistics for a local refund. It returns early on a blank code or when
     * queryRefundPage finds no refund; otherwise it sends refundCode, packageName and
     * packageBillno to oc.refundEngine.sendRefundNext.
     */
    private void sendGoods(String refundCode, String packageName, String packageBillno){
        if(StringUtils.isBlank(refundCode)){
            logger.error(CODE + ".sendGoods", "param is null");
            return;
        }

        Map<String, Object> paramStr= new HashMap<String, Object>();
        paramStr.put("refundCode", refundCode);

        // The filter holds only refundCode, and the result is checked only for emptiness.
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = queryRefundPage(paramStr);
        if(ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())){
            logger.error(CODE + ".sendGoods", "ocRefundReDomainSupQueryResult is null");
            return;
        }
        String tenantCode = saasTenantcode;
        Map<String, Object> map = new HashMap();
        map.put("refundCode", refundCode);
        map.put("packageName", packageName);
        map.put("packageBillno", packageBillno);

        sendRefundRes(refundCode, tenantCode, map);
    }
    /**
     * Same two-step decode as queryContractPmGoodsPage: the list is parsed again so its elements
     * are OcRefundReDomain rather than untyped maps.
     */
    public SupQueryResult queryRefundPage(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = this.getInternalRouter().inInvoke("oc.refund.queryRefundPage", pmap);
        SupQueryResult supQueryResult = (SupQueryResult)JsonUtil.buildNormalBinder().getJsonToObject((String)result, SupQueryResult.class);
        List list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcRefundReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }
    public Object sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode", refundCode);
        pmap.put("tenantCode", tenantCode);
        Object result = this.getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext", pmap);
        return result;
    }

    /**
     * Examines a local refund as user MINI. It finds the refund's goods code, loads the refund and
     * records the examine step, and when the refund's state was 0 it also calls updateRefundRes.
     * Refunds without a goods code are left untouched.
     */
    private void res(String refundCode){

        String goodsCode = ocContractMapper.queryGoodsCode(refundCode);
        if(StringUtils.isBlank(goodsCode)){
            return;
        }
        if(StringUtils.isBlank(refundCode)){
            logger.error(CODE + ".res", "param is null");
        }
        String tenantCode= saasTenantcode;
        Map<String, Object> codeMap = new HashMap();
        codeMap.put("refundCode", refundCode);
        codeMap.put("tenantCode", tenantCode);
        OcRefundReDomain refundReDomain = getRefundByCode(codeMap);
        if(null == refundReDomain){
            logger.error(CODE + ".res", "refundReDomain is null");
        }

        Map<String, Object> map = new HashMap();
        map.put("refundUcode", "MINI");
        map.put("refundUname", "MINI");
        map.put("refundAudate", new java.util.Date());
        map.put("goodsCode",goodsCode);
        updateRefundExamine(map, tenantCode, refundCode);
        // The state tested here comes from the refund loaded before updateRefundExamine ran, so it
        // shows the refund as it was before this examine.
        if(refundReDomain.getDataState()==0){
            updateRefundRes(refundCode, tenantCode, map);
        }
    }

    /**
     * Loads one refund through oc.refund.getRefundByCode, using the same JSON "map" round trip as
     * the contract lookups.
     */
    public OcRefundReDomain getRefundByCode(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result = this.getInternalRouter().inInvoke("oc.refund.getRefundByCode", pmap);
        OcRefundReDomain ocRefundReDomain = (OcRefundReDomain)JsonUtil.buildNormalBinder().getJsonToObject((String)result, OcRefundReDomain.class);
        return ocRefundReDomain;
    }
    /**
     * Records the examine step through oc.refund.updateRefundExamine; the examiner fields and
     * goodsCode travel inside the JSON map.
     */
    public Object updateRefundExamine(Map<String, Object> map, String tenantCode, String refundCode) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode", refundCode);
        pmap.put("tenantCode", tenantCode);
        Object result = this.getInternalRouter().inInvoke("oc.refund.updateRefundExamine", pmap);
        return result;
    }
    /**
     * Passes the same examine map to oc.contractEngine.updateRefundRes, keyed by refund code and
     * tenant.
     */
    public Object updateRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode", refundCode);
        pmap.put("tenantCode", tenantCode);
        Object result = this.getInternalRouter().inInvoke("oc.contractEngine.updateRefundRes", pmap);
        return result;
    }

    /**
     * Sends two kinds of reminder. A subscribe message goes out through message() for each
     * queryocOrder row whose amount, channel, openid and order are set and whose first goods item
     * has a name. An internal message goes out through twoMessage() for each queryocOrderList row
     * whose channel, openid and order are set.
     */
    @Override
    public void orderInform() {
        List<OcOrderDomian> ocOrderDomian = ocContractMapper.queryocOrder();
        logger.info("ocOrderDomian",JsonUtil.buildNormalBinder().toJson(ocOrderDomian));
        if (!CollectionUtils.isEmpty(ocOrderDomian)){
            for (OcOrderDomian orderDomian : ocOrderDomian) {
              if(StringUtils.isBlank(orderDomian.getAmount()) ||
                  StringUtils.isBlank(orderDomian.getChanneloCde()) ||
                  StringUtils.isBlank(orderDomian.getOpenid())||
                  StringUtils.isBlank(orderDomian.getOrder())){
                  continue;
              }
                Map<String, Object> map = new HashMap<>();
                map.put("order",orderDomian.getOrder());
                List<OcOrderDomian> goodsList = ocContractMapper.queryGoodsList(map);

                if(CollectionUtils.isEmpty(goodsList)){
                    continue;
                }
                // Only the first goods item's name goes into the message.
                String goodsMame = goodsList.get(0).getGoodsMame();
                  logger.info("goodsname",goodsMame);
                if (StringUtils.isBlank(goodsMame)){
                        continue;
                    }
               message(orderDomian.getOrder(), orderDomian.getChanneloCde(),orderDomian.getOpenid(),goodsMame,orderDomian.getAmount());
            }
        }
        List<OcOrderDomian> ocOrderList = ocContractMapper.queryocOrderList();
        if (!CollectionUtils.isEmpty(ocOrderList)){
            for (OcOrderDomian orderDomian : ocOrderList) {
                if (StringUtils.isBlank(orderDomian.getGoodsMame())){
                }
                if(StringUtils.isBlank(orderDomian.getChanneloCde()) ||
                        StringUtils.isBlank(orderDomian.getOpenid())||
                        StringUtils.isBlank(orderDomian.getOrder())){
                    continue;
                }
                // The arguments land in twoMessage as userinfoCode = openid, memberbCode = channel
                // code and memberbName = goods name.
                twoMessage(orderDomian.getOrder(),orderDomian.getOpenid(),orderDomian.getChanneloCde(),orderDomian.getGoodsMame());
            }
        }
    }
    /**
     * Builds a pending-payment notice titled 订单待支付提醒 for one recipient, with the bill code as
     * content. It attaches the order's goods list as JSON and passes both to sendMailMnslist.
     */
    private void twoMessage(String contractBillcode,String userinfoCode,String memberbCode,String memberbName){
        SendMailMnsDomian sendMailMnsDomian = new SendMailMnsDomian();
        //标题
        sendMailMnsDomian.setTitle("订单待支付提醒");
        sendMailMnsDomian.setContent(contractBillcode);
        sendMailMnsDomian.setDate(DateUtils.parseDateTime(new Date()));
        List<userData> list = new ArrayList<userData>();
        userData userData = new userData();
        userData.setUserinfoCode(userinfoCode);
        userData.setUserinfoCompname(memberbCode);
        list.add(userData);
        sendMailMnsDomian.setUserData(list);
        Map<String,Object> map = new HashMap<>();
        map.put("order",contractBillcode);
        List<GoodsDomian> goodsDomian = ocContractMapper.queryOcGoodsList(map);
        String goods = JsonUtil.buildNonDefaultBinder().toJson(goodsDomian);
        // The notice is serialized here and parsed back into a Map in sendMailMnslist. The keys
        // read there (title, content, date, userData, userinfoCode, userinfoCompname) must
        // therefore match the JSON names of these classes.
        String json = JsonUtil.buildNonDefaultBinder().toJson(sendMailMnsDomian);
        sendMailMnslist(json,memberbName,goods);
    }

    /**
     * For each recipient, turns userinfoCompname into a brand name with BrandEnum.getByCode and
     * that name into proappCode with ChannelOneEnum.getByName. It then builds the body with
     * getNewMnslistExp and sends it through mns.mns.sendMnslist. A missing title, content, date or
     * recipient field fails on toString().
     */
    private void sendMailMnslist(String paramStr,String name,String goods){
        Map<String, Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,Map.class);
            String businessType = "smail";
            List<Map<String, Object>> userData = (List<Map<String, Object>>) paramMap.get("userData");
            String title = paramMap.get("title").toString();
            String content = paramMap.get("content").toString();
            String date = paramMap.get("date").toString();
            // One bean is reused for every recipient. This works because sendMnslist serializes it
            // to JSON before each call, so later changes cannot affect earlier sends.
            MnsMnslistDomainBean mnslistDomainBean = new MnsMnslistDomainBean();
            for (Map<String, Object> usermap : userData) {
                String userPcode = usermap.get("userinfoCompname").toString();
                String channelCode = BrandEnum.getByCode(userPcode);
                String userName = channelCode;
                String proappCode =ChannelOneEnum.getByName(userName);
                String userCode = usermap.get("userinfoCode").toString();
                mnslistDomainBean.setMnslistSubject("");
                mnslistDomainBean.setMnslistSource(1);
                mnslistDomainBean.setMnslistBustype("smail");
                mnslistDomainBean.setMnslistBusname("发送站内信");
                // getNewMnslistExp returns null when a lookup yields an empty name or proappCode;
                // the message is still sent, with a null body.
                mnslistDomainBean.setMnslistExp(getNewMnslistExp(userName,userCode,title, content, businessType,proappCode,date,goods));
                mnslistDomainBean.setTenantCode("2022012800000001");
                mnslistDomainBean.setMemberCode(userPcode);
                mnslistDomainBean.setMemberName(name);
                logger.info("11513");
                this.sendMnslist(mnslistDomainBean);
            }
    }

    public Object sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) {
        Map<String, Object> pmap = new HashMap();
        pmap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
        Object result = this.getInternalRouter().inInvoke("mns.mns.sendMnslist", pmap);
        return result;
    }

    /**
     * Builds the message body as JSON, returning null if any argument except goods is empty.
     * receiverList and paramMap are JSON strings nested inside the outer JSON, and goods is
     * already a JSON string, so consumers decode those three values a second time.
     */
    private String getNewMnslistExp(String userName,String userCode, String title, String content,String businessType,String proappCode, String date,String goods) {
        if (StringUtils.isEmpty(userName)) {
            return null;
        }
        if (StringUtils.isEmpty(userCode)) {
            return null;
        }
        if (StringUtils.isEmpty(title)) {
            return null;
        }
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        if (StringUtils.isEmpty(businessType)) {
            return null;
        }
        if (StringUtils.isEmpty(proappCode)) {
            return null;
        }
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("imsgSuserCode", "sys");
        map.put("imsgSuserName", "sys");

        List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
        Map<String, String> listReceiver = new HashMap<String, String>();
        listReceiver.put("code", userCode);
        listReceiver.put("name", userName);
        receiverList.add(listReceiver);
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        logger.error("map=" + JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        map.put("pushmsgSenddate", date);
        map.put("mnslistBustype",businessType);
        map.put("mnsMsgType", null);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("title", title);
        paramMap.put("content", content);
        paramMap.put("date", date);
        if(StringUtils.isNotBlank(proappCode)){
            paramMap.put("appName", proappCode);
        }
        map.put("goodsList", goods);
        map.put("status", "2");
        map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }
    /**
     * Sends a pending-payment subscribe message that links to the order page. B2C05channel uses
     * its own payload classes and template, while the other five known channels share
     * TemplateDomian and DateDomian with a template each; an unknown channel throws. The token
     * comes from token(channelCode), so each channel uses its own app's token.
     */
    private void message(String contractBillcode,String channelCode,String openid,String goodsMame,String amount){
        logger.info("2222222");
        if(channelCode.equals("B2C05channel")){
            logger.info("12");
            ShipmentsDomian shipmentsDomian = new ShipmentsDomian();
            shipmentsDomian.setPage("pages/order_modules/order/infor/main?contractBillcode="+contractBillcode);
            shipmentsDomian.setMiniprogram_state("formal");
            shipmentsDomian.setTouser(openid);
            shipmentsDomian.setTemplate_id("btEODg5pXLNoOOLQkKXOPspWyrpsnFOjqx6ZElaxHDg");

            DatePulsDomian datePulsDomian = new DatePulsDomian();

            CharacterString8Domian characterString8Domian = new CharacterString8Domian();//订单编号
            Phrase1Domian phrase1Domian = new Phrase1Domian();//状态
            Thing6Domian thing6Domian = new Thing6Domian(); //商品名称
            Thing9Domian thing9Domian = new Thing9Domian(); //金额
            Thing5Domian thing5Domian = new Thing5Domian(); //备注

            characterString8Domian.setValue(contractBillcode);
            datePulsDomian.setCharacter_string1(characterString8Domian);

            phrase1Domian.setValue("待支付");
            datePulsDomian.setPhrase22(phrase1Domian);

            // In this branch, a blank goods name ends the method without sending.
            if(StringUtils.isBlank(goodsMame)){

                logger.info("商品名称",goodsMame);
                return;
            }

            // Names of 20 or more characters are cut to their first 19: a 25-character name keeps
            // 19 characters, and a 19-character name stays whole.
            if(goodsMame.length()>=20){
                thing6Domian.setValue(goodsMame.substring(0,19));
            }else{
                thing6Domian.setValue(goodsMame);
            }
            datePulsDomian.setThing5(thing6Domian);

            thing5Domian.setValue(" ");
            datePulsDomian.setCharacter_string13(thing5Domian);

            thing9Domian.setValue(amount);
            datePulsDomian.setAmount11(thing9Domian);

            shipmentsDomian.setData(datePulsDomian);
            String json = JsonUtil.buildNonDefaultBinder().toJson(shipmentsDomian);
            logger.info("入参", json);
            String token = token(channelCode);

            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);

            AddGoodResponse goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);

            // As elsewhere, there is one refresh-and-retry on 42001 or 40001. An error that
            // remains is only logged, so the caller goes on with the next order.
            if(goodResponseResponse.getErrcode() == 42001 || goodResponseResponse.getErrcode() == 40001){
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);
                //解析json数据
                goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);
            }
            if(goodResponseResponse.getErrcode()!=0){
                logger.info(contractBillcode+"错误信息",goodResponseResponse.getErrcode()+goodResponseResponse.getErrmsg());
            }
        }else{
            logger.info("123");
            TemplateDomian templateDomian = new TemplateDomian();
            templateDomian.setPage("pages/order_modules/order/infor/main?contractBillcode="+contractBillcode);
            templateDomian.setMiniprogram_state("formal");
            templateDomian.setTouser(openid);

            // The template id is chosen per channel, and the setter names on DateDomian decide
            // which template field receives each value.
            if(channelCode.equals("B2Cchannel")){
                templateDomian.setTemplate_id("QzCldhkJU1qa5ZJs3opTFKzgWQWUAKbil0aehHPJuPE");
            }else if(channelCode.equals("B2C01channel")){
                templateDomian.setTemplate_id("JEJ1I0mGDueBayayomH8wxGWInJGcPqtpV8eHidNOnQ");
            }else if (channelCode.equals("B2C04channel")) {
                templateDomian.setTemplate_id("8CT5IkBda0O7IdbIf5UKCYKgxmjEnF4YZx197nBTixY");
            } else if (channelCode.equals("B2C03channel")) {
                templateDomian.setTemplate_id("nZEnMMy3NnKTr9uZKWle9mVtLm2f3oCAu3UB63kIDjs");
            } else if (channelCode.equals("B2C02channel")) {
                templateDomian.setTemplate_id("wWXPNItAAtt0_vB9ziZpvkA499l5-tT-4PdDt31q-Sc");
            } else {
                throw new ApiException("channelCode无效");
            }

            DateDomian dateDomian = new DateDomian();

            CharacterString8Domian characterString8Domian = new CharacterString8Domian();//订单编号
            Phrase1Domian phrase1Domian = new Phrase1Domian();//状态
            Thing6Domian thing6Domian = new Thing6Domian(); //商品名称
            Thing9Domian thing9Domian = new Thing9Domian(); //金额
            Thing5Domian thing5Domian = new Thing5Domian(); //备注

            characterString8Domian.setValue(contractBillcode);
            dateDomian.setCharacter_string2(characterString8Domian);

            phrase1Domian.setValue("待支付");
            dateDomian.setPhrase5(phrase1Domian);

            if(StringUtils.isBlank(goodsMame)){
                logger.info("商品名称",goodsMame);
            }

            if(goodsMame.length()>=20){
                thing6Domian.setValue(goodsMame.substring(0,19));
            }else{
                thing6Domian.setValue(goodsMame);
            }
            dateDomian.setThing6(thing6Domian);

            thing5Domian.setValue(" ");
            dateDomian.setThing13(thing5Domian);

            thing9Domian.setValue(amount);
            templateDomian.setData(dateDomian);

            String json = JsonUtil.buildNonDefaultBinder().toJson(templateDomian);
            logger.info("入参", json);
            String token = token(channelCode);

            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);

            AddGoodResponse goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);

            if(goodResponseResponse.getErrcode() == 42001 || goodResponseResponse.getErrcode() == 40001){
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);
                //解析json数据
                goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);
            }
            if(goodResponseResponse.getErrcode()!=0){
                logger.info(contractBillcode+"错误信息",goodResponseResponse.getErrcode()+goodResponseResponse.getErrmsg());
            }
        }
    }

    /**
     * Notifies users whose refunds are complete. Each orderCompletion row's amount field holds the
     * refund type: B01 becomes 仅退款, B02 becomes 退货退款, and other values are skipped. After
     * orderMessage returns, the order is marked through updateCompletion.
     */
    @Override
    public void orderCompletion() {
        List<OcOrderDomian> ocOrderDomian = ocContractMapper.orderCompletion();
        logger.info("ocOrderDomian",JsonUtil.buildNormalBinder().toJson(ocOrderDomian));
        if (!CollectionUtils.isEmpty(ocOrderDomian)){
            // type is either reassigned for each row before use or the row is skipped, so no value
            // carries over from a previous row.
            String type = null;
            for (OcOrderDomian orderDomian : ocOrderDomian) {
                if(StringUtils.isBlank(orderDomian.getAmount())){
                    continue;
                }
                if (orderDomian.getAmount().equals("B01")){
                    type = "仅退款";
                }else if (orderDomian.getAmount().equals("B02")){
                    type = "退货退款";
                }else {
                    continue;
                }
                if(StringUtils.isBlank(orderDomian.getChanneloCde()) ||
                        StringUtils.isBlank(orderDomian.getOpenid())||
                        StringUtils.isBlank(orderDomian.getOrder())){
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("order",orderDomian.getOrder());
                List<OcOrderDomian> goodsList = ocContractMapper.queryRefundGoodsList(map);

                if(CollectionUtils.isEmpty(goodsList)){
                    continue;
                }
                String goodsMame = goodsList.get(0).getGoodsMame();
                logger.info("goodsname",goodsMame);
                if (StringUtils.isBlank(goodsMame)){
                    continue;
                }
                orderMessage(orderDomian.getOrder(), orderDomian.getChanneloCde(),orderDomian.getOpenid(),goodsMame,type);
                // The update runs after the send even when the shop reports an error, because
                // orderMessage only logs errors. An invalid channel throws before this line and
                // stops the loop.
                ocContractMapper.updateCompletion(map);
            }
        }

    }

    /**
     * Sends a refund-completed subscribe message with status text 退款完成, linking to the refund page
     * with refundCode set to the passed code; the amount parameter carries the refund-type text.
     * B2C05channel uses AfterMarketDomian and AfterMarket, and the other five channels use
     * TemplateDomians and DateOrderDomian with their own templates. Unknown channels throw.
     */
    private void orderMessage(String contractBillcode,String channelCode,String openid,String goodsMame, String amount){
        if(channelCode.equals("B2C05channel")){
            logger.info("12");
            AfterMarketDomian afterMarketDomian = new AfterMarketDomian();
            afterMarketDomian.setPage("pages/order_modules/refund/infor/main?refundCode="+contractBillcode);
            afterMarketDomian.setMiniprogram_state("formal");
            afterMarketDomian.setTouser(openid);
            afterMarketDomian.setTemplate_id("8aIyblc0OIgNQAUJyJjLLHo4CXG3x9Evod1oDzKAl0k");

            AfterMarket afterMarket = new AfterMarket();

            CharacterString8Domian characterString8Domian = new CharacterString8Domian();//订单编号
            Phrase1Domian phrase1Domian = new Phrase1Domian();
            Thing6Domian thing6Domian = new Thing6Domian(); //状态
            Thing9Domian thing9Domian = new Thing9Domian(); //商品
            Thing5Domian thing5Domian = new Thing5Domian(); //备注

            characterString8Domian.setValue(contractBillcode);
            afterMarket.setCharacter_string4(characterString8Domian);

            phrase1Domian.setValue(amount);
            afterMarket.setThing1(phrase1Domian);

            thing6Domian.setValue("退款完成");
            afterMarket.setPhrase2(thing6Domian);

            // A blank goods name returns here without sending, as in the first branch of
            // message().
            if(StringUtils.isBlank(goodsMame)){
                logger.info("商品名称",goodsMame);
                return;
            }

            // Same 19-character cut as in message().
            if(goodsMame.length()>=20){
                thing9Domian.setValue(goodsMame.substring(0,19));
            }else{
                thing9Domian.setValue(goodsMame);
            }
            afterMarket.setThing3(thing9Domian);

            thing5Domian.setValue(" ");
            afterMarket.setThing6(thing5Domian);

            afterMarketDomian.setData(afterMarket);
            String json = JsonUtil.buildNonDefaultBinder().toJson(afterMarketDomian);
            logger.info("入参", json);
            String token = token(channelCode);

            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);

            AddGoodResponse goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);

            if(goodResponseResponse.getErrcode() == 42001 || goodResponseResponse.getErrcode() == 40001){
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);
                //解析json数据
                goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);
            }
            if(goodResponseResponse.getErrcode()!=0){
                logger.info(contractBillcode+"错误信息",goodResponseResponse.getErrcode()+goodResponseResponse.getErrmsg());
            }
        }else{
            TemplateDomians templateDomian = new TemplateDomians();
            templateDomian.setPage("pages/order_modules/refund/infor/main?refundCode="+contractBillcode);
            templateDomian.setMiniprogram_state("formal");
            templateDomian.setTouser(openid);

            if(channelCode.equals("B2Cchannel")){
                templateDomian.setTemplate_id("ROkBHD-nwEUdE-VGlolYOP5Mo6NMtX_df3q3PR6lvbs");
            }else if(channelCode.equals("B2C01channel")){
                templateDomian.setTemplate_id("CtOoz760i0OmGb_dNK9MuyCutOtpmPkKVweEXsLuT3w");
            }else if (channelCode.equals("B2C04channel")) {
                templateDomian.setTemplate_id("OsMi7erijk9oTfjVDoCVL5lR-JZ__SGlwZSWlxO78B4");
            } else if (channelCode.equals("B2C03channel")) {
                templateDomian.setTemplate_id("CYNVe21biiYKYtxA0aXXEcLxr2jmIe8RgpRWf9TUeao");
            } else if (channelCode.equals("B2C02channel")) {
                templateDomian.setTemplate_id("-1sB9x1CLEADmUTz7j42kvl78tpMgx6ZJfMkJtBetEw");
            } else {
                throw new ApiException("channelCode无效");
            }

            DateOrderDomian dateOrderDomian = new DateOrderDomian();

            CharacterString8Domian characterString8Domian = new CharacterString8Domian();//订单编号
            Phrase1Domian phrase1Domian = new Phrase1Domian();
            Thing6Domian thing6Domian = new Thing6Domian();
            Thing9Domian thing9Domian = new Thing9Domian();
            Thing5Domian thing5Domian = new Thing5Domian(); //备注

            characterString8Domian.setValue(contractBillcode);
            dateOrderDomian.setCharacter_string8(characterString8Domian);

            phrase1Domian.setValue(amount);
            dateOrderDomian.setPhrase1(phrase1Domian);

            thing6Domian.setValue("退款完成");
            dateOrderDomian.setThing6(thing6Domian);

            if(StringUtils.isBlank(goodsMame)){
                logger.info("商品名称",goodsMame);
            }

            if(goodsMame.length()>=20){
                thing9Domian.setValue(goodsMame.substring(0,19));
            }else{
                thing9Domian.setValue(goodsMame);
            }
            dateOrderDomian.setThing9(thing9Domian);

            thing5Domian.setValue(" ");
            dateOrderDomian.setThing5(thing5Domian);

            templateDomian.setData(dateOrderDomian);
            String json = JsonUtil.buildNonDefaultBinder().toJson(templateDomian);
            logger.info("入参", json);
            String token = token(channelCode);

            String sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);

            AddGoodResponse goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);

            if(goodResponseResponse.getErrcode() == 42001 || goodResponseResponse.getErrcode() == 40001){
                //刷新token
                token = twoToken(channelCode);
                sendPost = HttpRequest.sendPost(MiniProgramAddress.weixinApiUrl + urlMessage + token, json);
                //解析json数据
                goodResponseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendPost, AddGoodResponse.class);
            }
            if(goodResponseResponse.getErrcode()!=0){
                logger.info(contractBillcode+"错误信息",goodResponseResponse.getErrcode()+goodResponseResponse.getErrmsg());
            }
        }
    }
}
