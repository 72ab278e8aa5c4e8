package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoods;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WmsHttpUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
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

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE="exdata.ContractServiceImpl";

    /**
     * Builds one contract of type "50" from a batch of send-goods records and sends it to the
     * order service. On success, each source record is then marked with contractAppraise 2. An
     * empty list, a copy failure, a zero freight amount or a failed contract call ends the method
     * without marking anything.
     */
    private void saveOrder(List<SgSendgoods> list) {
        if (ListUtil.isEmpty(list)) {
            logger.error(SYS_CODE + "saveOrder", "is null");
            return;
        }
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        OcContractDomain orderDomain = new OcContractDomain();
        try {
            // The header fields are copied from the first send-goods record only. A copy failure
            // aborts before anything is sent.
            BeanUtils.copyAllPropertys(orderDomain, list.get(0));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveOrder.e", e);
            return;
        }
        orderDomain.setContractType("50");
        orderDomain.setTenantCode(list.get(0).getTenantCode());
        orderDomain.setMemberBcode(list.get(0).getMemberBcode());
        orderDomain.setMemberBname(list.get(0).getMemberBname());
        List<OcPackageDomain> packageList = new ArrayList<>();
        OcPackageDomain packageDomain = new OcPackageDomain();
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        // Each send-goods record becomes one contract line with quantity 1, and its goods money is
        // used for price, money and in-money. The contract totals are the sum of these lines, so
        // three records of 10, 20 and 30 give 60 for both totals. A null goods money throws inside
        // add.
        for (SgSendgoods sgSendgoods : list) {
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setContractGoodsInmoney(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setContractGoodsMoney(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setContractGoodsPrice(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setPricesetNprice(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
            ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));

            ocContractGoodsDomain.setGoodsName(sgSendgoods.getPackageName());
            ocContractGoodsDomain.setGoodsNo(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setGoodsCode(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuCode(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuNo(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuName(sgSendgoods.getPackageName());
            ocContractGoodsDomain.setContractGoodsType(0);
            ocContractGoodsDomain.setContractGoodsGtype("0");
            ocContractGoodsDomain.setMemberBcode(sgSendgoods.getMemberBcode());
            ocContractGoodsDomain.setMemberBname(sgSendgoods.getMemberBname());
            ocContractGoodsDomain.setMemberCode(sgSendgoods.getMemberCode());
            ocContractGoodsDomain.setMemberName(sgSendgoods.getMemberName());
            ocContractGoodsDomain.setTenantCode(sgSendgoods.getTenantCode());
            contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            contractGoodsList.add(ocContractGoodsDomain);
        }
        orderDomain.setContractMoney(contractMoney);
        orderDomain.setContractInmoney(contractInmoney);

        logger.error("====组装成后的订单=====",JsonUtil.buildNormalBinder().toJson(orderDomain));
        BigDecimal goodsLogmoney = getGoodsLogmoney(getUmUserinfoQuaReDomain(orderDomain.getMemberBcode(), orderDomain.getTenantCode()),orderDomain);

        // A zero freight amount stops the whole save, so no contract is sent and no send-goods row
        // is marked. This test uses compareTo, so 0 and 0.00 both match.
        if(null != goodsLogmoney && goodsLogmoney.compareTo(BigDecimal.ZERO) == 0){
            logger.error(SYS_CODE + "goodsLogmoney", "is null");
            return;
        }
        // If goodsLogmoney is null this comparison throws, because the guard above only returns
        // when the value is non-null and exactly zero. Any positive amount below 40.00 is raised
        // to 40.00, so 12.50 becomes 40.00 while 55.00 is kept.
        if(goodsLogmoney.compareTo(new BigDecimal("40.00")) == -1){
            goodsLogmoney = new BigDecimal("40.00");
        }

        orderDomain.setContractValidate(list.get(0).getSendgoodsGetdate());
        orderDomain.setDataBmoney(goodsLogmoney);

        packageDomain.setMemberCode(list.get(0).getMemberCode());
        packageDomain.setMemberName(list.get(0).getMemberName());
        packageDomain.setContractGoodsList(contractGoodsList);
        packageList.add(packageDomain);
        orderDomain.setPackageList(packageList);
        Map<String, Object> map = new HashMap<>();
        // The bill codes copied from the source record are cleared before the contract is sent.
        orderDomain.setContractBillcode(null);
        orderDomain.setContractBbillcode(null);
        String checkTime = FlagSettingUtils.getUrl("2021122100000001", "checkTime", "checkTime" );
        if(StringUtils.isNotBlank(checkTime)) {
            Date paydate = null;
            Date nowdate = new Date();
            // checkTime is a number of minutes added to the current time to give the pay date. A
            // value of "30" gives now plus 30 minutes. A non-numeric value throws
            // NumberFormatException, and nothing in this method catches it.
            int paydd = Integer.valueOf(checkTime);
            paydate = DateUtils.addMinutes(nowdate, paydd);
            orderDomain.setContractPaydate(paydate);
        }
        map.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(orderDomain));
        try {
            getInternalRouter().inInvoke("oc.contract.sendsaveContract", map);
            logger.info(SYS_CODE + ".saveOrder.saveOrder:", JsonUtil.buildNonDefaultBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveOrder.saveOrder.e:" + e, JsonUtil.buildNormalBinder().toJson(orderDomain));
            return;
        }


        // Send-goods rows are marked only after the contract call returns without an exception.
        // Each row is updated on its own, so one failed update is logged and the remaining rows
        // are still updated.
        for(SgSendgoods sgSendgoods : list){
            Map<String, Object> sgSendgoodsMap = new HashMap<>();

            SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
            sgSendgoodsDomain.setContractAppraise(2);
            sgSendgoodsDomain.setSendgoodsId(sgSendgoods.getSendgoodsId());
            sgSendgoodsDomain.setContractBillcode(sgSendgoods.getContractBillcode());
            sgSendgoodsDomain.setTenantCode(sgSendgoods.getTenantCode());
            sgSendgoodsMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            try{
                getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", sgSendgoodsMap);
                logger.info(SYS_CODE+".saveOrder.updateSendgoods:" ,JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsMap));
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrder.updateSendgoods.e:" +e, JsonUtil.buildNormalBinder().toJson(sgSendgoods));
            }

        }


    }

    /***********************************退货单*************************************/
    public static String getDate1() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0); //时
        cal.set(Calendar.MINUTE, 0);      //分
        cal.set(Calendar.SECOND, 0);      //秒
        cal.add(Calendar.DAY_OF_MONTH, -1);// 减一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }
    /**
     * Returns midnight at the start of today in the same format, so it pairs with getDate1 as the
     * bounds of the previous day.
     */
    public static String getDate2() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0); //时
        cal.set(Calendar.MINUTE, 0);      //分
        cal.set(Calendar.SECOND, 0);      //秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }


    /**
     * 推送退货单(ASN)到WMS
     * @param ocRefundDomain -
     */
    @Override
    public String putASN(OcRefundDomain ocRefundDomain) {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null==sgSendgoodsDomain==" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            return "error";
        }

        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(),"putSalesOrderUrl","putSalesOrderUrl");
        // With no configured URL for the tenant, a fixed test endpoint is used.
        if(EmptyUtil.isEmpty(url)) url= "http://wms-test.example:19192/datahub/FluxWmsJsonApiV4/";

        logger.error(SYS_CODE+".ocRefundDomain.data",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("refundCode",ocRefundDomain.getRefundNcode());
        objectMap.put("tenantCode",ocRefundDomain.getTenantCode());
        Map<String,Object> invokeMap1 = new HashMap<>();
        invokeMap1.put("map",JsonUtil.buildNonNullBinder().toJson(objectMap));
        OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, invokeMap1);
        if (null == ocRefundReDomain) {
            logger.error(SYS_CODE,".putASN" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap1));
            return "error";
        }

        if (null != ocRefundReDomain && ocRefundReDomain.getDataState() == -1) {
            logger.error(SYS_CODE,".putASN.ocRefundReDomain已拒绝申请不推送");
            return "success";
        }
        if (null == ocRefundDomain){
            return "success";
        }

        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        String memberUrl = "";
        String warehouseBtype = "";
        List<Map<String, Object>> headMapList = new ArrayList<>();
        List<Map<String, Object>> detailsMapList = new ArrayList<>();
        WhWarehouse whWarehouse = new WhWarehouse();
        mapMap.put("data", dataMap);
        dataMap.put("header", headMapList);
        //查询warehouseid
        Map<String, Object> WarehouseMap = new HashMap<>();
        Map<String, Object> WarehouseMapStr = new HashMap<>();
        WarehouseMap.put("warehouseCode", ocRefundDomain.getPtradeSeqno());
        WarehouseMap.put("tenantCode", ocRefundDomain.getTenantCode());
        WarehouseMapStr.put("map", JsonUtil.buildNormalBinder().toJson(WarehouseMap));
        // When no warehouse matches the code, whWarehouse stays an empty object, so warehouseId
        // and asnReferenceA are sent as null.
        QueryResult<WhWarehouse> whqueryResult = getQueryResutl(ApiCodeEnums.queryWarehousePage.getApiCode(), WarehouseMapStr, WhWarehouse.class);
        if ( whqueryResult != null && ListUtil.isNotEmpty(whqueryResult.getList())) {
            whWarehouse = whqueryResult.getList().get(0);
        }
        logger.error("===whWarehouse查询原因对应仓库=" + WarehouseMap.toString() + "==", JsonUtil.buildNonDefaultBinder().toJson(whqueryResult));
        if (whWarehouse != null) {
            memberUrl =whWarehouse.getMemberUrl();
            warehouseBtype =whWarehouse.getWarehouseBtype();
        }
        map.put("userDefine3", ocRefundDomain.getPtradeSeqno());
        map.put("warehouseId",warehouseBtype);// 仓库代码
        map.put("asnReferenceA",memberUrl);// 货主代码
        map.put("hedi01", "B2B");// 单据类型
        // This throws if getContractTypepro() is null. Any value containing "zy" gives the ZYTH
        // document type; every other value gives PFTH.
        if (ocRefundDomain.getContractTypepro().contains("zy")){
            map.put("hedi03", "ZYTH");// 单据类型
            map.put("asnType","ZYTH");// 单据子类型

        }else {
            map.put("asnType","PFTH");// 单据子类型
            map.put("hedi03", "PFTH");// 单据类型
        }
        map.put("supplierId",ocRefundDomain.getMemberCcode()); // 供应商代码
        map.put("supplierName", ocRefundDomain.getMemberName());
        map.put("docNo",ocRefundDomain.getRefundCode()); // 退货单号

        map.put("hedi04", ocRefundDomain.getGoodsNum());// 退货总件数
        map.put("hedi05", ocRefundDomain.getRefundMoney());// 退货总金额

        map.put("notes", ocRefundDomain.getMemo());// 备注
        headMapList.add(map);
        // The same map object is already in headMapList, so the details list added here, and its
        // later entries, still reach the posted JSON.
        map.put("details", detailsMapList);
        // userDefine2 is the 1-based position of the line, so the first line sends 1.
        for (int i = 0; i < ocRefundDomain.getOcRefundGoodsDomainList().size(); i++) {
            OcRefundGoodsDomain ocRefundGoodsDomain = ocRefundDomain.getOcRefundGoodsDomainList().get(i);
            Map<String, Object> detailsMap = new HashMap<>();
            detailsMap.put("sku", ocRefundGoodsDomain.getSkuNo()); //商品货品编码
            detailsMap.put("totalPrice", ocRefundGoodsDomain.getRefundGoodsPrice()); //总金额
            detailsMap.put("expectedQty", ocRefundGoodsDomain.getRefundGoodsNum()); //预期数量
            detailsMap.put("dedi04", ocRefundDomain.getMemo()); //明细备注
            detailsMap.put("dedi05", ocRefundGoodsDomain.getSkuBarcode()); //条码
            detailsMap.put("dedi08", ocRefundGoodsDomain.getPartsnameNumunit()); //单位
            detailsMap.put("dedi11", ocRefundDomain.getPtradeSeqno());
            detailsMap.put("userDefine1", ocRefundGoodsDomain.getRefundCode());//用户自定义字段1
            detailsMap.put("userDefine2",i+1); //用户自定义字段2
            // asnType is read back from the header map, so it must be set before this loop runs.
            detailsMap.put("userDefine3", map.get("asnType"));
            // customerId is a header field and is rewritten on every detail line, so the last
            // refund line decides it. With lines of goodsPro "10" then "20", the header ends with
            // "0". For the tenant checked below it is always "4", whatever the goodsPro values
            // are.
            if(ocRefundGoodsDomain.getGoodsPro().equals("10")){
                map.put("customerId","1");
            }else {
                map.put("customerId","0");
            }
            if (ocRefundGoodsDomain.getTenantCode().equals("2022071500000001")){
                map.put("customerId","4");
            }

            detailsMap.put("lotAtt04",ocRefundDomain.getPtradeSeqno());
            detailsMapList.add(detailsMap);
        }

        String response = null;
        logger.error(SYS_CODE+"==退货单请求参数==", JsonUtil.buildNormalBinder().toJson(mapMap));
        try {
            response = WmsHttpUtils.sendPost(url, JsonUtil.buildNonDefaultBinder().toJson(mapMap), "putASN ", "ASN");
            logger.error(SYS_CODE + "==退货单返回结果==", response);
            if (StringUtils.isBlank(response)) {
                return "error";
            }

        } catch (Exception e) {
            logger.error(SYS_CODE + ".putASN.e","数据发送异常\n" + JsonUtil.buildNormalBinder().toJson(response), e);
            return "error";
        }
        Map<String, Object> responseMap = new HashMap<>();
        try {
            responseMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);

            Map<String, Object> Response = ( Map) responseMap.get("Response");
            if (Response == null)
                return "error";
            Map<String, Object> data = ( Map) Response.get("return");
            if (data == null)
                return "error";

            // A missing returnFlag, returnCode or returnDesc throws a NullPointerException here,
            // which the catch below turns into "error".
            String returnFlag = data.get("returnFlag").toString();
            String returnCode = data.get("returnCode").toString();
            String returnDesc = data.get("returnDesc").toString();
            if(StringUtils.isNotBlank(returnFlag) && "1".equals(returnFlag)){
                return "success";
            }

        } catch (Exception e) {
            logger.error(SYS_CODE + ".putASN.e", "数据转换异常\n" + JsonUtil.buildNormalBinder().toJson(responseMap), e);
            return "error";
        }
        return  "error";
    }

    @Override
    public String confirmOcRefund(String dataJson) {
        if(StringUtils.isBlank(dataJson)) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "dataJson is null");
            return "error";
        }
        
        OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(dataJson, OcRefundReDomain.class);
        if(ocRefundReDomain == null) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "ocRefundReDomain is null==="+dataJson);
            return "error";
        }

        if(StringUtils.isBlank(ocRefundReDomain.getRefundCode())){
            logger.error(SYS_CODE + ".confirmOcRefund.null", "订单号为空");
            return "error";
        }
        
        // A blank tenant code defaults to "2021122100000001". The lookup below always uses that
        // tenant, whatever the payload carries.
        if(StringUtils.isBlank(ocRefundReDomain.getTenantCode())){
            ocRefundReDomain.setTenantCode("2021122100000001");
        }
        
        
        Map<String, Object> refundMap = new HashMap<>();
        Map sendMap = new HashMap();
        refundMap.put("refundCode", ocRefundReDomain.getRefundCode());
        refundMap.put("tenantCode", "2021122100000001");
        sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(refundMap));
        String refund = internalInvoke("oc.refund.getRefundByCode",sendMap);
        if(StringUtils.isBlank(refund)) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "该订单不存在【"+ocRefundReDomain.getRefundCode()+"】");
            return "error";
        }
        
        OcRefundReDomain oldRefundReDomain = (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(refund, OcRefundReDomain.class);
        
        
        
        // The tenant for the next-step call comes from the stored refund, not from the incoming
        // JSON.
        Map<String, Object> sendMaps = new HashMap<>();
        sendMaps.put("refundCode", oldRefundReDomain.getRefundCode());
        sendMaps.put("tenantCode", oldRefundReDomain.getTenantCode());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("refundLogName","wms确认收货");
        paramsMap.put("dataStatestr","refund");
        sendMaps.put("map",JsonUtil.buildNormalBinder().toJson(paramsMap));
        // Exceptions from this call are not caught here, so they reach the caller instead of
        // becoming "error".
        getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext", sendMaps);
        return "success";
    }

}
