/*
 * Runs the marketing jobs. Each job loads active promotions of one pbCode from the promotion
 * service and narrows them by goods, channel, date and amount rules. It then finds the qualifying
 * users and either saves points or grants coupons for each user. When a promotion's "01" setting
 * asks for it, handleMns saves a message record that lists the chosen users; sendMsn later reads
 * such records, resolves the users, fills in the placeholders and sends the texts in batches of up
 * to 1000. Each check*Send method runs its order-taking counterpart with no order. When an order
 * is passed in, only its buyer is considered, and that is when the order checks reach the points
 * path. Remote calls go through the inherited internalInvoke, sendReSupObject and getForObject
 * with one fixed tenant code.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractMapper;
import com.talvibex.laser.service.cdp.domain.OcContractDomain;
import com.talvibex.laser.service.cdp.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;
import com.talvibex.laser.service.cdp.domain.PmPromotionDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionConditionDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionPro;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionRangelistDomain;
import com.talvibex.laser.service.cdp.domain.upm.UpmUpointsList;
import com.talvibex.laser.service.cdp.domain.upm.UpmUpointsOpDomain;
import com.talvibex.laser.service.cdp.domain.upm.UpmUpointsSaveDomain;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.model.ImsgImsg;
import com.talvibex.laser.service.cdp.model.UlLevelUpoints;
import com.talvibex.laser.service.cdp.model.UmUserinfoQua;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDis;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDiscount;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDiscountlist;
import com.talvibex.laser.service.cdp.model.um.UmUser;
import com.talvibex.laser.service.cdp.model.um.UmUserinfo;
import com.talvibex.laser.service.cdp.service.CdpJobService;
import com.talvibex.laser.service.cdp.service.CdpMnsService;
import com.talvibex.laser.service.cdp.service.CdpPmPromotionService;
import com.talvibex.laser.service.cdp.service.CdpUserInfoTxtendService;
import com.talvibex.laser.service.cdp.util.BrandEnum;
import com.talvibex.laser.service.cdp.util.BrandNameEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

public class CdpJobServiceImpl extends BaseServiceImpl implements CdpJobService {

    /**
     * Prefix joined to a method suffix in many logger calls here, for example SYS_CODE +
     * ".sendMsn". It is an instance field that the code shown never reassigns.
     */
    private String SYS_CODE = "LzCdp.CdpJobServiceImpl";

    /**
     * Sends one batch of SMS entries given as a JSON array. sendMsn treats a returned "error"
     * string as a failed batch.
     */
    @Autowired
    private CdpMnsService cdpMnsService;

    /**
     * Local mapper: checkOrder uses it for the bill codes to resend, and checkBuyBackSendOrder
     * uses it for a user's order date string.
     */
    @Autowired
    private OcContractMapper ocContractMapper;

    /**
     * Queries CDP user extension rows. Only getCdpUserInfoTxtendPage and its retry helper use it
     * in this class.
     */
    @Autowired
    private CdpUserInfoTxtendService cdpUserInfoTxtendService;

    /**
     * Looks up coupon templates by promotion id for handleTemp.
     */
    @Autowired
    private CdpPmPromotionService cdpPmPromotionService;

    /**
     * 短信发送
     *
     * @return
     */
    @Override
    public String sendMsn() {

        // 查询条件：根据定时规则筛选出要发送的短信
        List<ImsgImsg> imsgImsgs = queryImsgPage();
        // queryImsgPage returns null when the remote call gives no result. Every path of this
        // method, per-message failures included, ends by returning "success".
        if (ListUtil.isEmpty(imsgImsgs)) {
            logger.info(SYS_CODE + ".sendMsn", "not found data");
            return "success";
        }
        // Only messages for which compareDate returns 1 for the stored time against now are kept.
        // The time is read from imsgAuserName in yyyy-MM-dd HH:mm:ss form. A message whose value
        // cannot be parsed is logged and skipped.
        imsgImsgs = imsgImsgs.stream().filter(i -> {
            try {
                return DateUtils.compareDate(DateUtils.parseDate(i.getImsgAuserName(), "yyyy-MM-dd HH:mm:ss"), new Date()) == 1;
            } catch (Exception e) {
                // Only the message id is logged and the exception itself is dropped. The message
                // is not updated here, so it keeps the state it was queried in.
                logger.error(SYS_CODE + ".sendMsn.parseDate", i.getImsgId() + "");
                return false;
            }
        }).collect(Collectors.toList());
        // An empty list after the time filter also ends the run; no message has changed state at
        // this point.
        if (ListUtil.isEmpty(imsgImsgs)) {
            logger.info(SYS_CODE + ".sendMsn", "not imsgImsgs");
            return "success";
        }
        // 发送之前先修改短信状态
        imsgImsgs.stream().forEach(i -> updateImsgState(i.getImsgId(), 2,1));

        // 循环发送
        imsgImsgs.stream().forEach(i -> {
            // Every selected message has already been moved from state 1 to 2, before any sending
            // starts. From here each message ends in state 3 when all its batches succeed, or 4 on
            // a failure. An exception anywhere inside this try also marks the message 4 without
            // stopping the loop over the other messages.
            try {
                Map<String, Object> userMap = new HashMap<>();
                String userInfoCodeStr = "";
                // imsgExp is the JSON expansion of the message. handleMns writes userType "2" with
                // a target list, so messages it saves always take the first branch. With userType
                // other than "2" and rangType other than "1", userInfoCodeStr stays empty and the
                // user query runs with an empty code.
                JSONObject jsonObject = JSONObject.json2object(i.getImsgExp());
                if ("2".equals(jsonObject.getString("userType"))) {// 用户
                    // The nested list is serialized and parsed again to get a JSONArray whose
                    // elements expose getString. The codes are joined with commas, so targets U1
                    // and U2 give "U1,U2".
                    JSONArray jsonArray = JSONArray.json2array(JsonUtil.buildNonDefaultBinder().toJson(jsonObject.get("pmPromotionTargetList")));
                    userInfoCodeStr = jsonArray.stream().map(j -> j.getString("targetCode")).collect(Collectors.joining(","));
                }else{
                    if ("1".equals(jsonObject.getString("rangType"))) {
                        // Each pmPromotionDisList entry contributes its channelCode. The joined
                        // list is looked up as userinfoQua values under the key "store", and the
                        // owners' userinfo codes become the recipient list.
                        JSONArray jsonArray = JSONArray.json2array(JsonUtil.buildNonDefaultBinder().toJson(jsonObject.get("pmPromotionDisList")));
                        String channelCodeStr = jsonArray.stream().map(j -> j.getString("channelCode")).collect(Collectors.joining(","));
                        // 查询用户ID
                        Map<String, Object> userQuaMap = new HashMap<>();
                        userQuaMap.put("userinfoQuaKey", "store");
                        userQuaMap.put("userinfoQuaValue1", channelCodeStr);
                        List<UmUserinfoQua> umUserinfoQuas = queryUserInfoQuaPage(userQuaMap);
                        if (ListUtil.isEmpty(umUserinfoQuas)) {
                            logger.info(SYS_CODE + ".queryUserInfoQuaPage", "not found user data");
                            // Returning here only ends this message's lambda. The message is
                            // marked failed (state 4) and the loop goes on to the next message.
                            updateImsgState(i.getImsgId(), 4,2);
                            return;
                        }
                        userInfoCodeStr = umUserinfoQuas.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(","));
                    }
                }

                // 查询用户
                userMap.put("userinfoCode", userInfoCodeStr);
                // queryUserInfoPage adds the tenant code and userinfoQuality "buy" to userMap
                // before querying, so only users matching both come back.
                List<UmUserinfo> umUserinfos = queryUserInfoPage(userMap);
                if (ListUtil.isEmpty(umUserinfos)) {
                    logger.info(SYS_CODE + ".queryUserInfoPage", "not found user data");
                    // As above, when no users are found the message is marked failed and the
                    // loop moves to the next message.
                    updateImsgState(i.getImsgId(), 4,2);
                    return;
                }

                List<Map<String, Object>> sendList = new ArrayList<>();
                // m is the size of the final partial batch and x the number of full 1000-entry
                // batches. For 2500 users, m = 500 and x = 2.
                int m = umUserinfos.size() % 1000;
                // Parsing the quotient's string form just yields the integer quotient; 2500 / 1000
                // gives 2.
                int x = Integer.parseInt(umUserinfos.size() / 1000 + "");
                // Stays true only while no batch returns "error". A failed batch marks the message
                // 4, but the remaining users are still collected and sent in later batches.
                Boolean sendFlag = true;
                for (UmUserinfo umUserinfo : umUserinfos) {

                    // Level lookup for each user: the member code and the fixed tenant code go as
                    // a JSON string under the key "map", the same envelope the query helpers below
                    // use.
                    Map<String, Object> paramMap = new HashMap<>(8);
                    paramMap.put("memberCode", umUserinfo.getUserinfoCode());
                    paramMap.put("tenantCode", "2022012800000001");

                    Map<String, Object> map = new HashMap<>(8);
                    map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

                    QueryResult<UlLevelUpoints> queryResult = sendReSupObject("ul.ulLevelUllist.queryUlLevelUpointsPage", map, UlLevelUpoints.class);

                    if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
                        // The row with the largest levelListLevel wins, so levels 1, 3 and 2 give
                        // the name of level 3. That name is stored in userinfoInvite, which this
                        // method uses only to carry it into the ＆groupGrade＆ placeholder.
                        List<UlLevelUpoints> slist = queryResult.getList().stream()
                                .sorted(Comparator.comparing(UlLevelUpoints::getLevelListLevel).reversed()).collect(Collectors.toList());
                        umUserinfo.setUserinfoInvite(slist.get(0).getLevelListName());
                    } else {
                        // Users with no level rows get a fixed label instead, so the grade
                        // placeholder is still replaced with text.
                        umUserinfo.setUserinfoInvite("会员卡");
                    }
                    Map<String, Object> sendMap = new HashMap<>();
                    // Each entry pairs the user's phone with that user's own filled-in text, so
                    // every user in a batch can receive a different text.
                    sendMap.put("mobile", umUserinfo.getUserinfoPhone());
                    // 生成短信内容
                    String content = i.getImsgContent();
                    // replace substitutes the placeholders literally, so user values are inserted
                    // as they are; a null user value is inserted as an empty string.
                    if (content.indexOf("＆userName＆") >= 0) {
                        content = content.replace("＆userName＆", Objects.toString(umUserinfo.getUserinfoCompname(), ""));
                    }
                    if (content.indexOf("＆memberCardCode＆") >= 0) {
                        content = content.replace("＆memberCardCode＆", Objects.toString(umUserinfo.getUserinfoOcode(), ""));
                    }
                    if (content.indexOf("＆groupGrade＆") >= 0) {
                        content = content.replace("＆groupGrade＆", Objects.toString(umUserinfo.getUserinfoInvite(), ""));
                    }
                    // A fixed opt-out suffix is appended after the filled template, so every text
                    // sent ends with it.
                    sendMap.put("content", content + ",回N退订");
                    sendList.add(sendMap);
                    // 满1000条发送一次
                    if (sendList.size() == 1000 || x == 0 && m == sendList.size()) {
                        x--;
                        String result = cdpMnsService.sendBatchMsn(JsonUtil.buildNonDefaultBinder().toJson(sendList));
                        if ("error".equals(result)) {
                            updateImsgState(i.getImsgId(), 4,2);
                            sendFlag = false;
                        }
                        // The list is cleared even after an error, so each user is handed to the
                        // sender at most once per run.
                        sendList.clear();
                    }
                }
                // The message reaches state 3 only when every batch succeeded; otherwise the batch
                // failure has already set it to 4.
                if (sendFlag) {
                    // 修改短信状态
                    updateImsgState(i.getImsgId(), 3,2);
                }
            } catch (Exception e) {
                // Any exception, including a JSON parse failure of imsgExp, marks this message 4
                // and logs only the exception message.
                updateImsgState(i.getImsgId(), 4,2);
                logger.error(SYS_CODE + ".sendMsn.error", e.getMessage());
            }
        });
        return "success";
    }


    @Override
    public String checkFestivalSend(){
        // Scheduled entry point with no order: the goods and channel checks are skipped, and a
        // points discount is only logged, so only the coupon path can grant anything.
        return this.checkFestivalOrder(null);
    }
    /**
     * 节日有礼
     * @return
     */
    @Override
    public String checkFestivalOrder(OcContractDomain ocContractDomain) {

        // pbCode and list are the query parameters. queryPromotionPage also writes the tenant code
        // and dataState "1" into this same map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0020");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        // Each promotion is handled on its own; a return inside this lambda skips only the current
        // promotion.
        pmPromotionDomains.stream().forEach(p -> {
            Boolean flag = false;
            // Only "08" entries take part in the time window test below.
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> ("08").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            for(PmPromotionPro pmPromotionPro : proList){
                // ProValue4 and ProValue5 are parsed with the same pattern. The promotion passes
                // when now compares below the first and at or above the second, by compareDate's
                // sign. One passing "08" entry is enough; with no "08" entries flag stays false
                // and the promotion is skipped.
                if(DateUtils.compareDate(new Date(), DateUtils.getDateToString(pmPromotionPro.getPromotionProValue4(),"yyyy-MM-dd HH:mm:ss")) < 0
                        && DateUtils.compareDate(new Date(), DateUtils.getDateToString(pmPromotionPro.getPromotionProValue5(),"yyyy-MM-dd HH:mm:ss")) >= 0
                        ){
                    flag = true;
                    break;
                }
            }
            if(!flag){
                return ;
            }
            // With an order, the goods range rule and the channel rule must both pass before any
            // user lookup.
            if(ocContractDomain != null){
                if(!handleGoods(p, ocContractDomain)){
                    return ;
                }
                if(!handleDis(p, ocContractDomain)){
                    return ;
                }
            }
            // Without an order this returns every user the promotion targets. With an order it
            // narrows the result to the buyer, or returns null when the buyer is not targeted.
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, ocContractDomain);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            List<CdpUserInfoTxtend> txtList = txtendQueryResult.getList();
            // Only the first discount entry of the promotion decides between points and coupons.
            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // handlePoint compares each user with the order's buyer, so the points path needs an
            // order. A scheduled run that meets a type 6 discount only logs it and stops.
            if(ocContractDomain == null && discount.getDiscType() == 6){
                logger.info("限制：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                return;
            }
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                handlePoint(p, txtList, discount, ocContractDomain);
            }else {
                logger.info("优惠券生成，下发：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            // The first "01" entry decides the SMS. ProValue1 "1" saves a message record through
            // handleMns, with ProValue2 as the send time and ProValue3 as the text; sendMsn later
            // picks the record up.
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"节日有礼短信推送-系统");
            }
        });
        return "success";
    }

    @Override
    public String checkBirthdaySend(){
        // Scheduled entry point: runs the birthday check with no order, so only coupon discounts
        // go on to grant anything.
        return this.checkBirthdaySendOrder(null);
    }
    /**
     * 生日有礼
     * @return
     */
    @Override
    public String checkBirthdaySendOrder(OcContractDomain ocContractDomain) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0019");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        pmPromotionDomains.stream().forEach(p -> {
            if(ocContractDomain != null){
                if(!handleGoods(p, ocContractDomain)){
                    return ;
                }
                if(!handleDis(p, ocContractDomain)){
                    return ;
                }
            }
            // The birthday flag keeps only users whose csrq month equals the current month, so a
            // scheduled run covers every user with a birthday in this month.
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, ocContractDomain, true);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            // "03" carries the amount threshold. When an "04" entry is present, the promotion is
            // skipped.
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> ("03").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<PmPromotionPro> proList1 = p.getPmPromotionProDomainList().stream().filter(pp -> ("04").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<CdpUserInfoTxtend> txtList = null;
            // The outer test holds when there is no "04" entry. The inner one holds when there is
            // no "03" entry, and then every user returned is kept.
            if(!ListUtil.isNotEmpty(proList1)){
                if(!ListUtil.isNotEmpty(proList)){
                    txtList = txtendQueryResult.getList();
                }else{
                    if(StringUtils.isNotBlank(proList.get(0).getPromotionProValue4())){
                        // Blank zyJe values are set to "0" on the returned objects so the
                        // BigDecimal constructor below can parse them. Such users then pass only
                        // when the threshold is 0 or less.
                        txtendQueryResult.getList().stream().forEach(t ->{
                            if(StringUtils.isBlank(t.getZyJe())){
                                t.setZyJe("0");
                            }
                        });
                        // Users whose zyJe is at least ProValue4 remain. With a threshold of
                        // "100", zyJe "150" is kept and "80" is dropped. If none remain, the
                        // promotion is skipped.
                        txtList = txtendQueryResult.getList().stream().filter(txt ->
                            new BigDecimal(proList.get(0).getPromotionProValue4()).compareTo(new BigDecimal(txt.getZyJe())) <= 0
                        ).collect(Collectors.toList());
                        if(ListUtil.isEmpty(txtList)){
                            return;
                        }
                    }else{
                        txtList = txtendQueryResult.getList();
                    }
                }
            }else{
                return;
            }
            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // Same rule as the festival check: without an order, a type 6 discount is only logged,
            // because handlePoint reads the order's buyer.
            if(ocContractDomain == null && discount.getDiscType() == 6){
                logger.info("限制：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                return;
            }
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                handlePoint(p, txtList, discount, ocContractDomain);
            }else {
                logger.info("优惠券生成，下发：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"生日有礼短信推送-系统");
            }
        });
        return "success";
    }


    @Override
    public String checkOrderCourtesySend() {
        // Scheduled entry point: runs the order check with no order. An "03" amount rule then
        // drops every user, and a points discount is only logged.
        return this.checkOrderCourtesySendOrder(null);
    }

    /**
     * 下单有礼
     * @return
     */
    @Override
    public String checkOrderCourtesySendOrder(OcContractDomain ocContractDomain) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0018");
        paramMap.put("list", "1");
        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        pmPromotionDomains.stream().forEach(p -> {
            if(ocContractDomain != null){
                if(!handleGoods(p, ocContractDomain)){
                    // This check logs the order when the goods or channel test fails, unlike the
                    // other order checks.
                    logger.info("商品检查失败：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
                    return ;
                }
                if(!handleDis(p, ocContractDomain)){
                    logger.info("检查范围失败：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
                    return ;
                }
            }
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, ocContractDomain);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> ("03").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<CdpUserInfoTxtend> txtList = null;
            // Every user is kept or dropped together, because the test compares the threshold in
            // ProValue2 with the order's money, not a per-user value. Without an order all are
            // dropped.
            if(ListUtil.isNotEmpty(proList) && StringUtils.isNotBlank(proList.get(0).getPromotionProValue2())){
                // With ProValue2 "200" and an order money of 150, compareTo gives 1, every user is
                // dropped and the promotion is skipped. With 250, all users are kept.
                txtList = txtendQueryResult.getList().stream().filter(txt ->
                        ocContractDomain != null && new BigDecimal(proList.get(0).getPromotionProValue2()).compareTo(ocContractDomain.getDataBmoney()) <= 0
                ).collect(Collectors.toList());
                if(ListUtil.isEmpty(txtList)){
                    return ;
                }
            }else{
                txtList = txtendQueryResult.getList();
            }
            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // The points path is reached only with an order, since handlePoint gives points only
            // to the order's buyer.
            if(ocContractDomain == null && discount.getDiscType() == 6){
                logger.info("限制：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                return;
            }
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                handlePoint(p, txtList, discount, ocContractDomain);
            }else {
                logger.info("优惠券生成，下发：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"下单有礼短信推送-系统");
            }
        });
        return "success";
    }


    @Override
    public String checkBuyBackSend() {
        // Scheduled entry point: runs the buy-back check with no order.
        return this.checkBuyBackSendOrder(null);
    }
    /**
     * 回购有礼
     * @return
     */
    @Override
    public String checkBuyBackSendOrder(OcContractDomain ocContractDomain) {

        Map<String, Object> paramMap = new HashMap<>();
        // Created once per call and shared by all promotions. For each user the same two keys are
        // overwritten before the mapper query.
        Map<String, Object> oMap = new HashMap<>();
        paramMap.put("pbCode", "0029");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        pmPromotionDomains.stream().forEach(p -> {
            if(ocContractDomain != null){
                if(!handleGoods(p, ocContractDomain)){
                    return ;
                }
                if(!handleDis(p, ocContractDomain)){
                    return ;
                }
            }
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, ocContractDomain);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            // 检查订单间隔天数
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> ("09").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            // txtList is never filtered here; the day check below either lets the whole list
            // through or stops the promotion.
            List<CdpUserInfoTxtend> txtList = txtendQueryResult.getList();
            // A non-blank ProValue1 on the first "09" entry is parsed as an integer day limit.
            // Each user's order date is checked against it.
            if(ListUtil.isNotEmpty(proList) && StringUtils.isNotBlank(proList.get(0).getPromotionProValue1())){
                for(CdpUserInfoTxtend cdpUserInfoTxtend : txtendQueryResult.getList()){
                    oMap.put("userinfoCode", cdpUserInfoTxtend.getUserInfoCode());
                    oMap.put("channelCode", ocContractDomain.getMemberMcode());
                    // The mapper returns a date-time string; only the part before the first space
                    // is parsed with DateUtils.isDate.
                    String date = ocContractMapper.queryContractDateByParam(oMap);
                    // A blank date ends the whole promotion, not just the current user, because
                    // return leaves the forEach lambda.
                    if(StringUtils.isBlank(date)){
                        return;
                    }
                    String[] dateStr = date.split(" ");
                    // A gap above the limit also ends the whole promotion. With a limit of "30", a
                    // gap of 45 days skips the promotion, while exactly 30 passes because the test
                    // is strictly greater.
                    if(DateUtils.getBetweenDays(DateUtils.isDate(dateStr[0]),new Date()) > Integer.parseInt(proList.get(0).getPromotionProValue1())){
                        return ;
                    }
                }
            }

            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // As in the other checks, a type 6 discount without an order is only logged.
            if(ocContractDomain == null && discount.getDiscType() == 6){
                logger.info("限制：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                return;
            }
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                handlePoint(p, txtList, discount, ocContractDomain);
            }else {
                logger.info("优惠券生成，下发：{}", JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }

            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"回购有礼短信推送-系统");
            }
        });
        return "success";
    }


    /**
     * Saves one message record addressed to all given users. ProValue2 becomes imsgAuserName,
     * which sendMsn parses as yyyy-MM-dd HH:mm:ss and compares with now, and ProValue3 becomes the
     * template text. dataState "1" is the state queryImsgPage asks for.
     */
    private void handleMns(List<CdpUserInfoTxtend> txtList, PmPromotionPro pro, String subject){
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("imsgSubject", subject);
        jsonObject.put("imsgAuserName", pro.getPromotionProValue2());
        jsonObject.put("imsgContent", pro.getPromotionProValue3());
        jsonObject.put("dataState", "1");
        jsonObject.put("imsgType", "2");
        jsonObject.put("tenantCode", "2022012800000001");
        Map<String, Object> imsgExpObject = new HashMap<>();
        // userType "2" sends sendMsn to the target list, so rangType and the "[]" string for
        // pmPromotionDisList are never read by it for these records.
        imsgExpObject.put("rangType", "1");
        imsgExpObject.put("pmPromotionDisList", "[]");
        imsgExpObject.put("userType", "2");
        // Each user becomes one target entry. sendMsn reads only targetCode from these entries and
        // joins the codes with commas.
        List<Map<String, Object>> pmPromotionTargetList = new ArrayList<>();
        txtList.stream().forEach( t -> {
            Map<String, Object> pmPromotionTarget = new HashMap<>();
            pmPromotionTarget.put("targetCode", t.getUserInfoCode());
            pmPromotionTarget.put("pptlType", "userinfoCode");
            pmPromotionTarget.put("pprlTerm", "=");
            pmPromotionTargetList.add(pmPromotionTarget);
        });
        imsgExpObject.put("pmPromotionTargetList", pmPromotionTargetList);
        jsonObject.put("imsgExp", imsgExpObject);
        // The reply of the save call is not checked, so a failed save leaves no trace here.
        saveImsg(jsonObject);
    }

    /**
     * 处理优惠券模板迁移
     * @param p
     * @return
     */
    private String handleTemp(PmPromotionDomain p){
        // Builds and saves one new promotion for each discount-list entry of the first discount,
        // copying the template found by that entry's discountCode. It returns the save replies
        // joined by commas, for example "r1,r2".
        StringBuffer result = new StringBuffer();
        for(PmPromotionDiscountlist pmPromotionDiscountlist : p.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList()){
            PmPromotionDomain promotionSaveDomain = new PmPromotionDomain();
            HashMap<String,Object> cdpMap = new HashMap<>();
            cdpMap.put("promotionId",pmPromotionDiscountlist.getDiscountCode());
            SupQueryResult<PmCdpPromotion> supQueryResult = cdpPmPromotionService.queryCdpPromotionTemplate(cdpMap);
            logger.info("查询出的优惠券模板：{}", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            // A missing template stops the loop and returns an empty string, discarding the
            // replies of entries already saved.
            if(supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())){
                return "";
            }
            List<PmCdpPromotion> list = supQueryResult.getList();
            PmCdpPromotion pmCdpPromotion = list.get(0);
            promotionSaveDomain.setPbCode(pmCdpPromotion.getPbCode());
            promotionSaveDomain.setPromotionInType("1");
            promotionSaveDomain.setPromotionFsort(pmCdpPromotion.getPromotionFsort());
            promotionSaveDomain.setPartRebate(pmCdpPromotion.getPartRebate());
            promotionSaveDomain.setCouponOnceNums(pmCdpPromotion.getCouponOnceNums());
            promotionSaveDomain.setPromotionFrequency(pmCdpPromotion.getPromotionFrequency());
            List<PmPromotionConditionDomain> pmPromotionConditionList = new ArrayList<>();
            // The copied promotion always gets exactly one condition: its counts come from the
            // template, and type, constraint, amount and additional are fixed at 0, 0, 0 and -1.
            PmPromotionConditionDomain conditionDomain = new PmPromotionConditionDomain();
            conditionDomain.setCondOnceNums(pmCdpPromotion.getCouponOnceNums());
            conditionDomain.setCondOnceUsenums(pmCdpPromotion.getCouponOnceNumso());
            conditionDomain.setCondType(0);
            conditionDomain.setCondConstraint(0);
            conditionDomain.setCondAmount(new BigDecimal(0));
            conditionDomain.setCondAdditional(-1);
            pmPromotionConditionList.add(conditionDomain);
            promotionSaveDomain.setPmPromotionConditionList(pmPromotionConditionList);
            promotionSaveDomain.setSendtype(pmCdpPromotion.getSendtype());
            promotionSaveDomain.setSharetype(pmCdpPromotion.getSharetype());

            List<PmPromotionDiscount> pmPromotionDiscountList = new ArrayList<>();
            PmPromotionDiscount pmPromotionDiscountDomain = new PmPromotionDiscount();
            // PromotionFsort chooses how the template amounts map onto the discount, and pbCode
            // "0005" switches several cases to percentage names and discType 1. Fsort 0 without
            // "0005" and an amount of 20 gives discAmount 20, discStart 20.01 and discEnd -1.
            // Values outside 0 to 4 leave the discount with no fields set.
            if(pmCdpPromotion.getPromotionFsort() == 0){
                if(!promotionSaveDomain.getPbCode().equals("0005")){
                    pmPromotionDiscountDomain.setDiscType(3);
                    pmPromotionDiscountDomain.setDiscName("减"+pmCdpPromotion.getPromotionPamt()+"元");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamt().add(new BigDecimal("0.01")));
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }else{
                    pmPromotionDiscountDomain.setDiscType(3);
                    pmPromotionDiscountDomain.setDiscName("打"+pmCdpPromotion.getPromotionPamt()+"%折");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(new BigDecimal(0));
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }
            }else if(pmCdpPromotion.getPromotionFsort() == 1){
                if(!promotionSaveDomain.getPbCode().equals("0005")){
                    pmPromotionDiscountDomain.setDiscType(3);
                    pmPromotionDiscountDomain.setDiscName("满"+pmCdpPromotion.getPromotionPamtEnd()+"元，减"+pmCdpPromotion.getPromotionPamt()+"元");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamtEnd());
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }else{
                    pmPromotionDiscountDomain.setDiscType(1);
                    pmPromotionDiscountDomain.setDiscName("满"+pmCdpPromotion.getPromotionPamtEnd()+"元，打"+pmCdpPromotion.getPromotionPamt()+"%折");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamtEnd());
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }
            }else if(pmCdpPromotion.getPromotionFsort() == 2){
                if(!promotionSaveDomain.getPbCode().equals("0005")){
                    pmPromotionDiscountDomain.setDiscType(3);
                    pmPromotionDiscountDomain.setDiscName("满"+pmCdpPromotion.getPromotionPamtEnd()+"件，减"+pmCdpPromotion.getPromotionPamt()+"元");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamtEnd());
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }else{
                    pmPromotionDiscountDomain.setDiscType(1);
                    pmPromotionDiscountDomain.setDiscName("满"+pmCdpPromotion.getPromotionPamtEnd()+"件，打"+pmCdpPromotion.getPromotionPamt()+"%折");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamtEnd());
                    pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
                }
            }else if(pmCdpPromotion.getPromotionFsort() == 3){
                pmPromotionDiscountDomain.setDiscType(3);
                pmPromotionDiscountDomain.setDiscName("满"+pmCdpPromotion.getPromotionPamtEnd()+"折，减"+pmCdpPromotion.getPromotionPamt()+"元");
                pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                pmPromotionDiscountDomain.setDiscStart(pmCdpPromotion.getPromotionPamtEnd());
                pmPromotionDiscountDomain.setDiscEnd(new BigDecimal(-1));
            }else if (pmCdpPromotion.getPromotionFsort() == 4){
                if(!promotionSaveDomain.getPbCode().equals("0005")){
                    pmPromotionDiscountDomain.setDiscType(3);
                    pmPromotionDiscountDomain.setDiscName("限"+pmCdpPromotion.getPromotionPamtEnd()+"件，减"+pmCdpPromotion.getPromotionPamt()+"元");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(new BigDecimal(-1));
                    pmPromotionDiscountDomain.setDiscEnd(pmCdpPromotion.getPromotionPamtEnd());
                }else{
                    pmPromotionDiscountDomain.setDiscType(1);
                    pmPromotionDiscountDomain.setDiscName("限"+pmCdpPromotion.getPromotionPamtEnd()+"件，打"+pmCdpPromotion.getPromotionPamt()+"%折");
                    pmPromotionDiscountDomain.setDiscAmount(pmCdpPromotion.getPromotionPamt());
                    pmPromotionDiscountDomain.setDiscStart(new BigDecimal(-1));
                    pmPromotionDiscountDomain.setDiscEnd(pmCdpPromotion.getPromotionPamtEnd());
                }
             }

            pmPromotionDiscountList.add(pmPromotionDiscountDomain);
            promotionSaveDomain.setPmPromotionDiscountList(pmPromotionDiscountList);
            // String concatenation turns a null sharetypeLimit into the text "null".
            promotionSaveDomain.setEmployeeName(pmCdpPromotion.getSharetypeLimit()+"");
            Integer promotionValidType = pmCdpPromotion.getPromotionValidType();
            // Valid type 0 copies the template's begin and end into both the promotion and receive
            // windows. Any other type starts both at now and leaves the end times unset.
            if(promotionValidType == 0){
                promotionSaveDomain.setPromotionBegintime(pmCdpPromotion.getPromotionBegintime());
                promotionSaveDomain.setPromotionEndtime(pmCdpPromotion.getPromotionEndtime());
                promotionSaveDomain.setReceiveStart(pmCdpPromotion.getPromotionBegintime());
                promotionSaveDomain.setReceiveEnd(pmCdpPromotion.getPromotionEndtime());
            }else{
                promotionSaveDomain.setPromotionBegintime(new Date());
                promotionSaveDomain.setReceiveStart(new Date());
            }
            // Defaults of zero for range, channel, supplier, member and terminal scope; the two
            // blocks below override range and channel when the source promotion carries those
            // lists.
            promotionSaveDomain.setRangeType(0);
            promotionSaveDomain.setPromotionDis(0);
            promotionSaveDomain.setPromotionSup(0);
            promotionSaveDomain.setPromotionMem(0);
            promotionSaveDomain.setPromotionTer(0);
            promotionSaveDomain.setDepartCode(p.getPromotionCode());
            // The range and channel lists are taken from the source promotion itself. Their
            // promotionCode and row codes are set to null in place, which changes the source
            // objects, and the same list objects are attached to the new promotion. A non-empty
            // range list sets rangeType 5, and a non-empty channel list sets promotionDis 1.
            if(ListUtil.isNotEmpty(p.getPmPromotionRangeList())){
                p.getPmPromotionRangeList().stream().forEach( pr ->{
                    pr.setPromotionCode(null);
                    pr.setPprlCode(null);
                });
                promotionSaveDomain.setRangeType(5);
                promotionSaveDomain.setPmPromotionRangeList(p.getPmPromotionRangeList());
            }
            if(ListUtil.isNotEmpty(p.getPmPromotionDisList())){
                p.getPmPromotionDisList().stream().forEach( pd ->{
                    pd.setPromotionCode(null);
                    pd.setPpdisCode(null);
                });
                promotionSaveDomain.setPromotionDis(1);
                promotionSaveDomain.setPmPromotionDisList(p.getPmPromotionDisList());
            }
            Map<String,Object> map = new HashMap<>();
            map.put("pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(promotionSaveDomain));
            String res = internalInvoke("pm.channelsendBase.sendSavePromotion", map);
            // A comma is added only once the buffer already holds text, so no leading comma
            // appears.
            if(StringUtils.isNotBlank(result.toString())){
                result.append(",");
            }
            result.append(res);
        }
        return result.toString();
    }

    private void handlePoint(PmPromotionDomain p, List<CdpUserInfoTxtend> txtList, PmPromotionDiscount discount, OcContractDomain ocContractDomain) {
        logger.info("积分计算用户数据：{}",txtList.size());
        txtList.stream().forEach( t -> {
            // Only the order's buyer gets points; every other user in the list is skipped without
            // a call. Each matching user gets its own save call.
            if(t.getUserInfoCode().equals(ocContractDomain.getMemberBcode())){
                UpmUpointsSaveDomain saveDomain = makeUpmUpointsSaveDomain(p, ocContractDomain, t, discount);
                saveUpointsByList(saveDomain);
            }
        });
    }

    private Boolean handleGoods(PmPromotionDomain p, OcContractDomain ocContractDomain) {
        // A promotion with no goods range has no goods restriction and passes.
        if(ListUtil.isEmpty(p.getPmPromotionRangeList())){
            return true;
        }
        // 查询订单商品
        List<OcContractGoodsDomain> tempList ;
        // Order goods come from the first package when the order carries packages. Otherwise they
        // are fetched by bill code and tenant code, and a blank reply fails the check with an
        // error log.
        if(ocContractDomain != null && ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
            tempList = ocContractDomain.getPackageList().get(0).getContractGoodsList();
        }else{
            Map<String,Object> paramMap = new HashMap<>(4);
            paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            Map<String,Object> map = new HashMap<>(4);
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String orderGoodsJson = internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode",map);
            if(StringUtils.isBlank(orderGoodsJson)){
                logger.error("查询订单商品数据异常：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
                return false;
            }
            tempList =  JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson, OcContractGoodsDomain.class);

        }
        // 检查活动商品
        for(PmPromotionRangelistDomain pmPromotionRangelistDomain : p.getPmPromotionRangeList()){
            for(OcContractGoodsDomain ocContractGoodsDomain : tempList){
                if(StringUtils.isNotBlank(pmPromotionRangelistDomain.getGoodsNo())
                        && pmPromotionRangelistDomain.getGoodsNo().equals(ocContractGoodsDomain.getGoodsNo())){
                    return true;
                }
            }
        }
        return false;
    }

    private Boolean handleChannelCode(PmPromotionDomain p,String tempChannelCode) {
        // Only promotions with promotionDis 1 are restricted; any other value passes at once.
        if (p.getPromotionDis() == 1) {
            // Type "11" entries with value "01" and value1 "1" list passing channels in ProValue3.
            // Any type "12" entry with "02" and "1" switches the test to the promotion's channel
            // list instead.
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> "11".equals(pp.getPromotionProType())
                    && "01".equals(pp.getPromotionProValue())
                    && "1".equals(pp.getPromotionProValue1())).collect(Collectors.toList());
            List<PmPromotionPro> proList1 = p.getPmPromotionProDomainList().stream().filter(pp -> "12".equals(pp.getPromotionProType())
                    && "02".equals(pp.getPromotionProValue())
                    && "1".equals(pp.getPromotionProValue1())).collect(Collectors.toList());
            // 检查渠道
            boolean flag = true;
            // Without a "12" entry, the channel must equal some "11" entry's ProValue3. With one,
            // it must equal some channel-list channelCode, and an empty list fails. No match
            // leaves flag true and fails, so a promotion with neither entry type also fails.
            if (ListUtil.isEmpty(proList1)) {
                for (PmPromotionPro pmPromotionPro : proList) {
                    if (pmPromotionPro.getPromotionProValue3().equals(tempChannelCode)) {
                        flag = false;
                        break;
                    }
                }
            } else {
                if (ListUtil.isEmpty(p.getPmPromotionDisList())) {
                    return false;
                }
                for (PmPromotionDis pmPromotionDis : p.getPmPromotionDisList()) {
                    if (pmPromotionDis.getChannelCode().equals(tempChannelCode)) {
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as handleChannelCode, but the channel is read from the order, and which order
     * field is used depends on goodsClass and on the mode.
     */
    private Boolean handleDis(PmPromotionDomain p, OcContractDomain ocContractDomain) {
        if(p.getPromotionDis() == 1){
            List<PmPromotionPro> proList = p.getPmPromotionProDomainList().stream().filter(pp -> "11".equals(pp.getPromotionProType())
                    && "01".equals(pp.getPromotionProValue())
                    && "1".equals(pp.getPromotionProValue1())).collect(Collectors.toList());
            List<PmPromotionPro> proList1 = p.getPmPromotionProDomainList().stream().filter(pp -> "12".equals(pp.getPromotionProType())
                    && "02".equals(pp.getPromotionProValue())
                    && "1".equals(pp.getPromotionProValue1())).collect(Collectors.toList());
            // 检查渠道
            boolean flag = true;
            if(ListUtil.isEmpty(proList1)){
                for(PmPromotionPro pmPromotionPro : proList){
                    // For "pos" orders in "11" mode, memberCcode is mapped through
                    // BrandEnum.getByCode and the resulting name is compared. Other orders compare
                    // channelCode directly.
                    if(StringUtils.isNotBlank(ocContractDomain.getGoodsClass()) && ("pos").equals(ocContractDomain.getGoodsClass())){
                        String channelCode = BrandEnum.getByCode(ocContractDomain.getMemberCcode()).getName();
                        if(pmPromotionPro.getPromotionProValue3().equals(channelCode)){
                            flag = false;
                            break;
                        }
                    }else{
                        if(pmPromotionPro.getPromotionProValue3().equals(ocContractDomain.getChannelCode())){
                            flag = false;
                            break;
                        }
                    }
                }
            }else{
                if(ListUtil.isEmpty(p.getPmPromotionDisList())){
                    return false;
                }
                for(PmPromotionDis pmPromotionDis : p.getPmPromotionDisList()){
                    String channelCode = "";
                    // In "12" mode the fields switch: "pos" orders use channelCode and all others
                    // use mschannelCode.
                    if(StringUtils.isNotBlank(ocContractDomain.getGoodsClass()) && ("pos").equals(ocContractDomain.getGoodsClass())){
                        channelCode = ocContractDomain.getChannelCode();
                    }else{
                        channelCode = ocContractDomain.getMschannelCode();
                    }
                    if(pmPromotionDis.getChannelCode().equals(channelCode) ){
                        flag = false;
                        break;
                    }
                }
            }
            if(flag){
                return false;
            }
        }
        return true;
    }

    private UpmUpointsSaveDomain makeUpmUpointsSaveDomain(PmPromotionDomain p, OcContractDomain ocContractDomain, CdpUserInfoTxtend t, PmPromotionDiscount discount) {
        logger.info("makeUpmUpointsSaveDomain.用户数据：{}",JsonUtil.buildNormalBinder().toJson(t));
        boolean flag = true;
        // No order sends the code below to the fixed-amount path and to the brand lookup by the
        // user's channel. An empty OcContractDomain is created so the getters below can still be
        // called.
        if(ocContractDomain == null){
            flag = false;
            ocContractDomain = new OcContractDomain();
        }
        // The operation code is the bill code when it is present, and the promotion code
        // otherwise.
        String upointsListOpcode = StringUtils.isNotBlank(ocContractDomain.getContractBillcode())?ocContractDomain.getContractBillcode():p.getPromotionCode();
        UpmUpointsSaveDomain upmUpointsSaveDomain = new UpmUpointsSaveDomain();
        upmUpointsSaveDomain.setMemberCode(t.getUserInfoCode());
        upmUpointsSaveDomain.setMemberName(t.getUserinfoCompname());
        // Fixed fields of every points record: rule api, tenant, direction "7", qualification
        // "buy" and points type "0".
        upmUpointsSaveDomain.setPointsRuleApi("upm.upointsOp.updateUpointsOpState");
        upmUpointsSaveDomain.setTenantCode("2022012800000001");
        upmUpointsSaveDomain.setUpointsClearCode(ocContractDomain.getContractBillcode());
        upmUpointsSaveDomain.setUpointsListDirection("7");
        upmUpointsSaveDomain.setPointsRuleName(p.getPbName());
        upmUpointsSaveDomain.setUpointsListOpcode(upointsListOpcode);
        upmUpointsSaveDomain.setUpointsListOpmark(p.getPbName() + "增加积分," + p.getPromotionName());
        upmUpointsSaveDomain.setLevelUserqua("buy");
        String memberMname = ocContractDomain.getMemberMname();
        // A blank memberMname falls back to the order's memberName.
        if(StringUtils.isBlank(ocContractDomain.getMemberMname())){
            memberMname = ocContractDomain.getMemberName();
        }
        String memberMcode = ocContractDomain.getMemberMcode();
        // Without an order, users whose channel_code is not "jt" get the member code and name from
        // BrandEnum and BrandNameEnum looked up by that channel; sendUserUpgrade sets channel_code
        // from its request for this. With an order, the order's memberMcode is used.
        if(!flag && !"jt".equals(t.getChannel_code())){
            memberMcode = BrandEnum.getByName(t.getChannel_code()).getCode();
            memberMname = BrandNameEnum.getByName(t.getChannel_code()).getCode();

        }
        upmUpointsSaveDomain.setUpointsListExcode(memberMcode);
        upmUpointsSaveDomain.setUpointsListExname(memberMname);
        upmUpointsSaveDomain.setMemberMcode(memberMcode);
        upmUpointsSaveDomain.setMemberMname(memberMname);
        upmUpointsSaveDomain.setUpointsType("0");
        //计算积分
        if(discount.getDiscLevel() == 0 || !flag){
            // Fixed amount: the first discount-list entry's discountAmount is cut by intValue, so
            // 12.8 gives 12 points.
            upmUpointsSaveDomain.setUpointsListNum(BigDecimal.valueOf(discount.getPmPromotionDiscountlistList().get(0).getDiscountAmount().intValue()));
        }else {
            // 获取已下发的订单
            List<UpmUpointsList> upmUpointsLists = queryUpointsListPage(ocContractDomain.getContractBillcode());
            BigDecimal price = ocContractDomain.getDataBmoney();
            if(ListUtil.isNotEmpty(upmUpointsLists)){
                price = upmUpointsLists.get(0).getUpointsListNum();
            }
            // discLevel 2 adds the scaled amount to the base, while other levels give only the
            // scaled amount. A base of 100 and a discAmount of 0.5 give 150 or 50.
            if(discount.getDiscLevel() == 2){
                upmUpointsSaveDomain.setUpointsListNum(price.add(price.multiply(discount.getDiscAmount())));
            }else {
                upmUpointsSaveDomain.setUpointsListNum(price.multiply(discount.getDiscAmount()));
            }
        }

        logger.info("积分计算数据：{}",JsonUtil.buildNormalBinder().toJson(upmUpointsSaveDomain));
        return upmUpointsSaveDomain;
    }

    /**
     * 处理优惠券下发
     * @param txtList
     * @param discount
     */
    private void handleCoupon(List<CdpUserInfoTxtend> txtList, PmPromotionDiscount discount) {
        Map<String, Object> rePram = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        // rePram and objectMap are shared across users and overwritten each time, so each call
        // carries only the current user. The member is named by usercard, not by userinfo code,
        // and the batch is the first discount-list entry's discountCode.
        txtList.stream().forEach( t -> {
            objectMap.put("plat_code","mall");
            objectMap.put("member_code",t.getUsercard());
            objectMap.put("coupon_batch_code",discount.getPmPromotionDiscountlistList().get(0).getDiscountCode());
            rePram.put("resStream",JsonUtil.buildNormalBinder().toJson(objectMap));
            logger.error(SYS_CODE + ".cdpGrantMemberCoupon.internalInvoke.", JsonUtil.buildNormalBinder().toJson(rePram));
            // The reply is only logged; a failed grant neither stops later users nor changes
            // anything else.
            String result = internalInvoke("openapi.member.cdpGrantMemberCoupon", rePram);
            logger.error(SYS_CODE + ".cdpGrantMemberCoupon.internalInvoke.",result);
        });
    }

    private QueryResult<CdpUserInfoTxtend> getCdpUserInfoTxtendPage(PmPromotionDomain p, OcContractDomain ocContractDomain) {
        // These overloads fill in defaults: not birthday, no explicit user code, not send mode.
        return getCdpUserInfoTxtendPage(p, ocContractDomain, false);
    }

    private QueryResult<CdpUserInfoTxtend> getCdpUserInfoTxtendPage(PmPromotionDomain p, OcContractDomain ocContractDomain, Boolean isBirthday) {
        return getCdpUserInfoTxtendPage(p, ocContractDomain, null, isBirthday);
    }

    private QueryResult<CdpUserInfoTxtend> getCdpUserInfoTxtendPage(PmPromotionDomain p, OcContractDomain ocContractDomain,String userInfoCode, Boolean isBirthday) {
        return getCdpUserInfoTxtendPage(p, ocContractDomain, userInfoCode, isBirthday, false);
    }
    private QueryResult<CdpUserInfoTxtend> getCdpUserInfoTxtendPage(PmPromotionDomain p, OcContractDomain ocContractDomain,String userInfoCode, Boolean isBirthday, Boolean isSend) {
        Map<String, Object> userMap = new HashMap<>();
        String userInfoCodeStr = "";
        // The target list takes priority over the channel list. With neither, the code string
        // stays empty unless an order or an explicit code fills it in.
        if(ListUtil.isNotEmpty(p.getPmPromotionTargetList())){
            userInfoCodeStr = p.getPmPromotionTargetList().stream().map(t -> t.getTargetCode()).collect(Collectors.joining(","));
        }else if(ListUtil.isNotEmpty(p.getPmPromotionDisList())){
            String channelCodeStr = p.getPmPromotionDisList().stream().map( d -> d.getChannelCode()).collect(Collectors.joining(","));
            // 查询用户ID
            Map<String, Object> userQuaMap = new HashMap<>();
            userQuaMap.put("userinfoQuaKey", "store");
            userQuaMap.put("userinfoQuaValue1",channelCodeStr);
            // Channel codes are resolved to user codes through userinfoQua rows under the key
            // "store", the same lookup sendMsn uses.
            List<UmUserinfoQua> umUserinfoQuas = queryUserInfoQuaPage(userQuaMap);
            if (ListUtil.isEmpty(umUserinfoQuas)) {
                logger.info(SYS_CODE + ".queryUserInfoQuaPage", "not found user data");
                return null;
            }
            userInfoCodeStr = umUserinfoQuas.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(","));
        }
        // With an order, only the buyer is kept. The buyer's code must equal one of the
        // comma-joined codes. With no promotion-level
        // restriction, the buyer is used directly.
        if(ocContractDomain != null){
            if(StringUtils.isNotBlank(userInfoCodeStr)){
                if(!Arrays.asList(userInfoCodeStr.split(",")).contains(ocContractDomain.getMemberBcode())){
                    logger.info(SYS_CODE + ".queryUserInfoQuaPage", "not found user data-1"+userInfoCodeStr);
                    return null;
                }
                userInfoCodeStr = ocContractDomain.getMemberBcode();
            }else{
                userInfoCodeStr = ocContractDomain.getMemberBcode();
            }
        }

        // An explicit user code overrides everything above, including the order narrowing.
        if(StringUtils.isNotBlank(userInfoCode)){
            userInfoCodeStr = userInfoCode;
        }

        // 查询用户
        if (userInfoCodeStr.contains(",")) {
            userMap.put("dgList", userInfoCodeStr);
        } else {
            userMap.put("userInfoCode", userInfoCodeStr);
        }
        // Send mode, used only by sendUser, adds isJt "jt" instead of the channelCode "jt" filter
        // that every other caller uses.
        if (isSend) {
            userMap.remove("channelCode");
            userMap.put("isJt", "jt");
        }else{
            userMap.put("channelCode", "jt");
        }
        QueryResult<CdpUserInfoTxtend> txtendQueryResult = cdpUserInfoTxtendService.queryPage(userMap);
        if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
            // Only lookups with an explicit user code retry, through queryCdpUserInfoTxtendPage.
            // That runs up to eleven more queries with ten 30-second waits, blocking the caller
            // for as much as five minutes.
            if(StringUtils.isNotBlank(userInfoCode)){
                txtendQueryResult = queryCdpUserInfoTxtendPage(userMap, 1);
            }
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())) {
                logger.info(SYS_CODE + ".txtendQueryResult", "not found user data-2");
                return null;
            }
        }
        if(isBirthday){
            // Users with a blank csrq are dropped. The list is replaced on the same result object
            // and may end up empty, so callers check it again.
            List<CdpUserInfoTxtend> list = txtendQueryResult.getList().stream().filter(l -> {
                if(StringUtils.isNotBlank(l.getCsrq())){
                    if(DateUtils.getMonth(l.getCsrq()) != DateUtils.getMonth(new Date())){
                        return false;
                    }
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
            txtendQueryResult.setList(list);
        }
        return txtendQueryResult;
    }

    @Override
    public String checkCommonSend() {
        // Scheduled entry point: with no order, the type rule below lets only coupon discounts
        // through.
        return this.checkCommonSendOrder(null);
    }

    /**
     * 通用赠送
     * @return
     */
    @Override
    public String checkCommonSendOrder(OcContractDomain ocContractDomain) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0030");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        pmPromotionDomains.stream().forEach(p -> {

            if(ocContractDomain != null){
                if(!handleGoods(p, ocContractDomain)){
                    return ;
                }
                if(!handleDis(p, ocContractDomain)){
                    return ;
                }
            }
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, ocContractDomain);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            List<PmPromotionPro> proList1 = p.getPmPromotionProDomainList().stream().filter(pp -> ("05").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<PmPromotionPro> proList2 = p.getPmPromotionProDomainList().stream().filter(pp -> ("06").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<PmPromotionPro> proList3 = p.getPmPromotionProDomainList().stream().filter(pp -> ("07").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            List<CdpUserInfoTxtend> txtList = txtendQueryResult.getList();
            // A "07" entry limits the promotion to the single day in its ProValue4, comparing the
            // part before the space as yyyy-MM-dd. Otherwise a "06" entry lets it run on any day,
            // and without "06" a "05" entry is required.
            if(ListUtil.isNotEmpty(proList3)){
                if(DateUtils.compareDateStr(proList3.get(0).getPromotionProValue4().split(" ")[0],DateUtils.parseDate(new Date()),"yyyy-MM-dd")!=0){
                    return ;
                }
            }else if(!ListUtil.isNotEmpty(proList2)){
                if(!ListUtil.isNotEmpty(proList1)){
                    return ;
                }
                // ProValue1 "0" compares ProValue2 with DateUtils.getDay of now, and "1" compares
                // it with the shifted weekday. Any other value skips the promotion.
                if("0".equals(proList1.get(0).getPromotionProValue1())){
                   if(DateUtils.getDay(new Date()) != Integer.parseInt(proList1.get(0).getPromotionProValue2())){
                       return ;
                   }
                }else if("1".equals(proList1.get(0).getPromotionProValue1())){
                    // 转换为周一=1 ... 周日=7
                    int week = DateUtils.getWeek(new Date());
                    // getWeek 1 becomes 7 and every other value drops by one, so getWeek 2 becomes
                    // 1 and getWeek 7 becomes 6.
                    if(week == 1){
                        week = 7;
                    }else{
                        week--;
                    }
                    if(week != Integer.parseInt(proList1.get(0).getPromotionProValue2())){
                        return ;
                    }
                }else{
                    return;
                }
            }

            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // Unlike the other checks, an order permits only the points path and a scheduled run
            // only coupons. Integer.valueOf(6).equals treats a null discType as not 6.
            if(ocContractDomain == null && Integer.valueOf(6).equals(discount.getDiscType())
                    || ocContractDomain != null && !Integer.valueOf(6).equals(discount.getDiscType())){
                return;
            }
            if(Integer.valueOf(6).equals(discount.getDiscType())){
                // 积分
                handlePoint(p, txtList, discount, ocContractDomain);
            }else {
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"通用赠送短信推送-系统");
            }
        });
        return "success";
    }

    /**
     * 注册
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
    @Override
    public String sendUser(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {

        // Runs with no order: for each promotion it looks up the new user by code in send mode,
        // checks the channel of the first returned row, then grants points or coupons.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0017");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        pmPromotionDomains.stream().forEach(p -> {

            // Because an explicit user code is given, a missing row triggers the long retry loop,
            // once per promotion.
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, null, umUserinfo.getUserinfoCode(), false, true);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            // The channel rule is applied to the first returned row's channel_code.
            if(!handleChannelCode(p,txtendQueryResult.getList().get(0).getChannel_code())){
                return;
            }
            List<CdpUserInfoTxtend> txtList = txtendQueryResult.getList();

            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            // Points here need no order: makeUpmUpointsSaveDomain takes the fixed-amount path and
            // looks up the brand by channel_code.
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                txtList.stream().forEach(t -> {
                    UpmUpointsSaveDomain saveDomain = makeUpmUpointsSaveDomain(p, null, t, discount);
                    saveUpointsByList(saveDomain);

                });
            }else {
                logger.info("sendUser,优惠券生成，下发：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"注册有礼短信推送-系统");
            }
        });
        return "success";
    }

    /**
     *  等级升级有礼
     */
    @Override
    public String sendUserUpgrade(Map<String, Object> map) throws ApiException {
        // Requests without a channel, or with channel "jt", grant nothing.
        if(map.get("channelCode") == null
                || ("jt").equals(map.get("channelCode").toString())){
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pbCode", "0027");
        paramMap.put("list", "1");

        List<PmPromotionDomain> pmPromotionDomains = queryPromotionPage(paramMap);
        if(ListUtil.isEmpty(pmPromotionDomains)){
            return "success";
        }

        pmPromotionDomains.stream().forEach(p -> {
            // The channel check runs before the user lookup here. It uses the request's
            // channelCode, which the guard above ensures is present and not "jt".
            if(!handleChannelCode(p,map.get("channelCode").toString())){
                return;
            }
            // Not send mode, so the lookup filters with channelCode "jt". The explicit code still
            // enables the retry loop.
            QueryResult<CdpUserInfoTxtend> txtendQueryResult = getCdpUserInfoTxtendPage(p, null, map.get("userInfoCode").toString(), false);
            if(txtendQueryResult == null || ListUtil.isEmpty(txtendQueryResult.getList())){
                return;
            }
            List<CdpUserInfoTxtend> txtList = txtendQueryResult.getList();

            PmPromotionDiscount discount = p.getPmPromotionDiscountList().get(0);
            if(discount.getDiscType() == 6){
                logger.info("开始积分计算：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 积分
                txtList.stream().forEach(t -> {
                    // The row's channel_code is overwritten with the request's channel, so
                    // makeUpmUpointsSaveDomain resolves the brand code and name from the request
                    // and not from the stored row.
                    t.setChannel_code(map.get("channelCode").toString());// 升级等级规则指定渠道
                    UpmUpointsSaveDomain saveDomain = makeUpmUpointsSaveDomain(p, null, t, discount);
                    saveUpointsByList(saveDomain);

                });
            }else {
                logger.info("优惠券生成，下发：{}",JsonUtil.buildNonDefaultBinder().toJson(discount));
                // 优惠券
                handleCoupon(txtList, discount);
            }
            // 判断是否发送短信
            List<PmPromotionPro> proMnsList = p.getPmPromotionProDomainList().stream().filter(pp -> ("01").equals(pp.getPromotionProValue())).collect(Collectors.toList());
            if ("1".equals(proMnsList.get(0).getPromotionProValue1())) {
                // 发短信
                handleMns(txtList,proMnsList.get(0),"升级有礼短信推送-系统");
            }
        });
        return "success";
    }

    @Override
    public String checkOrder(){
        // Each bill code from the mapper is resent through oc.contractEngine.sendContractBack.
        // paramMap is reused and overwritten for each code, and its "map" key is sent as null.
        List<String> contractBillCodeList = ocContractMapper.queryContractBillCodeList();
        Map<String, Object> paramMap = new HashMap<>();
        contractBillCodeList.stream().forEach(c ->{
            paramMap.put("contractBillcode",c);
            paramMap.put("tenantCode", "2022012800000001");
            paramMap.put("map", null);
            // Failures are caught and logged per bill code, so one failing order does not stop the
            // rest.
            try {
                internalInvoke("oc.contractEngine.sendContractBack",paramMap);
            }catch (Exception e) {
                logger.error(SYS_CODE + ".checkOrder:" + JsonUtil.buildNormalBinder().toJson(paramMap), e.getMessage());
            }
        });

        return "success";
    }


    private List<ImsgImsg> queryImsgPage(){
        Map<String,Object> paramMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        paramMap.put("dataState",1);
        // imsgAuserNameData passes the current time to the query; sendMsn still applies its own
        // time comparison to each result.
        paramMap.put("imsgAuserNameData",new Date());
        paramMap.put("tenantCode","2022012800000001");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<ImsgImsg> queryResult = sendReSupObject("imsg.imsg.queryImsgPage", map, ImsgImsg.class);
        if (queryResult != null){
            return queryResult.getList();
        }
        return null;
    }

    private List<UpmUpointsList> queryUpointsListPage(String contractBillCode) {
        // Starts the retry counter at 1.
        return queryUpointsListPage(contractBillCode, 1);
    }

    private List<UpmUpointsList> queryUpointsListPage(String contractBillCode, int i){
        Map<String,Object> paramMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        paramMap.put("upointsListOpcode", contractBillCode);
        paramMap.put("pointsRuleApi", "oc.contractEngine.sendContractNext");
        paramMap.put("tenantCode","2022012800000001");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UpmUpointsList> queryResult = sendReSupObject("upm.upoints.queryUpointsListPage", map, UpmUpointsList.class);
        if (queryResult != null){
            return queryResult.getList();
        }else if (i <= 3){
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // An interruption during the wait is rethrown as an unchecked exception, ending
                // the calling job step.
                throw new RuntimeException(e);
            }
            return queryUpointsListPage(contractBillCode, i + 1);
        }
        return null;
    }

    private QueryResult<CdpUserInfoTxtend> queryCdpUserInfoTxtendPage(Map<String, Object> userMap, int i) {
        QueryResult<CdpUserInfoTxtend> txtendQueryResult = cdpUserInfoTxtendService.queryPage(userMap);
        // Retries while the result is null or empty. Starting at 1, it runs at most eleven queries
        // with ten 30-second waits before returning null.
        if (txtendQueryResult != null && ListUtil.isNotEmpty(txtendQueryResult.getList())){
            return txtendQueryResult;
        }else if (i <= 10){
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return queryCdpUserInfoTxtendPage(userMap, i + 1);
        }
        return null;
    }

    /**
     * Sends the new state together with the prior one as oldDataState. sendMsn uses it to move
     * messages from 1 to 2 before sending, and from 2 to 3 or 4 afterwards.
     */
    private void updateImsgState(Integer imsgId, Integer dataState, Integer oldDataState) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("imsgId",imsgId);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        internalInvoke("imsg.imsg.updateImsgState", paramMap);
    }

    private List<UmUserinfoQua> queryUserInfoQuaPage(Map<String, Object> userQuaMap) {
        Map<String,Object> map = new HashMap<>();
        // The tenant code is written into the caller's own map before it is serialized under
        // "map".
        userQuaMap.put("tenantCode", "2022012800000001");
        map.put("map", JsonUtil.buildNormalBinder().toJson(userQuaMap));
        QueryResult<UmUserinfoQua> queryResult = sendReSupObject("um.userinfoQua.queryUserinfoQuaPage", map, UmUserinfoQua.class);
        if (queryResult != null){
            return queryResult.getList();
        }
        return null;
    }

    private List<UmUserinfo> queryUserInfoPage(Map<String, Object> userMap) {
        // Writes the tenant code and userinfoQuality "buy" into the caller's map; sendMsn builds a
        // fresh map for each message.
        userMap.put("tenantCode", "2022012800000001");
        userMap.put("userinfoQuality", "buy");
        Map<String,Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(userMap));
        QueryResult<UmUserinfo> queryResult = sendReSupObject("um.user.queryUserinfoPage", map, UmUserinfo.class);
        if (queryResult != null){
            return queryResult.getList();
        }
        return null;
    }

    private List<PmPromotionDomain> queryPromotionPage(Map<String, Object> paramMap) {
        // Writes the tenant code and dataState "1" into the caller's map, and returns null when
        // the service gives no result.
        paramMap.put("tenantCode", "2022012800000001");
        paramMap.put("dataState","1");
        Map<String,Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<PmPromotionDomain> queryResult = sendReSupObject("pm.PmPromotion.queryPromotionPage", map, PmPromotionDomain.class);
        if (queryResult != null){
            return queryResult.getList();
        }
        return null;
    }

    private PmPromotionDomain getPromotion(String promotionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("promotionId", promotionId);
        // Fetches one promotion by id through getForObject and returns it as given.
        PmPromotionDomain pmPromotionDomain = getForObject("pm.PmPromotion.getPromotion", PmPromotionDomain.class, map);
        return pmPromotionDomain;
    }

    private String saveUpointsOp(UpmUpointsOpDomain upointsOpDomain) {
        Map<String,Object> map = new HashMap<>();
        map.put("upmUpointsOpDomain", JsonUtil.buildNormalBinder().toJson(upointsOpDomain));
        // Returns the raw reply string of the points operation save.
        return internalInvoke("upm.upointsOp.saveUpointsOp", map);
    }

    private String saveImsg(Map<String, Object> paramMap) {
        Map<String,Object> map = new HashMap<>();
        map.put("imsgImsgDomainBean", JsonUtil.buildNormalBinder().toJson(paramMap));
        return internalInvoke("imsg.imsg.saveImsg", map);
    }

    private void updateUpointsOpStateByCode(String upointsOpCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("upointsOpCode", upointsOpCode);
        // Passes dataState "1" with oldDataState "0" for one operation code under the fixed
        // tenant.
        map.put("dataState", "1");
        map.put("oldDataState", "0");
        internalInvoke("upm.upointsOp.updateUpointsOpStateByCode", map);
    }

    private void saveUpointsByList(UpmUpointsSaveDomain upmUpointsSaveDomain) {
        Map<String,Object> map = new HashMap<>();
        // Serializes the points record with the non-default binder under upmUpointsSaveDomain and
        // does not read the reply.
        map.put("upmUpointsSaveDomain", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsSaveDomain));
        internalInvoke("upm.upointsClear.saveUpointsByList", map);

    }

    public static void main(String[] args) {
        // Evaluates the same two comparisons as the "08" window in checkFestivalOrder, against
        // fixed bounds, and prints one of two markers.
        if(DateUtils.compareDate(new Date(), DateUtils.getDateToString("2023-03-01 00:00:00","yyyy-MM-dd HH:mm:ss")) < 0
                && DateUtils.compareDate(new Date(), DateUtils.getDateToString("2023-03-31 00:00:00","yyyy-MM-dd HH:mm:ss")) >= 0
                ){
            System.out.println("11111111");
        }else{
            System.out.println("22222222");
        }
    }

}
