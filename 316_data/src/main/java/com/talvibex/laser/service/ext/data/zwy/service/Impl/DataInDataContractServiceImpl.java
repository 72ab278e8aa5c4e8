/*
 * Handles calls from an external ordering partner: it creates a platform order and returns a
 * payment link, records refunds, takes status pushes and answers status queries. Each public entry
 * point reads the partner request as a map, checks it, finds the order by the partner's bill
 * number through queryOrderPage and returns a JSON string. All reads and writes go through named
 * internal API calls inherited from BusBaseService, and query filters travel as a JSON string
 * under a "map" key. saveZwyContract stores the partner's notify URL in goodsPmbillno and the
 * service fee as cashback. saveZwyRefund later prorates that cashback into the refund, and
 * PayOrderStateCallback posts to the stored notify URL.
 */
package com.talvibex.laser.service.ext.data.zwy.service.Impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataContractService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.data.zwy.service.Util.BusBaseService;
import com.talvibex.laser.service.ext.data.zwy.service.Util.HttpUtils;
import com.talvibex.laser.service.ext.data.zwy.service.Util.PayOrderVo;
import com.talvibex.laser.service.ext.data.zwy.service.domain.OrgEmployee;
import com.talvibex.laser.service.ext.data.zwy.service.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.ext.data.zwy.service.domain.ServiceFeeMP;
import com.talvibex.laser.service.ext.data.zwy.service.domain.UmUserReDomainBean;
import com.talvibex.laser.service.ext.data.zwy.service.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.data.zwy.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.zwy.service.response.ContractGooodsResponseVo;
import com.talvibex.laser.service.ext.data.zwy.service.response.ContractRefundVo;
import com.talvibex.laser.service.ext.data.zwy.service.response.ContractResponseVo;
import com.talvibex.laser.service.ext.data.zwy.service.response.ContractStateResponseVo;
import com.talvibex.laser.service.ext.data.zwy.service.response.ResponseOrderVo;
import com.talvibex.laser.service.ext.data.zwy.service.response.ResponseVo;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the same name that prefixes this class's log messages and that SYS_CODE holds.
 */
@Service("dataInDataContractServiceImpl")
public class DataInDataContractServiceImpl extends BusBaseService implements DataContractService {

    private static final String SYS_CODE = "dataInDataContractServiceImpl";

    /**
     * Applies a status push from the partner to the matching platform order. The push must carry
     * both billNo and dataState, and the order is matched exactly on contractNbillcode within the
     * tenant.
     */
    @Override
    public String PayOrderState(Map<String, Object> resStream, String tenantCode) {
        // Starts as a success response. Only the early-return checks below replace it, so once an
        // order is found the reply is success whatever the update call returns.
        ResponseVo responseVo = new ResponseVo(true, "操作成功", "");
        // A null map and an empty map are both rejected before any key is read.
        if (resStream == null || resStream.keySet().size() == 0) {
            responseVo.setSuccess(false);
            responseVo.setMessage("参数为空");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // Values are converted with toString, so a numeric dataState of 2 becomes "2" and still
        // matches the string cases of the switch.
        String billNo = resStream.get("billNo") != null ? resStream.get("billNo").toString() : null;
        String dataState = resStream.get("dataState") != null ? resStream.get("dataState").toString() : null;
        if (StringUtils.isBlank(billNo) || StringUtils.isBlank(dataState)) {
            responseVo.setSuccess(false);
            responseVo.setMessage("参数为空");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // The keys are given as one comma-separated string, matched in order to the values array.
        // fuzzy=false asks for an exact match on the partner bill number.
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{billNo, tenantCode,false}));
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("更新状态失败：" + billNo + " 订单不存在号！");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // Only the first match is updated. Bill numbers are expected to identify a single order
        // per tenant.
        OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
        // Every branch writes the partner's status text into dataStatestr. Only "2" and "4" also
        // change the numeric dataState, to 4 and 5. Codes "0", "1" and "3" leave the numeric state
        // as it was.
        switch (dataState) {
            case "0"://0，新订单
                ocContractReDomain.setDataStatestr("新订单");
                updateContractReById(ocContractReDomain);
                break;
            case "1"://1，已确认
                ocContractReDomain.setDataStatestr("已确认");
                updateContractReById(ocContractReDomain);
                break;
            case "2"://2，已成功
                // A partner "2" (succeeded) moves the platform order to numeric state 4.
                ocContractReDomain.setDataState(4);
                ocContractReDomain.setDataStatestr("已成功");
                updateContractReById(ocContractReDomain);
                break;
            case "3"://3，已取消
                ocContractReDomain.setDataStatestr("已取消");
                updateContractReById(ocContractReDomain);
                break;
            case "4"://4，已完成
                // A partner "4" (completed) moves the platform order to numeric state 5.
                ocContractReDomain.setDataState(5);
                ocContractReDomain.setDataStatestr("已完成");
                updateContractReById(ocContractReDomain);
                break;
            default:
                // Unknown codes are still stored, with the raw code appended. A push of "7"
                // therefore saves the text 未知第三方状态7 and keeps the numeric state.
                ocContractReDomain.setDataStatestr("未知第三方状态"+dataState);
                updateContractReById(ocContractReDomain);
                break;
        }
        logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
        return JSON.toJSONString(responseVo);
    }

    /**
     * Creates a platform order for a partner bill and returns a payment link of the form payUrl
     * prefix plus contract bill code. It is idempotent per bill number: a repeated request for a
     * bill that already has an order returns that order's link instead of creating another.
     */
    @Override
    public String saveZwyContract(Map<String, Object> resStream, String tenantCode) {
        // Defaults to an error reply. Only a found existing order or a successful save switches it
        // to "success", so an exception in the save block leaves this failure reply.
        ResponseOrderVo responseOrderVo = new ResponseOrderVo("error", "获取支付链接失败", "");
        logger.error("dataInDataContractServiceImpl.saveZwyContract.resStream:" + JsonUtil.buildNormalBinder().toJson(resStream) + "-tenantCode:" + tenantCode);
        String toJSONString = JSON.toJSONString(resStream);
        logger.error("dataInDataContractServiceImpl.saveZwyContract.resStream:" + toJSONString);
        // The map is turned back into JSON and parsed into the typed request, so field names in
        // the map must match ContractResponseVo properties.
        ContractResponseVo contractVo = JSON.parseObject(JSON.toJSONString(resStream), ContractResponseVo.class);
        if (contractVo != null) {
            logger.error(contractVo.getUserCode());
        }
        // The link prefix is tenant configuration. It is read before the null check but is only
        // needed once an order code exists.
        String payUrl = getDdFlag(tenantCode, "payUrl", "payUrl");
        if (contractVo == null) {
            responseOrderVo.setErrMsg("参数为空！");
            logger.error("dataInDataContractServiceImpl.saveZwyContract.contractVo:" + JsonUtil.buildNormalBinder().toJson(contractVo) + "-tenantCode:" + tenantCode);
            return JSON.toJSONString(responseOrderVo);
        }
        if (StringUtils.isBlank(payUrl)) {
            responseOrderVo.setErrMsg("缓存支付地址前缀url获取失败！");
            logger.error("dataInDataContractServiceImpl.saveZwyContract.payUrl:" + payUrl);
            return JSON.toJSONString(responseOrderVo);
        }
        String userinfoCode;
        // The partner's userCode is concatenated with "" so that a null code becomes the string
        // "null" rather than a null argument.
        UmUserReDomainBean userByCode = getUserByCode(contractVo.getUserCode() + "", tenantCode);
        if (userByCode == null) {
        	responseOrderVo.setErrMsg("用户不存在!");
            return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
        }
        // The user's parent code (getUserPcode) is the userinfo code used for the employee and
        // user-detail lookups below.
        userinfoCode = userByCode.getUserPcode();
        QueryResult<OcContractReDomain> queryResult;
        // The duplicate check runs before any employee or user-detail lookup, so a repeated bill
        // needs only a valid user and pay URL to get its link again.
        queryResult = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{contractVo.getBillNo(), tenantCode,false}));
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
            // The link for an existing order uses its platform contractBillcode, the same code a
            // fresh save returns.
            responseOrderVo.setPayUrl(payUrl + ocContractReDomain.getContractBillcode());
            responseOrderVo.setErrCode("success");
            responseOrderVo.setErrMsg("获取支付链接成功");
            return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
        }

        // Both lookups below depend on userinfoCode. A blank code skips this block and leaves
        // employee and userinfoByCode null.
        UmUserinfoReDomain userinfoByCode = null;
        OrgEmployee employee = null;
        if (StringUtils.isNotBlank(userinfoCode)) {
            //查询用户信息
            userinfoByCode = getUserinfoByCode(userinfoCode, tenantCode);
            // An employee record is required: the company and employee fields of the new order are
            // copied from the first employee found.
            QueryResult<OrgEmployee> queryEmployeePage = queryEmployeePage(userinfoCode, tenantCode);
            if (null == queryEmployeePage || ListUtil.isEmpty(queryEmployeePage.getList())) {
                responseOrderVo.setErrMsg("员工信息获取失败：" + userinfoCode);
                logger.error("dataInDataContractServiceImpl.saveZwyContract.queryEmployeePage:" + userinfoCode);
                return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
            }
            employee = queryEmployeePage.getList().get(0);
        }
        // Fallback for when the direct getUserinfoByCode call returned nothing. It runs the same
        // lookup as a paged query by userinfoCode and tenant.
        if (null == userinfoByCode) {
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{userinfoCode, tenantCode}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                logger.error("dataInDataContractServiceImpl.userinfoByCode is null" + JsonUtil.buildNormalBinder().toJson(contractVo));
                responseOrderVo.setErrMsg("用户详情信息获取失败：" + userinfoCode);
                return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
            }
            userinfoByCode = qlist.getList().get(0);
        }
        // The platform member code for the tenant comes from SupDisUtil under the
        // "tmtenant-user-code" map. It fills both memberCode and memberCcode of the order.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        // Any exception while building or saving the order is only logged. The method then returns
        // the default error reply built at the start.
        try {
            BigDecimal orderPayAmount = null;
            // 生成订单数据
            OcContractDomain ocContractDomain = new OcContractDomain();
            ocContractDomain.setCompanyCode(employee.getCompanyCode());
            ocContractDomain.setCompanyShortname(employee.getCompanyShortname());
            ocContractDomain.setChannelName(employee.getCompanyShortname());
            // The partner sends payAmount in cents, so 2200 becomes 22.00 (scale 2, half-up).
            BigDecimal orderMoney=contractVo.getPayAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            // Adds the tenant's service fee, if one is configured. As a side effect,
            // getOrderPayAmount also sets cashback, contractDelcode and the fee detail list on
            // ocContractDomain.
            orderPayAmount = getOrderPayAmount(tenantCode, orderMoney, ocContractDomain);
            logger.error("dataInDataContractServiceImpl.orderPayAmount：" + JSON.toJSONString(ocContractDomain));
            // The partner bill number is stored both here and in contractNbillcode. The lookups in
            // this class match on contractNbillcode.
            ocContractDomain.setContractObillcode(contractVo.getBillNo());
            // contractRemark is reused to hold the partner's return URL.
            ocContractDomain.setContractRemark(contractVo.getReturnUrl());// 存储回调
            // goodsPmbillno is reused to hold the partner's notify URL, which
            // PayOrderStateCallback later reads as its POST target.
            ocContractDomain.setGoodsPmbillno(contractVo.getNotifyUrl());// 存储第三方请求回调地址
            // Sums the quantity of every goods line. Lines with quantities 1 and 3 give 4. An
            // empty goods list gives 0.
            BigDecimal goodsNum = new BigDecimal("0");
            for (ContractGooodsResponseVo good : contractVo.getGoods()) {
                goodsNum = goodsNum.add(new BigDecimal(good.getQuantity().intValue()));
            }
            ocContractDomain.setGoodsNum(goodsNum);// 订单数量
            ocContractDomain.setDataBnum(goodsNum);// 订单数量
            ocContractDomain.setGoodsReceiptPhone(contractVo.getLinkPhone());// 下单人 手机
            ocContractDomain.setGoodsReceiptMem(contractVo.getLinkMan());// 下单人姓名
            ocContractDomain.setGoodsReceiptArrdess(contractVo.getLinkAddress());// 下单人地址
            ocContractDomain.setTenantCode(tenantCode);
            ocContractDomain.setUserCode(contractVo.getUserCode());
            // The user's phone number is stored as the order's user name.
            ocContractDomain.setUserName(userinfoByCode.getUserinfoPhone());
            ocContractDomain.setMemberBcode(userinfoByCode.getUserinfoCode()); // 用户ID
            ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());// 用户姓名
            ocContractDomain.setEmployeeName(employee.getEmployeeName());
            ocContractDomain.setEmployeeCode(employee.getEmployeeCode());
            ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
            ocContractDomain.setMemberCode(memberCode);
            ocContractDomain.setMemberName("福利平台");// 平台名称
            ocContractDomain.setMemberCcode(memberCode);// 平台编码
            ocContractDomain.setMemberCname("福利平台");// 平台名称
            // The fixed contract type "49" is also a filter in saveZwyRefund's order lookup.
            // Orders created here are the ones that endpoint can refund.
            ocContractDomain.setContractType("49");// 订单类型
            ocContractDomain.setContractNbillcode(String.valueOf(contractVo.getBillNo())); // 第三方订单号
            // 实收金额扣除服务费
            if (ocContractDomain.getCashback() != null)
                ocContractDomain.setContractInmoney(orderPayAmount.subtract(ocContractDomain.getCashback()));
            else
                ocContractDomain.setContractInmoney(orderPayAmount);
            // contractInmoney, set just above, is the paid amount minus cashback: 23.10 paid with
            // a 1.10 fee gives 22.00. contractMoney and dataBmoney keep the full 23.10, which the
            // refund code compares against to detect a full refund.
            ocContractDomain.setContractMoney(orderPayAmount);// 支付金额
            ocContractDomain.setDataBmoney(orderPayAmount);// 支付金额
            // New orders carry the unpaid status text. PayOrderState later overwrites this text
            // from partner pushes.
            ocContractDomain.setDataStatestr("未支付");// 未支付状态
            // 包装明细
            List<OcPackageDomain> packageList = new ArrayList<>();
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            List<OcContractGoodsDomain> contractGoodsList = getOcContractGoodsDomains(tenantCode, contractVo, userinfoByCode);
            ocPackageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(ocPackageDomain);
            ocContractDomain.setPackageList(packageList);

            // The returned string is treated as the new contract's bill code. A blank result
            // leaves the reply as the default error.
            String ocContractCode = saveOrder(ocContractDomain);
            if (StringUtils.isNotBlank(ocContractCode)) {
                responseOrderVo.setPayUrl(payUrl + ocContractCode);
                responseOrderVo.setErrMsg("获取支付链接成功");
                responseOrderVo.setErrCode("success");
            }
        } catch (Exception e) {
            logger.error("dataInDataContractServiceImpl.saveZwyContract.Exception" + JsonUtil.buildNormalBinder().toJson(e));
        }
        // The reply is written with JSON.toJSONString here. The early returns above use JsonUtil's
        // non-null binder instead.
        logger.error("dataInDataContractServiceImpl.saveZwyContract.responseOrderVo" + JsonUtil.buildNormalBinder().toJson(responseOrderVo));
        return JSON.toJSONString(responseOrderVo);
    }

    @Override
    public String saveZwyRefund(Map<String, Object> resStream, String tenantCode) {
        // Starts as a failure response. It becomes success only after the refund record is saved.
        ResponseVo responseVo = new ResponseVo(false, "退款失败", "");


        logger.error("dataInDataContractServiceImpl.saveXcRefund.resStream:" + JsonUtil.buildNormalBinder().toJson(resStream) + "-tenantCode:" + tenantCode);
        // The request is serialized with JsonUtil's non-null binder and then parsed into
        // ContractRefundVo.
        ContractRefundVo contractRefundVo = JSON.parseObject(JsonUtil.buildNonNullBinder().toJson(resStream), ContractRefundVo.class);
        if (contractRefundVo == null) {
            logger.error("dataInDataContractServiceImpl.saveRefund.contractRefundVo" + JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款参数为空！");
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }
        // The typed request is re-serialized to a map so that every field present can be checked
        // generically for blank values.
        Map map = JSON.parseObject(JSON.toJSONString(contractRefundVo), Map.class);
        if (map == null || map.keySet().size() == 0) {
            logger.error("dataInDataContractServiceImpl.saveRefund.contractRefundVo" + JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款参数为空！");
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }
        // Collects the names of fields whose values are blank into a comma-separated list. If
        // billNo and refPayNo were empty strings, the reply would name both in one message.
        StringBuffer params = new StringBuffer();
        for (Object key : map.keySet()) {
            if (StringUtils.isBlank(map.get(key).toString())) {
                if (StringUtils.isNotBlank(params.toString())) {
                    params.append(",");
                }
                params.append(key);
            }
        }
        if (StringUtils.isNotBlank(params.toString())) {
            logger.error("dataInDataContractServiceImpl.saveRefund.contractRefundVo" + JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款参数为空：" + JSON.toJSONString(params.toString()));
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }
        // 退款
        Map<String, Object> orderMap = new HashMap<>();
        // The order must match the partner bill exactly (fuzzy=false) and be of contract type 49.
        // Its DATA_STATE must be one of 2, 3, 4 or 5, passed as a column/value pair.
        // childFlag=true asks for child records, which supplies the goods list iterated below.
        orderMap.put("tenantCode", tenantCode);
        orderMap.put("contractNbillcode", String.valueOf(contractRefundVo.getBillNo()));
        orderMap.put("contractType", "49"); // 订单类型
        orderMap.put("colName0", "DATA_STATE");
        orderMap.put("colValue0", "2,3,4,5");
        orderMap.put("childFlag", true);
        // true模糊查询 false精确查询
        orderMap.put("fuzzy", false);

        logger.error("dataInDataContractServiceImpl.saveRefund.param.map", JsonUtil.buildNormalBinder().toJson(orderMap));
        // No matching order in those states means the refund is rejected without writing anything.
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(orderMap);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("dataInDataContractServiceImpl.saveRefund.queryOrderPage no find order map = " + JSON.toJSONString(orderMap));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款订单不存在");
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }
        OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
        // cashback stays 0 when the order has no service fee, and the refund record stores that 0.
        BigDecimal cashback = new BigDecimal("0");
        if (ocContractReDomain.getCashback() != null) {
            // Prorates the service fee by the share of net income refunded, at 8 decimal places,
            // then rounds to 2. With refund 22.00, contractInmoney 22.00 and cashback 1.10, the
            // ratio is 1.00000000 and the fee share is 1.10. The refund amount then becomes 23.10,
            // matching the full dataBmoney.
            BigDecimal divide = contractRefundVo.getRefundAmount().divide(ocContractReDomain.getContractInmoney(), 8, BigDecimal.ROUND_HALF_UP).multiply(ocContractReDomain.getCashback()).setScale(2, BigDecimal.ROUND_HALF_UP);
            cashback = cashback.add(divide);
            contractRefundVo.setRefundAmount(contractRefundVo.getRefundAmount().add(divide));
        }

        // 生成退款订单数据
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        // The refund record starts as a copy of the order's non-null properties. The fields set
        // below then override the copied values. A failed copy is only printed and processing
        // continues.
        try {
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refund type and user type are fixed values for this partner.
        ocRefundDomain.setRefundType("ZWYB01");
        ocRefundDomain.setRefundUsertype("0");
        ocRefundDomain.setCashback(cashback);
        ocRefundDomain.setRefundNcode(contractRefundVo.getRefPayNo());
        ocRefundDomain.setRefundOcode(contractRefundVo.getRefPayNo());
        // Records the order's state at the time of the refund.
        ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        // Falls back to the order's full dataBmoney when no refund amount was sent.
        if (contractRefundVo.getRefundAmount() == null)
            ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
        else
            ocRefundDomain.setRefundMoney(contractRefundVo.getRefundAmount());
        // One refund goods line is made per order goods line, copied from it.
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every refund goods line gets the whole refund amount, not a per-line share.
            ocRefundGoodsDomain.setRefundGoodsAmt(contractRefundVo.getRefundAmount());
            // The refund quantity is taken from the line's goodsCamount, and goodsCamount in turn
            // receives goodsNum.
            ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
            ocRefundGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsNum());
            ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
        }
        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
        logger.error("dataInDataContractServiceImpl.saveRefund.ocRefundDomain", JSON.toJSONString(ocRefundDomain));
        // The refund code returned by sendSaveRefund decides the outcome. A blank code skips the
        // status update and returns the failure reply.
        String refundCode = sendSaveRefund(ocRefundDomain);
        logger.error("dataInDataContractServiceImpl.saveRefund.refundCode" + refundCode);
        // 根据退款明细 更新订单状态
        if (StringUtils.isNotBlank(refundCode)) {

            // Both branches add the same refund amount, which already includes any prorated
            // cashback.
            BigDecimal orderMoney = new BigDecimal("0");
            if (ocContractReDomain.getCashback() != null) {
                orderMoney = orderMoney.add(contractRefundVo.getRefundAmount());
            } else {
                orderMoney = orderMoney.add(contractRefundVo.getRefundAmount());
            }
            // When this single refund equals the full paid amount, the order is set to state -1 at
            // once.
            if (orderMoney.compareTo(ocContractReDomain.getDataBmoney()) == 0) {
                ocContractReDomain.setDataState(-1);
                updateContractReById(ocContractReDomain);
            } else {
                // For a partial refund, all refunds recorded for the bill are summed, including
                // the one just saved if the query returns it. The order goes to -1 once the total
                // reaches dataBmoney. For example, 10.00 then 13.10 against 23.10 closes the order
                // on the second refund.
                BigDecimal RefundOrderMoney = new BigDecimal("0");
                List<OcRefundDomain> ocRefundDomainList = queryRefundPage(contractRefundVo.getBillNo(), ocContractReDomain.getTenantCode());
                if (ListUtil.isNotEmpty(ocRefundDomainList)) {
                    for (OcRefundDomain refundDomain : ocRefundDomainList) {
                        RefundOrderMoney = RefundOrderMoney.add(refundDomain.getRefundMoney());
                    }
                }
                // The comparison needs an exact match, so a total that passes dataBmoney leaves
                // the state unchanged.
                if (RefundOrderMoney.compareTo(ocContractReDomain.getDataBmoney()) == 0) {
                    ocContractReDomain.setDataState(-1);
                    updateContractReById(ocContractReDomain);
                }
            }
        } else {
            // Returns the original failure reply when the refund could not be saved.
            return JSON.toJSONString(responseVo);
        }
        responseVo.setSuccess(true);
        responseVo.setMessage("退款成功");
        return JSON.toJSONString(responseVo);
    }

    /**
     * Answers a partner status query. queryType "RefundState" checks refunds by bill number, and
     * "ContractState" checks whether the order is paid.
     */
    @Override
    public String payContractState(Map<String, Object> resStream, String tenantCode) {

        // The default reply is failure with payStatus "1". Any path that does not set payStatus
        // explicitly returns "1".
        ContractStateResponseVo contractStateResponseVo = new ContractStateResponseVo(false, "操作失败", null, "1");
        if (resStream == null) {
            logger.error("dataInDataContractServiceImpl.payContractState.resStream is null");
            contractStateResponseVo.setSuccess(false);
            contractStateResponseVo.setMessage("参数为空");
            return JSON.toJSONString(contractStateResponseVo);
        }
        // A null map is caught above, but an empty map reaches this point and fails the blank
        // check.
        String queryType = resStream.get("queryType") != null ? resStream.get("queryType").toString() : null;
        String billNo = resStream.get("billNo") != null ? resStream.get("billNo").toString() : null;
        if (StringUtils.isBlank(queryType) || StringUtils.isBlank(billNo)) {
            logger.error("dataInDataContractServiceImpl.payContractState.resStream is null");
            contractStateResponseVo.setSuccess(false);
            contractStateResponseVo.setMessage("queryType or billNo is null");
            return JSON.toJSONString(contractStateResponseVo);
        }
        switch (queryType) {
            case "RefundState":
                // Refunds are looked up by the bill number through queryRefundNcodePage, and only
                // the first one is examined.
                List<OcRefundDomain> refundDomainList = queryRefundNcodePage(billNo, tenantCode);
                if (ListUtil.isEmpty(refundDomainList)) {
                    contractStateResponseVo.setSuccess(false);
                    contractStateResponseVo.setMessage("订单不存在退款申请：" + billNo);
                    contractStateResponseVo.setPayStatus("1");
                    return JSON.toJSONString(contractStateResponseVo);
                }
                OcRefundDomain ocRefundDomain = refundDomainList.get(0);
                // Only a first refund whose status text is 已取消 gives success with payStatus "0".
                // Any other status gives the failure below with payStatus still "1".
                if("已取消".equals(ocRefundDomain.getDataStatestr()))
                {
                    contractStateResponseVo.setSuccess(true);
                    contractStateResponseVo.setMessage("操作成功");
                    contractStateResponseVo.setPayStatus("0");
                    return JSON.toJSONString(contractStateResponseVo);
                }
                // The refund exists but is not in that status, so the reply keeps success=false
                // and payStatus "1".
                contractStateResponseVo.setMessage("退款申请已存在,暂未退款：" + billNo);
                return JSON.toJSONString(contractStateResponseVo);
            // Looks up the order by exact partner bill number within the tenant.
            case "ContractState":
                //查询当前状态
                QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{billNo, tenantCode,false}));
                if(queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
                    // Only numeric dataState 2 counts as paid. Any other state, or no order at
                    // all, returns the default failure reply.
                    OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
                    //已支付
                    if(ocContractReDomain.getDataState()==2){
                        contractStateResponseVo.setSuccess(true);
                        contractStateResponseVo.setMessage("订单创建成功,已支付");
                        contractStateResponseVo.setPayStatus("0");
                        return JSON.toJSONString(contractStateResponseVo);
                    }
                }
                return JSON.toJSONString(contractStateResponseVo);
            // Any other queryType is rejected, with its value included in the message.
            default:
                contractStateResponseVo.setSuccess(false);
                contractStateResponseVo.setMessage("未知查询类型：" + queryType);
                contractStateResponseVo.setPayStatus("1");
                return JSON.toJSONString(contractStateResponseVo);
        }

    }


    private static Integer count = 1;

    //订单支付状态通知
    public String PayOrderStateCallback(OcContractDomain ocContractDomain) {

        // Tells the partner that an order is paid by POSTing the partner bill number with status
        // "0" to the notify URL saved at order creation. It then stamps the order's deposit date.
        // It returns "fail" when there is no response or the reply JSON's code is not "success";
        // other exceptions are rethrown unchecked.
        logger.error("OcContractDomain:", ocContractDomain);
        PayOrderVo payOrderVo = new PayOrderVo(ocContractDomain.getContractNbillcode(), "0");
        // The notify URL comes from goodsPmbillno, where saveZwyContract stored the partner's
        // notifyUrl.
        String notifyUrl = ocContractDomain.getGoodsPmbillno();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        try {
            logger.error("payOrderVo====>", JSON.toJSONString(payOrderVo));
            logger.error("notifyUrl====>", JSON.toJSONString(notifyUrl));
            HttpResponse response = HttpUtils.doPost(notifyUrl, headers, JsonUtil.buildNormalBinder().toJson(payOrderVo));
            // A null response is reported as "fail" without touching the order.
            if (response == null) return "fail";
            String result = EntityUtils.toString(response.getEntity());
            Map map = JSON.parseObject(result, Map.class);
            logger.error("dataInDataContractServiceImpl.PayOrderStateCallback.result", JSON.toJSONString(map));
            // The deposit date is written only when the partner's reply has code "success".
            if (map == null || !"success".equals(map.get("code")))
                return "fail";
            // 查询订单详情 并更新支付时间

            Map<String, Object> orderMap = new HashMap<>();
            // Here the order is found by the platform contractBillcode, not by the partner bill
            // number.
            orderMap.put("tenantCode", ocContractDomain.getTenantCode());
            orderMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            orderMap.put("fuzzy", false);
            QueryResult<OcContractReDomain> orderPage = queryOrderPage(orderMap);
            if (orderPage != null && ListUtil.isNotEmpty(orderPage.getList())) {
                OcContractReDomain ocContractReDomain = orderPage.getList().get(0);
                logger.error("dataInDataContractServiceImpl.PayOrderStateCallback.ocContractReDomain", JSON.toJSONString(ocContractReDomain));
                // The current time is recorded as the payment date. If the order is not found,
                // "success" is still returned without an update.
                ocContractReDomain.setContractDepositdate(new Date());
                updateContractReById(ocContractReDomain);
            }
            return "success";

        } catch (Exception e) {
            // Exceptions are wrapped unchecked, so the caller sees the failure instead of a "fail"
            // string.
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts a fixed JSON body with billNo and payStatus "0" to a fixed notify URL and returns the
     * raw response body. It returns null when there is no response.
     */
    public String sendPost() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        String notifyUrl = "https://partner.example/m2c/pay/talents/pay_success.jsp";
        String s = "{\"billNo\":\"923422001-72346337-saas02\",\"payStatus\":\"0\"}";
        try {
            HttpResponse response = HttpUtils.doPost(notifyUrl, headers, s);
            if (response == null) return null;
            String result = EntityUtils.toString(response.getEntity());
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds the tenant's "serviceFee" setting to the order amount and records the fee on the order.
     * The amount is returned unchanged when the setting is blank, fails to parse, or D is not "1".
     */
    private BigDecimal getOrderPayAmount(String tenantCode, BigDecimal orderPayAmount, OcContractDomain ocContractDomain) {
        // 添加服务费
        String serviceFee = getDdFlag(tenantCode, "serviceFee", "mp");
        if (StringUtils.isNotBlank(serviceFee)) {
            ServiceFeeMP fee = JSON.parseObject(serviceFee, ServiceFeeMP.class);
            logger.error("dataInDataContractServiceImplsaveXcContract.ServiceFeeMP", JSON.toJSONString(fee));
            // The fee detail record is built only when D equals "1".
            if (fee != null && "1".equals(fee.getD())) {
                // Builds one fee detail record that keeps the base amount (refrice1) and the fee
                // itself (refrice).
                List<OcContractproDomain> ocContractproDomainList = new ArrayList<>();
                OcContractproDomain ocContractproDomain = new OcContractproDomain();
                // 明细
                ocContractproDomain.setContractproRefrice1(orderPayAmount);
                // 固定金额
                if ("1".equals(fee.getP())) {
                    // With P "1", N is added as a fixed amount: 22.00 plus N=3 gives 25.00, and
                    // the recorded fee is 3.
                    orderPayAmount = orderPayAmount.add(fee.getN()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ocContractproDomain.setContractproRefrice(fee.getN());
                }
                // 按比例
                if ("0".equals(fee.getP())) {
                    // With P "0", N is a percentage: N=5 gives 0.05, so 22.00 gives a fee of 1.10
                    // and a total of 23.10. Dividing by 100 always ends, so no scale is needed
                    // here.
                    BigDecimal divide = fee.getN().divide(new BigDecimal(100));
                    BigDecimal feenum = orderPayAmount.multiply(divide).setScale(2, BigDecimal.ROUND_HALF_UP);
                    orderPayAmount = orderPayAmount.add(feenum);
                    ocContractproDomain.setContractproRefrice(feenum);
                }
                // These fields are set for any P value. For a P other than "1" or "0", refrice
                // stays null, so the order's cashback is set to null.
                ocContractproDomain.setTenantCode(tenantCode);
                ocContractproDomain.setContractproKey("serviceFee");
                ocContractproDomain.setContractproName("服务费");
                ocContractproDomain.setContractproValue(fee.getM());
                ocContractproDomain.setContractproType(fee.getP());
                ocContractproDomain.setContractproNum(fee.getN());
                ocContractproDomainList.add(ocContractproDomain);
                ocContractDomain.setOcContractproDomainList(ocContractproDomainList);
                // The fee becomes the order's cashback. saveZwyContract subtracts it for
                // contractInmoney, and saveZwyRefund prorates it into refunds.
                ocContractDomain.setCashback(ocContractproDomain.getContractproRefrice());
                ocContractDomain.setContractDelcode(fee.getP());
            }
        }
        return orderPayAmount;
    }


    /**
     * Queries refunds by refundOcode within the tenant. The result list is round-tripped through
     * JSON to turn its elements into OcRefundDomain objects.
     */
    private List<OcRefundDomain> queryRefundOcodePage(String refundOcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("refundOcode", refundOcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("dataInDataContractServiceImpl.queryRefundPage.param", JsonUtil.buildNormalBinder().toJson(param));
        // The filters are sent as a JSON string under the "map" parameter, the same wrapping the
        // other page queries use.
        String contractStr = internalInvoke(apiCode, params);
        QueryResult<OcRefund> refundQuery = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()), OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * Sends the whole order as JSON to "oc.shopping.sendContractByDel". saveZwyContract uses the
     * returned string as the new contract bill code. A null order returns null without a call.
     */
    private String saveOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error("dataInDataContractServiceImpl.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * A null filter map returns null without a call. Otherwise the filters are wrapped as JSON
     * under "map" and the typed page comes back from sendReSupObject.
     */
    private QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        // map不能为空
        if (null == map) {
            return null;
        }

        String apiCode = "um.user.queryUserinfoPage";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }

    /**
     * Shared order lookup for every entry point in this class. Callers choose the filters, such as
     * exact contractNbillcode, contractBillcode, or state columns, and they take the first entry
     * of the list.
     */
    private QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        // map不能为空
        if (null == map) {
            logger.error("dataInDataContractServiceImpl.queryOrderPage.map");
            return null;
        }

        String apiCode = "oc.contract.queryContractPageReDomain";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * Sends the user-detail bean as JSON to the user update API. A null bean returns null without
     * a call.
     */
    private String updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        // umUserinfoDomainBean不能为空
        if (null == umUserinfoDomainBean) {
            logger.error("dataInDataContractServiceImpl.queryOrderPage.updateUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            return null;
        }

        String apiCode = "um.user.sendUpdateUserinfo";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Sends the employee domain as JSON to the employee update API. A null domain returns null
     * without a call.
     */
    private String updateEmployee(OrgEmployeeDomain orgEmployeeDomain) {
        // orgEmployeeDomain不能为空
        if (null == orgEmployeeDomain) {
            logger.error("dataInDataContractServiceImpl.queryOrderPage.updateEmployee", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
            return null;
        }

        String apiCode = "org.ChannelsendBase.sendUpdateEmployee";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orgEmployeeDomain", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * A blank userinfoCode or tenantCode returns null without a call. saveZwyContract treats that
     * null as the signal to run its paged fallback lookup.
     */
    private UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        // userinfoCode和tenantCode不能为空
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        String apiCode = "um.user.getUserinfoByCode";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);

        return (UmUserinfoReDomain) getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    /**
     * Fetches the user by userCode and tenant. The two blank checks use two different StringUtils
     * classes, and blank input returns null, which saveZwyContract reports as an unknown user.
     */
    private UmUserReDomainBean getUserByCode(String userCode, String tenantCode) {
        if (StringUtils.isBlank(userCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "um.user.getUserByUserCode";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserReDomainBean) getForObject(apiCode, UmUserReDomainBean.class, paramMap);
    }

    /**
     * Employee page query filtered by userinfoCode. Blank inputs return null, which
     * saveZwyContract treats as no employee found.
     */
    private QueryResult<OrgEmployee> queryEmployeePage(String userinfoCode, String tenantCode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode)
                || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * Same employee page API as queryEmployeePage, but filtered by userCode instead of
     * userinfoCode.
     */
    private QueryResult<OrgEmployee> queryEmployeeOnePage(String userCode, String tenantCode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userCode)
                || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * Writes the whole order back by id. Every field of the domain object is sent, so callers
     * change fields on a freshly queried copy before calling this.
     */
    private String updateContractReById(OcContractReDomain ocContractReDomain) {
        String apiCode = "oc.contract.updateContractReById";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * The three values are sent as strings, and String.valueOf turns a null Integer into the text
     * "null".
     */
    private String updateContractState(Integer contractSubId, Integer dataState, Integer oldDataState) {
        String apiCode = "oc.contract.updateContractState";

        // 构造请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractSubId", String.valueOf(contractSubId));
        paramMap.put("dataState", String.valueOf(dataState));
        paramMap.put("oldDataState", String.valueOf(oldDataState));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Parses a sample partner order request into ContractResponseVo and prints it back as JSON,
     * showing how the request fields map.
     */
    public static void main(String[] args) {
        String msg = "{\"returnUrl\":\"https://partner.example/newb2c/orderdetail/209856\",\"payAmount\":2200,\"custId\":\"79\",\"linkAddress\":\"\",\"linkPhone\":\"13800000000\",\"userCode\":\"\",\"billDate\":\"2024-07-25\",\"goods\":[{\"quantity\":1,\"goodName\":\"测试\",\"price\":2200,\"goodId\":\"21804\"}],\"linkCreditType\":0,\"apikey\":\"YOUR_API_KEY\",\"billDesc\":\"测试\",\"peoples\":[{\"linkPhone\":\"13800000000\",\"linkCreditType\":0,\"linkAddress\":\"\",\"linkMan\":\"测试\",\"linkCreditNo\":\"\",\"linkEmail\":\"\"}],\"linkMan\":\"测试\",\"linkCreditNo\":\"\",\"billNo\":\"209856-1-saas10\",\"linkEmail\":\"\",\"notifyUrl\":\"https://partner.example/m2c/pay/talents/pay_success.jsp\"}";
        ContractResponseVo contractVo = JSON.parseObject(msg, ContractResponseVo.class);
        System.out.println(JSON.toJSONString(contractVo));

    }
}
