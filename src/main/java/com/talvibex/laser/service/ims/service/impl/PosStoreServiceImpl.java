/*
 * Turns point-of-sale sales into order-center contracts by two routes that share the same member,
 * store and brand lookups and the same field mapping. The scheduled route reads a base URL stored
 * under a code, queries a ten-minute window and converts the response into order domains. For each
 * order it resolves the member by card number, the store through its depart and the brand through
 * its channel, saves the contract with goods and a package through the internal router, and then
 * inserts guide and payment rows through mappers. The date-range route preloads orders, goods,
 * guides and payment rows from the POS source and joins them in memory by order id. Amounts read
 * from input pass through getBigDecimal, which drops their sign.
 */
package com.talvibex.laser.service.ims.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.dao.CdpGoodsMapper;
import com.talvibex.laser.service.ims.dao.CdpOpenApiUrlMapper;
import com.talvibex.laser.service.ims.dao.DisChannelMapper;
import com.talvibex.laser.service.ims.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.ims.dao.OcContractGuideMapper;
import com.talvibex.laser.service.ims.dao.OcContractMapper;
import com.talvibex.laser.service.ims.dao.OcContractPayDetailMapper;
import com.talvibex.laser.service.ims.dao.OcContractPayGoodsDetailMapper;
import com.talvibex.laser.service.ims.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.ims.dao.OcRefundMapper;
import com.talvibex.laser.service.ims.dao.OrgDepartMapper;
import com.talvibex.laser.service.ims.dao.UmUserinfoChannelMapper;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.dao.UpmUpointsMapper;
import com.talvibex.laser.service.ims.domain.OcContractGoods;
import com.talvibex.laser.service.ims.domain.OcPackage;
import com.talvibex.laser.service.ims.domain.TimingSynchronousAttributeDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousCardDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousEmpDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousEmpsDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousItemDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousItempayDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousOrderDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousPayitemDomain;
import com.talvibex.laser.service.ims.domain.TimingSynchronousProductAliasDomain;
import com.talvibex.laser.service.ims.model.DisChannel;
import com.talvibex.laser.service.ims.model.GoodsCategoryVO;
import com.talvibex.laser.service.ims.model.OcContract;
import com.talvibex.laser.service.ims.model.OcContractPayDetail;
import com.talvibex.laser.service.ims.model.OcContractPayGoodsDetail;
import com.talvibex.laser.service.ims.model.OcRefund;
import com.talvibex.laser.service.ims.model.OcRefundGoods;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.ims.model.UlLevelUpoints;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.model.UmUserinfoModel;
import com.talvibex.laser.service.ims.model.UmUserinfoQua;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.ims.model.order.CdpGoods;
import com.talvibex.laser.service.ims.model.order.PosContractPayDetails;
import com.talvibex.laser.service.ims.model.order.PosGoods;
import com.talvibex.laser.service.ims.model.order.PosGoodsPayDetails;
import com.talvibex.laser.service.ims.model.order.PosGuide;
import com.talvibex.laser.service.ims.model.order.PosOrder;
import com.talvibex.laser.service.ims.sap.entity.ColorEntity;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.entity.LclsEntity;
import com.talvibex.laser.service.ims.sap.entity.MclsEntity;
import com.talvibex.laser.service.ims.sap.entity.SclsEntity;
import com.talvibex.laser.service.ims.service.PosStoreService;
import com.talvibex.laser.service.ims.utils.HttpClientUtil;
import com.talvibex.laser.service.ims.utils.connect.PosConnetUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URI;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Pulls POS store orders over HTTP (timingPosOrder) or from a direct POS source (synchronousOrder)
 * and writes them as pos-class contracts, goods, payment details and guides. It also creates
 * per-brand user records the first time a known member buys at a store of that brand.
 */
public class PosStoreServiceImpl extends BaseServiceImpl implements PosStoreService {

    /**
     * Only these injected mappers are held as state. Every sync method builds its own objects per
     * call, so two runs share no in-memory data, only the underlying tables.
     */
    @Autowired
    private UpmUpointsMapper upmUpointsMapper;

    @Autowired
    private UmUserinfoMapper umUserinfoMapper;

    @Autowired
    private OrgDepartMapper orgDepartMapper;

    @Autowired
    private DisChannelMapper disChannelMapper;

    @Autowired
    private UmUserinfoChannelMapper umUserinfoChannelMapper;

    @Autowired
    private OcContractMapper ocContractMapper;

    @Autowired
    private OcContractGuideMapper ocContractGuideMapper;

    @Autowired
    private CdpGoodsMapper cdpGoodsMapper;

    @Autowired
    private OcContractGoodsMapper ocContractGoodsMapper;

    @Autowired
    private OcContractPayDetailMapper ocContractPayDetailMapper;

    @Autowired
    private OcContractPayGoodsDetailMapper ocContractPayGoodsDetailMapper;

    @Autowired
    private OcRefundMapper ocRefundMapper;

    @Autowired
    private OcRefundGoodsMapper ocRefundGoodsMapper;

    @Autowired
    private CdpOpenApiUrlMapper cdpOpenApiUrlMapper;

    /**
     * Lookup code for the stored endpoint address. cdpOpenApiUrlMapper.getByCode resolves it on
     * every timingPosOrder call, so a changed address is picked up on the next run.
     */
    private static final String cdp_order_code = "cdp_order";

    @Override
    public void timingPosOrder(String satrtDadate, String endDadate) {
        // Without explicit dates, the query window is the last 600 seconds, so the scheduler must
        // run at least every ten minutes to avoid gaps. Spaces in dates are encoded as %20 by
        // hand. Only the first page of up to 5000 rows is fetched, so anything beyond that in a
        // window is not synced.
        URI uri =null;
        try{
            // The query string is appended straight after this base URL with a leading '?', so the
            // stored value must not already carry its own query part.
            String byCode = cdpOpenApiUrlMapper.getByCode(cdp_order_code);
            // This instant is both the window end and the anchor for the 600-second start. A run
            // at 10:15:00 queries 10:05:00 to 10:15:00.
            Date date = new Date();
            // 十分钟之前的时间.
            Date time = DateUtils.addSeconds(date, -600);
            logger.info(DateUtils.parseDateToString(time,"yyyy-MM-dd HH:mm:ss"));
            String endDate = DateUtils.parseDateToString(date,"yyyy-MM-dd HH:mm:ss");
            String bigDate = DateUtils.parseDateToString(time,"yyyy-MM-dd HH:mm:ss");
            String start = bigDate.replace(" ", "%20");
            String end = endDate.replace(" ", "%20");
            String str=null;
            if(StringUtils.isNotBlank(satrtDadate) && StringUtils.isNotBlank(endDadate)){
                // Caller-supplied dates are used as given apart from the space encoding. They must
                // be in the form the remote endpoint expects, since no parsing happens here.
                str= byCode +"?dateb="+satrtDadate.replace(" ", "%20")+"&datee="+endDadate.replace(" ", "%20")+"&page=1&rows=5000";
            }else{
                str = byCode +"?dateb="+start+"&datee="+end+"&page=1&rows=5000";
            }
            logger.info("str参数：{}", JsonUtil.buildNonDefaultBinder().toJson(str));
            // new URI rejects characters that are still illegal after the space encoding with
            // URISyntaxException. That lands in the catch below, and nothing is synced for the
            // run.
            uri = new URI(str);
            String result = HttpClientUtil.sendPostForJson(uri);
            if(StringUtils.isBlank(result)){
                logger.info("未查询到数据：{}",str);
                return;
            }
            SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(result, SupQueryResult.class);
            logger.info("supQueryResult参数：{}", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            // The list is serialized back to JSON and parsed again, so the generic elements that
            // SupQueryResult holds become typed TimingSynchronousOrderDomain objects with their
            // nested vip, store, item and pay structures.
            List<TimingSynchronousOrderDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), TimingSynchronousOrderDomain.class);
            if(!CollectionUtils.isEmpty(list)){
                  timingSynchronousOrder(list);
            }
            // 数据集合.
            logger.info("打印参数：{}",JsonUtil.buildNonDefaultBinder().toJson(list));
        }catch(Exception e){
             // Any exception, including one thrown while processing orders, ends the run here and
             // is only printed. Orders handled before the failure keep their saved rows, and the
             // caller sees a normal return.
             e.printStackTrace();
        }
    }

    /**
     * 定时同步门店订单数据
     * @param list
     */
    public void timingSynchronousOrder(List<TimingSynchronousOrderDomain> list){
          // Orders are handled one after another in list order. A return inside the lambda only
          // moves on to the next order, while a thrown exception leaves the forEach entirely.
          list.stream().forEach(order ->{
              // origvalue is held here and copied to the contract's goodsPbillno just before the
              // goods step serializes the contract, so it travels in the saved payload.
              String origvalue = order.getOrigvalue();
              // statusret is read first but only tested after the member, store and brand-user
              // steps, so an order with status 4, 2 or 8 can still create brand records. It is
              // unboxed in those tests, so a null status throws.
              Integer statusret = order.getStatusret();
              List<UmUserinfoModel> query = null;
              // Member lookup is by the card number as the user's ocode with quality "buy" and
              // exact match. With no vip, the order is still synced, just without a member.
              if(!Objects.isNull(order.getVip())){
                  Integer cardno = order.getVip().getCardno();
                  logger.info("cardNo:",JsonUtil.buildNonDefaultBinder().toJson(cardno));
                  // 通过cardNo 查询用户信息.
                  Map<String, Object> userInfoMap = new HashMap<>();
                  // The card number is matched as text against userinfoOcode. With fuzzy set to
                  // false the mapper is asked for an exact match, and the first row returned is
                  // taken as the member.
                  userInfoMap.put("userinfoOcode",cardno+"");
                  userInfoMap.put("userinfoQuality","buy");
                  userInfoMap.put("fuzzy", false);
                   // query stays null for an order without vip, and then no brand user is created
                   // and the contract carries no member fields.
                   query = umUserinfoMapper.query(userInfoMap);
              }
              // 门店
              HashMap<String, Object> orgMap = new HashMap<>();
              // A null store on the order throws here. Inside forEach that exception stops
              // processing of every later order in the list. A store code with no depart only
              // skips this order.
              orgMap.put("departOcode",order.getStore().getCode());
              // Stores are found by departOcode equal to the POS store code. If several departs
              // share the code, only the first is used, and its companyCode decides the brand.
              List<OrgDepart> orgDepartList = orgDepartMapper.query(orgMap);
              if(CollectionUtils.isEmpty(orgDepartList)){
                  logger.info("门店不存在：{}", JsonUtil.buildNonDefaultBinder().toJson(orgMap));
                  return ;
              }
              OrgDepart orgDepart = orgDepartList.get(0);
              UmUserinfoModel umUserinfoModel = null;
              // 创建品牌用户
              if(!CollectionUtils.isEmpty(query)){
                  umUserinfoModel = query.get(0);
                  Map<String, Object> infochannelMap = new HashMap<>();
                  infochannelMap.put("userinfoCode",umUserinfoModel.getUserinfoCode());
                  infochannelMap.put("channelCode",orgDepart.getCompanyCode());
                  // A member already linked to this store's company code gets no new records, so
                  // repeat purchases at one brand create the brand user only once. A purchase at a
                  // store of another brand creates one for that brand.
                  List<UmUserinfoChannel> umUserinfoChannelList = umUserinfoChannelMapper.query(infochannelMap);
                  // Calling size() here would throw if the mapper returned null rather than an
                  // empty list.
                  logger.info("是否有这个渠道用户：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoChannelList.size()));
                  if(CollectionUtils.isEmpty(umUserinfoChannelList)){
                      // This runs before the contract is built, so a brand user is created even
                      // when the store user or brand lookup later makes saveTimingSynchronousOrder
                      // return null.
                      createBrandUser(umUserinfoModel,orgDepart);
                  }
              }
              // 换色换码单(4)与状态 2、8 的单子不生成订单
              if(statusret!=4){
                  if(statusret!=2 && statusret!=8){
                      // The header carries the member, store user, brand and list/actual totals. A
                      // null result means the store user or the brand channel was missing, and
                      // then no points, goods, guides or payment rows are written for the order.
                      OcContract ocContract = saveTimingSynchronousOrder(order,umUserinfoModel,orgDepart);
                      // Points are checked before the contract is sent, so a member can receive a
                      // points row for an order whose contract save later fails.
                      if(!Objects.isNull(ocContract)){
                          // 更新订单积分
                          checkPoint(ocContract);
                          ocContract.setGoodsPbillno(origvalue);
                          // The returned string is the router's result for the contract save, or
                          // null when that save threw. The steps below use it only as a success
                          // flag.
                          String s = saveTimingSynchronousGoods(ocContract,order);
                          // Guides and payment details are saved only when the remote contract
                          // save returned a non-blank id. A failed save leaves no orphan detail
                          // rows.
                          if(!StringUtils.isBlank(s)){
                              // 门店导购
                              List<TimingSynchronousEmpsDomain> emps = order.getEmps();
                              if(!CollectionUtils.isEmpty(emps)){
                                  for (TimingSynchronousEmpsDomain tse : emps) {
                                      // Each guide row is linked by the contract bill code, which
                                      // is the order's docno set in saveTimingSynchronousOrder.
                                      timingSynchronousSaveGuide(tse, ocContract.getContractBillcode());
                                  }
                              }
                              List<TimingSynchronousPayitemDomain> payitem = order.getPayitem();
                               if(!CollectionUtils.isEmpty(payitem)){
                                  for (TimingSynchronousPayitemDomain payItemDomain : payitem) {
                                      Integer c_payway_id = payItemDomain.getC_payway_id();
                                      // Only pay ways 64 and 65 carry a card whose discount
                                      // rewrites the amount. All other pay ways are saved with the
                                      // amount as received. Unboxing fails if c_payway_id is null.
                                      if (c_payway_id == 64 || c_payway_id == 65) {
                                          TimingSynchronousCardDomain card = payItemDomain.getCard();
                                          // A 64 or 65 pay item without a card keeps its payamount
                                          // and is saved as received, with only a log line.
                                          if (card != null) {
                                              String discount = card.getDiscount();
                                              BigDecimal beginMoney = getBigDecimal(payItemDomain.getPayamount());
                                              logger.info("打印金额：{}", JsonUtil.buildNonDefaultBinder().toJson(beginMoney));
                                              // Same percentage rule as the goods loop: discount
                                              // "90" with payamount "100" gives ratio 0.9000 and a
                                              // stored amount of 90.0000. The payamount is
                                              // overwritten before timingSynchronousPayDetails
                                              // reads it, so the detail row holds the discounted
                                              // value. A non-numeric discount throws here and
                                              // aborts this order's remaining steps.
                                              BigDecimal discountRatio = getBigDecimal(discount).divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP);
                                              logger.info("打印税率：{}", JsonUtil.buildNonDefaultBinder().toJson(discountRatio));
                                              // 抵扣的金额
                                              BigDecimal money = beginMoney.multiply(discountRatio);
                                              payItemDomain.setPayamount(money.toString());
                                              logger.info("打印计算后的金额22：{}", JsonUtil.buildNonDefaultBinder().toJson(money));
                                          } else {
                                              logger.info("卡号为空");
                                          }
                                      }
                                      // refundNo is null here, so the detail is linked to the sale
                                      // bill code docno. A card id and discount percentage are
                                      // stored alongside when the item carries a card.
                                      timingSynchronousPayDetails(payItemDomain, order.getDocno(), null);
                                  }
                              }
                              // 商品支付明细
                              List<TimingSynchronousItempayDomain> itempay = order.getItempay();
                              if(!CollectionUtils.isEmpty(itempay)){
                                  for (TimingSynchronousItempayDomain payDomain : itempay) {
                                      // Every row in the list is inserted. This includes rows
                                      // whose item was skipped in the goods step because its
                                      // product was not found, and rows of pay ways that added
                                      // nothing to the item amount.
                                      timingSynchronousItemPayDetails(payDomain, order.getDocno(),null);
                                  }
                              }
                          }
                      }
                  }
              }else{
                  logger.info("这个是换色换码单子");
              }
          });
    }

    /**
     * The level, store attribute and CDP push run only when the channel insert returns a non-blank
     * code. A failed insert leaves nothing half-created.
     */
    private void createBrandUser(UmUserinfoModel umUserinfoModel, OrgDepart orgDepart){
        // 品牌ID
        String userinfoChannelCode = createChannelUser(umUserinfoModel.getUserinfoCompname(), umUserinfoModel.getUserinfoCode(), orgDepart.getCompanyCode());
        // The member's company name, the member's own code and the store's company code go into
        // the channel insert. Its returned channel user code then keys the store attribute. The
        // level record is keyed by the member code and company code instead, and the CDP push
        // sends only the member code.
        if (StringUtils.isNotBlank(userinfoChannelCode)){
            // 创建用户等级临时积分
            createUserLevel(umUserinfoModel.getUserinfoCode(),orgDepart.getCompanyCode());
            // 用户扩展
            createUserQua(userinfoChannelCode,orgDepart);
            //推CDP
            pushCdpUserData(umUserinfoModel.getUserinfoCode());
        }
    }

    /**
     * The store attribute is keyed by the new channel user code and points to the depart-quality
     * user of the order's store. If no such user exists, nothing is saved.
     */
    private void createUserQua(String userinfoChannelCode,OrgDepart orgDepart){
        UmUserinfoQua umUserinfoQua = new UmUserinfoQua();
        umUserinfoQua.setUserinfoCode(userinfoChannelCode);
        // This fixed tenant literal appears wherever this class builds member records itself.
        // Records built from a brand channel take the channel's tenant code instead.
        umUserinfoQua.setTenantCode("2022012800000001");
        umUserinfoQua.setUserinfoQuaKey("store");
        // ImmutableMap.of rejects null values. A depart with a null departCode throws
        // NullPointerException here, and that propagates out of createBrandUser to the order loop
        // that called it.
        List<UmUserinfoModel> query = umUserinfoMapper.query( ImmutableMap.of("departCode", orgDepart.getDepartCode(),"userinfoQuality","depart"));
        if (CollectionUtils.isEmpty(query)){
            logger.info(userinfoChannelCode + "门店"+ JsonUtil.buildNonDefaultBinder().toJson(orgDepart));
            return;
        }
        UmUserinfoModel umUserinfoModel = query.get(0);
        // value1 holds the store user's code and value holds its display name, which links the
        // brand membership to the store of the order that created it.
        umUserinfoQua.setUserinfoQuaVaule1(umUserinfoModel.getUserinfoCode());
        umUserinfoQua.setUserinfoQuaVaule(umUserinfoModel.getUserinfoCompname());
        inserUserinfoQua(umUserinfoQua);
    }

    private void inserUserinfoQua(UmUserinfoQua umUserinfoQua) {
        try{
            HashMap<String, Object> pmap = new HashMap<>();
            // The domain is sent as a JSON string under the key the router service reads. Any
            // failure is printed and swallowed, so createBrandUser still goes on to the CDP push.
            pmap.put("umUserinfoQuaDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoQua));
            logger.info("打印请求值：{}",JsonUtil.buildNonEmptyBinder().toJson(umUserinfoQua));
            Object o1 = getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQua", pmap);
            logger.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * New brand members start at level 0 with zero points. The record is saved only when the
     * company code resolves to a DisChannel, whose member code becomes the level's memberMcode.
     */
    private void createUserLevel(String userinfoCode, String companyCode) {
        UlLevelUpoints ulLevelUpoints = new UlLevelUpoints();
        ulLevelUpoints.setChannelCode(companyCode);
        ulLevelUpoints.setMemberCode(userinfoCode);
        ulLevelUpoints.setLevelUserqua("buy");
        ulLevelUpoints.setLevelDatatype("levelListCode");
        ulLevelUpoints.setLevelDatavalue("0");
        ulLevelUpoints.setLevelListLevel(0);
        ulLevelUpoints.setLevelListName("会员卡");
        // Lnum, Num and Onum all start at zero, with level 0 and data value "0", so a new brand
        // member begins with no points.
        ulLevelUpoints.setLevelLnum(getBigDecimal(0));
        ulLevelUpoints.setLevelNum(getBigDecimal(0));
        ulLevelUpoints.setLevelOnum(getBigDecimal(0));
        ulLevelUpoints.setTenantCode("2022012800000001");
        ulLevelUpoints.setUpointsType(0);
        // 查询品牌信息
        DisChannel byCode = disChannelMapper.getByCode(ImmutableMap.of("channelCode", companyCode));
        // ImmutableMap.of above throws NullPointerException on a null companyCode, which leaves
        // createBrandUser before the store attribute and push steps run. An unknown company code
        // only skips the level save.
        if(byCode!=null){
            // memberMcode comes from the brand channel, while channelCode keeps the company code
            // used for the lookup.
            ulLevelUpoints.setMemberMcode(byCode.getMemberCode());
            insertUlLevelUpoints(ulLevelUpoints);
        }
    }

    private void insertUlLevelUpoints(UlLevelUpoints ulLevelUpoints){
        try{
            HashMap<String, Object> pmap = new HashMap<>();
            // Failures of the level save are printed and swallowed, so the store attribute is
            // still created without a level record.
            pmap.put("ulLevelUpointsDomain", JsonUtil.buildNormalBinder().toJson(ulLevelUpoints));
            logger.info("打印请求值：{}",JsonUtil.buildNonEmptyBinder().toJson(ulLevelUpoints));
            Object o1 = getInternalRouter().inInvoke("ul.ulLevelUllist.saveUlLevelUpoints", pmap);
            logger.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 创建渠道
     * @param name
     * @param userinfoCode
     * @param companyCode
     */
    private String createChannelUser(String name,String userinfoCode,String companyCode){
        UmUserinfoChannel umUserinfoChannel = new UmUserinfoChannel();
        // Each new channel user starts in data state 0 with quality buy and value1 "01". Its
        // create and modify times are both the current time.
        umUserinfoChannel.setDataState(0);
        umUserinfoChannel.setUserinfoCompname(name);
        umUserinfoChannel.setChannelCode(companyCode);
        umUserinfoChannel.setUserinfoCode(userinfoCode);
        umUserinfoChannel.setGmtCreate(new Date());
        umUserinfoChannel.setGmtModified(new Date());
        umUserinfoChannel.setQualityCode("buy");
        umUserinfoChannel.setTenantCode("2022012800000001");
        umUserinfoChannel.setUserinfoChannelVaule1("01");
        // The result is the new channel user code or null. createBrandUser treats null and blank
        // alike as failure.
        return inserUmUserinfoChannel(umUserinfoChannel);
    }

    /**
     * Returns the router's result cast to String. Any failure, including a non-String result, is
     * printed and yields null, which callers treat as "not created".
     */
    private String inserUmUserinfoChannel(UmUserinfoChannel umUserinfoChannel){
        try{
            HashMap<String, Object> pmap = new HashMap<>();
            pmap.put("umUserinfoChannelDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoChannel));
            logger.info("打印请求值：{}",JsonUtil.buildNonEmptyBinder().toJson(umUserinfoChannel));
            Object o1 = getInternalRouter().inInvoke("um.umUserinfoChannel.saveUserinfoChannel", pmap);
            logger.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
            return (String)o1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  保存退货单订单商品
     * @param oc
     * @param order
     */
    private String saveTimingSynchronousRefundGoods(OcRefund oc,TimingSynchronousOrderDomain order){
        // The header from saveTimingSynchronousRefundOrder is null when the store user or brand is
        // missing. This method then returns null without reading the items.
        if(Objects.isNull(oc)){
            return null;
        }
        logger.info("打印item数据：{}",JsonUtil.buildNonDefaultBinder().toJson(order.getItem()));
        List<TimingSynchronousItemDomain> item = order.getItem();
        List<OcRefundGoods> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(item)){
            // i counts every item, found or not, and feeds only the refund line code.
            int i = 0;
            for (TimingSynchronousItemDomain goods : item) {
                i=i+1;
                // The header goodsNum is overwritten to 1 for a type 16 or 64 line rather than
                // added, which resets any count accumulated from earlier lines.
                if (goods.getType() == 16 || goods.getType() == 64){
                    oc.setGoodsNum(getBigDecimal(1));
                }else {
                    // Quantities are added as absolute values, so negative POS quantities still
                    // raise goodsNum. For example, lines of -2 and -1 give 3.
                    oc.setGoodsNum(oc.getGoodsNum().add(getBigDecimal(goods.getQty())));
                }
                String skc = goods.getProduct().getName();
                // 先保存商品信息.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("skc",skc);
                hashMap.put("page",0);
                hashMap.put("rows",1);
                // Products are looked up by skc, the POS product name, asking for at most one row
                // from offset 0. The first row supplies spu and image.
                List<CdpGoods> query = cdpGoodsMapper.query(hashMap);
                if(CollectionUtils.isEmpty(query)){
                    logger.info("商品不存在",JsonUtil.buildNonDefaultBinder().toJson(query));
                    continue;
                }
                CdpGoods cdpGoods = query.get(0);
                String spu = cdpGoods.getSpu();
                OcRefundGoods ocContractGoods = new OcRefundGoods();
                ocContractGoods.setContractBillcode(oc.getContractBillcode());
                // Refund line codes are the refund code followed by the 1-based item position,
                // gaps included for skipped products.
                ocContractGoods.setRefundGoodsCode(oc.getRefundCode()+""+i);
                // The alias number serves as sku code, sku numbers and contract goods code. An
                // item without productAlias throws here.
                ocContractGoods.setSkuCode(goods.getProductAlias().getNo());
                ocContractGoods.setSpuCode(spu);
                ocContractGoods.setSkuName(goods.getProduct().getValue());
                ocContractGoods.setGoodsName(goods.getProduct().getValue());
                ocContractGoods.setMemberBcode(oc.getMemberBcode());
                ocContractGoods.setMemberBname(oc.getMemberBname());
                ocContractGoods.setMemberMcode(oc.getMemberMcode());
                ocContractGoods.setMemberMname(oc.getMemberMname());
                ocContractGoods.setMemberCode(oc.getMemberCode());
                ocContractGoods.setMemberName(oc.getMemberName());
                ocContractGoods.setMemberCcode(oc.getMemberCcode());
                ocContractGoods.setMemberCname(oc.getMemberCname());
                ocContractGoods.setGoodsShowno(spu);
                ocContractGoods.setGoodsNo(spu);
                ocContractGoods.setSkuShowno(goods.getProductAlias().getNo());
                ocContractGoods.setSkuNo(goods.getProductAlias().getNo());
                ocContractGoods.setContractGoodsGtype("0");
                ocContractGoods.setGoodsCamount(getBigDecimal(goods.getQty()));
                ocContractGoods.setGoodsPro("0");
                ocContractGoods.setGoodsType(goods.getType()+"");
                ocContractGoods.setRefundGoodsType(0);
                ocContractGoods.setGoodsNum(getBigDecimal(goods.getQty()));
                // Price, money, refund amount and refund price all take the line's actual total
                // rather than a unit price. The list-based fields take tot_amt_list.
                ocContractGoods.setContractGoodsPrice(getBigDecimal(goods.getTot_amt_actual()));
                ocContractGoods.setContractGoodsMoney(getBigDecimal(goods.getTot_amt_actual()));
                ocContractGoods.setRefundGoodsAmt(getBigDecimal(goods.getTot_amt_actual()));
                ocContractGoods.setRefundGoodsPrice(getBigDecimal(goods.getTot_amt_actual()));
                ocContractGoods.setContractGoodsInmoney(getBigDecimal(goods.getTot_amt_list()));
                ocContractGoods.setContractGoodsPefinmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefprice(getBigDecimal("0"));
                ocContractGoods.setPricesetNprice(getBigDecimal(goods.getTot_amt_list()));
                ocContractGoods.setPricesetMakeprice(getBigDecimal(goods.getTot_amt_list()));
                ocContractGoods.setPricesetBaseprice(getBigDecimal(goods.getTot_amt_list()));
                ocContractGoods.setPricesetAsprice(getBigDecimal(goods.getTot_amt_actual()));
                ocContractGoods.setRefundGoodsNum(getBigDecimal(goods.getQty()));
                ocContractGoods.setDataPic(cdpGoods.getImgPath());
                ocContractGoods.setGmtCreate(oc.getGmtCreate());
                ocContractGoods.setGmtModified(oc.getGmtModified());
                ocContractGoods.setDataOpbillstate(0);
                ocContractGoods.setDataState(0);
                ocContractGoods.setRefundGoodsType(0);
                ocContractGoods.setTenantCode(oc.getTenantCode());
                ocContractGoods.setContractGoodsCode(goods.getProductAlias().getNo());
                ocContractGoods.setRefundCode(oc.getRefundCode());
                ocContractGoods.setGoodsClass(oc.getGoodsClass());
                // 赠品数量赋值.
                if (goods.getType() != 16 && goods.getType() != 64){
                    ocContractGoods.setGoodsNum(getBigDecimal(goods.getQty()));
                    ocContractGoods.setRefundGoodsNum(getBigDecimal(goods.getQty()));
                } else {
                    ocContractGoods.setGoodsNum(getBigDecimal(1));
                    ocContractGoods.setRefundGoodsNum(getBigDecimal(1));
                }
                // A zero quantity is stored as one so every refund line carries a positive count.
                if(ocContractGoods.getGoodsNum().compareTo(BigDecimal.ZERO)==0){
                    ocContractGoods.setGoodsNum(getBigDecimal(1));
                    ocContractGoods.setRefundGoodsNum(getBigDecimal(1));
                }
                logger.info("保存商品数据：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
                list.add(ocContractGoods);
            }
            oc.setOcRefundGoodsDomainList(list);
            // Currency "1" is set again on the header just before the save. The header built for
            // this path already has the same value.
            oc.setDdTypeCurrency("1");
            // The router's returned code goes back to the caller. An order with no items at all
            // returns null below without any save.
            return insertOcRefund(oc);
        }
        return null;
    }

    private String insertOcRefund(OcRefund oc){
        logger.info("添加退单数据：{}",JsonUtil.buildNonDefaultBinder().toJson(oc));
        String s = sendSaveRefund(oc);
        return s;
    }
    public String sendSaveRefund(OcRefund ocRefundDomain){
        try{
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            logger.info("打印请求值：{}",JsonUtil.buildNonEmptyBinder().toJson(ocRefundDomain));
            // Refunds go through the refund engine service. A non-String result or any thrown
            // error is logged with the full payload and yields null.
            Object o1 = getInternalRouter().inInvoke("oc.refundEngine.sendSaveRefund", pmap);
            logger.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
            return (String)o1;
        }catch (Exception e){
            logger.info("保存退单失败，参数：{}",JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a refund header with state 8 and refund type B01. Refund money is the order's actual
     * total and the refund discount is list minus actual, both as absolute values. It returns null
     * if the store user or brand channel is missing.
     */
    private OcRefund saveTimingSynchronousRefundOrder(TimingSynchronousOrderDomain order,UmUserinfoModel umUserinfoModel,OrgDepart orgDepart){
        OcRefund oc = new OcRefund();
        // 订单号
        oc.setRefundCode(order.getDocno());
        oc.setContractBillcode(order.getOrgno());
        oc.setContractBbillcode(order.getOrgno());
        // 单子类型
        oc.setGoodsClass("pos");
        // goodsNum starts at zero so the refund goods pass can add each item's quantity to it.
        oc.setGoodsNum(getBigDecimal(0));
        // 当前币种
        oc.setDdTypeCurrency("1");
           // 设置用户属性.
        if(!Objects.isNull(umUserinfoModel)){
            oc.setMemberBcode(umUserinfoModel.getUserinfoCode());
            oc.setMemberBname(umUserinfoModel.getUserinfoCompname());
        }

        // 根据门店查询对应的门店用户信息.
        HashMap<String, Object> storeMap = new HashMap<>();
        storeMap.put("departCode",orgDepart.getDepartCode());
        storeMap.put("userinfoQuality","depart");
        List<UmUserinfoModel> storeList = umUserinfoMapper.query(storeMap);
        if(CollectionUtils.isEmpty(storeList)){
            logger.info("门店信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(storeMap));
            return null;
        }
        UmUserinfoModel store = storeList.get(0);
        // 设置门店信息
        oc.setMemberCode(store.getUserinfoCode());
        oc.setMemberName(store.getUserinfoCompname());
        oc.setDataOpnextbillstate(0);
        oc.setChannelCode(store.getUserinfoCode());
        oc.setChannelName(store.getUserinfoCompname());
        /**联盟商 品牌商 */
        // 根据企业渠道信息
        String companyCode = orgDepart.getCompanyCode();
        HashMap<String, Object> disMap = new HashMap<>();
        disMap.put("channelCode",companyCode);
        disMap.put("channelPcode","-1");
        List<DisChannel> disChannelList = disChannelMapper.query(disMap);
        if(CollectionUtils.isEmpty(disChannelList)){
            logger.info("品牌信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(disMap));
            return null;
        }
        DisChannel disChannel = disChannelList.get(0);
        // 设置品牌信息
        oc.setMemberCcode(disChannel.getMemberCode());
        oc.setMemberMcode(disChannel.getMemberCode());
        oc.setMemberMname(disChannel.getMemberName());
        oc.setMemberCname(disChannel.getMemberName());
        oc.setTenantCode(disChannel.getTenantCode());
        oc.setContractType("00");
        // The raw POS status is kept as text in contractTypepro, as on the sale path.
        oc.setContractTypepro(order.getStatusret()+"");
        oc.setContractPmode("1");
        oc.setContractPumode("0");
        oc.setContractPumode("0");
        oc.setGoodsWeight(getBigDecimal("0"));
        oc.setContractPaymoney(getBigDecimal(0));
        oc.setContractMoney(getBigDecimal(order.getTot_amt_list()));
        oc.setRefundMoney(getBigDecimal(order.getTot_amt_actual()));
        // Both totals are made absolute before subtracting. For example, list -100 and actual -80
        // give 100 - 80 = 20 as the refund discount.
        oc.setRefundPmmoney(getBigDecimal(order.getTot_amt_list()).subtract(getBigDecimal(order.getTot_amt_actual())));
        oc.setRefundType("B01");
        oc.setGoodsLogmoney(getBigDecimal(0));
        // 订单创建时间
        Date date = yyyyMMddtoDate(order.getBilldate());
        // A missing or malformed billdate makes yyyyMMddtoDate return null, and then the POS
        // status time is used as the refund date.
        if(date!=null){
            oc.setRefundDate(date);
        }else{
            oc.setRefundDate(order.getStatustime());
        }
        // 订单状态
        oc.setDataState(8);
        return oc;
    }

    /**
     * 创建用戶积分
     * @param ocContract
     */
    private void checkPoint(OcContract ocContract) {
        // This runs only for contracts with a known member. queryMemberPoints is asked about that
        // member under type "0" and the brand member code. On null or 0 a row is saved with the
        // current millisecond as its code.
        if(StringUtils.isNotBlank(ocContract.getMemberBcode())){
            Integer isSuccess = upmUpointsMapper.queryMemberPoints(ocContract.getMemberBcode(), "0", ocContract.getMemberCcode());
            if(isSuccess==null || isSuccess==0){
                upmUpointsMapper.saveUpmUpoints(System.currentTimeMillis()+"",ocContract.getMemberBcode(),"0",ocContract.getMemberCcode());
            }
        }
    }

    /**
     * 创建用戶积分
     * @param ocContract
     */
    private void checkPoint(OcRefund ocContract) {
        // Same check as the contract overload, applied to a refund header's member and brand
        // codes.
        if(StringUtils.isNotBlank(ocContract.getMemberBcode())){
            Integer isSuccess = upmUpointsMapper.queryMemberPoints(ocContract.getMemberBcode(), "0", ocContract.getMemberCcode());
            if(isSuccess==null || isSuccess==0){
                upmUpointsMapper.saveUpmUpoints(System.currentTimeMillis()+"",ocContract.getMemberBcode(),"0",ocContract.getMemberCcode());
            }
        }
    }

    /**
     * Unlike the other router wrappers here, this one has no try block, so a failing call reaches
     * the caller. The router's result is returned unchanged.
     */
    public Object insertUpmUpointsClear(UpmUpointsClear clear){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(clear));
        Object departCode = getInternalRouter().inInvoke("upm.upointsClearBase.sendUpointsClear",pmap);
        return departCode;
    }

    /**
     * A goods pay detail is linked either to the sale bill code or, when refundNo is given, to the
     * refund code, never both. A blank amount is stored as zero.
     */
    private void timingSynchronousItemPayDetails(TimingSynchronousItempayDomain payitemDomain,String docno,String refundNo){
        OcContractPayGoodsDetail ocContractPayDetail = new OcContractPayGoodsDetail();
        if(StringUtils.isBlank(refundNo)){
            ocContractPayDetail.setContractBillcode(docno);
        }else{
            ocContractPayDetail.setRefundCode(refundNo);
        }
        ocContractPayDetail.setPayMoney(getBigDecimal(StringUtils.isNotBlank(payitemDomain.getPayamount())?payitemDomain.getPayamount():"0"));
        ocContractPayDetail.setPaywayId(payitemDomain.getC_payway_id());
        ocContractPayDetail.setGmtCreate(DateUtils.parseDate(new Date()));
        ocContractPayDetail.setGmtModified(DateUtils.parseDate(new Date()));
        // 设置商品sku
        TimingSynchronousProductAliasDomain productAlias = payitemDomain.getProductAlias();
        if(!Objects.isNull(productAlias)){
            String no = productAlias.getNo();
            if(StringUtils.isNotBlank(no)){
                TimingSynchronousAttributeDomain attribute = productAlias.getAttribute();
                if(!Objects.isNull(attribute)){
                    String value2_code = attribute.getValue2_code();
                    if(StringUtils.isNotBlank(value2_code)){
                        // The sku is the alias number with the attribute value2_code appended,
                        // e.g. "1001" and "02" give "100102". It is set only when both parts are
                        // present.
                        String sub = no + value2_code;
                        ocContractPayDetail.setGoodsSku(sub);
                    }
                }
            }
        }
        // The insert count is only logged, and the caller goes on with its next pay row either
        // way.
        int insert = ocContractPayGoodsDetailMapper.insert(ocContractPayDetail);
        logger.info("商品支付是否保存成功：{}",JsonUtil.buildNonDefaultBinder().toJson(insert));
    }

    /**
     * 订单付款详情
     * @param payitemDomain
     * @param no
     */
    private void timingSynchronousPayDetails(TimingSynchronousPayitemDomain payitemDomain,String no,String refundNo){
        OcContractPayDetail ocContractPayDetail = new OcContractPayDetail();
        if(StringUtils.isBlank(refundNo)){
            ocContractPayDetail.setContractBillcode(no);
        }else{
            ocContractPayDetail.setRefundCode(refundNo);
        }
        ocContractPayDetail.setPayMoney(getBigDecimal(StringUtils.isNotBlank(payitemDomain.getPayamount())?payitemDomain.getPayamount():"0"));
        ocContractPayDetail.setPaywayId(payitemDomain.getC_payway_id());
        // The discount is stored as the raw absolute percentage. For example, card discount "90"
        // gives 90, not the 0.9 ratio used to rewrite the amount.
        if(!Objects.isNull(payitemDomain.getCard())){
            ocContractPayDetail.setCardId(payitemDomain.getCard().getId()+"");
            ocContractPayDetail.setDiscountRate(getBigDecimal(payitemDomain.getCard().getDiscount()));
        }
        ocContractPayDetail.setGmtCreate(DateUtils.parseDate(new Date()));
        ocContractPayDetail.setGmtModified(DateUtils.parseDate(new Date()));
        // The insert result is not checked. Rows are inserted one at a time as the caller loops.
        ocContractPayDetailMapper.insert(ocContractPayDetail);
    }

    /**
     * 保存门店导购
     * @param tse
     * @param contractBillcode
     */
    private void timingSynchronousSaveGuide(TimingSynchronousEmpsDomain tse, String contractBillcode) {
        TimingSynchronousEmpDomain emp = tse.getEmp();
        if(Objects.isNull(emp)){
            logger.info("导购信息为空：{}",JsonUtil.buildNonDefaultBinder().toJson(tse));
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Guides are matched by their number in userinfoChannelVaule with quality dis. Only the
        // first match is used, and an unknown guide is skipped with a log line.
        hashMap.put("userinfoChannelVaule",emp.getNo());
        hashMap.put("qualityCode","dis");
        List<UmUserinfoChannel> query = umUserinfoChannelMapper.query(hashMap);
        if(CollectionUtils.isEmpty(query)){
            logger.info("未查询导购：{}"+emp.getNo());
            return;
        }
        // 获取导购信息
        UmUserinfoChannel umUserinfoChannel = query.get(0);
        // The order's discount for this guide goes into value2 of the fetched channel object, and
        // insertContractGuide receives that object with the bill code.
        umUserinfoChannel.setUserinfoChannelVaule2(tse.getDiscount());
        ocContractGuideMapper.insertContractGuide(umUserinfoChannel,contractBillcode);
    }

    /**
     * 保存订单商品
     * @param oc
     * @param order
     */
    private String saveTimingSynchronousGoods(OcContract oc,TimingSynchronousOrderDomain order){
        if(Objects.isNull(oc)){
            return null;
        }
        // 商品总金额
        BigDecimal goodsMoney = new BigDecimal("0");
        // 初始商品总金额.
        BigDecimal goodsInMoney = new BigDecimal("0");
        List<OcContractGoods> goods = new ArrayList<>();
        int i =0;
        // order.getItem() is iterated directly, so an order without an item list throws, which
        // also ends the run for later orders.
        for (TimingSynchronousItemDomain item : order.getItem()) {
            i=i+1;
            // The item's actual amount is reset to zero and rebuilt from the item pay rows whose
            // m_retailitem_id matches this item id. Only pay ways 64/65 (discounted by card) and
            // 27 add to it. An item with no matching pay rows is therefore recorded at zero, which
            // later sets its refund flag.
            item.setTot_amt_actual("0");
            // The full item pay list is re-read for every item and filtered by item id, so the
            // work grows with items times pay rows.
            List<TimingSynchronousItempayDomain> itempay = order.getItempay();
            // 按商品支付明细累计商品实付金额
            if(!CollectionUtils.isEmpty(itempay)){
                logger.info("打印日志itempay：",JsonUtil.buildNonDefaultBinder().toJson(itempay));
                // Matching goes through toString on both ids, so a null m_retailitem_id or item id
                // throws and stops the whole order.
                List<TimingSynchronousItempayDomain> collect = itempay.stream().filter(pay -> pay != null && pay.getM_retailitem_id().toString().equals(item.getId().toString())).collect(Collectors.toList());
                logger.info("打印日志collect：",JsonUtil.buildNonDefaultBinder().toJson(collect));
                if(!CollectionUtils.isEmpty(collect)){
                   for (TimingSynchronousItempayDomain itempayDomain : collect) {
                      Integer c_payway_id = itempayDomain.getC_payway_id();
                      // c_payway_id is unboxed here and below, so a null pay way throws. Pay ways
                      // other than 64, 65 and 27 add nothing to the item amount or goodsMoney.
                      if(c_payway_id==64 ||c_payway_id==65){
                          TimingSynchronousCardDomain card = itempayDomain.getCard();
                          if(card!=null){
                              String discount = card.getDiscount();
                              BigDecimal beginMoney = getBigDecimal(itempayDomain.getPayamount());
                              logger.info("打印金额：{}",JsonUtil.buildNonDefaultBinder().toJson(beginMoney));
                              // The card discount is treated as a percentage and scaled to four
                              // places before multiplying. For example, discount "85" becomes
                              // 0.8500, so a payamount of 200 becomes 170.0000. That product
                              // replaces the item pay amount, so the later item-pay insert stores
                              // the discounted figure.
                              BigDecimal discountRatio = getBigDecimal(discount).divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP);
                              logger.info("打印税率：{}",JsonUtil.buildNonDefaultBinder().toJson(discountRatio));
                              BigDecimal money = beginMoney.multiply(discountRatio);
                              item.setTot_amt_actual(money.add(getBigDecimal(item.getTot_amt_actual())).toString());
                              // goodsMoney sums only the card-discounted and pay-way-27 amounts
                              // across all items. It, not the order's tot_amt_actual, becomes the
                              // contract, goods and data money after the loop.
                              goodsMoney = goodsMoney.add(money);
                              itempayDomain.setPayamount(money.toString());
                              logger.info("打印计算后的金额22：{}",JsonUtil.buildNonDefaultBinder().toJson(goodsMoney));
                          }else{
                              logger.info("卡号为空");
                          }
                      }
                      // Pay way 27 adds its payamount undiscounted. For example, an item with a 64
                      // row of 200 at discount 85 followed by a 27 row of 50 ends with
                      // tot_amt_actual 220.0000, and goodsMoney grows by the same 220.
                      if(c_payway_id==27){
                          item.setTot_amt_actual(getBigDecimal(itempayDomain.getPayamount()).add(getBigDecimal(item.getTot_amt_actual())).toString());
                          goodsMoney = goodsMoney.add(getBigDecimal(itempayDomain.getPayamount()));
                          logger.info("打印计算后的金额：{}",JsonUtil.buildNonDefaultBinder().toJson(goodsMoney));
                      }
                   }
                }
            }
            // 订单商品数量累计 赠品数量按1计
            if (item.getType() != 16){
                // An item of qty 3 with type 16 adds 1. goodsNum starts at zero from
                // saveTimingSynchronousOrder.
                oc.setGoodsNum(oc.getGoodsNum().add(getBigDecimal(item.getQty())));
            }else {
                oc.setGoodsNum(oc.getGoodsNum().add(getBigDecimal(1)));
            }
            // dataBnum follows the running goodsNum, so after the loop it equals the order's
            // goods count. Only the value set on the last iteration survives.
            oc.setDataBnum(oc.getGoodsNum());
            // The product name is the skc key for the goods lookup and later the goods number. The
            // product value is replaced by the found product's article name before it is stored.
            String skc = item.getProduct().getName();
            String goodsName = item.getProduct().getValue();
            // 先保存商品信息.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("skc",skc);
            hashMap.put("page",0);
            hashMap.put("rows",1);
            List<CdpGoods> query = cdpGoodsMapper.query(hashMap);
            // A product whose skc is not found in CDP goods is skipped for the goods list. Its pay
            // amounts have already been added to goodsMoney above, so totals still include it.
            if(CollectionUtils.isEmpty(query)){
                logger.info("商品不存在",JsonUtil.buildNonDefaultBinder().toJson(query));
                continue;
            }
            CdpGoods cdpGoods = query.get(0);
            // The spu from the goods table fills only spuCode here. goodsNo and goodsShowno keep
            // the POS product name.
            String spu = cdpGoods.getSpu();
            goodsName = cdpGoods.getArticleName();
            OcContractGoods ocContractGoods = new OcContractGoods();
            ocContractGoods.setContractBillcode(oc.getContractBillcode());
            // Goods codes are the bill code followed by the 1-based item position. Because i
            // counts skipped items too, codes can have gaps, e.g. bill "A" gives A1, A3 if item 2
            // is missing.
            ocContractGoods.setContractGoodsCode(oc.getContractBillcode()+""+i);
            ocContractGoods.setSkuCode(item.getProductAlias().getNo());
            ocContractGoods.setSpuCode(spu);
            ocContractGoods.setSkuName(goodsName);
            ocContractGoods.setGoodsName(goodsName);
            ocContractGoods.setMemberBcode(oc.getMemberBcode());
            ocContractGoods.setMemberBname(oc.getMemberBname());
            ocContractGoods.setMemberMcode(oc.getMemberMcode());
            ocContractGoods.setMemberMname(oc.getMemberMname());
            ocContractGoods.setMemberCode(oc.getMemberCode());
            ocContractGoods.setMemberName(oc.getMemberName());
            ocContractGoods.setMemberCcode(oc.getMemberCcode());
            ocContractGoods.setMemberCname(oc.getMemberCname());
            ocContractGoods.setGoodsShowno(item.getProduct().getName());
            ocContractGoods.setGoodsNo(item.getProduct().getName());
            ocContractGoods.setSkuShowno(item.getProductAlias().getNo());
            ocContractGoods.setSkuNo(item.getProductAlias().getNo());
            ocContractGoods.setContractGoodsType(0);
            ocContractGoods.setChannelCode(oc.getChannelCode());
            ocContractGoods.setChannelName(oc.getChannelName());
            ocContractGoods.setGoodsCamount(getBigDecimal(item.getQty()));
            ocContractGoods.setGoodsClass("pos");
            ocContractGoods.setGoodsPro("0");
            ocContractGoods.setGoodsType(item.getType()+"");
            // Price and money both hold the item's rebuilt actual amount, which is the whole line
            // total. A line of two units paid 220 therefore has price 220.
            ocContractGoods.setContractGoodsPrice(getBigDecimal(item.getTot_amt_actual()));
            ocContractGoods.setContractGoodsMoney(getBigDecimal(item.getTot_amt_actual()));
            ocContractGoods.setContractGoodsInmoney(getBigDecimal(item.getTot_amt_list()));
            // 累计商品原价
            goodsInMoney = goodsInMoney.add(getBigDecimal(item.getTot_amt_list()));
            ocContractGoods.setContractGoodsPefinmoney(getBigDecimal("0"));
            ocContractGoods.setContractGoodsPefmoney(getBigDecimal("0"));
            ocContractGoods.setContractGoodsPefprice(getBigDecimal("0"));
            ocContractGoods.setPricesetNprice(getBigDecimal(item.getTot_amt_list()));
            ocContractGoods.setPricesetMakeprice(getBigDecimal(item.getTot_amt_list()));
            ocContractGoods.setPricesetBaseprice(getBigDecimal(item.getTot_amt_list()));
            ocContractGoods.setContractGoodsSendnum(getBigDecimal(item.getQty()));
            ocContractGoods.setDataPic(cdpGoods.getImgPath());
            // Goods rows take the current time, not the order's bill date.
            ocContractGoods.setGmtCreate(new Date());
            ocContractGoods.setGmtModified(new Date());
            ocContractGoods.setDataOpbillstate(0);
            ocContractGoods.setDataState(0);
            ocContractGoods.setContractGoodsGtype("0");
            ocContractGoods.setTenantCode(oc.getTenantCode());
            ocContractGoods.setGoodsCode(item.getProductAlias().getNo());
            ocContractGoods.setGoodsClass(oc.getGoodsClass());
            ocContractGoods.setRefundFlag(0);
            // A zero-price line is marked refunded with its full qty as refunded quantity, so free
            // or unpaid lines cannot be refunded again.
            if(ocContractGoods.getContractGoodsPrice().compareTo(getBigDecimal("0"))==0){
                ocContractGoods.setContractGoodsRefnum(getBigDecimal(item.getQty()));
                ocContractGoods.setRefundFlag(1);
            }
            // 商品数量.
            if(item.getType()!=16){
                // The line quantity follows the same rule as the header count, so a type 16 line
                // stores one unit.
                ocContractGoods.setGoodsNum(getBigDecimal(item.getQty()));
            }else{
                ocContractGoods.setGoodsNum(getBigDecimal(1));
            }
            logger.info("保存商品数据：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
            goods.add(ocContractGoods);
        }
        // 打印商品总金额 .
        logger.info("goodsMoney="+goodsMoney+"  goodsInMoney="+goodsInMoney);
        oc.setContractMoney(goodsMoney);
        oc.setGoodsMoney(goodsMoney);
        // The discount below is the header list total minus this sum. For example, a list total of
        // 300 against goodsMoney 220 gives 80.
        oc.setDataBmoney(goodsMoney);
        // 总优惠金额
        oc.setGoodsPmoney(oc.getContractInmoney().subtract(goodsMoney));
        // The package is built after the money fields change, so its property copy already carries
        // the rebuilt totals. checkMoney runs right after because it reads the package's
        // goodsMoney, which holds the found items' list-price total.
        OcPackage ocPackageDomain = savePackage(oc, goodsMoney,goodsInMoney);
        // 针对特殊订单 重新设置金额字段.
        checkMoney(oc,goods,ocPackageDomain);
        // One goods list instance is shared by the package, goodsList and contractGoodsList, so
        // all three serialize the same rows.
        ocPackageDomain.setContractGoodsList(goods);
        oc.setGoodsList(goods);
        oc.setContractGoodsList(goods);
        oc.setPackageList(Arrays.asList(ocPackageDomain));
        // The result is the router's id for the saved contract, or null on failure. It decides
        // whether guides and payment rows follow.
        return insertContract(oc);
    }

    private void checkMoney(OcContract oc,List<OcContractGoods> goods,OcPackage ocPackageDomain) {
        // 包裹商品金额为0时清空订单原价金额
        if(ocPackageDomain.getGoodsMoney().compareTo(BigDecimal.ZERO)==0 && oc.getContractInmoney().compareTo(BigDecimal.ZERO)!=0){
            // For example, if no item's product was found, the package list total is zero, so a
            // header list total of 300 is reset to zero.
            oc.setContractInmoney(BigDecimal.ZERO);
        }
    }

    /**
     * 保存包裹
     * @param ocContract
     * @return
     */
    private OcPackage savePackage(OcContract ocContract,BigDecimal goodsMoney,BigDecimal goodsInMoney){
        OcPackage ocPackageDomain = new OcPackage();
        try {
            // Copy failures are swallowed, so the package may carry only the fields set explicitly
            // below.
            BeanUtils.copyAllPropertys(ocPackageDomain,ocContract);
        }catch (Exception e){}
        // These values are read back from the copy and set again on the same object. The net
        // effect is to keep the values copied from the contract.
        BigDecimal goodsPmoney = ocPackageDomain.getGoodsPmoney();
        String goodsPmbillno = ocPackageDomain.getGoodsPmbillno();
        BigDecimal goodsWeight = ocPackageDomain.getGoodsWeight();
        BigDecimal goodsNum = ocPackageDomain.getGoodsNum();
        String areaCode = ocPackageDomain.getAreaCode();
        String areaName = ocPackageDomain.getAreaName();
        String warehouseName = ocPackageDomain.getWarehouseName();
        String warehouseCode = ocPackageDomain.getWarehouseCode();
        String contractPumode = ocPackageDomain.getContractPumode();
        if(StringUtils.isNotBlank(contractPumode)) {
            ocPackageDomain.setContractPumode(contractPumode);
        }
        // Bill code and tenant come straight from the contract, so the package is linked to it
        // even when the property copy failed.
        ocPackageDomain.setContractBillcode(ocContract.getContractBillcode());
        ocPackageDomain.setTenantCode(ocContract.getTenantCode());
        // The package deliberately receives the list total as goodsMoney and the paid total as
        // goodsInmoney, the reverse of the parameter names. checkMoney depends on this assignment.
        ocPackageDomain.setGoodsMoney(goodsInMoney);
        ocPackageDomain.setGoodsInmoney(goodsMoney);
        // 整单 优惠
        ocPackageDomain.setGoodsPmoney(goodsPmoney);
        ocPackageDomain.setGoodsPmbillno(goodsPmbillno);
        ocPackageDomain.setGoodsWeight(goodsWeight);
        ocPackageDomain.setGoodsNum(goodsNum);
        ocPackageDomain.setAreaCode(areaCode);
        ocPackageDomain.setAreaName(areaName);
        ocPackageDomain.setWarehouseCode(warehouseCode);
        ocPackageDomain.setWarehouseName(warehouseName);
        // Member fields are also taken directly from the contract, so they are present whatever
        // the copy produced.
        ocPackageDomain.setMemberBcode(ocContract.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContract.getMemberBname());
        ocPackageDomain.setMemberCode(ocContract.getMemberCode());
        ocPackageDomain.setMemberName(ocContract.getMemberName());
        return ocPackageDomain;
    }

    private String insertContract(OcContract oc){
        try{
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(oc));
            logger.info("打印的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(oc));
            // The contract goes to the router's save service as a JSON string. The reply is cast
            // to String, and a failure in either step is logged with the payload and becomes null.
            Object o1 = getInternalRouter().inInvoke("oc.contract.sendsaveContract", pmap);
            logger.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
            return (String)o1;
        }catch (Exception e){
            logger.info("保存失败，参数：{}",JsonUtil.buildNonDefaultBinder().toJson(oc));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存订单
     * @param order
     */
    private OcContract saveTimingSynchronousOrder(TimingSynchronousOrderDomain order,UmUserinfoModel umUserinfoModel,OrgDepart orgDepart){
        OcContract ocContract = new OcContract();
        // 状态直接设为 5
        ocContract.setDataState(5);
        // docno fills both bill code fields. The goods codes, package and guide rows all hang off
        // this value.
        ocContract.setContractBillcode(order.getDocno());
        ocContract.setContractBbillcode(order.getDocno());
        // 设置用户属性.
        if(!Objects.isNull(umUserinfoModel)){
            ocContract.setMemberBcode(umUserinfoModel.getUserinfoCode());
            ocContract.setMemberBname(umUserinfoModel.getUserinfoCompname());
        }
        ocContract.setGoodsClass("pos");
        ocContract.setGoodsNum(getBigDecimal(0));

        // 根据门店查询对应的门店用户信息.
        HashMap<String, Object> storeMap = new HashMap<>();
        storeMap.put("departCode",orgDepart.getDepartCode());
        storeMap.put("userinfoQuality","depart");
        // The store's own user record, with quality depart under the store's departCode, supplies
        // the member, mschannel and channel fields. Without it the order is dropped.
        List<UmUserinfoModel> storeList = umUserinfoMapper.query(storeMap);
        if(CollectionUtils.isEmpty(storeList)){
            logger.info("门店信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(storeMap));
            return null;
        }
        UmUserinfoModel store = storeList.get(0);
        // 设置门店信息
        ocContract.setMemberCode(store.getUserinfoCode());
        ocContract.setMemberName(store.getUserinfoCompname());
        ocContract.setMschannelCode(store.getUserinfoCode());
        ocContract.setMschannelName(store.getUserinfoCompname());
        ocContract.setChannelCode(store.getUserinfoCode());
        ocContract.setChannelName(store.getUserinfoCompname());
        /**联盟商 品牌商 */
        // 根据企业渠道信息
        String companyCode = orgDepart.getCompanyCode();
        HashMap<String, Object> disMap = new HashMap<>();
        disMap.put("channelCode",companyCode);
        disMap.put("channelPcode","-1");
        // The brand is the channel with the store's company code and parent code "-1". Its member
        // code fills both Ccode and Mcode, and its tenant code becomes the contract's tenant.
        List<DisChannel> disChannelList = disChannelMapper.query(disMap);
        if(CollectionUtils.isEmpty(disChannelList)){
            logger.info("品牌信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(disMap));
            return null;
        }
        DisChannel disChannel = disChannelList.get(0);
        // 设置品牌信息
        ocContract.setMemberCcode(disChannel.getMemberCode());
        ocContract.setMemberMcode(disChannel.getMemberCode());
        ocContract.setMemberMname(disChannel.getMemberName());
        ocContract.setMemberCname(disChannel.getMemberName());
        ocContract.setTenantCode(disChannel.getTenantCode());
        ocContract.setContractType("00");
        ocContract.setContractTypepro(order.getStatusret()+"");
        ocContract.setContractBlance("0");
        ocContract.setContractPmode("1");
        ocContract.setContractPumode("0");
        ocContract.setContractPumode("0");
        ocContract.setGoodsWeight(getBigDecimal("0"));
        ocContract.setPricesetRefrice(getBigDecimal(0));
        // Paymoney and inmoney take the list total. The three actual-amount fields below take
        // tot_amt_actual only as provisional values for the goods step.
        ocContract.setContractPaymoney(getBigDecimal(order.getTot_amt_list()));
        ocContract.setContractInmoney(getBigDecimal(order.getTot_amt_list()));
        ocContract.setContractMoney(getBigDecimal(order.getTot_amt_actual()));
        ocContract.setGoodsMoney(getBigDecimal(order.getTot_amt_actual()));
        ocContract.setDataBmoney(getBigDecimal(order.getTot_amt_actual()));
        ocContract.setDataBweight(getBigDecimal(0));
        ocContract.setContractShow(0);
        ocContract.setContractEcflag(0);
        ocContract.setContractInvstate(0);
        ocContract.setGoodsLogmoney(getBigDecimal(0));
        // 订单创建时间
        Date date = yyyyMMddtoDate(order.getBilldate());
        if(date!=null){
            ocContract.setContractPaydate(date);
        }else{
            ocContract.setContractPaydate(order.getStatustime());
        }
        ocContract.setRefundFlag(0);
        // 优惠金额
        ocContract.setGoodsPmoney(ocContract.getContractInmoney().subtract(ocContract.getDataBmoney()));
        // The discount computed above is provisional. For example, list 300 and actual 250 give
        // 50, and the goods step later recomputes it from goodsMoney.
        return ocContract;
    }

    /**
     * Parses yyyyMMdd and returns midnight of that day. For example, "20240105" gives 00:00:00 on
     * that date. Null or unparsable input returns null.
     */
    public Date yyyyMMddtoDate(String args){
        try{
            Date date = DateUtils.parseDate(args, "yyyyMMdd");
            // The parsed date is combined with " 00:00:00" and parsed again with a full pattern,
            // which drops any time part.
            Date date1 = DateUtils.parseDate(DateUtils.parseDate(date) + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            return date1;
        }catch (Exception e){
            // fillInStackTrace only refreshes the exception's trace and nothing is logged, so a
            // bad date falls back silently to the caller's alternative.
            e.fillInStackTrace();
            return null;
        }
    }

    @Override
    public void synchronousOrder(String startDate, String endDate) {
         try{
            // Both dates must be yyyyMMdd. A malformed one throws ParseException, which the outer
            // catch prints before anything is loaded.
            Date begin = DateUtils.parseDate(startDate, "yyyyMMdd");
            // These are the dates at midnight in text form. Orders and goods are queried with the
            // raw yyyyMMdd strings, while goods pay details, guides and contract pay details use
            // these formatted values.
            String beginStr = DateUtils.parseDateToString(begin, "yyyy-MM-dd HH:mm:ss");
            Date out = DateUtils.parseDate(endDate, "yyyyMMdd");
            String outStr = DateUtils.parseDateToString(out, "yyyy-MM-dd HH:mm:ss");
            logger.info("打印请求参数：{}", JsonUtil.buildNonDefaultBinder().toJson(startDate+"---"+endDate));
            logger.info("打印请求参数：{}", JsonUtil.buildNonDefaultBinder().toJson(beginStr+"---"+outStr));
            // 初始化表数据.
            List<PosOrder> init = PosConnetUtils.init(startDate, endDate);
            // All five lists are loaded before any order is written and are then matched by order
            // id in memory, so the whole date range has to fit in memory.
            List<PosGoods> initGoods = PosConnetUtils.initGoods(startDate, endDate);
            List<PosGoodsPayDetails> initGoodsPayDetail = PosConnetUtils.initGoodsPayDetail(beginStr, outStr);
            List<PosGuide> initGuide = PosConnetUtils.initGuide(beginStr, outStr);
            List<PosContractPayDetails> initContractPayDetail = PosConnetUtils.initContractPayDetail(beginStr, outStr);

            logger.info("打印数据数量：{}",JsonUtil.buildNonDefaultBinder().toJson(init.size()));
            logger.info("打印商品数据数量：{}",JsonUtil.buildNonDefaultBinder().toJson(initGoods.size()));
            logger.info("打印支付详情数据数量：{}",JsonUtil.buildNonDefaultBinder().toJson(initGoodsPayDetail.size()));
            logger.info("打印导购数据数量：{}",JsonUtil.buildNonDefaultBinder().toJson(initGuide.size()));
            if(!CollectionUtils.isEmpty(init)){
                init.stream().forEach(pos ->{
                    try {
                        // addOcContract returns true only when the contract save returned a
                        // non-blank id. Guides and both kinds of payment rows are written only
                        // then.
                        if(addOcContract(pos,initGoods)){
                            addGuide(pos,initGuide);
                            addOcContractDetail(pos,initContractPayDetail);
                            addGoodsPayDetail(pos,initGoodsPayDetail);
                        }
                    }catch (Exception e){
                        // A failure in one order is printed and the loop moves on to the next
                        // order, whereas the scheduled path ends the run on one exception.
                        e.printStackTrace();
                    }
                });
            }
        }catch (SQLException |ParseException throwables){
            // Only SQL and parse errors from loading are caught here. Any other runtime error from
            // the loading steps reaches the caller.
            throwables.printStackTrace();
        }
    }

    /**
     * Returns true when store, store user or brand lookup fails. Otherwise it saves the refund
     * through addRefundGoods and returns false.
     */
    private boolean addOcRefundContract(PosOrder pos) throws ParseException{
        OcRefund oc = new OcRefund();
        // 订单号
        oc.setRefundCode(pos.getRefundCode());
        oc.setContractBillcode(pos.getContractBillcode());
        oc.setContractBbillcode(pos.getContractBillcode());
        oc.setGoodsNum(getBigDecimal(pos.getGoodsNum()));
        oc.setGoodsClass(pos.getGoodsClass());
        // 当前币种
        oc.setDdTypeCurrency("0");
        // This path uses currency "0", while the scheduled refund builder uses "1". The fixed
        // tenant is overwritten by the brand channel's tenant further down.
        oc.setTenantCode("2022012800000001");
        // 设置用户属性.
        if(StringUtils.isNotBlank(pos.getUserinfoOcode())){
            HashMap<String, Object> umInfoMap = new HashMap<>();
            umInfoMap.put("userinfoOcode",pos.getUserinfoOcode());
            umInfoMap.put("userinfoQuality","buy");
            // This member lookup passes no fuzzy flag, while the scheduled path passes fuzzy
            // false.
            List<UmUserinfoModel> query = umUserinfoMapper.query(umInfoMap);
            if(!CollectionUtils.isEmpty(query)){
                UmUserinfoModel umUserinfoModel = query.get(0);
                oc.setMemberBcode(umUserinfoModel.getUserinfoCode());
                oc.setMemberBname(umUserinfoModel.getUserinfoCompname());
            }
        }
        // 门店
        HashMap<String, Object> orgMap = new HashMap<>();
        orgMap.put("departOcode",pos.getStoreCode());
        List<OrgDepart> orgDepartList = orgDepartMapper.query(orgMap);
        if(CollectionUtils.isEmpty(orgDepartList)){
            logger.info("门店不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return true;
        }
        OrgDepart orgDepart = orgDepartList.get(0);
        // 根据门店查询对应的门店用户信息.
        HashMap<String, Object> storeMap = new HashMap<>();
        storeMap.put("departCode",orgDepart.getDepartCode());
        storeMap.put("userinfoQuality","depart");
        List<UmUserinfoModel> storeList = umUserinfoMapper.query(storeMap);
        if(CollectionUtils.isEmpty(storeList)){
            logger.info("门店信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return true;
        }
        UmUserinfoModel store = storeList.get(0);
        // 设置门店信息
        oc.setMemberCode(store.getUserinfoCode());
        oc.setMemberName(store.getUserinfoCompname());
        oc.setDataOpnextbillstate(0);
        oc.setChannelCode(store.getUserinfoCode());
        oc.setChannelName(store.getUserinfoCompname());
        /**联盟商 品牌商 */
        // 根据企业渠道信息
        String companyCode = orgDepart.getCompanyCode();
        HashMap<String, Object> disMap = new HashMap<>();
        disMap.put("channelCode",companyCode);
        disMap.put("channelPcode","-1");
        List<DisChannel> disChannelList = disChannelMapper.query(disMap);
        if(CollectionUtils.isEmpty(disChannelList)){
            logger.info("品牌信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return true;
        }
        DisChannel disChannel = disChannelList.get(0);
        // 设置品牌信息
        oc.setMemberCcode(disChannel.getMemberCode());
        oc.setMemberMcode(disChannel.getMemberCode());
        oc.setMemberMname(disChannel.getMemberName());
        oc.setMemberCname(disChannel.getMemberName());
        oc.setTenantCode(disChannel.getTenantCode());
        // contractType and contractTypepro both take the POS contract type on this path.
        oc.setContractType(pos.getContractType());
        oc.setContractTypepro(pos.getContractType());
        oc.setContractPmode("1");
        oc.setContractPumode("0");
        oc.setContractPumode("0");
        oc.setGoodsWeight(getBigDecimal("0"));
        oc.setContractPaymoney(getBigDecimal(0));
        oc.setContractMoney(getBigDecimal(pos.getGoodsMoney()));
        oc.setRefundMoney(getBigDecimal(pos.getDataBmoney()));
        // The refund discount is goods money minus data money, both as absolute values. For
        // example, 100 and 80 give 20.
        oc.setRefundPmmoney(getBigDecimal(pos.getGoodsMoney()).subtract(getBigDecimal(pos.getDataBmoney())));
        oc.setDataStatestr(pos.getDataState());
        oc.setRefundType("B01");
        oc.setGoodsLogmoney(getBigDecimal(0));
        // Times are parsed from yyyy-MM-dd HH:mm:ss text. A malformed value throws ParseException
        // out of this method.
        oc.setGmtCreate(DateUtils.parseDate(pos.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
        oc.setGmtModified(DateUtils.parseDate(pos.getGmtModified(),"yyyy-MM-dd HH:mm:ss"));
        oc.setRefundDate(DateUtils.parseDate(pos.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
        oc.setDataState(8);
        addRefundGoods(pos, oc);
        // Refund goods codes use the current millisecond, so lines built within the same
        // millisecond share a code.
        return false;
    }

    private void addRefundGoods(PosOrder pos,OcRefund oc) {
        if(Objects.isNull(oc)){
            return;
        }
        // 获取订单商品.
        List<PosGoods> posGoods = null;
        try {
            // Goods are queried per refund by order id rather than taken from a preloaded list. A
            // SQL failure leaves the list null, and then nothing is saved.
            posGoods = PosConnetUtils.initGoods(pos.getOrderId());
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        logger.info("打印goodsList数据：{}",JsonUtil.buildNonDefaultBinder().toJson(posGoods));
        List<OcRefundGoods> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(posGoods)){
            addOcRefundDetail(pos);
            // Refund pay details are inserted before the goods loop. A later failure to save the
            // refund still leaves those rows.
            for (PosGoods goods : posGoods) {
                String goodsSkc = goods.getGoodsSkc();
                // 先保存商品信息.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("skc",goodsSkc);
                hashMap.put("page",0);
                hashMap.put("rows",1);
                List<CdpGoods> query = cdpGoodsMapper.query(hashMap);
                if(CollectionUtils.isEmpty(query)){
                    logger.info("商品不存在",JsonUtil.buildNonDefaultBinder().toJson(query));
                    continue;
                }
                CdpGoods cdpGoods = query.get(0);
                OcRefundGoods ocContractGoods = new OcRefundGoods();
                ocContractGoods.setContractBillcode(pos.getContractBillcode());
                // The POS skc fills the sku code and goods number fields, and the POS sku fills
                // spuCode and the sku numbers, as received.
                ocContractGoods.setSkuCode(goods.getGoodsSkc());
                ocContractGoods.setSpuCode(goods.getGoodsSku());
                ocContractGoods.setSkuName(cdpGoods.getArticleName());
                ocContractGoods.setGoodsName(cdpGoods.getArticleName());
                ocContractGoods.setMemberBcode(oc.getMemberBcode());
                ocContractGoods.setMemberBname(oc.getMemberBname());
                ocContractGoods.setMemberMcode(oc.getMemberMcode());
                ocContractGoods.setMemberMname(oc.getMemberMname());
                ocContractGoods.setMemberCode(oc.getMemberCode());
                ocContractGoods.setMemberName(oc.getMemberName());
                ocContractGoods.setMemberCcode(oc.getMemberCcode());
                ocContractGoods.setMemberCname(oc.getMemberCname());
                ocContractGoods.setGoodsShowno(goods.getGoodsSkc());
                ocContractGoods.setGoodsNo(goods.getGoodsSkc());
                ocContractGoods.setGoodsCode(goods.getGoodsSkc());
                ocContractGoods.setSkuShowno(goods.getGoodsSku());
                ocContractGoods.setSkuNo(goods.getGoodsSku());
                // This fixed tenant is replaced a few lines below by the header's tenant, which
                // came from the brand channel.
                ocContractGoods.setTenantCode("2022012800000001");
                ocContractGoods.setContractGoodsGtype("0");
                ocContractGoods.setGoodsCamount(getBigDecimal(goods.getGoodsNum()));
                ocContractGoods.setGoodsPro("0");
                ocContractGoods.setGoodsType(goods.getGoodType());
                ocContractGoods.setGoodsNum(getBigDecimal(goods.getGoodsNum()));
                ocContractGoods.setContractGoodsPrice(getBigDecimal(goods.getGoodsNprice()));
                ocContractGoods.setContractGoodsMoney(getBigDecimal(goods.getGoodsNprice()));
                ocContractGoods.setContractGoodsInmoney(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setContractGoodsPefinmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefprice(getBigDecimal("0"));
                ocContractGoods.setPricesetNprice(getBigDecimal(goods.getGoodsMakePrice()));
                // The make price comes from the goods table's list price. The other price fields
                // come from the POS line.
                ocContractGoods.setPricesetMakeprice(getBigDecimal(cdpGoods.getListPrice()));
                ocContractGoods.setPricesetBaseprice(getBigDecimal(goods.getGoodsMakePrice()));
                ocContractGoods.setPricesetAsprice(getBigDecimal(goods.getGoodsNprice()));
                ocContractGoods.setRefundGoodsNum(getBigDecimal(goods.getGoodsNum()));
                ocContractGoods.setDataPic(cdpGoods.getImgPath());
                ocContractGoods.setGmtCreate(oc.getGmtCreate());
                ocContractGoods.setGmtModified(oc.getGmtModified());
                ocContractGoods.setDataOpbillstate(0);
                ocContractGoods.setDataState(0);
                // goodType must be numeric, or parseInt throws and aborts this refund.
                ocContractGoods.setRefundGoodsType(Integer.parseInt(goods.getGoodType()));
                ocContractGoods.setTenantCode(oc.getTenantCode());
                ocContractGoods.setRefundGoodsCode(System.currentTimeMillis()+"");
                ocContractGoods.setRefundCode(pos.getRefundCode());
                ocContractGoods.setGoodsClass(oc.getGoodsClass());
                logger.info("保存商品数据：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
                list.add(ocContractGoods);
            }
            // Goods pay details are also inserted before the refund save and are linked by refund
            // code.
            addRefundGoodsPayDetail(pos);
            oc.setOcRefundGoodsDomainList(list);
            // The save result is not checked here.
            insertOcRefund(oc);
        }
    }

    private void addRefundGoodsPayDetail(PosOrder pos) {
        List<PosGoodsPayDetails> list=null;
        try {
            // Goods pay details are read per order from the POS source. A SQL failure or an empty
            // result writes nothing.
            list = PosConnetUtils.initGoodsPayDetail(pos.getOrderId());
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        if(CollectionUtils.isEmpty(list)){
            logger.info("商品支付明细查询失败：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return;
        }
        // Rows are converted by copying like-named properties, and each one then gets the refund
        // code.
        List<OcContractPayDetail> arr = getGoodsPayDetails(list);
        for (OcContractPayDetail posGoodsPayDetails : arr) {
            posGoodsPayDetails.setRefundCode(pos.getRefundCode());
            posGoodsPayDetails.setPayMoney(posGoodsPayDetails.getPayMoney());
        }
        if(CollectionUtils.isEmpty(arr)){
            logger.info("商品支付转换失败：{}",JsonUtil.buildNonDefaultBinder().toJson(arr));
            return;
        }
        // All converted rows go in one batch insert.
        ocContractPayGoodsDetailMapper.insertBatch(arr);
    }

    /**
     * 保存退货单
     * @param oc
     * @return
     */
    private int addOcRefund(OcRefund oc) {
        logger.info("打印退单订单数据：{}",JsonUtil.buildNonDefaultBinder().toJson(oc));
        return ocRefundMapper.insert(oc);
    }

    /**
     * 保存退货商品明细表
     * @param ocContractGoods
     */
    private void sendRefundGoods(OcRefundGoods ocContractGoods) {
        ocRefundGoodsMapper.insert(ocContractGoods);
    }

    @Override
    public void synchronousCdpImsGoods() throws SQLException, ParseException {
        // 同步商品字段名称
        JsonEntity jsonEntity =null;
        // 初始化sap数据.
        initSap(jsonEntity);
        // jsonEntity is never assigned, since initSap only logs its argument. This check therefore
        // always returns before any goods are read.
        if(Objects.isNull(jsonEntity)){
            logger.info("cdp同步商品未查询到sap");
            return;
        }
        // 查询cdp商品数据.
        List<CdpGoods> arr = getCdpGoods();
        for (CdpGoods goods : arr) {
            classTreeName(jsonEntity,goods);
            // Color names are matched by comparing the goods color with each entry's J_3ACOL. The
            // first match's TEXT is set on the goods object, and an entry with a null J_3ACOL
            // throws.
            List<ColorEntity> colorEntitieList = jsonEntity.getCOLOR().stream().filter(u -> u.getJ_3ACOL().equals(goods.getColor())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(colorEntitieList)){
                goods.setColorName(colorEntitieList.get(0).getTEXT());
            }
        }
    }

    private void classTreeName(JsonEntity jsonEntity, CdpGoods goods) {
        // 部类层级
        // 根据部类名称获取
        String field3 = goods.getField3();
        // 查找属性.
        LclsEntity lclsEntity = jsonEntity.getLCLS().stream().filter(Objects::nonNull).filter(ele -> ele.getLABOR()!=null&&ele.getLBTXT()!=null).filter(ele -> ele.getLABOR().equals(field3)).findFirst().get();
        // findFirst().get() above throws NoSuchElementException when no entry matches field3, so
        // each goods row needs a matching LABOR entry. The pair's first element, the matched LABOR
        // value, is what becomes field3Name.
        if(!Objects.isNull(lclsEntity)){
            List<String> list = Arrays.asList(lclsEntity.getLABOR(), lclsEntity.getLBTXT());
            if(!CollectionUtils.isEmpty(list)){
                goods.setField3Name(list.get(0));
            }
        }
        // 根据扩展组获取
        String field4 = goods.getField4();
        // Same pattern for field4 against EXTWG and EWBEZ. field4Name is set from the EXTWG value,
        // and a missing match throws.
        SclsEntity sclsEntity = jsonEntity.getSCLS().stream().filter(Objects::nonNull).filter(ele -> ele.getEXTWG()!=null&&ele.getEWBEZ()!=null).filter(ele -> ele.getEXTWG().equals(field4)).findFirst().get();
        if(!Objects.isNull(sclsEntity)){
            List<String> list = Arrays.asList(sclsEntity.getEXTWG(), sclsEntity.getEWBEZ());
            if(!CollectionUtils.isEmpty(list)){
                goods.setField4Name(list.get(0));
            }
        }
        String field5= goods.getField5();
        // Same pattern for field5 against MATKL and WGBEZ. field5Name is set from the MATKL value,
        // and a missing match throws.
        MclsEntity mclsEntity =jsonEntity.getMCLS().stream().filter(Objects::nonNull).filter(ele -> ele.getMATKL()!=null&&ele.getWGBEZ()!=null).filter(ele -> ele.getMATKL().equals(field5)).findFirst().get();
        if(!Objects.isNull(mclsEntity)){
            List<String> list = Arrays.asList(mclsEntity.getMATKL(), mclsEntity.getWGBEZ());
            if(!CollectionUtils.isEmpty(list)){
                goods.setField5Name(list.get(0));
            }
        }
    }

    /**
     * Pages by row offset. total is zero until the first query sets it, so the loop always runs
     * once and then continues while the offset is at or below the count. For example, 4500 rows
     * with 2000 per page read offsets 0, 2000 and 4000.
     */
    private List<CdpGoods> getCdpGoods() {
        int rows = 2000;
        long total = 0L;
        int i = 0;
        List<CdpGoods> arr = new ArrayList<>();
        int page = i * rows;
        // An empty table still gets one query because total is still zero at the first test. For
        // example, a count of exactly 4000 reads offsets 0, 2000 and 4000.
        while(page <= total) {
            logger.info("打印page：" + page + " total:" + total);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("rows", rows);
            // 获取商品数据.
            List<CdpGoods> list = cdpGoodsMapper.query(map);
            // A null page ends paging early, and the rows already read are returned.
            if(null== list){
                break;
            }
            // The count is taken once, on the first page, so rows added during paging do not
            // extend the loop.
            if(page==0){
                // 获取总条数.
                total = cdpGoodsMapper.count(map);
            }
            page = (i + 1) * rows;
            i++;
            arr.addAll(list);
        }
        return arr;
    }

    public void initSap(JsonEntity jsonEntity) throws SQLException, ParseException {
        // Java passes the reference by value, so nothing done to the parameter here could change
        // the caller's variable.
        logger.info("初始化的数据为jsonEntity ：{}",JsonUtil.buildNonEmptyBinder().toJson(jsonEntity));
    }

    /**
     * Goods are matched to the order by order id from the preloaded list. The contract is saved
     * only if at least one goods row exists, and the result is whether the remote save returned an
     * id.
     */
    private boolean addGoods(PosOrder pos,OcContract oc,List<PosGoods> posGoodList) {
        if(Objects.isNull(oc)){
            return false;
        }
        // 获取订单商品.
        List<PosGoods> posGoods = posGoodList.stream().filter(good -> good.getOrderId().equals(pos.getOrderId())).collect(Collectors.toList());
        logger.info("获取的订单商品数据：{}",JsonUtil.buildNonDefaultBinder().toJson(posGoods));
        // 商品总金额
        BigDecimal goodsMoney = new BigDecimal("0");
        // 初始商品总金额.
        BigDecimal goodsInMoney = new BigDecimal("0");
        if(!CollectionUtils.isEmpty(posGoods)){
            List<OcContractGoods> list = new ArrayList<>();
            // The count taken from the POS header is discarded and rebuilt from the lines found in
            // the goods table.
            oc.setGoodsNum(BigDecimal.ZERO);
            for (PosGoods goods : posGoods) {
                String goodsSkc = goods.getGoodsSkc();
                // 先保存商品信息.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("skc",goodsSkc);
                hashMap.put("page",0);
                hashMap.put("rows",1);
                List<CdpGoods> query = cdpGoodsMapper.query(hashMap);
                if(CollectionUtils.isEmpty(query)){
                     logger.info("商品不存在",JsonUtil.buildNonDefaultBinder().toJson(query));
                     continue;
                }
                CdpGoods cdpGoods = query.get(0);
                OcContractGoods ocContractGoods = new OcContractGoods();
                ocContractGoods.setContractBillcode(pos.getContractBillcode());
                ocContractGoods.setSkuCode(goods.getGoodsSkc());
                ocContractGoods.setSpuCode(goods.getGoodsSku());
                ocContractGoods.setSkuName(cdpGoods.getArticleName());
                ocContractGoods.setGoodsName(cdpGoods.getArticleName());
                ocContractGoods.setMemberBcode(oc.getMemberBcode());
                ocContractGoods.setMemberBname(oc.getMemberBname());
                ocContractGoods.setMemberMcode(oc.getMemberMcode());
                ocContractGoods.setMemberMname(oc.getMemberMname());
                ocContractGoods.setMemberCode(oc.getMemberCode());
                ocContractGoods.setMemberName(oc.getMemberName());
                ocContractGoods.setMemberCcode(oc.getMemberCcode());
                ocContractGoods.setMemberCname(oc.getMemberCname());
                ocContractGoods.setGoodsShowno(goods.getGoodsSkc());
                // Goods number and code take the spu from the goods table, and the sku numbers
                // take its skc, instead of the POS values.
                ocContractGoods.setGoodsNo(cdpGoods.getSpu());
                ocContractGoods.setSkuNo(cdpGoods.getSkc());
                ocContractGoods.setGoodsCode(cdpGoods.getSpu());
                ocContractGoods.setSkuShowno(cdpGoods.getSkc());
                ocContractGoods.setSkuNo(cdpGoods.getSkc());
                ocContractGoods.setTenantCode("2022012800000001");
                ocContractGoods.setContractGoodsType(0);
                ocContractGoods.setContractGoodsGtype("0");
                ocContractGoods.setChannelCode(oc.getChannelCode());
                ocContractGoods.setChannelName(oc.getChannelName());
                ocContractGoods.setGoodsCamount(getBigDecimal(goods.getGoodsNum()));
                ocContractGoods.setGoodsClass("pos");
                ocContractGoods.setGoodsPro("0");
                ocContractGoods.setGoodsType(goods.getGoodType());
                ocContractGoods.setContractGoodsPrice(getBigDecimal(goods.getContractNPrice()));
                // goodsMoney sums net prices and goodsInMoney sums list prices. For example, lines
                // with net 80 and 0 and list 100 and 50 give 80 and 150. The zero-net line is
                // flagged refunded with its qty as the refunded quantity.
                goodsMoney = goodsMoney.add(getBigDecimal(goods.getContractNPrice()));
                goodsInMoney = goodsInMoney.add(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setContractGoodsPrice(getBigDecimal(goods.getContractNPrice()));
                ocContractGoods.setContractGoodsMoney(getBigDecimal(goods.getContractNPrice()));
                ocContractGoods.setContractGoodsInmoney(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setContractGoodsPefinmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefmoney(getBigDecimal("0"));
                ocContractGoods.setContractGoodsPefprice(getBigDecimal("0"));
                ocContractGoods.setPricesetNprice(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setPricesetMakeprice(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setPricesetBaseprice(getBigDecimal(goods.getContractPrice()));
                ocContractGoods.setPricesetAsprice(getBigDecimal(goods.getContractNPrice()));
                ocContractGoods.setContractGoodsSendnum(getBigDecimal(goods.getGoodsNum()));
                ocContractGoods.setDataPic(cdpGoods.getImgPath());
                // Goods rows take the order's POS create and modify times.
                ocContractGoods.setGmtCreate(oc.getGmtCreate());
                ocContractGoods.setGmtModified(oc.getGmtModified());
                ocContractGoods.setDataOpbillstate(0);
                ocContractGoods.setDataState(0);
                ocContractGoods.setRefundFlag(0);
                ocContractGoods.setTenantCode(oc.getTenantCode());
                // Line codes are the bill code followed by the 1-based line position. Package
                // codes use the current millisecond.
                ocContractGoods.setContractGoodsCode(pos.getContractBillcode()+""+(list.size()+1));
                ocContractGoods.setPackageCode(System.currentTimeMillis()+"");
                ocContractGoods.setGoodsClass(oc.getGoodsClass());
                // Type "16" lines count as one unit in both the line and the order quantity. A
                // null goodType throws here.
                if(!ocContractGoods.getGoodsType().equals("16")){
                    ocContractGoods.setGoodsNum(getBigDecimal(goods.getGoodsNum()));
                    oc.setGoodsNum(oc.getGoodsNum().add(getBigDecimal(goods.getGoodsNum())));
                }else{
                    oc.setGoodsNum(oc.getGoodsNum().add(getBigDecimal(1)));
                    ocContractGoods.setGoodsNum(getBigDecimal(1));
                }
                if(ocContractGoods.getContractGoodsPrice().compareTo(getBigDecimal("0"))==0){
                    ocContractGoods.setContractGoodsRefnum(getBigDecimal(goods.getGoodsNum()));
                    ocContractGoods.setRefundFlag(1);
                }
                logger.info("保存商品数据：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
                list.add(ocContractGoods);
            }
            oc.setGoodsList(list);
            oc.setContractGoodsList(list);
            // Contract, goods and data money become the sum of the net prices of found products.
            // The pre-set POS totals are replaced.
            oc.setContractMoney(goodsMoney);
            oc.setGoodsMoney(goodsMoney);
            oc.setDataBmoney(goodsMoney);
            // savePackage swaps the two totals, so in the example above the package gets
            // goodsMoney 150 and goodsInmoney 80.
            oc.setPackageList(Arrays.asList(savePackage(oc, goodsMoney,goodsInMoney)));
            // saveOcContract recomputes the discount from contractInmoney, which is the POS goods
            // money, minus the new data money, then saves.
            return saveOcContract(oc);
        }
        // With no goods rows for the order, the contract is not saved and false is returned. If
        // rows exist but no product is found, the contract is still saved with an empty goods list
        // and zero money.
        return false;
    }

    /**
     * 保存支付明细
     * @param pos
     */
    private void addGoodsPayDetail(PosOrder pos,List<PosGoodsPayDetails> payDetailsList) {
        // 过滤对应的数据.
        List<PosGoodsPayDetails> list = payDetailsList.stream().filter(payDetails -> payDetails.getOrderId().equals(pos.getOrderId())).collect(Collectors.toList());
        // Rows come from the preloaded list, matched with equals on each detail's order id, so a
        // null id there throws.
        if(CollectionUtils.isEmpty(list)){
            logger.info("商品支付明细查询失败：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return;
        }
        List<OcContractPayDetail> arr = getGoodsPayDetails(list);
        for (OcContractPayDetail posGoodsPayDetails : arr) {
            // Each converted row gets the sale bill code before the batch insert.
            posGoodsPayDetails.setContractBillcode(pos.getContractBillcode());
        }
        if(CollectionUtils.isEmpty(arr)){
            logger.info("商品支付转换失败：{}",JsonUtil.buildNonDefaultBinder().toJson(arr));
            return;
        }
        ocContractPayGoodsDetailMapper.insertBatch(arr);
    }

    /**
     * 转化对象
     * @param posGoodsPayDetailsList
     * @return
     */
    private List<OcContractPayDetail> getGoodsPayDetails(List<PosGoodsPayDetails> posGoodsPayDetailsList){
        // Each source row is copied by like-named properties into a new pay detail. A failed copy
        // is printed and that row is left out, so the result can be shorter than the input.
        List<OcContractPayDetail> arr = new ArrayList<>();
        for (PosGoodsPayDetails contractPayDetails : posGoodsPayDetailsList) {
            OcContractPayDetail oc = new OcContractPayDetail();
            try {
                BeanUtils.copyAllPropertys(oc,contractPayDetails);
                arr.add(oc);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return arr;
    }

    /**
     * 退货单支付明细.
     * @param pos
     */
    private void addOcRefundDetail(PosOrder pos) {
        List<PosContractPayDetails> list=null;
        try {
            // Contract pay details for a refund are read per order from the POS source. A SQL
            // failure or an empty result writes nothing.
            list = PosConnetUtils.initContractPayDetail(pos.getOrderId());
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        if(CollectionUtils.isEmpty(list)){
            logger.info("订单明细查询失败：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return;
        }
        List<OcContractPayDetail> arr = getOcContractPayDetails(list);
        for (OcContractPayDetail posContractPayDetails : arr) {
            // These rows are linked only by refund code.
            posContractPayDetails.setRefundCode(pos.getRefundCode());
            posContractPayDetails.setPayMoney(posContractPayDetails.getPayMoney());
        }
        if(CollectionUtils.isEmpty(arr)){
            logger.info("订单转换失败：{}",JsonUtil.buildNonDefaultBinder().toJson(arr));
            return;
        }
        ocContractPayDetailMapper.insertBatch(arr);
    }

    /**
     * 同步订单支付明细.
     * @param pos
     */
    private void addOcContractDetail(PosOrder pos,List<PosContractPayDetails> payDetailsList) {
        // 过滤对应的数据.
        List<PosContractPayDetails> list = payDetailsList.stream().filter(payDetails -> payDetails.getOrderId().equals(pos.getOrderId())).collect(Collectors.toList());
        // Rows come from the preloaded list, matched by order id.
        if(CollectionUtils.isEmpty(list)){
            logger.info("订单明细查询失败：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return;
        }
        List<OcContractPayDetail> arr = getOcContractPayDetails(list);
        for (OcContractPayDetail ocContractPayDetail : arr) {
            ocContractPayDetail.setContractBillcode(pos.getContractBillcode());
            // The refund code is set alongside the bill code so sale pay details carry both.
            ocContractPayDetail.setRefundCode(pos.getRefundCode());
        }
        if(CollectionUtils.isEmpty(arr)){
            logger.info("订单转换失败：{}",JsonUtil.buildNonDefaultBinder().toJson(arr));
            return;
        }
        ocContractPayDetailMapper.insertBatch(arr);
    }

    /**
     * 订单转化.
     * @param ContractPayDetailsList
     * @return
     */
    private List<OcContractPayDetail> getOcContractPayDetails(List<PosContractPayDetails> ContractPayDetailsList){
        // Same copy rule as getGoodsPayDetails, applied to contract-level payment rows.
        List<OcContractPayDetail> arr = new ArrayList<>();
        for (PosContractPayDetails contractPayDetails : ContractPayDetailsList) {
            OcContractPayDetail oc = new OcContractPayDetail();
            try {
                BeanUtils.copyAllPropertys(oc,contractPayDetails);
                arr.add(oc);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return arr;
    }

    /**
     * 保存订单
     * @param oc
     * @return
     */
    private boolean saveOcContract(OcContract oc) {
        // The discount is recomputed from the list money minus the final data money just before
        // saving.
        oc.setGoodsPmoney(oc.getContractInmoney().subtract(oc.getDataBmoney()));
        // For example, contractInmoney 150 and dataBmoney 80 give goodsPmoney 70. A blank router
        // result is treated as a failed save.
        String s = insertContract(oc);
        if(StringUtils.isBlank(s)){
            return false;
        }
        return true;
    }

    /**
     * 保存资源商品表
     * @param ocContractGoodsDomain
     */
    public void sendSaveResourceGoods(OcContractGoods ocContractGoodsDomain){
        // Inserts the goods row directly through the mapper, without the router used for
        // contracts.
        ocContractGoodsMapper.insert(ocContractGoodsDomain);
    }

    /**
     * 保存门店导购
     * @param pos
     * @param guideList
     */
    private void addGuide(PosOrder pos,List<PosGuide> guideList) {
            // 过滤数据.
            List<PosGuide> list = guideList.stream().filter(posGuide -> posGuide.getOrderId().equals(pos.getOrderId())).collect(Collectors.toList());
            // Guides for the order are taken from the preloaded list. Each is looked up by guide
            // code with quality dis, and unknown codes are skipped without a log line.
            if(!CollectionUtils.isEmpty(list)){
                ArrayList<UmUserinfoChannel> arr = new ArrayList<>();
                for (PosGuide str : list) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("userinfoChannelVaule",str.getGuideCode());
                    hashMap.put("qualityCode","dis");
                    List<UmUserinfoChannel> query = umUserinfoChannelMapper.query(hashMap);
                    if(CollectionUtils.isEmpty(query)){
                        continue;
                    }
                    // 获取导购信息
                    UmUserinfoChannel umUserinfoChannel = query.get(0);
                    // The order's discount for the guide goes into value2 of the fetched channel
                    // object before it is passed on.
                    umUserinfoChannel.setUserinfoChannelVaule2(str.getDiscount());
                    arr.add(umUserinfoChannel);
                }
                logger.info("添加导购");
                // All lookups finish before the first insert. Each found guide is then inserted
                // with the sale bill code.
                if(!CollectionUtils.isEmpty(arr)){
                    for (UmUserinfoChannel umUserinfoChannel : arr) {
                      ocContractGuideMapper.insertContractGuide(umUserinfoChannel,pos.getContractBillcode());
                    }
                }
            }
    }

    /**
     * 从POS数据添加订单
     * @param pos
     * @return
     */
    private boolean addOcContract(PosOrder pos,List<PosGoods> posGoods) throws ParseException {
        // Contract state 5 and refund flag 0. A missing store, store user or brand returns false,
        // and the caller then writes no guides or pay details.
        OcContract oc = new OcContract();
        oc.setContractBillcode(pos.getContractBillcode());
        oc.setContractBbillcode(pos.getContractBillcode());
        // goodsNum starts from the POS header count. It is set again further down before addGoods
        // resets it and recounts it.
        oc.setGoodsNum(getBigDecimal(pos.getGoodsNum()));
        oc.setGoodsClass(pos.getGoodsClass());
        // This fixed tenant is overwritten by the brand channel's tenant below.
        oc.setTenantCode("2022012800000001");
        // goodsPbillno is "0" on this path, while the scheduled path stores the order's origvalue.
        oc.setGoodsPbillno("0");
        // 门店
        HashMap<String, Object> orgMap = new HashMap<>();
        orgMap.put("departOcode",pos.getStoreCode());
        List<OrgDepart> orgDepartList = orgDepartMapper.query(orgMap);
        if(CollectionUtils.isEmpty(orgDepartList)){
            logger.info("门店不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return false;
        }
        OrgDepart orgDepart = orgDepartList.get(0);
        // 设置用户属性.
        if(StringUtils.isNotBlank(pos.getUserinfoOcode())){
            // Brand-user creation runs before the store-user and brand checks, so an order that is
            // later rejected still creates the member's brand records.
            HashMap<String, Object> umInfoMap = new HashMap<>();
            umInfoMap.put("userinfoOcode",pos.getUserinfoOcode());
            umInfoMap.put("userinfoQuality","buy");
            List<UmUserinfoModel> query = umUserinfoMapper.query(umInfoMap);
            if(!CollectionUtils.isEmpty(query)){
                UmUserinfoModel umUserinfoModel = query.get(0);
                oc.setMemberBcode(umUserinfoModel.getUserinfoCode());
                oc.setMemberBname(umUserinfoModel.getUserinfoCompname());
                Map<String, Object> infochannelMap = new HashMap<>();
                infochannelMap.put("userinfoCode",umUserinfoModel.getUserinfoCode());
                infochannelMap.put("channelCode",orgDepart.getCompanyCode());
                List<UmUserinfoChannel> umUserinfoChannelList = umUserinfoChannelMapper.query(infochannelMap);
                if(CollectionUtils.isEmpty(umUserinfoChannelList)){
                    createBrandUser(umUserinfoModel,orgDepart);
                }
            }
        }

        // 根据门店查询对应的门店用户信息.
        HashMap<String, Object> storeMap = new HashMap<>();
        storeMap.put("departCode",orgDepart.getDepartCode());
        storeMap.put("userinfoQuality","depart");
        List<UmUserinfoModel> storeList = umUserinfoMapper.query(storeMap);
        if(CollectionUtils.isEmpty(storeList)){
            logger.info("门店信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return false;
        }
        UmUserinfoModel store = storeList.get(0);
        // 设置门店信息
        oc.setMemberCode(store.getUserinfoCode());
        oc.setMemberName(store.getUserinfoCompname());
        oc.setMschannelCode(store.getUserinfoCode());
        oc.setMschannelName(store.getUserinfoCompname());
        oc.setChannelCode(store.getUserinfoCode());
        oc.setChannelName(store.getUserinfoCompname());
        /**联盟商 品牌商 */
        // 根据企业渠道信息
        String companyCode = orgDepart.getCompanyCode();
        HashMap<String, Object> disMap = new HashMap<>();
        disMap.put("channelCode",companyCode);
        disMap.put("channelPcode","-1");
        List<DisChannel> disChannelList = disChannelMapper.query(disMap);
        if(CollectionUtils.isEmpty(disChannelList)){
            logger.info("品牌信息不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pos));
            return false;
        }
        DisChannel disChannel = disChannelList.get(0);
        // 设置品牌信息
        oc.setMemberCcode(disChannel.getMemberCode());
        oc.setMemberMcode(disChannel.getMemberCode());
        oc.setMemberMname(disChannel.getMemberName());
        oc.setMemberCname(disChannel.getMemberName());
        oc.setTenantCode(disChannel.getTenantCode());
        oc.setContractType("00");
        oc.setContractTypepro(pos.getContractType());
        oc.setContractBlance("0");
        oc.setContractPmode("1");
        oc.setContractPumode("0");
        oc.setContractPumode("0");
        oc.setGoodsWeight(getBigDecimal("0"));
        oc.setPricesetRefrice(getBigDecimal(0));
        // dataBnum keeps the POS header count, while addGoods recounts goodsNum from the found
        // lines.
        oc.setDataBnum(getBigDecimal(pos.getGoodsNum()));
        oc.setGoodsNum(getBigDecimal(pos.getGoodsNum()));
        oc.setDataBweight(getBigDecimal(0));
        // Paymoney and inmoney take the POS goods money, and the three actual fields take the data
        // money. addGoods replaces those three with its sum of net prices.
        oc.setContractPaymoney(getBigDecimal(pos.getGoodsMoney()));
        oc.setContractInmoney(getBigDecimal(pos.getGoodsMoney()));
        oc.setContractMoney(getBigDecimal(pos.getDataBmoney()));
        oc.setGoodsMoney(getBigDecimal(pos.getDataBmoney()));
        oc.setDataBmoney(getBigDecimal(pos.getDataBmoney()));
        oc.setContractShow(0);
        oc.setContractEcflag(0);
        oc.setContractInvstate(0);
        oc.setGoodsLogmoney(getBigDecimal(0));
        // Timestamps are parsed from yyyy-MM-dd HH:mm:ss. A bad value throws ParseException, which
        // synchronousOrder's per-order catch prints before moving on.
        oc.setGmtCreate(DateUtils.parseDate(pos.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
        oc.setGmtModified(DateUtils.parseDate(pos.getGmtModified(),"yyyy-MM-dd HH:mm:ss"));
        oc.setContractPaydate(DateUtils.parseDate(pos.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
        oc.setDataState(5);
        oc.setRefundFlag(0);
        return addGoods(pos,oc,posGoods);
    }

    @Override
    public GoodsCategoryVO queryGoodCategory(Map map) {
        // Returns the first category row, or null when the mapper returns null or an empty list.
        List<GoodsCategoryVO> goodsCategoryVOList = cdpGoodsMapper.queryGoodCategories(map);
        if(goodsCategoryVOList != null && goodsCategoryVOList.size() > 0){
            return goodsCategoryVOList.get(0);
        }
        return null;
    }

    @Override
    public String queryImage(Map<String, Object> map) {
        // A null or blank image becomes an empty string, so callers never receive null.
        String goodsImage = cdpGoodsMapper.queryGoodsImage(map);
        if(goodsImage != null && StringUtils.isNotBlank(goodsImage)){
            return goodsImage;
        }
        return "";
    }

    @Override
    public void saveImage(Map<String, Object> map) {
        // Writes through the mapper with the caller's map as is. Nothing is checked here.
        cdpGoodsMapper.saveGoodsImage(map);
    }

    /**
     * Amounts are always stored as absolute values, so negative POS figures such as returns become
     * positive. Blank or null input gives zero. Non-numeric strings throw NumberFormatException.
     */
    private BigDecimal getBigDecimal(String money){
        if(StringUtils.isNotBlank(money)){
            return new BigDecimal(money).abs();
        }
        return BigDecimal.ZERO;
    }

    /**
     * Integer amounts follow the same rule: the absolute value, or zero for null. For example, -3
     * gives 3.
     */
    private BigDecimal getBigDecimal(Integer money){
        if(money!=null ){
            return new BigDecimal(money).abs();
        }
        return BigDecimal.ZERO;
    }

    /**
     * 推送CDP
     * @param userinfoCode
     */
    private void pushCdpUserData(String userinfoCode){
        try{
            HashMap<String, Object> pmap = new HashMap<>();
            // The payload is a JSON object with userInfoCode and qd set to "pos". ImmutableMap.of
            // throws on a null code, and the catch below logs that.
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(ImmutableMap.of("userInfoCode",userinfoCode, "qd","pos")));
            logger.info("打印请求值：{}",JsonUtil.buildNonEmptyBinder().toJson(userinfoCode));
            Object o1 = getInternalRouter().inInvoke("zyCdp.txtend.infoCalculation", pmap);
            logger.info("推送数据到cdp返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
        }catch (Exception e){
            // Push failures are only logged, so the brand records created before the push stay in
            // place.
            logger.info("推送数据到cdp报错");
            e.printStackTrace();
        }

    }
}
