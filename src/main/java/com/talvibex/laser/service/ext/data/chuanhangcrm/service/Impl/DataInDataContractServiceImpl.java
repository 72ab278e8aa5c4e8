/*
 * Receives order, payment-state and refund requests from an external party as plain maps, turns
 * them into contract and refund domain objects, and answers each call with a JSON string of a
 * response value object. Each entry point validates its input, looks up the contract by the
 * external bill number stored in contractNbillcode, and then reads, updates or creates records
 * through query and save helpers inherited from BusBaseService. Orders created by saveZwyContract
 * carry contract type "49" and keep the external bill number, so later state updates, state
 * queries and refunds find them by that number. No state is kept between calls beyond the
 * inherited helpers and logger.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataContractService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.BusBaseService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployee;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserReDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractRefundVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractStateResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ResponseOrderVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ResponseVo;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under the same name as SYS_CODE; it implements the external contract-data
 * interface on top of the inherited lookup and save helpers.
 */
@Service("dataInDataContractServiceImpl")
public class DataInDataContractServiceImpl extends BusBaseService implements DataContractService {
    private static final String SYS_CODE = "dataInDataContractServiceImpl";

    /**
     * Maps an external payment state code onto the first contract whose contractNbillcode matches
     * billNo for the tenant, writes it back with updateContractReById, and returns a ResponseVo as
     * JSON.
     */
    @Override
    public String PayOrderState(Map<String, Object> resStream, String tenantCode) {
        // Starts as success; only the three early returns below switch it to failure, so any state
        // code that reaches the switch, known or not, answers success.
        ResponseVo responseVo = new ResponseVo(true,"操作成功","");

        /**
         *  支付状态:0，新订单1，确认2，成功4，已完成5。已取消 3。
         */
        if (null == resStream || resStream.keySet().size() == 0) {
            responseVo.setSuccess(false);
            responseVo.setMessage("参数为空");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // Values are taken with toString, so a numeric billNo or dataState in the map is accepted
        // as text, e.g. 2 becomes "2" and matches the case below.
        String billNo = resStream.get("billNo") != null ? resStream.get("billNo").toString() : null;
        String dataState = resStream.get("dataState") != null ? resStream.get("dataState").toString() : null;
        if(StringUtils.isBlank(billNo) || StringUtils.isBlank(dataState)){
            responseVo.setSuccess(false);
            responseVo.setMessage("参数为空");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // The keys and the value array are given in matching order; fuzzy is passed as false for
        // the bill number lookup.
        QueryResult<OcContractReDomain> queryResult  = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{billNo, tenantCode, false}));
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("更新状态失败："+ billNo +" 订单不存在号！");
            logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
            return JSON.toJSONString(responseVo);
        }
        // Only the first matching contract is updated, even if the query returns more than one.
        OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
        // Codes "2" and "4" also change the internal dataState, to 4 and 5. Codes "0", "1" and "3"
        // change only the text label and leave dataState as it was.
        switch(dataState){
            case "0":
                ocContractReDomain.setDataStatestr("新订单");
                updateContractReById(ocContractReDomain);
                break;
            case "1":
                ocContractReDomain.setDataStatestr("已确认");
                updateContractReById(ocContractReDomain);
                break;
            case "2":
                ocContractReDomain.setDataState(4);
                ocContractReDomain.setDataStatestr("已成功");
                updateContractReById(ocContractReDomain);
                break;
            case "3":
                ocContractReDomain.setDataStatestr("已取消");
                updateContractReById(ocContractReDomain);
                break;
            case "4":
                ocContractReDomain.setDataState(5);
                ocContractReDomain.setDataStatestr("已完成");
                updateContractReById(ocContractReDomain);
                break;
            // An unrecognised code is still saved: its label is a fixed prefix with the code
            // appended, e.g. "7" gives the prefix followed by 7.
            default:
                ocContractReDomain.setDataStatestr("未知第三方状态"+dataState);
                updateContractReById(ocContractReDomain);
                break;
        }
        logger.error("dataInDataContractServiceImpl.PayOrderState.resStream:", JSON.toJSONString(resStream));
        return JSON.toJSONString(responseVo);
    }

    /**
     * Creates a contract for an external bill, or reuses an existing one, and returns a
     * ResponseOrderVo whose payUrl is the tenant's pay URL prefix plus the contract code.
     */
    @Override
    public String saveZwyContract(Map<String, Object> resStream, String tenantCode) {
        // Default error reply; errCode becomes "success" only when an existing order is found or
        // the new order saves with a non-blank code.
        ResponseOrderVo responseOrderVo = new ResponseOrderVo("error","获取支付链接失败","");
        logger.error("dataInDataContractServiceImpl.saveZwyContract.resStream:" + JsonUtil.buildNormalBinder().toJson(resStream)+ "-tenantCode:" + tenantCode);
        String toJSONString =  JSON.toJSONString(resStream);
        logger.error("dataInDataContractServiceImpl.saveZwyContract.resStream:" + toJSONString);
        // The map is serialised and parsed again so its keys bind to ContractResponseVo by JSON
        // property name; keys with no matching property are dropped.
        ContractResponseVo contractVo = JSON.parseObject(JSON.toJSONString(resStream), ContractResponseVo.class);
        if(null != contractVo){
            logger.error(contractVo.getUserCode());
        }
        // Tenant-scoped pay URL prefix; every payUrl this method returns is this prefix with a
        // contract code appended.
        String payUrl = this.getDdFlag(tenantCode, "payUrl", "payUrl");
        if(null == contractVo){
            responseOrderVo.setErrMsg("参数为空！");
            logger.error("dataInDataContractServiceImpl.saveZwyContract.contractVo:" + JsonUtil.buildNormalBinder().toJson(contractVo)+ "-tenantCode:" + tenantCode);
            return JSON.toJSONString(responseOrderVo);
        }
        if(StringUtils.isBlank(payUrl)){
            responseOrderVo.setErrMsg("缓存支付地址前缀url获取失败！");
            logger.error("dataInDataContractServiceImpl.saveZwyContract.payUrl:"+payUrl);
            return JSON.toJSONString(responseOrderVo);
        }

        // String.valueOf turns a null userCode into the text "null", which is then looked up like
        // any other code.
        UmUserReDomainBean DomainBean = getUserByCode(String.valueOf(contractVo.getUserCode()),tenantCode);

        if(null == DomainBean){
            responseOrderVo.setErrMsg("用户不存在!");
            return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
        }
        // The user's userPcode serves as the userinfo code for the employee and user-detail
        // lookups below.
        String userinfoCode = DomainBean.getUserPcode();
        //判断该订单是否已经下过
        QueryResult<OcContractReDomain> queryResult  = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{contractVo.getBillNo(), tenantCode, false}));
        // A bill number already on file returns the existing contract's pay link with errCode
        // "success" and creates nothing, so a repeated call is answered without saving another
        // order.
        if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
            responseOrderVo.setPayUrl(payUrl + ocContractReDomain.getContractBillcode());
            responseOrderVo.setErrCode("success");
            return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
        }

        UmUserinfoReDomain userinfoByCode = null;
        OrgEmployee orgEmployee = null;
        // When userinfoCode is blank, no employee is loaded and orgEmployee stays null. The
        // employee field reads inside the try below then throw, and the method returns the default
        // error reply.
        if(StringUtils.isNotBlank(userinfoCode)) {
            userinfoByCode = getUserinfoByCode(userinfoCode,tenantCode);
            //查询人员
            QueryResult<OrgEmployee> qlist = queryEmployeePage(userinfoCode,tenantCode);
            if(null == qlist ||  ListUtil.isEmpty(qlist.getList()) ){
                responseOrderVo.setErrMsg("员工信息获取失败："+userinfoCode);
                logger.error("dataInDataContractServiceImpl.saveZwyContract.queryEmployeePage:"+ userinfoCode);
                return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
            }
            orgEmployee = qlist.getList().get(0);

        }


        // Fallback when the direct lookup returned nothing (or was skipped): searches user details
        // by code and tenant and uses the first row, or fails with the code in the message.
        if(null == userinfoByCode){
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{userinfoCode, tenantCode}));
            if(null == qlist ||  ListUtil.isEmpty(qlist.getList()) ){
                logger.error("dataInDataContractServiceImpl.userinfoByCode is null"+JsonUtil.buildNormalBinder().toJson(contractVo));
                responseOrderVo.setErrMsg("用户详情信息获取失败："+userinfoCode);
                return JsonUtil.buildNonNullBinder().toJson(responseOrderVo);
            }
            userinfoByCode = qlist.getList().get(0);

        }
        // Tenant-specific member code read from the shared cache map; it is stored as both
        // memberCode and memberCcode, each paired with the same fixed name.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        // Everything from building to saving the order runs inside this try; any exception, e.g. a
        // null payAmount, is only logged and the default error reply is returned.
        try{
        /**
         * 保存订单
         */
        OcContractDomain contractDomain = new OcContractDomain();
        // Company code and short name come from the first employee row, and the short name also
        // fills the channel name.
        contractDomain.setCompanyCode(orgEmployee.getCompanyCode());
        contractDomain.setCompanyShortname(orgEmployee.getCompanyShortname());
        contractDomain.setChannelName(orgEmployee.getCompanyShortname());
        logger.error("dataInDataContractServiceImpl.orderPayAmount："+ JSON.toJSONString(contractDomain));
         // The external bill number is stored here and again in contractNbillcode; the latter is
         // the field every lookup in this class filters on.
         contractDomain.setContractObillcode(contractVo.getBillNo());
         // The caller's return URL is kept in the contract remark.
         contractDomain.setContractRemark(contractVo.getReturnUrl());
        contractDomain.setTenantCode(tenantCode);
        contractDomain.setUserCode(contractVo.getUserCode());
        contractDomain.setUserName(userinfoByCode.getUserinfoPhone());
        contractDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
        contractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
        contractDomain.setEmployeeName(orgEmployee.getEmployeeName());
        contractDomain.setEmployeeCode(orgEmployee.getEmployeeCode());
        contractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
        contractDomain.setMemberCode(memberCode);
        contractDomain.setMemberName("福利平台");
        contractDomain.setMemberCcode(memberCode);
        contractDomain.setMemberCname("福利平台");
        // Type "49" marks these orders; the refund lookup filters on the same value. Below,
        // payAmount is in cents and is divided by 100 at scale 2 with HALF_UP, e.g. 2200 becomes
        // 22.00 for both contract money and data money.
        contractDomain.setContractType("49");
        contractDomain.setContractNbillcode(String.valueOf(contractVo.getBillNo()));
        //金额单位：分取整为 yuan
        contractDomain.setContractMoney(contractVo.getPayAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        //金额单位：分取整为 yuan
        contractDomain.setDataBmoney(contractVo.getPayAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        //未支付
        contractDomain.setDataStatestr("未支付");


        // All goods lines built from the request go into one package, which becomes the contract's
        // only package.
        List<OcPackageDomain> ocPackageDomainList = new ArrayList<>();
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        List<OcContractGoodsDomain> ocContractGoodsDomains = getOcContractGoodsDomains(tenantCode, contractVo,userinfoByCode);
        ocPackageDomain.setContractGoodsList(ocContractGoodsDomains);
        ocPackageDomainList.add(ocPackageDomain);
        contractDomain.setPackageList(ocPackageDomainList);

        /**
         * 保存订单操作
         */
        String ocContractCode = saveOrder(contractDomain);
        // A blank code from saveOrder leaves the default error message and code in place.
        if(StringUtils.isNotBlank(ocContractCode)){
            responseOrderVo.setPayUrl(payUrl+ocContractCode);
            responseOrderVo.setErrMsg("获取支付链接成功");
            responseOrderVo.setErrCode("success");
        }
        }catch (Exception e){
            // Logged only; the reply built so far is still returned below.
            logger.error("dataInDataContractServiceImpl.saveDangaoContract.Exception"+ JsonUtil.buildNormalBinder().toJson(e));
        }
        return JSON.toJSONString(responseOrderVo);
    }

    /**
     * Builds a refund for the matching contract from the request and submits it with
     * sendSaveRefund; the reply is success only when a refund code comes back.
     */
    @Override
    public String saveZwyRefund(Map<String, Object> resStream, String tenantCode) {

        // Starts as failure; only a non-blank refund code turns it into success.
        ResponseVo responseVo = new ResponseVo(false,"退款失败","");
        logger.error("dataInDataContractServiceImpl.saveXcRefund.resStream:" + JsonUtil.buildNormalBinder().toJson(resStream)+ "-tenantCode:" + tenantCode);
        ContractRefundVo contractRefundVo = JSON.parseObject(JsonUtil.buildNonNullBinder().toJson(resStream), ContractRefundVo.class);
        if(null == contractRefundVo){
            logger.error("dataInDataContractServiceImpl.saveRefund.contractRefundVo"+ JSON.toJSONString(resStream));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款参数为空！");
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }
        // The lookup matches the bill number exactly, only type "49" orders, and, through the
        // colName0/colValue0 pair, only DATA_STATE values 2, 3, 4 or 5. A contract in any other
        // state is reported as not found.
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("tenantCode", tenantCode);
        orderMap.put("contractNbillcode", String.valueOf(contractRefundVo.getBillNo()));
        orderMap.put("contractType", "49");
        // 支付状态:0，新订单1，确认2，成功4，已完成5。已取消 3。
        orderMap.put("colName0", "DATA_STATE");
        orderMap.put("colValue0", "2,3,4,5");
        // childFlag is passed along with the query; the goods loop below reads getGoodsList from
        // the returned contract.
        orderMap.put("childFlag", true);
        orderMap.put("fuzzy", false);
        logger.error("dataInDataContractServiceImpl.saveRefund.param.map", JsonUtil.buildNormalBinder().toJson(orderMap));

        QueryResult<OcContractReDomain> queryResult = queryOrderPage(orderMap);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("dataInDataContractServiceImpl.saveRefund.queryOrderPage no find order map = " + JSON.toJSONString(orderMap));
            responseVo.setSuccess(false);
            responseVo.setMessage("退款订单不存在");
            return JsonUtil.buildNonNullBinder().toJson(responseVo);
        }

        // The first matching contract is the refund source.
        OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            // Fills the new refund from the contract's non-null properties; a copy failure is only
            // printed, and the fields set below are applied regardless.
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain,ocContractReDomain);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Fixed refund type code and user type "0" for every refund created here.
        ocRefundDomain.setRefundType("ZWYB01");
        ocRefundDomain.setRefundUsertype("0");
        ocRefundDomain.setCashback(ocContractReDomain.getCashback());
        // The external refund payment number fills both the new and the original refund code.
        ocRefundDomain.setRefundNcode(contractRefundVo.getRefPayNo());
        ocRefundDomain.setRefundOcode(contractRefundVo.getRefPayNo());
        ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        // The refund money falls back to the contract's DataBmoney when the request has no
        // refundAmount, e.g. a 22.00 order refunds 22.00.
        if (contractRefundVo.getRefundAmount() == null) {
            //未传退款金额时按订单金额退款
            ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
        } else {
            ocRefundDomain.setRefundMoney(contractRefundVo.getRefundAmount());
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        // One refund goods line is built per contract goods line, copying that line's non-null
        // properties first.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain,ocContractGoodsDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each line gets the request's refundAmount unchanged, which is null when the request
            // omitted it.
            ocRefundGoodsDomain.setRefundGoodsAmt(contractRefundVo.getRefundAmount());
            // The refund quantity takes the contract line's goodsCamount, and the line's
            // goodsCamount is then set from goodsNum.
            ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
            ocRefundGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsNum());
            ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
        }

        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
        logger.error("dataInDataContractServiceImpl.saveRefund.ocRefundDomain", JSON.toJSONString(ocRefundDomain));

        // A non-blank return value is taken as the refund having been created.
        String refundCode = sendSaveRefund(ocRefundDomain);

        logger.error("dataInDataContractServiceImpl.saveRefund.refundCode" + refundCode);
        if (StringUtils.isNotBlank(refundCode)) {
            responseVo.setSuccess(true);
            responseVo.setMessage("退款成功");
            return JSON.toJSONString(responseVo);
        }

        // Reached when no refund code came back, so the initial failure reply is returned.
        return JSON.toJSONString(responseVo);
    }




    /**
     * 合同、退款状态查询接口
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String payContractState(Map<String, Object> resStream, String tenantCode) {

        //输出
        ContractStateResponseVo contractStateResponseVo = new ContractStateResponseVo(false,"操作失败",null,"1");


        // Only a null map is rejected here; an empty map gets through and fails the blank check on
        // queryType and billNo instead.
        if (resStream == null) {
            logger.error("dataInDataContractServiceImpl.payContractState.resStream is null");
            contractStateResponseVo.setSuccess(false);
            contractStateResponseVo.setMessage("参数为空");
            return JSON.toJSONString(contractStateResponseVo);
        }
        // queryType chooses the check: "ContractState" asks whether the order is paid,
        // "RefundState" asks whether it was refunded. payStatus is "0" on a positive answer and
        // stays "1" otherwise.
        String queryType = resStream.get("queryType") != null ? resStream.get("queryType").toString() : null;
        String billNo = resStream.get("billNo") != null ? resStream.get("billNo").toString() : null;
        if(StringUtils.isBlank(queryType) || StringUtils.isBlank(billNo)){
            logger.error("dataInDataContractServiceImpl.payContractState.resStream is null");
            contractStateResponseVo.setSuccess(false);
            contractStateResponseVo.setMessage("queryType or billNo is null");
            return JSON.toJSONString(contractStateResponseVo);
        }

        //判断订单是否存在以及状态
        switch( queryType){
            //订单二次查询接口
            case  "ContractState" :
                //是否存在数据以及状态
                QueryResult<OcContractReDomain> queryResult  = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{billNo, tenantCode, false}));
                // Internal dataState 2 is the only state reported as paid; a missing order or any
                // other state falls through to the default failure reply.
                if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
                    OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
                    if(ocContractReDomain.getDataState() == 2){
                        contractStateResponseVo.setSuccess(true);
                        contractStateResponseVo.setMessage("订单创建成功,已支付");
                        contractStateResponseVo.setPayStatus("0");
                        return JSON.toJSONString(contractStateResponseVo);
                    }
                }

                // Leaving the switch here returns the initial reply: failure with payStatus "1".
                break;
            case "RefundState"  :
                //判断该订单是否存在退款申请
                List<OcRefundDomain> ocRefundDomains = queryRefundPage(billNo, tenantCode);
                if(ListUtil.isEmpty(ocRefundDomains)){
                    contractStateResponseVo.setSuccess(false);
                    contractStateResponseVo.setMessage("订单不存在退款申请："+ billNo);
                    contractStateResponseVo.setPayStatus("1");
                   return  JSON.toJSONString(contractStateResponseVo);
                }
                //检查订单是否退款成功
                QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{billNo, tenantCode, false}));
                if (null != ocContractReDomainQueryResult && ListUtil.isNotEmpty(ocContractReDomainQueryResult.getList())) {
                    OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
                    // Internal dataState 8 is the only state reported as refunded; a refund record
                    // alone is not enough.
                    if(ocContractReDomain.getDataState() == 8){
                        contractStateResponseVo.setSuccess(true);
                        contractStateResponseVo.setMessage("操作成功");
                        contractStateResponseVo.setPayStatus("0");
                        return JSON.toJSONString(contractStateResponseVo);
                    }
                }
                // An order with a refund record but a state other than 8 gets the initial failure
                // reply.
                break;
            // An unrecognised query type is named in the message and returns failure with
            // payStatus "1".
            default:
                contractStateResponseVo.setSuccess(false);
                contractStateResponseVo.setMessage("未知查询类型："+ queryType);
                contractStateResponseVo.setPayStatus("1");
                return JSON.toJSONString(contractStateResponseVo);
        }




        // Reached only through the two breaks above, always with the initial failure reply.
        return JSON.toJSONString(contractStateResponseVo);
    }

    /**
     * 订单支付状态回调接口
     * @param ocContractDomain
     * @return
     */
    @Override
    public String PayOrderStateCallback(OcContractDomain ocContractDomain) {
        //暂未实现
        logger.error("OcContractDomain:",ocContractDomain);
        return null;
    }

    /**
     * Standalone check that parses a sample order payload into ContractResponseVo and prints it
     * again, showing which keys the value object binds.
     */
    public static void main(String[] args) {

        String msg="{\n" +
                "    \"peoples\": [\n" +
                "        {\n" +
                "            \"linkPhone\": \"13000000000\",\n" +
                "            \"linkCreditType\": 0,\n" +
                "            \"linkAddress\": \"\",\n" +
                "            \"linkMan\": \"测试\",\n" +
                "            \"linkCreditNo\": \"\",\n" +
                "            \"linkEmail\": \"\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"goods\": [\n" +
                "        {\n" +
                "            \"quantity\": 1,\n" +
                "            \"goodName\": \"测试\",\n" +
                "            \"price\": 2200,\n" +
                "            \"goodId\": \"21804\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"linkPhone\": \"13000000000\",\n" +
                "    \"apikey\": \"YOUR_API_KEY\",\n" +
                "    \"linkCreditType\": 0,\n" +
                "    \"billDesc\": \"测试\",\n" +
                "    \"billDate\": \"2024-07-25\",\n" +
                "    \"linkAddress\": \"\",\n" +
                "    \"linkMan\": \"测试\",\n" +
                "    \"userCode\": \"\",\n" +
                "    \"payAmount\": 2200,\n" +
                "    \"custId\": \"79\",\n" +
                "    \"notifyUrl\": \"https://shop.example/m2c/pay/talents/pay_success.jsp\",\n" +
                "    \"returnUrl\": \"https://shop.example/newb2c/orderdetail/209856\",\n" +
                "    \"billNo\": \"209856-1-saas10\",\n" +
                "    \"linkCreditNo\": \"\",\n" +
                "    \"linkEmail\": \"\"\n" +
                "}";
        // fastjson skips unknown keys by default, so only the keys ContractResponseVo declares
        // show up in the printed JSON.
        ContractResponseVo contractVo = JSON.parseObject(msg, ContractResponseVo.class);
        System.out.println(JSON.toJSONString(contractVo));


    }


}
