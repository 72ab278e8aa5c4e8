/*
 * Bridges an external ordering platform to the internal order, refund and payment services.
 * Inbound calls for orders, refunds, payment queries and status changes arrive AES-encrypted, are
 * checked against the configured access key, decrypted with the configured secret key, handled,
 * and answered with an encrypted body. Order handling turns the platform's order detail into a
 * contract with goods lines, an optional service-fee property and fee-aware amounts, then stores
 * it through internal API codes sent with internalInvoke. Refunds, payment queries, status
 * updates, invoice price refreshes and payment notices all look the stored contract back up by
 * either the trade number or the platform's business order id. Credentials, URLs and fee rules
 * come from a shared cache read by getDdFalgSetting.
 */
package com.talvibex.laser.service.ext.data.cyy.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataCyyMeituanService;
import com.talvibex.laser.service.ext.data.cyy.service.Util.DateUtil;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderGoodsInfo;
import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.client.SqtClient;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployee;
import com.talvibex.laser.service.ext.data.cyy.service.domain.PtePtrade;
import com.talvibex.laser.service.ext.data.cyy.service.domain.ServiceFee;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.OrderBaseInfo;
import com.talvibex.laser.service.ext.data.cyy.service.enums.PayStatusEnum;
import com.talvibex.laser.service.ext.data.cyy.service.h5Access.SqtH5Access;
import com.talvibex.laser.service.ext.data.cyy.service.request.order.OrderDetailQueryRequest;
import com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay.ThirdPayCallbackRequest;
import com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay.ThirdPayQueryRequest;
import com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay.ThirdPayRequest;
import com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay.ThirdRefundRequest;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.MaicaiOrderDetailQueryResponse;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.MaicaiQueryRespBody;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.OrderChangeInfo;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.OrderDetailQueryRespBody;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.OrderDetailQueryResponse;
import com.talvibex.laser.service.ext.data.cyy.service.response.order.ThirdOrderChangInfo;
import com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay.ThirdPayQueryRespBody;
import com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay.ThirdPayRespBody;
import com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay.ThirdRefundRespBody;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.data.response.BaseApiResponse;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The class declares no instance fields; the only state shared across calls is the two static
 * lookup tables and the constants. Each remote call builds its own SqtClient from configuration,
 * so calls do not depend on each other's order.
 */
public class DataCyyMeituanServiceImpl extends BaseServiceImpl implements DataCyyMeituanService {

    private static final String SYS_CODE = "DataCyyMeituanServiceImpl";

    private static final String URL = "https://m-sqt.meituan.com/open/commonaccess/access";

    /**
     * Maps the platform's sqtType to the contract type code stored on new contracts. makeContract
     * rejects any sqtType without an entry, so only types 4 and 20 can create orders.
     */
    static Map<Integer, String> stateMap = new HashMap<>();

    /**
     * For each sqtType, maps a status code (as a string) to a label and an integer data state
     * joined by an underscore. makeDataStateStr splits on "_", so the label must not contain an
     * underscore and the part after it must parse as an int. The shown methods only read these
     * tables after this static block fills them.
     */
    static Map<Integer, HashMap<String, String>> map = new HashMap<>();

    static {
        // Keys 4 and 20 must match the sqtType branches in getOrderInfo(OrderDetailQueryRespBody),
        // getFlagSettingCode and the status tables in map. A new business type needs an entry in
        // all of them.
        stateMap.put(4, "45");
        stateMap.put(20, "46");
        // Status table for sqtType 4. Example: status "8" yields data state 5 and "9" yields -1.
        // Both tables use 5 for their completion status and -1 for their cancel statuses.
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("1", "提交订单_1");
        infoMap.put("2", "向餐厅推单_2");
        infoMap.put("4", "已接单_3");
        infoMap.put("8", "已完成_5");
        infoMap.put("9", "取消_-1");
        map.put(4, infoMap);

        // A fresh HashMap is needed here. Putting the second set of codes into the same object
        // would make both sqtType keys share one table, so type 4 would also accept type 20 codes.
        infoMap = new HashMap<>();
        // Codes for sqtType 20 step by tens, and several codes share a state: 0, 10 and 20 all
        // give 1, while 70, 80 and 90 all give -1. The integer state alone therefore cannot
        // recover the exact status; the stored label still tells them apart.
        infoMap.put("0", "提交订单_1");
        infoMap.put("10", "付款中_1");
        infoMap.put("20", "付款失败_1");
        infoMap.put("30", "支付成功_2");
        infoMap.put("40", "已推送至配送中心_3");
        infoMap.put("50", "已送达_4");
        infoMap.put("60", "已完成_5");
        infoMap.put("70", "用户取消_-1");
        infoMap.put("80", "客服取消_-1");
        infoMap.put("90", "系统自动取消_-1");
        map.put(20, infoMap);
    }

    /**
     * Picks the type-specific order payload from the detail response: sqtType 4 reads getWmOrder,
     * 20 reads getMaicaiOrder, and any other type gives null. Both callers turn that null into an
     * error.
     */
    private MTOrderInfo getOrderInfo(OrderDetailQueryRespBody orderDetail) {
        OrderBaseInfo orderBaseInfo = orderDetail.getOrderBaseInfo();
        MTOrderInfo mtOrderInfo = null;
        if (4 == orderBaseInfo.getSqtType()) {
            // 美团外卖订单详情
            mtOrderInfo = orderDetail.getWmOrder();
        } else if (20 == orderBaseInfo.getSqtType()) {
            // 美团买菜订单详情
            mtOrderInfo = orderDetail.getMaicaiOrder();
        }
        return mtOrderInfo;
    }

    /**
     * Uses the same type switch as getOrderInfo, but yields the configuration code under which the
     * service-fee rule for that business line is stored. Other types give null, which saveCyyOrder
     * rejects before pricing.
     */
    private String getFlagSettingCode(OrderDetailQueryRespBody orderDetail) {
        OrderBaseInfo orderBaseInfo = orderDetail.getOrderBaseInfo();
        String flagSettingCode = null;
        if (4 == orderBaseInfo.getSqtType()) {
            flagSettingCode = "mtwaimai";
        } else if (20 == orderBaseInfo.getSqtType()) {
            flagSettingCode = "mtmaicai";
        }
        return flagSettingCode;
    }

    /**
     * Builds the link by appending the query string from SqtH5Access.h5Params to the configured
     * base address. The base is read under the fixed tenant code rather than the tenantCode
     * argument, so every tenant gets the same base.
     */
    @Override
    public String getH5AccessUrl(String staffNo, String tenantCode, String productType) {
        String h5url = getDdFalgSetting("00000000", "meituan", "h5url", "");
        String params = SqtH5Access.h5Params(staffNo, productType);
        return h5url + "?" + params;
    }

    /**
     * Entry point for an encrypted order request. The token is checked and the secret key fetched
     * before anything is decrypted. The plain JSON then becomes a ThirdPayRequest, saveCyyOrder
     * creates or finds the contract, and its response body is encrypted with the same key. Any
     * exception, including a bad token, becomes a failed BaseApiResponse carrying only the
     * exception message, so nothing is thrown to the caller.
     */
    @Override
    public BaseApiResponse<String> saveOrder(String token, String version, String content, String tenantCode) {
        logger.error("DataCyyMeituanServiceImpl.sendOrder.token:{}, version:{}, 密文content:{}，tenantCode",
                token + "---" + version + "---" + content + "---" + tenantCode);
        try {
            // 获取密钥及避免token被冒用的正确性校验
            String secretKey = getSecretKey(token, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.sendOrder.tenantCode:{}", tenantCode);
            // The secret key decrypts the request here and also encrypts the reply below, so both
            // sides must hold the same configured value.
            String decryptContent = EncryptUtil.aesDecrypt(content, secretKey);
            logger.error("DataCyyMeituanServiceImpl.sendOrder.token:{}, 明文decryptContent:{}",
                    token + "---" + decryptContent);

            ThirdPayRequest thirdPayRequest = JsonUtil.json2Object(decryptContent, ThirdPayRequest.class);
            // A null parse result is turned into an exception so it reaches the catch below and is
            // answered as a failure instead of being passed to saveCyyOrder.
            if (thirdPayRequest == null) {
                logger.error("DataCyyMeituanServiceImpl.sendOrder.token:{}, thirdPayRequest:{}", thirdPayRequest);
                throw new Exception("参数为空");
            }
            logger.error("DataCyyMeituanServiceImpl.sendOrder.thirdPayRequest:{}", thirdPayRequest);
            ThirdPayRespBody respBody = saveCyyOrder(thirdPayRequest, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.sendOrder.request:{}, response:{}",
                    JsonUtil.object2Json(thirdPayRequest) + "---" + JsonUtil.object2Json(respBody));

            return BaseApiResponse.success(EncryptUtil.aesEncrypt(JsonUtil.object2Json(respBody), secretKey));
        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.sendOrder.content:{}, 处理异常", content + "---" + e);
            // e.getMessage() is null for exceptions thrown without a message, so the failure
            // response can carry a null message.
            return BaseApiResponse.fail(e.getMessage());
        }
    }

    /**
     * 下单
     *
     * @param thirdPayRequest：收到的订单信息
     * @return
     * @throws Exception
     */

    public ThirdPayRespBody saveCyyOrder(ThirdPayRequest thirdPayRequest, String tenantCode) throws Exception {
        // The pay URL prefix is read per tenant. The link returned is this prefix with the
        // contract bill code appended, both for a new contract and for the repeat-call case below.
        String payUrl = getDdFalgSetting(tenantCode, "payUrl", "payUrl", "");

        Map<String, Object> extInfoMap = thirdPayRequest.getExtInfoMap();
        // The deadline is computed at the start of handling, so time spent in the remote lookups
        // below counts against the 14 minutes stored as the payment due time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 14);
        // The staff number in the request's extension map is used as the userinfo code for the
        // user lookup, and a missing entry fails the whole order. A null extension map throws a
        // NullPointerException on get, which saveOrder also reports as a failure.
        Object entStaffNum = extInfoMap.get("entStaffNum");
        if (null == entStaffNum) {
            logger.error("DataCyyMeituanServiceImpl.saveCyyOrder.thirdPayRequest:{}, 处理异常", thirdPayRequest);
            throw new Exception("用户为空");
        }

        UmUserinfoReDomainBean userinfo = getUserinfo(String.valueOf(entStaffNum), tenantCode);
        if (null == userinfo) {
            logger.error("DataCyyMeituanServiceImpl.saveCyyOrder.extInfoMap:{}, 处理异常", extInfoMap);
            throw new Exception("找不到用户");
        }

        // 根据三方订单号，查询订单号是否存在
        OcContractReDomain contractDomain = queryContractPageSqt(thirdPayRequest.getSqtBizOrderId(), tenantCode);
        // Idempotency check by the platform's business order id. If a contract for that id already
        // carries a bill code, the same bill code and pay link are returned and no second contract
        // is created. Repeated requests therefore get identical answers.
        if (contractDomain != null && StringUtils.isNotBlank(contractDomain.getContractBillcode())) {
            return new ThirdPayRespBody(contractDomain.getContractBillcode(), payUrl + contractDomain.getContractBillcode());
        }

        // 根据美团订单号获取订单详情
        OrderDetailQueryRespBody orderDetail = getOrderDetail(thirdPayRequest.getSqtBizOrderId());
        // A null here covers a null sqtBizOrderId, an unparsable response and a response without
        // data, because getOrderDetail returns null in each case.
        if (orderDetail == null) {
            throw new Exception("查询不到订单详情");
        }
        logger.error("DataCyyMeituanServiceImpl.saveCyyOrder.getOrderDetail:{}, 订单详情", JsonUtil.object2Json(orderDetail));

        // 支付金额
        BigDecimal tradeAmount = new BigDecimal(thirdPayRequest.getTradeAmount());
        // 下单入参
        OcContractDomain ocContractDomain = new OcContractDomain();
        // Cashback starts at zero so that, without a service-fee rule, makeContract computes
        // ContractInmoney as the full trade amount. The fee branch below replaces Cashback with
        // the fee portion.
        ocContractDomain.setCashback(BigDecimal.ZERO);

        // The type gate runs before any fee or contract field is set, so an unknown sqtType aborts
        // the order before pricing starts.
        String flagSettingCode = getFlagSettingCode(orderDetail);
        if (StringUtils.isBlank(flagSettingCode)) {
            throw new Exception("业务类型错误");
        }
        // The fee rule is JSON stored under the tenant's serviceFee setting for this business
        // line. A blank value skips the fee block entirely, and the order is priced at the request
        // amount.
        String serviceFee = getDdFalgSetting(tenantCode, "serviceFee", flagSettingCode, "");
        if (StringUtils.isNotBlank(serviceFee)) {
            logger.error("DataCyyMeituanServiceImpl.saveCyyOrder.serviceFee.thirdPayRequest.getSqtBizOrderId()",
                    thirdPayRequest.getSqtBizOrderId() + "-serviceFee:" + serviceFee);
            ServiceFee fee = JsonUtil.json2Object(serviceFee, ServiceFee.class);
            // The rule applies only when its D value is "1". Inside the block, T chooses the
            // arithmetic: "1" adds N as a flat amount, and "0" adds N percent of the trade amount.
            // Example with a trade amount of 100.00: T "1" and N 5 give 105.00 with fee 5; T "0"
            // and N 6 give 100.00 × 0.06 = 6.00 and a total of 106.00.
            if (null != fee && "1".equals(fee.getD())) {
                List<OcContractproDomain> ocContractproDomainList = new ArrayList<>();
                OcContractproDomain ocContractproDomain = new OcContractproDomain();
                // Refrice1 keeps the pre-fee amount and must be captured before tradeAmount
                // changes. refund later divides by it to give back a proportional share of the
                // fee.
                ocContractproDomain.setContractproRefrice1(tradeAmount.toPlainString());// 原价
                if ("1".equals(fee.getT())) {// 固定金额
                    // Flat fee: the total is rounded to two places after adding, while Refrice
                    // takes N exactly as configured.
                    tradeAmount = tradeAmount.add(fee.getN()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ocContractproDomain.setContractproRefrice(fee.getN().toPlainString());
                }
                if ("0".equals(fee.getT())) {// 百分比
                    // Dividing by 100 always gives a terminating decimal, so this divide without a
                    // scale does not throw. Rounding to two places is applied to the fee amount,
                    // not to the rate.
                    BigDecimal divide = fee.getN().divide(new BigDecimal(100));
                    BigDecimal feenum = tradeAmount.multiply(divide).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // Percent fee: the fee itself is rounded, so adding it keeps the total at two
                    // decimal places whenever the request amount has at most two.
                    tradeAmount = tradeAmount.add(feenum);
                    ocContractproDomain.setContractproRefrice(feenum.toPlainString());
                }
                ocContractproDomain.setTenantCode(tenantCode);// 租户
                ocContractproDomain.setContractproKey("serviceFee");
                ocContractproDomain.setContractproName("服务费");
                ocContractproDomain.setContractproValue(fee.getM()); // 描述
                // Integer.valueOf throws NumberFormatException for a T value that is not numeric,
                // which aborts the order through saveOrder's catch.
                ocContractproDomain.setContractproType(Integer.valueOf(fee.getT())); // 收费类型：0百分比，1固定金额
                ocContractproDomain.setContractproNum(fee.getN()); // 收费数额
                ocContractproDomainList.add(ocContractproDomain);
                ocContractDomain.setOcContractproDomainList(ocContractproDomainList);
                // DataBmoney here and ContractMoney set later in makeContract both hold the
                // fee-inclusive total, while Cashback holds only the fee. Total minus Cashback, as
                // used by cyyPayQuery and payNotice, therefore gives back the pre-fee amount.
                // Example: 106.00 − 6.00 = 100.00.
                ocContractDomain.setDataBmoney(tradeAmount); // 支付金额（最终结算）
                ocContractDomain.setCashback(new BigDecimal(ocContractproDomain.getContractproRefrice())); // 二次结算金额
                ocContractDomain.setContractDelcode(fee.getT()); // 收费类型：0百分比，1固定金额
            }
        }

        // This list is handed to the package in makeContract and only filled afterwards in
        // makeContractGoods. Both hold the same list object, so goods added later still end up in
        // the package.
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        ocContractDomain.setTenantCode(tenantCode);
        ocContractDomain.setContractPaydate(calendar.getTime());// 支付到期时间
        // The supplier code is read once from a tenant-keyed cache entry and passed to
        // makeContract. makeContractGoods then copies it from the contract onto every goods line.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);

        // The first employee record linked to the user supplies the company fields. With no
        // employees, the contract carries no company and the order still proceeds.
        QueryResult<OrgEmployee> queryEmployeePage = queryEmployeePage(userinfo.getUserinfoCode(), tenantCode);
        if (ListUtil.isNotEmpty(queryEmployeePage.getList())) {
            OrgEmployee employee = (OrgEmployee) queryEmployeePage.getList().get(0);
            if (employee != null) {
                ocContractDomain.setCompanyCode(employee.getCompanyCode());// 公司编码
                ocContractDomain.setCompanyShortname(employee.getCompanyShortname());// 公司简称
                ocContractDomain.setChannelName(employee.getCompanyShortname());
            }
        }

        // The shop name and phone from the base info are written onto every goods line as the shop
        // contact.
        OrderBaseInfo orderBaseInfo = orderDetail.getOrderBaseInfo();

        String shopName = orderBaseInfo.getShopName(); // 门店名
        String shopPhone = orderBaseInfo.getShopPhone(); // 门店手机号

        // 组装订单参数
        makeContract(thirdPayRequest, userinfo, tradeAmount, ocContractDomain, contractGoodsList,
                orderDetail, memberCode);

        // 地址
        MTOrderInfo orderInfo = getOrderInfo(orderDetail);
        // makeContract has already rejected sqtTypes without a contract type. This check catches a
        // known type whose payload is absent from the response, and it stops the order before any
        // goods are built.
        if (orderInfo == null) {
            throw new Exception("业务类型错误");
        }

        // Receiver details, freight and the goods count come from whichever payload type
        // getOrderInfo picked, read through the shared MTOrderInfo view.
        makeOrderMTParam(orderInfo, ocContractDomain);

        // This call must come after makeContract, because each goods line copies the contract
        // type, DataBmoney, tenant and member codes from the contract. Reordering would leave
        // those fields null on every line.
        makeContractGoods(shopName, shopPhone, orderInfo.getGoodsList(), ocContractDomain, contractGoodsList);

        logger.error("DataCyyMeituanServiceImpl.saveCyyOrder.ocContractDomain:{}, 新增订单",
                JsonUtil.object2Json(ocContractDomain));
        // No goods id list is passed. The returned string is used directly as the new bill code,
        // and a blank result is reported as a failed order.
        String contractBbillcode = sendContractByDel(ocContractDomain, null);
        if (StringUtils.isBlank(contractBbillcode)) {
            throw new Exception("新增订单失败");
        }
        payUrl += contractBbillcode;
        return new ThirdPayRespBody(contractBbillcode, payUrl);
    }

    /**
     * Fills the contract's identity, party, amount and type fields and wraps the still-empty goods
     * list in a single package. The trade number goes to ContractNbillcode and the business order
     * id to ContractNbbillcode. The lookups depend on that split: queryContractPage(Long, String)
     * searches the first, while queryContractPageSqt and queryContractPage2 search the second. The
     * notify URL stored in ContractUserurl is where payNotice posts later.
     */
    private void makeContract(ThirdPayRequest thirdPayRequest, UmUserinfoReDomainBean userinfo,
                              BigDecimal tradeAmount,
                              OcContractDomain ocContractDomain,
                              List<OcContractGoodsDomain> contractGoodsList, OrderDetailQueryRespBody orderDetail,
                              String memberCode) throws Exception {

        ocContractDomain.setDataStatestr("提交订单");// 美团外卖管理状态
        ocContractDomain.setContractNbillcode(String.valueOf(thirdPayRequest.getTradeNo())); // 三方订单号
        ocContractDomain.setContractNbbillcode(String.valueOf(thirdPayRequest.getSqtBizOrderId())); // 美团订单号
        ocContractDomain.setContractRemark(thirdPayRequest.getReturnUrl()); // 用户跳转url
        ocContractDomain.setContractUserurl(thirdPayRequest.getNotifyUrl()); // 异步通知url
        ocContractDomain.setAppmanageIcode(userinfo.getAppmanageIcode());
        ocContractDomain.setUserCode(userinfo.getUserCode());// 用户编码
        ocContractDomain.setUserName(userinfo.getUserinfoPhone()); // 用户名
        ocContractDomain.setMemberBcode(userinfo.getUserinfoCode()); // 购买方
        ocContractDomain.setMemberBname(userinfo.getUserinfoCompname()); // 购买方名称
        ocContractDomain.setMemberCode(memberCode); // 供应方编码
        ocContractDomain.setContractPumode("3");// 支付方式
        ocContractDomain.setMemberName("福利平台");// 供应方名称
        ocContractDomain.setMemberCcode(memberCode);// 供应方编码
        ocContractDomain.setMemberCname("福利平台");
        OrderBaseInfo orderBaseInfo = orderDetail.getOrderBaseInfo();
        // A sqtType without a stateMap entry fails here, before any amount is set, so a created
        // contract never has a null contract type.
        if (null == stateMap.get(orderBaseInfo.getSqtType())) {
            throw new Exception("订单类型不存在");
        }
        ocContractDomain.setContractType(stateMap.get(orderBaseInfo.getSqtType()));// 订单类型，美团外卖：45， 美团买菜：46
        // ContractInmoney is the fee-inclusive amount minus the fee held in Cashback, and without
        // a fee rule the two amounts are equal. Example with a flat fee: 105.00 − 5.00 = 100.00.
        ocContractDomain.setContractInmoney(tradeAmount.subtract(ocContractDomain.getCashback())); // 结算金额 -
        // 二次结算
        ocContractDomain.setContractMoney(tradeAmount);
        // DataBmoney is set again to the same tradeAmount the fee branch stored, and it is now
        // also set when no fee rule applied. makeContractGoods reads it as each line's settlement
        // price.
        ocContractDomain.setDataBmoney(tradeAmount);

        // The flag starts at 0. queryContractPage(String) selects only contracts with this flag at
        // 0, and queryMaicaiDetail sets it to 2 once it has applied a contract's invoice prices.
        ocContractDomain.setContractEcflag(0);// 美团二次结算状态

        // Each contract gets a single package, and every goods line lands in it.
        List<OcPackageDomain> packageList = new ArrayList<>();
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        ocPackageDomain.setContractGoodsList(contractGoodsList);
        packageList.add(ocPackageDomain);
        ocContractDomain.setPackageList(packageList);

    }

    /**
     * Copies the receiver and delivery fields onto the contract for either payload type. GoodsNum
     * here is the payload's own count, separate from the per-line counts set in makeContractGoods.
     */
    public void makeOrderMTParam(MTOrderInfo mtOrderInfo, OcContractDomain ocContractDomain) {
        ocContractDomain.setGoodsReceiptMem(mtOrderInfo.getRecipientName());// 收货人
        ocContractDomain.setGoodsReceiptPhone(mtOrderInfo.getRecipientPhone());// 收货人电话
        ocContractDomain.setGoodsReceiptArrdess(mtOrderInfo.getRecipientAddress());// 收货人地址
        // 配送必填参数：
        ocContractDomain.setGoodsLogmoney(new BigDecimal(mtOrderInfo.getFreight())); // 运费
        ocContractDomain.setGoodsNum(new BigDecimal(String.valueOf(mtOrderInfo.getGoodsNum()))); // 商品数量
    }

    /**
     * Turns each payload goods entry into one contract goods line appended to the shared list. An
     * empty payload list yields a contract with no goods lines, and a null list throws at the
     * loop. Every line gets the same goods code and the contract's full DataBmoney as its
     * settlement price, so per-item money lives only in the unit price and total price fields.
     */
    public void makeContractGoods(String shopName, String shopPhone, List<MTOrderGoodsInfo> orderGoodsInfoList,
                                  OcContractDomain ocContractDomain, List<OcContractGoodsDomain> contractGoodsList) {
        for (MTOrderGoodsInfo food : orderGoodsInfoList) {
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsType(ocContractDomain.getContractType());
            ocContractGoodsDomain.setPricesetNprice(food.getGoodsPrice()); // 商品单价
            ocContractGoodsDomain.setPricesetAsprice(ocContractDomain.getDataBmoney()); // 结算价格
            ocContractGoodsDomain.setContractGoodsGtype("2"); // 商品类型
            ocContractGoodsDomain.setGoodsCode("mtgoods");// 商品编码，统一使用mtgoods
            ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode()); // 租户
            ocContractGoodsDomain.setMemberCode(ocContractDomain.getMemberCode());
            ocContractGoodsDomain.setMemberName("福利平台");// 供应方名称
            ocContractGoodsDomain.setMemberCcode(ocContractDomain.getMemberCode());// 供应方编码
            ocContractGoodsDomain.setMemberCname("福利平台");
            ocContractGoodsDomain.setGoodsName(food.getName());// 商品名称
            // The SKU code fills three fields. queryMaicaiDetail later matches invoice items by
            // SkuCode, so this value is the join key for invoice price updates.
            ocContractGoodsDomain.setSkuCode(food.getSkuCode());// 商品SKUID
            ocContractGoodsDomain.setSkuNo(food.getSkuCode());// 商品SKUID
            ocContractGoodsDomain.setGoodsNo(food.getSkuCode());// 商品SKUID
            ocContractGoodsDomain.setContractGoodsMoney(food.getTotalPrice());// 总价格
            ocContractGoodsDomain.setDataPic(food.getPicUrl()); // skuUrl
            // GoodsNum and GoodsCamount get the same value. queryMaicaiDetail divides by
            // GoodsCamount, so a line with a count of 0 would make that division throw
            // ArithmeticException.
            BigDecimal itemNum = new BigDecimal(String.valueOf(food.getCount())); // 商品数量
            ocContractGoodsDomain.setGoodsNum(itemNum);
            ocContractGoodsDomain.setGoodsCamount(itemNum); // 结算数量
            ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode()); // 购买方
            ocContractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname()); // 购买方名称
            ocContractGoodsDomain.setMemberContact(shopName); // 对店联系人
            ocContractGoodsDomain.setMemberContactPhone(shopPhone); // 对店电话
            contractGoodsList.add(ocContractGoodsDomain);
        }
    }

    /**
     * 查询业务员
     *
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    protected QueryResult<OrgEmployee> queryEmployeePage(String userinfoCode, String tenantCode) {
        // Returns null when either code is blank; otherwise it asks the org service for the user's
        // employees. The filter is JSON-encoded and sent as the single "map" parameter, the same
        // convention used by the contract, refund and payment queries below.
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("userinfoCode", userinfoCode); // 业务代码
        paramMap.put("tenantCode", tenantCode); // 租户
        Map<String, Object> param = new HashMap<>();
        param.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(paramMap));

        return sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * Uses the same decrypt, handle and encrypt envelope as saveOrder, around refund. refund
     * catches its own exceptions and reports a refusal as a body with a null code, so refused or
     * failed refunds still come back as a successful envelope. Only token, decryption and parse
     * errors produce a fail response.
     */
    @Override
    public BaseApiResponse<String> saveRefund(String token, String version, String content, String tenantCode) {
        logger.error("DataCyyMeituanServiceImpl.saveRefund.token:{}, version:{}, 密文content:{}，tenantCode",
                token + "---" + version + "---" + content + "---" + tenantCode);
        try {
            // 获取密钥及避免token被冒用的正确性校验
            String secretKey = getSecretKey(token, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.saveRefund.tenantCode:{}", tenantCode);
            String decryptContent = EncryptUtil.aesDecrypt(content, secretKey);
            logger.error("DataCyyMeituanServiceImpl.saveRefund.token:{}, 明文decryptContent:{}",
                    token + "---" + decryptContent);

            ThirdRefundRequest thirdRefundRequest = JsonUtil.json2Object(decryptContent, ThirdRefundRequest.class);
            if (thirdRefundRequest == null) {
                logger.error("DataCyyMeituanServiceImpl.saveRefund.token:{}, thirdRefundRequest:{}", thirdRefundRequest);
                throw new Exception("参数为空");
            }
            logger.error("DataCyyMeituanServiceImpl.saveRefund.thirdPayRequest:{}", thirdRefundRequest);
            ThirdRefundRespBody respBody = refund(thirdRefundRequest, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.saveRefund.request:{}, response:{}",
                    JsonUtil.object2Json(thirdRefundRequest) + "---" + JsonUtil.object2Json(respBody));

            return BaseApiResponse.success(EncryptUtil.aesEncrypt(JsonUtil.object2Json(respBody), secretKey));
        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.saveRefund.content:{}, 处理异常", content + "---" + e);
            return BaseApiResponse.fail(e.getMessage());
        }
    }

    /**
     * 退货
     *
     * @param thirdRefundRequest
     * @return
     */
    public ThirdRefundRespBody refund(ThirdRefundRequest thirdRefundRequest, String tenantCode) throws Exception {
        // Checks run in a fixed order, and each refusal returns a body with a null code. The
        // contract must exist by trade number. A refund already recorded under the same refund
        // trade number returns its existing code. The contract must have a payment sequence number
        // and a data state of at least 2, the payment record must be in state 3, and all refunds
        // so far plus this one must not exceed DataBmoney. Only then is a refund built and saved
        // and the first goods line flagged. Any exception, including a contract without goods
        // lines, also yields a null code.
        try {
            // The lookup is by trade number, matching the value makeContract stored in
            // ContractNbillcode.
            OcContractReDomain ocContractReDomain = queryContractPage(thirdRefundRequest.getTradeNo(), tenantCode);
            if (ocContractReDomain == null) {
                logger.error("DataCyyMeituanServiceImpl.支付记录不存在，不允许发起退款，tradeNo:" + thirdRefundRequest.getTradeNo());
                // 订单不在
                return new ThirdRefundRespBody(null);
            }
            List<OcRefundDomain> refundDomainList = queryRefundPage(thirdRefundRequest.getTradeNo(),
                    thirdRefundRequest.getRefundTradeNo(), ocContractReDomain.getContractBillcode(), tenantCode);
            OcRefundDomain ocRefundDomain = new OcRefundDomain();
            // A replayed request is answered with the code of the refund already stored for this
            // refund trade number, so it does not create a second refund.
            if (ListUtil.isNotEmpty(refundDomainList)) {
                ocRefundDomain = refundDomainList.get(0);
                logger.error("DataCyyMeituanServiceImpl.refund.ocRefundDomain", JsonUtil.object2Json(ocRefundDomain));
                logger.error("DataCyyMeituanServiceImpl.退款申请已经存在，不能重复申请，请求参数：{}", JsonUtil.object2Json(thirdRefundRequest));
                return new ThirdRefundRespBody(String.valueOf(ocRefundDomain.getRefundCode()));
            }

            // 判断订单是否支付成功
            if (StringUtils.isBlank(ocContractReDomain.getPtradeSeqno())
                    || ocContractReDomain.getDataState() < 2) {
                // State -1 is the cancel state from the status tables. It falls into this branch
                // because -1 < 2 and gets its own log message, but the caller sees the same
                // null-code answer as for an unpaid order.
                if (ocContractReDomain.getDataState() == -1) {
                    logger.error("DataCyyMeituanServiceImpl.订单已全部退款，不允许再次发起退款，tradeNo:" + thirdRefundRequest.getTradeNo());
                    // 订单已全部退款，不允许再次发起退款
                    return new ThirdRefundRespBody(null);
                }
                // 订单未支付
                logger.error("DataCyyMeituanServiceImpl.订单未支付，不允许发起退款，tradeNo:" + thirdRefundRequest.getTradeNo());
                return new ThirdRefundRespBody(null);
            }

            // 查询支付单
            PtePtrade pteptrade = getPteptrade(ocContractReDomain);
            if (pteptrade == null) {
                // 订单未支付
                logger.error("DataCyyMeituanServiceImpl.订单未支付，不允许发起退款，tradeNo:" + thirdRefundRequest.getTradeNo());
                return new ThirdRefundRespBody(null);
            }

            // Only payment state 3 counts as paid, the same test cyyPayQuery uses to report
            // success.
            if (pteptrade.getDataState() != 3) {
                // 订单未支付
                logger.error("DataCyyMeituanServiceImpl.订单未支付，不允许发起退款，tradeNo:" + thirdRefundRequest.getTradeNo());
                return new ThirdRefundRespBody(null);
            }

            // This second query omits the refund trade number, so it returns every refund recorded
            // for this contract. The earlier query with that number served only the replay check.
            List<OcRefundDomain> refundDomainListTwo = queryRefundPage(thirdRefundRequest.getTradeNo(), null,
                    ocContractReDomain.getContractBillcode(), tenantCode);
            // 退款总额：已退款 + 本次退款
            BigDecimal refundMoney = new BigDecimal(thirdRefundRequest.getRefundAmount());
            // Stored refund money already includes each earlier refund's fee share, while the new
            // request adds only its bare amount. The cap compares that sum with the fee-inclusive
            // DataBmoney. Example: DataBmoney 106.00, one earlier refund stored as 53.00, and a
            // new request of 50 give a total of 103.00, which is allowed.
            if (ListUtil.isNotEmpty(refundDomainListTwo)) {
                for (OcRefundDomain refundDomain : refundDomainListTwo) {
                    refundMoney = refundMoney.add(refundDomain.getRefundMoney());
                    logger.error("DataCyyMeituanServiceImpl.refund.refundMoney",
                            refundMoney + "——" + refundDomain.getRefundMoney() + "——" + refundDomain.getRefundCode());
                }
            }
            // The check uses compareTo > 0, so a total exactly equal to DataBmoney still passes.
            if (refundMoney.compareTo(ocContractReDomain.getDataBmoney()) > 0) {
                logger.error("DataCyyMeituanServiceImpl退款总额超过支付金额，不允许发起退款，tradeNo:"
                        + thirdRefundRequest.getTradeNo() + "，已退款金额:" + refundMoney + ", 本次退款金额:"
                        + thirdRefundRequest.getRefundAmount() + ", 支付金额：" + ocContractReDomain.getDataBmoney());
                // 退款总额超过支付金额
                return new ThirdRefundRespBody(null);
            }

            ocRefundDomain = new OcRefundDomain();

            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);

            // Cashback on the refund is reset to zero after the bean copy. Without a service-fee
            // property the refund carries no fee share; with one, the loop below replaces it.
            ocRefundDomain.setCashback(BigDecimal.ZERO);

            BigDecimal refundAmount = new BigDecimal(thirdRefundRequest.getRefundAmount());
            List<OcContractproDomain> ocContractproDomainList = ocContractReDomain.getOcContractproDomainList();
            if (ListUtil.isNotEmpty(ocContractproDomainList)) {
                for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
                    if (!"serviceFee".equals(ocContractproDomain.getContractproKey())) {
                        continue;
                    }
                    // The refund's fee share is the refund amount times the charged fee divided by
                    // the pre-fee amount, rounded half up to two places. Example: a fee of 6.00 on
                    // 100.00 and a refund of 50 give 50 × 6.00 / 100.00 = 3.00, so the refund
                    // records 53.00 with Cashback 3.00. saveCyyOrder adds at most one serviceFee
                    // property, so contracts it created contribute at most one share here.
                    BigDecimal divide = refundAmount
                            .multiply(new BigDecimal(ocContractproDomain.getContractproRefrice()))
                            .divide(new BigDecimal(ocContractproDomain.getContractproRefrice1()), 2, BigDecimal.ROUND_HALF_UP);
                    ocRefundDomain.setCashback(divide);
                    refundAmount = refundAmount.add(divide);
                }
            }

            // toString throws when the request has no refund trade number. The exception is caught
            // below and answered with a null code.
            ocRefundDomain.setRefundNcode(thirdRefundRequest.getRefundTradeNo().toString());
            ocRefundDomain.setRefundType("MTB01");// 仅退款
            ocRefundDomain.setRefundUsertype("1"); // 发起退货人类型
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());// 商品原订单状态

            ocRefundDomain.setRefundMoney(refundAmount);

            List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();

            // 关联到第一个商品
            OcContractGoodsDomain ocContractGoodsDomain = (OcContractGoodsDomain) ocContractReDomain.getGoodsList().get(0);
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();

            BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain, ocRefundDomain);
            BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain, ocContractGoodsDomain);
            // Quantity and amount on the goods line are zeroed after both copies, so no copied
            // value carries a goods quantity or amount into this line. The refund money is held in
            // RefundMoney on the refund itself.
            ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
            ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
            ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);

            logger.error("DataCyyMeituanServiceImpl.refund.新增退单", JsonUtil.object2Json(ocRefundDomain));
            // The result of sendSaveRefund is JSON, not a bare code. After the blank check it is
            // parsed as a map and its "code" entry is returned. A result that does not parse, or
            // has no "code" entry, ends in a null code.
            String refundCode = sendSaveRefund(ocRefundDomain);
            if (StringUtils.isBlank(refundCode)) {
                return new ThirdRefundRespBody(null);
            }

            // The first goods line, which the refund is linked to, is flagged and written back
            // only after the refund was saved. If the save returns blank, the line stays
            // unflagged.
            ocContractGoodsDomain.setRefundFlag(1);

            updateContractGoods(ocContractGoodsDomain);

            Map<String, Object> map = JsonUtil.json2Map(refundCode);
            return new ThirdRefundRespBody((String) map.get("code"));

        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.refund.e", JsonUtil.object2Json(e));
            return new ThirdRefundRespBody(null);
        }
    }

    /**
     * Chooses, from lines that still have unrefunded quantity, the one with the lowest unit price,
     * and removes it from the list it was given. The first line is the starting candidate whatever
     * its quantity. Null refunded quantities are set to zero on the list's objects as a side
     * effect, and an empty list throws IndexOutOfBoundsException. Example: unit prices 5, 3 and 8,
     * with the 3 line fully refunded, start at 5, skip 3 and keep 5 over 8.
     */
    private OcContractGoodsDomain getMinPriceItem(List<OcContractGoodsDomain> goodsList) {
        OcContractGoodsDomain minItem = goodsList.get(0);

        for (OcContractGoodsDomain goods : goodsList) {
            if (goods.getContractGoodsRefnum() == null) {
                goods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // A line counts as used up once its refunded quantity reaches or exceeds its goods
            // quantity.
            if (goods.getGoodsNum().compareTo(goods.getContractGoodsRefnum()) <= 0) {
                continue;
            }
            if (goods.getPricesetNprice().compareTo(minItem.getPricesetNprice()) < 0) {
                minItem = goods;
            }
        }

        goodsList.remove(minItem);

        return minItem;
    }

    /**
     * Uses the same envelope as saveOrder, around cyyPayQuery. An unknown trade number comes back
     * as a successful envelope whose body reports FAILED status.
     */
    @Override
    public BaseApiResponse<String> payQuery(String token, String version, String content, String tenantCode) {
        logger.error("DataCyyMeituanServiceImpl.payQuery.token:{}, version:{}, 密文content:{}，tenantCode",
                token + "---" + version + "---" + content + "---" + tenantCode);
        try {
            // 获取密钥及避免token被冒用的正确性校验
            String secretKey = getSecretKey(token, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.payQuery.tenantCode:{}", tenantCode);
            String decryptContent = EncryptUtil.aesDecrypt(content, secretKey);
            logger.error("DataCyyMeituanServiceImpl.payQuery.token:{}, 明文decryptContent:{}",
                    token + "---" + decryptContent);

            ThirdPayQueryRequest thirdPayQueryRequest = JsonUtil.json2Object(decryptContent,
                    ThirdPayQueryRequest.class);
            if (thirdPayQueryRequest == null) {
                logger.error("DataCyyMeituanServiceImpl.sendOrder.token:{}, thirdPayQueryRequest:{}",
                        thirdPayQueryRequest);
                throw new Exception("参数为空");
            }
            logger.error("DataCyyMeituanServiceImpl.payQuery.thirdPayRequest:{}", thirdPayQueryRequest);
            ThirdPayQueryRespBody respBody = cyyPayQuery(thirdPayQueryRequest, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.payQuery.request:{}, response:{}",
                    JsonUtil.object2Json(thirdPayQueryRequest) + "---" + JsonUtil.object2Json(respBody));
            return BaseApiResponse.success(EncryptUtil.aesEncrypt(JsonUtil.object2Json(respBody), secretKey));
        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.payQuery.content:{}, 处理异常", content + "---" + e);
            return BaseApiResponse.fail(e.getMessage());
        }
    }

    /**
     * Reports the payment state for a trade number with three outcomes. FAILED, with the current
     * time, when no contract exists. TO_PAY when there is no payment sequence number, no payment
     * record, or a record not in state 3. SUCCESS, with the paid time, when the record's state is
     * 3. PayAmount is DataBmoney minus Cashback, which is the pre-fee amount.
     */
    public ThirdPayQueryRespBody cyyPayQuery(ThirdPayQueryRequest request, String tenantCode) {
        // 根据三方订单号，查询订单号是否存在
        OcContractReDomain contractDomain = queryContractPage(request.getTradeNo(), tenantCode);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 订单号不存在
        if (contractDomain == null) {
            ThirdPayQueryRespBody respBody = new ThirdPayQueryRespBody();
            // 支付时间
            respBody.setPayTime(dateFormat.format(new Date()));
            respBody.setTradeNo(request.getTradeNo());
            respBody.setPayStatus(PayStatusEnum.FAILED.getCode());// 失败
            return respBody;
        }
        // Contracts created by saveCyyOrder always have both DataBmoney and Cashback set, which
        // this subtraction needs.
        BigDecimal subtract = contractDomain.getDataBmoney().subtract(contractDomain.getCashback()); // 结算金额
        ThirdPayQueryRespBody respBody = new ThirdPayQueryRespBody();
        // 三方支付订单号
        respBody.setThirdPayOrderId(contractDomain.getContractBillcode());
        // 三方流水号
        respBody.setTradeNo(Long.valueOf(contractDomain.getContractNbillcode()));
        // 交易金额
        respBody.setPayAmount(subtract.toString());
        // A blank sequence number means no payment was started, so the payment record lookup is
        // skipped.
        if (StringUtils.isBlank(contractDomain.getPtradeSeqno())) {// 未支付
            respBody.setPayStatus(PayStatusEnum.TO_PAY.getCode());// 未支付
            return respBody;
        }
        PtePtrade pteptrade = getPteptrade(contractDomain);
        if (pteptrade == null) {
            respBody.setPayStatus(PayStatusEnum.TO_PAY.getCode());
            return respBody;
        }
        // State 0 and any other state except 3 both report TO_PAY. They differ only in that the
        // other states also report the record's last modification time as PayTime.
        if (pteptrade.getDataState() == 3) {
            respBody.setPayTime(dateFormat.format(pteptrade.getGmtPaid()));// 支付时间
            respBody.setPayStatus(PayStatusEnum.SUCCESS.getCode());
        } else if (pteptrade.getDataState() == 0) {
            respBody.setPayStatus(PayStatusEnum.TO_PAY.getCode());
        } else {
            respBody.setPayTime(dateFormat.format(pteptrade.getGmtModified()));
            respBody.setPayStatus(PayStatusEnum.TO_PAY.getCode());
        }
        return respBody;
    }

    /**
     * Pushes a payment callback to the notify URL saved on the contract. The body carries the
     * trade number, bill code, pre-fee amount and current time, and is sent through SqtClient with
     * the configured credentials. The response is logged but not examined, so "success" means only
     * that the post returned without throwing. "error" is returned when there is no contract or no
     * notify URL.
     */
    @Override
    public String payNotice(OcContractDomain contractDomain) {
        if (contractDomain == null || StringUtils.isBlank(contractDomain.getContractUserurl())) {
            return "error";
        }

        String entid = getDdFalgSetting("00000000", "meituan", "entid", "");
        String accesskey = getDdFalgSetting("00000000", "meituan", "accesskey", "");
        String secretkey = getDdFalgSetting("00000000", "meituan", "secretkey", "");
        ThirdPayCallbackRequest request = new ThirdPayCallbackRequest();
        // ContractNbillcode holds the numeric trade number written by makeContract, so
        // Long.valueOf parses back the value the platform originally sent.
        request.setTradeNo(Long.valueOf(contractDomain.getContractNbillcode()));
        request.setThirdPayOrderId(contractDomain.getContractBillcode());
        BigDecimal subtract = contractDomain.getDataBmoney().subtract(contractDomain.getCashback()); // 结算金额
        request.setPayAmount(String.valueOf(subtract));
        // PayTime is the moment this notice is built, not the payment record's paid time.
        request.setPayTime(DateUtil.getStringByDate(new Date(), null));
        request.setMethod("trade.third.pay.callback");
        SqtClient client = new SqtClient(accesskey, Long.valueOf(entid), secretkey);

        String responseStr = client.commonPostInvokeOk(contractDomain.getContractUserurl(), request);
        logger.error("DataCyyMeituanServiceImpl.payNotice.responseStr", responseStr);

        return "success";
    }

    /**
     * Uses the same envelope for status-change pushes, and a successful reply carries no body. A
     * change for an unknown business order id throws inside updateOrderState and is answered as a
     * failure. A change of another type is ignored but still answered as success.
     */
    @Override
    public BaseApiResponse<String> receivedOrderstatus(String token, String version, String content,
                                                       String tenantCode) {
        logger.error("DataCyyMeituanServiceImpl.receivedOrderstatus.token:{}, version:{}, 密文content:{}，tenantCode",
                token + "---" + version + "---" + content + "---" + tenantCode);
        try {
            // 获取密钥及避免token被冒用的正确性校验
            String secretKey = getSecretKey(token, tenantCode);
            logger.error("DataCyyMeituanServiceImpl.receivedOrderstatus.tenantCode:{}", tenantCode);
            String decryptContent = EncryptUtil.aesDecrypt(content, secretKey);
            logger.error("DataCyyMeituanServiceImpl.receivedOrderstatus.token:{}, 明文decryptContent:{}",
                    token + "---" + decryptContent);

            ThirdOrderChangInfo thirdOrderChangInfo = JsonUtil.json2Object(decryptContent,
                    ThirdOrderChangInfo.class);
            if (thirdOrderChangInfo == null || thirdOrderChangInfo.getData() == null) {
                logger.error("DataCyyMeituanServiceImpl.sendOrder.token:{}, orderChangeInfo:{}", thirdOrderChangInfo);
                throw new Exception("参数为空");
            }
            logger.error("DataCyyMeituanServiceImpl.receivedOrderstatus.orderChangeInfo:{}", thirdOrderChangInfo);
            updateOrderState(thirdOrderChangInfo.getData(), tenantCode);
            return BaseApiResponse.success(null);
        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.receivedOrderstatus.content:{}, 处理异常", content + "---" + e);
            return BaseApiResponse.fail(e.getMessage());
        }
    }

    /**
     * Refreshes a stored contract's state from the platform. It fetches the detail by the business
     * order id kept in ContractNbbillcode, maps the order status through the status table and
     * writes the contract back. "error" covers a missing id, no detail, an unknown type or an
     * unmapped status, and nothing is written in those cases.
     */
    @Override
    public String getOrderInfo(OcContractReDomain contractReDomain) {
        if (contractReDomain == null || contractReDomain.getContractNbbillcode() == null) {
            return "error";
        }
        // 根据美团订单号获取订单详情
        OrderDetailQueryRespBody orderDetail = getOrderDetail(Long.valueOf(contractReDomain.getContractNbbillcode()));
        if (orderDetail == null) {
            return "error";
        }

        OrderBaseInfo orderBaseInfo = orderDetail.getOrderBaseInfo();

        MTOrderInfo mtOrderInfo = getOrderInfo(orderDetail);
        if (mtOrderInfo == null) {
            logger.error("DataCyyMeituanServiceImpl.getOrderInfo.sqtType:{}, 业务类型错误", orderBaseInfo.getSqtType());
            return "error";
        }
        try {
            // 新增或更新数据状态
            makeDataState(orderBaseInfo.getSqtType(), mtOrderInfo, contractReDomain);
        } catch (Exception e) {
            logger.error("DataCyyMeituanServiceImpl.getOrderInfo.Exception", e);
            return "error";
        }
        // The goods list is cleared before the update, so the serialized contract sent to
        // updateContractReById carries no goods lines.
        contractReDomain.setGoodsList(null);
        updateContractReById(contractReDomain);

        return "success";
    }

    /**
     * Applies invoice prices to contracts of type "46". For each contract from
     * queryContractPage(String), it fetches the invoice detail, matches each goods line to an
     * invoice item by SKU, and replaces the line's money with the item amount minus the discount.
     * The unit price becomes that amount divided by the settled count. ContractEcflag is then set
     * to 2, so the contract drops out of the next selection.
     */
    @Override
    public String queryMaicaiDetail(String tenantCode) {
        List<OcContractReDomain> ocContractReDomainList = queryContractPage(tenantCode);
        if (ListUtil.isEmpty(ocContractReDomainList)) {
            return "success";
        }
        Map<String, MaicaiQueryRespBody.MaicaiInvoiceDetailInfo.MaicaiInvoiceItemInfo> maicaiInvoiceItemInfoMap;
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            // 根据美团订单号获取买菜发票详情
            MaicaiQueryRespBody maicaiDetail = getMaicaiDetail(Long.valueOf(ocContractReDomain.getContractNbbillcode()));
            // A contract whose detail lookup returns null keeps flag 0 and is selected again on
            // the next call.
            if (maicaiDetail == null) {
                continue;
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                // The SKU map is built from the first invoice only and rebuilt for every goods
                // line, so items in later invoices are never matched. An empty invoice list throws
                // IndexOutOfBoundsException, which stops this call and leaves the remaining
                // contracts unprocessed.
                maicaiInvoiceItemInfoMap = new HashMap<>();
                for (MaicaiQueryRespBody.MaicaiInvoiceDetailInfo.MaicaiInvoiceItemInfo maicaiInvoiceItemInfo : ((MaicaiQueryRespBody.MaicaiInvoiceDetailInfo) maicaiDetail
                        .getInvoiceList().get(0)).getProductInvoiceList()) {
                    // When SKU ids repeat, the last item wins, because HashMap.put replaces the
                    // earlier entry.
                    maicaiInvoiceItemInfoMap.put(maicaiInvoiceItemInfo.getSkuId(), maicaiInvoiceItemInfo);
                }
                MaicaiQueryRespBody.MaicaiInvoiceDetailInfo.MaicaiInvoiceItemInfo maicaiInvoiceItemInfo = maicaiInvoiceItemInfoMap
                        .get(ocContractGoodsDomain.getSkuCode());
                if (null != maicaiInvoiceItemInfo) {
                    ocContractGoodsDomain.setGoodsProperty2(maicaiInvoiceItemInfo.getTaxRate());
                    // Example: an item amount of 30.00 and a discount of 3.00 give 27.00. With
                    // GoodsCamount 4, the unit price is 27.00 / 4 = 6.75, rounded half up to two
                    // places.
                    BigDecimal actualPrice = new BigDecimal(maicaiInvoiceItemInfo.getItemAmount())
                            .subtract(new BigDecimal(maicaiInvoiceItemInfo.getDiscountAmount()));
                    ocContractGoodsDomain.setContractGoodsMoney(actualPrice);
                    ocContractGoodsDomain.setPricesetNprice(actualPrice.divide(ocContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    updateContractGoods(ocContractGoodsDomain);
                }
            }
            // The flag is set even when no line matched an invoice item, so each contract is
            // processed once its detail lookup succeeds.
            ocContractReDomain.setContractEcflag(2);
            updateContractReById(ocContractReDomain);
        }
        return "success";
    }

    /**
     * Looks up the contract by business order id and applies only change type 10, mapping its
     * status through the status table. The contract is then written back without its goods list.
     */
    private void updateOrderState(OrderChangeInfo orderChangeInfo, String tenantCode) throws Exception {
        OcContractReDomain contractReDomain = queryContractPage2(orderChangeInfo.getSqtBizOrderId(), tenantCode);
        if (contractReDomain == null) {
            logger.error("DataCyyMeituanServiceImpl.updateOrderState.getSqtBizOrderId:{}",
                    orderChangeInfo.getSqtBizOrderId());
            throw new Exception("订单不存在");
        }
        // This check comes after the lookup, so the not-found exception takes precedence even for
        // change types that would be ignored.
        if (10 != orderChangeInfo.getChangeType()) {
            return;
        }
        // 新增或更新数据状态
        makeDataStateStr(orderChangeInfo.getSqtType(), orderChangeInfo.getChangeStatus(), contractReDomain);
        logger.error("DataCyyMeituanServiceImpl.updateOrderState.changeStatus:{}, dataState:{}",
                orderChangeInfo.getChangeStatus() + "---" + contractReDomain.getDataState());
        contractReDomain.setGoodsList(null);
        updateContractReById(contractReDomain);
    }

    private void makeDataState(Integer sqtType, MTOrderInfo orderInfo, OcContractReDomain contractReDomain)
            throws Exception {
        // toString throws a NullPointerException when the payload has no order status.
        // getOrderInfo catches it and answers "error".
        String orderStatus = orderInfo.getOrderStatus().toString();
        makeDataStateStr(sqtType, orderStatus, contractReDomain);
    }

    /**
     * Looks up the sqtType's status table, then the status string, and splits the entry on "_".
     * The left part becomes DataStatestr and the right part, parsed as an int, becomes DataState.
     * Example: sqtType 20 with status "50" finds "已送达_4", giving DataStatestr 已送达 and DataState 4.
     * An unknown type or status throws before either field is touched.
     */
    private void makeDataStateStr(Integer sqtType, String orderStatus, OcContractReDomain contractReDomain)
            throws Exception {
        Integer dataState; // 管理状态
        String dataStateStr; // 美团管理状态

        dataState = contractReDomain.getDataState();

        HashMap<String, String> hashMap = map.get(sqtType);
        if (hashMap == null) {
            logger.error("DataCyyMeituanServiceImpl.makeDataStateStr.sqtType", sqtType);
            throw new Exception("业务类型错误");
        }
        String str = hashMap.get(orderStatus);
        if (str == null) {
            logger.error("DataCyyMeituanServiceImpl.makeDataStateStr.orderStatus", orderStatus);
            throw new Exception("订单状态错误");
        }
        String[] split = str.split("_");
        dataStateStr = split[0];
        dataState = Integer.parseInt(split[1]);
        logger.error("DataCyyMeituanServiceImpl.makeDataStateStr.orderStatus:{}, dataStateStr:{}, dataState:{}",
                orderStatus + "---" + dataStateStr + "---" + dataState);
        contractReDomain.setDataState(dataState);
        contractReDomain.setDataStatestr(dataStateStr);
    }

    /**
     * A fixed switch over the same five codes as the sqtType 4 table. Unlike the table version, it
     * does not throw on an unknown code; instead it keeps the contract's current DataState and
     * sets DataStatestr to null.
     */
    private void makeDataStateStr(Integer orderStatus, OcContractReDomain contractReDomain) {
        Integer dataState; // 管理状态
        String dataStateStr; // 美团管理状态

        // The current state is read first so the default branch writes it back unchanged.
        dataState = contractReDomain.getDataState();

        switch (orderStatus) {
            case 1:
                dataStateStr = "提交订单";
                dataState = 1;
                break;
            case 2:
                dataStateStr = "向餐厅推单";
                dataState = 2;
                break;
            case 4:
                dataStateStr = "已接单";
                dataState = 3;
                break;
            case 8:
                dataStateStr = "已完成";
                dataState = 5;
                break;
            case 9:
                dataStateStr = "已取消";
                dataState = -1;
                break;
            default:
                dataStateStr = null;
        }

        logger.error("DataCyyMeituanServiceImpl.makeDataStateStr.orderStatus:{}, dataStateStr:{}",
                orderStatus + "---" + dataStateStr);
        contractReDomain.setDataState(dataState);
        contractReDomain.setDataStatestr(dataStateStr);

    }

    /**
     * 查询订单详情
     *
     * @param sqtBizOrderId
     * @return
     */
    public OrderDetailQueryRespBody getOrderDetail(Long sqtBizOrderId) {
        // Calls the platform's order.detail.query through SqtClient, with credentials read under
        // the fixed tenant code and the path appended to the configured openapi base URL. entid
        // must be numeric text because Long.valueOf parses it. A null id or an unparsable response
        // yields null; otherwise getData is returned as it is.
        if (sqtBizOrderId == null) {
            return null;
        }

        String entid = getDdFalgSetting("00000000", "meituan", "entid", "");
        String accesskey = getDdFalgSetting("00000000", "meituan", "accesskey", "");
        String secretkey = getDdFalgSetting("00000000", "meituan", "secretkey", "");
        OrderDetailQueryRequest request = new OrderDetailQueryRequest();
        request.setMethod("order.detail.query");
        request.setSqtBizOrderId(sqtBizOrderId);
        SqtClient client = new SqtClient(accesskey, Long.valueOf(entid), secretkey);

        String result = client.commonPostInvoke(getDdFalgSetting("00000000", "meituan", "openapiurl", "") + "/queryOrderDetail",
                request);
        OrderDetailQueryResponse response = JsonUtil.json2Object(result, OrderDetailQueryResponse.class);

        if (response == null) {
            return null;
        }
        return response.getData();
    }

    /**
     * 查询买菜订单详情
     *
     * @param sqtBizOrderId
     * @return
     */
    public MaicaiQueryRespBody getMaicaiDetail(Long sqtBizOrderId) {
        // Uses the same credentials and request object as getOrderDetail, with the invoice query
        // method and path. Only the method and the order id are set on the request.
        if (sqtBizOrderId == null) {
            return null;
        }

        String entid = getDdFalgSetting("00000000", "meituan", "entid", "");
        String accesskey = getDdFalgSetting("00000000", "meituan", "accesskey", "");
        String secretkey = getDdFalgSetting("00000000", "meituan", "secretkey", "");
        OrderDetailQueryRequest request = new OrderDetailQueryRequest();
        request.setMethod("invoice.maicai.detail.query");
        request.setSqtBizOrderId(sqtBizOrderId);
        SqtClient client = new SqtClient(accesskey, Long.valueOf(entid), secretkey);

        String result = client.commonPostInvoke(
                getDdFalgSetting("00000000", "meituan", "openapiurl", "") + "/invoice/queryMaicaiDetail", request);
        MaicaiOrderDetailQueryResponse response = JsonUtil.json2Object(result,
                MaicaiOrderDetailQueryResponse.class);

        if (response == null) {
            return null;
        }
        return response.getData();
    }

    /**
     * Fetches the payment record by the contract's payment sequence number and tenant from the
     * internal payment service and parses the JSON answer. Both values travel inside the JSON
     * "map" parameter, and callers treat a null result as unpaid.
     */
    private PtePtrade getPteptrade(OcContractDomain contractDomain) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "pte.ptrade.getPtradeByCode";

        param.put("ptradeSeqno", contractDomain.getPtradeSeqno());
        param.put("tenantCode", contractDomain.getTenantCode());
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.getPteptrade.params",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String ptradeStr = internalInvoke(apiCode, params);
        logger.error("DataCyyMeituanServiceImpl.getPteptrade.ptradeStr", ptradeStr);
        PtePtrade ptePtrade = (PtePtrade) com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder()
                .getJsonToObject(ptradeStr, PtePtrade.class);
        return ptePtrade;
    }

    /**
     * 支付记录
     *
     * @param sqtBizOrderId
     * @return
     */
    protected OcContractReDomain queryContractPage(Long sqtBizOrderId, String tenantCode) {
        // Callers pass the trade number; the filter is ContractNbillcode, where makeContract
        // stores it. Returns the first match within the tenant or null, and a null argument throws
        // on toString.
        Map<String, Object> param = new HashMap<>(4);
        String apiCode = "oc.contract.queryContractPageReDomain";

        param.put("contractNbillcode", sqtBizOrderId.toString());
        param.put("tenantCode", tenantCode);
        param.put("childFlag", true);
        param.put("goodsProFlag", true);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.queryContractPage.param",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcContractReDomain> contractQuery = (QueryResult) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        // The page list is serialized back to JSON and parsed with OcContractReDomain.class, so
        // its elements are of that class rather than whatever the raw QueryResult parse produced.
        List<OcContractReDomain> contractReDomainList = (List) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToList(
                        com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(contractQuery.getList()),
                        OcContractReDomain.class);
        OcContractReDomain ocContractReDomain = null;
        if (ListUtil.isNotEmpty(contractReDomainList)) {
            ocContractReDomain = contractReDomainList.get(0);
            logger.error("DataCyyMeituanServiceImpl.queryContractPage.ocContractReDomain",
                    JsonUtil.object2Json(ocContractReDomain));
        }

        return ocContractReDomain;
    }

    /**
     * Same query as queryContractPage(Long, String), but filtered by ContractNbbillcode, the
     * business order id. saveCyyOrder uses it to detect an order already created for that id.
     */
    protected OcContractReDomain queryContractPageSqt(Long sqtBizOrderId, String tenantCode) {
        Map<String, Object> param = new HashMap<>(4);
        String apiCode = "oc.contract.queryContractPageReDomain";

        param.put("contractNbbillcode", sqtBizOrderId.toString());
        param.put("tenantCode", tenantCode);
        param.put("childFlag", true);
        param.put("goodsProFlag", true);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.queryContractPage.param",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcContractReDomain> contractQuery = (QueryResult) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcContractReDomain> contractReDomainList = (List) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToList(
                        com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(contractQuery.getList()),
                        OcContractReDomain.class);
        OcContractReDomain ocContractReDomain = null;
        if (ListUtil.isNotEmpty(contractReDomainList)) {
            ocContractReDomain = contractReDomainList.get(0);
            logger.error("DataCyyMeituanServiceImpl.queryContractPage.ocContractReDomain",
                    JsonUtil.object2Json(ocContractReDomain));
        }

        return ocContractReDomain;
    }

    /**
     * Selects the contracts queryMaicaiDetail processes: type "46", the stateMap code for sqtType
     * 20, with ContractEcflag 0 and DATA_STATE values -1, 2, 3, 4 and 5 in the given tenant. The
     * cutoff sent as contractDepositdateQend is five minutes before now. Example: a call at
     * 10:00:00 sends 09:55:00, formatted in the server's default time zone.
     */
    protected List<OcContractReDomain> queryContractPage(String tenantCode) {
        Map<String, Object> param = new HashMap<>(7);
        String apiCode = "oc.contract.queryContractPageReDomain";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, -5);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        param.put("contractDepositdateQend", df.format(calendar.getTime()));
        param.put("colValue0", "-1,2,3,4,5");
        param.put("colName0", "DATA_STATE");
        param.put("contractEcflag", 0);
        param.put("contractType", "46");
        param.put("tenantCode", tenantCode);
        param.put("childFlag", true);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.queryContractPage.param",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcContractReDomain> contractQuery = (QueryResult) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcContractReDomain> contractReDomainList = (List) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToList(
                        com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(contractQuery.getList()),
                        OcContractReDomain.class);
        return contractReDomainList;
    }

    /**
     * 用三方订单号查询购买记录
     *
     * @param sqtBizOrderId
     * @return
     */
    protected OcContractReDomain queryContractPage2(Long sqtBizOrderId, String tenantCode) {
        // Looks up by business order id like queryContractPageSqt, but without the childFlag and
        // goodsProFlag entries. updateOrderState uses it and then drops the goods list before
        // writing back.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.queryContractPageReDomain";

        param.put("contractNbbillcode", sqtBizOrderId.toString());
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.queryContractPage.param",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcContractReDomain> contractQuery = (QueryResult) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcContractReDomain> contractReDomainList = (List) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToList(
                        com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(contractQuery.getList()),
                        OcContractReDomain.class);
        OcContractReDomain ocContractReDomain = null;
        if (ListUtil.isNotEmpty(contractReDomainList)) {
            ocContractReDomain = contractReDomainList.get(0);
            logger.error("DataCyyMeituanServiceImpl.queryContractPage.ocContractReDomain",
                    JsonUtil.object2Json(ocContractReDomain));
        }

        return ocContractReDomain;
    }

    /**
     * 查询退单
     *
     * @param tradeNo
     * @param refundTradeNo
     * @return
     */
    protected List<OcRefundDomain> queryRefundPage(Long tradeNo, Long refundTradeNo, String contractBillcode,
                                                   String tenantCode) {

        // Lists refunds by trade number and contract bill code, narrowed to a single refund trade
        // number when refundTradeNo is given. refund calls it both ways: with the number to detect
        // a replay, and without it to sum everything refunded so far. A null tradeNo throws on
        // toString.
        Map<String, Object> param = new HashMap<>(4);
        String apiCode = "oc.refund.queryRefundPage";

        param.put("contractNbillcode", tradeNo.toString());
        param.put("contractBillcode", contractBillcode);
        if (null != refundTradeNo) {
            param.put("refundNcode", refundTradeNo.toString());
        }
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataCyyMeituanServiceImpl.queryRefundPage.param",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcRefund> refundQuery = (QueryResult) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = (List) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToList(
                        com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(refundQuery.getList()),
                        OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * 根据userinfoCode查询用户信息
     *
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    protected UmUserinfoReDomainBean getUserinfo(String userinfoCode, String tenantCode) {
        // Unlike the other internal calls, the two codes are passed as plain parameters, not
        // inside a JSON "map" entry. The answer is parsed as UmUserinfoReDomainBean, and
        // saveCyyOrder treats null as no user.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "um.user.getUserinfoByCode";

        param.put("userinfoCode", userinfoCode);
        param.put("tenantCode", tenantCode);

        logger.error("DataCyyMeituanServiceImpl.getUserinfo.param", param);
        String contractStr = internalInvoke(apiCode, param);
        UmUserinfoReDomainBean umUserinfoReDomainBean = (UmUserinfoReDomainBean) com.talvibex.laser.service.tool.util.JsonUtil
                .buildNormalBinder().getJsonToObject(contractStr, UmUserinfoReDomainBean.class);

        return umUserinfoReDomainBean;
    }

    /**
     * 新增订单
     *
     * @param ocContractDomain
     * @return
     */
    protected String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
        // Creates the order through the shopping service with the contract serialized to JSON. The
        // raw result string is returned, and saveCyyOrder uses it directly as the bill code.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.shopping.sendContractByDel";

        param.put("ocContractDomain",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        param.put("shoppingGoodsIdList", shoppingGoodsIdList);
        return internalInvoke(apiCode, param);
    }

    /**
     * Sends the whole contract as JSON. Callers clear the goods list first, and goods lines are
     * written separately through updateContractGoods.
     */
    protected String updateContractReById(OcContractReDomain ocContractReDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.contract.updateContractReById";

        param.put("ocContractReDomain",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        return internalInvoke(apiCode, param);
    }

    protected String updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.contract.updateContractGoods";

        param.put("ocContractGoodsDomain",
                com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
        return internalInvoke(apiCode, param);
    }

    /**
     * Serialized with the data JsonUtil rather than the tool binder the other write calls use.
     * refund parses the result as JSON to read the new refund's code.
     */
    protected String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";

        param.put("ocRefundDomain", JsonUtil.object2Json(ocRefundDomain));
        return internalInvoke(apiCode, param);
    }

    /**
     * 获取密钥
     *
     * @param token
     * @param tenantCode
     * @return
     * @throws Exception
     */
    public String getSecretKey(String token, String tenantCode) throws Exception {
        // The token must equal the configured access key. On a match, the configured secret key is
        // returned, and callers use it as the AES key for both decryption and encryption.
        String accessKey = getDdFalgSetting("00000000", "meituan", "accesskey", "");
        if (!Objects.equals(accessKey, token)) {
            throw new Exception("token非法，美团商企通传过来的token不正确");
        }
        String secretkey = getDdFalgSetting("00000000", "meituan", "secretkey", "");
        return secretkey;
    }

    /**
     * Reads one setting from the shared cache map "DdFalgSetting-key". The field joins tenant,
     * type and code with "-", and appmanageIcode is appended to both type and code. Example:
     * tenant "T1", type "payUrl", code "payUrl" and appmanageIcode "" give "T1-payUrl-payUrl";
     * with "A" they give "T1-payUrlA-payUrlA". A blank tenant, type or code returns null without
     * reading the cache.
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode,
                                   String appmanageIcode) {

        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }

        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-")
                .concat(flagSettingCode + appmanageIcode);

        String value = SupDisUtil.getMap("DdFalgSetting-key", field);

        return value;
    }
}
