/*
 * Moves send-goods and refund records between internal services and an external warehouse system.
 * Three push methods validate a domain object and, where needed, map it into a request object that
 * carries an API method name. They post it through HttpFormfacade and judge the reply by its
 * success flag. Three receive methods parse a JSON array and validate each element. They look up
 * the stored send-goods or refund record through internalInvoke or getQueryResutl, merge in the
 * incoming values and forward the result to an internal engine route. The private check methods
 * return concatenated field messages, where an empty string means valid, and several lookups use a
 * fixed tenant code literal.
 */
package com.talvibex.laser.service.jdoms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLog;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.facade.http.HttpFormfacade;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsCancelShipmentRequest;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsChargebackRequest;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsContractECRequest;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.jdoms.service.ContractService;
import com.talvibex.laser.service.exdate.utils.AddressResolution;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * ContractServiceImpl（推送的业务类）
 *
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    /**
     * Prefix for the log keys written here. Each method appends its own name and a step suffix
     * such as .data, .send or .execute, so one call path can be filtered in the logs.
     */
    private String SYS_CODE = "jbsWms.SendDataServiceImpl";

    /**
     * 发货推送接口
     * @param sgSendgoodsDomain 传递的数据
     * @return
     */
    @Override
    public String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
        // An empty domain is rejected before anything is built, and the error map carries empty
        // data. Otherwise the method validates and maps the send-goods record into an
        // OcContractDomain. It then posts that domain and returns the plain string success or
        // error rather than a JbsUtils map. Only validation failures and exceptions produce an
        // error map.
        if(EmptyUtil.isEmpty(sgSendgoodsDomain)){
            logger.error(SYS_CODE , "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE+".sendSgSendgoods.data", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));

        // Declared outside the try so the catch block can log whatever response was received. It
        // stays null when the exception happens before the HTTP call.
        JbsWmsPurInWhNoticeResponse execute = null;
        //定义参数
        OcContractDomain ocContractDomain = new OcContractDomain();
        // goodsList is filled once, and the same list instance is then handed to
        // setContractGoodsList for every package built below, as well as to the contract itself.
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        List<OcPackageDomain> packageDomains = new ArrayList<>();
        try{
            // checkSgSendgoods returns an empty string when every required field is present. Any
            // non-blank result stops the push before a request body is assembled, and the error
            // map carries the contract bill code as JSON.
            String msg = checkSgSendgoods(sgSendgoodsDomain);
            if(StringUtils.isNotBlank(msg)){
                logger.error(SYS_CODE+".sendSgSendgoods.msg", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            }
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsWmsContractECRequest jbsWmsContractECRequest = new JbsWmsContractECRequest();
            //EC订单
            jbsWmsContractECRequest.setApiMethodName("swift.ec.order.create");

            //拼装数据
            BeanUtils.copyAllPropertys(ocContractDomain, sgSendgoodsDomain);
            //商品表
            for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
                //增项为0 并且商品类型为5 时为本地数仓增项，不推送京东数仓
                if("0".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype()) &&  "5".equals(sgSendgoodsGoodsDomain.getGoodsPro())){
                    // A skipped line never enters goodsList. A send-goods record made up only of
                    // such lines is still pushed, with an empty goods list.
                    continue;
                }

                OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                BeanUtils.copyAllPropertys(ocContractGoodsDomain, sgSendgoodsGoodsDomain);
                //数据处理
                ocContractGoodsDomain.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
                // The goodsCode sent out is the skuNo, not the goodsCode the property copy brought
                // over. The line above likewise puts the send-goods line code into
                // contractGoodsCode, overriding the copied value.
                ocContractGoodsDomain.setGoodsCode(sgSendgoodsGoodsDomain.getSkuNo());

                goodsList.add(ocContractGoodsDomain);
            }

            //包裹表
            if(ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsPackageReDomainList())){
                // Each package keeps its copied properties and takes its code from
                // sendgoodsPackageCode. It receives the whole filtered goods list, not only the
                // goods packed in it. With no packages the push still goes out, with an empty
                // package list.
                for(SgSendgoodsPackageReDomain sgSendgoodsGoodsReDomain :sgSendgoodsDomain.getSgSendgoodsPackageReDomainList()){
                    OcPackageDomain ocPackageDomain = new OcPackageDomain();
                    BeanUtils.copyAllPropertys(ocPackageDomain, sgSendgoodsGoodsReDomain);
                    ocPackageDomain.setContractGoodsList(goodsList);
                    ocPackageDomain.setPackageCode(sgSendgoodsGoodsReDomain.getSendgoodsPackageCode());
                    packageDomains.add(ocPackageDomain);
                }
            }
            //推送数据赋值
            ocContractDomain.setGoodsList(goodsList);
            ocContractDomain.setPackageList(packageDomains);
            //解析收货地址的省市区名字
            if(StringUtils.isNotBlank(ocContractDomain.getGoodsReceiptArrdess())){
                // The address is split only when it is non-blank. Province, city, county, town and
                // village names come from the map AddressResolution returns, and a key absent from
                // that map leaves that name null.
                Map<String, String> addressMap = AddressResolution.addressResolution(ocContractDomain.getGoodsReceiptArrdess());
                ocContractDomain.setProvinceName(addressMap.get("province"));
                ocContractDomain.setCityName(addressMap.get("city"));
                ocContractDomain.setCountyName(addressMap.get("county"));
                ocContractDomain.setTownName(addressMap.get("town"));
                ocContractDomain.setVillageName(addressMap.get("village"));
            }
            //仓库编号
            String warehouseCode = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-wh-warehouseCode01");
            if(StringUtils.isBlank(warehouseCode)){
                warehouseCode = SupDisUtil.getMap("DdFalgSetting-key", "00000000-wh-warehouseCode01");
            }
            ocContractDomain.setWarehouseCode(warehouseCode);
            //仓库名称
            String warehouseName = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-wh-warehouseName01");
            if(StringUtils.isBlank(warehouseName)){
                warehouseName = SupDisUtil.getMap("DdFalgSetting-key", "00000000-wh-warehouseName01");
            }
            ocContractDomain.setWarehouseName(warehouseName);

            jbsWmsContractECRequest.setDataBody(ocContractDomain);
            //发送数据
            execute = httpFormfacade.execute(jbsWmsContractECRequest);
            logger.error(SYS_CODE+".sendSgSendgoods.send", JsonUtil.buildNormalBinder().toJson(jbsWmsContractECRequest));
            logger.error(SYS_CODE+".sendSgSendgoods.execute", JsonUtil.buildNormalBinder().toJson(execute));

            // Success needs a non-null response whose success flag is non-null and true. A null
            // response, a null flag or a false flag all return error.
            if(null != execute && null != execute.getSuccess() && execute.getSuccess() ){
                //成功
                return "success";
            }else{
                //失败
                logger.error(SYS_CODE+".sendSgSendgoods.execute", JsonUtil.buildNormalBinder().toJson(execute));
                return "error";
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".sendSgSendgoods.e", JsonUtil.buildNormalBinder().toJson(execute), e);
            // Exceptions from mapping, address parsing, cache reads or the HTTP call all end here.
            // They are returned as an error map holding the contract bill code, not rethrown.
            return JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
        }

    }


    /**
     * 取消出库推送接口
     * @param ocRefundDomain 传递的数据
     * @return
     */
    @Override
    public String sendCancelShipment(OcRefundDomain ocRefundDomain){
        // An empty refund returns an error map. Otherwise the method collects the refund's
        // contract goods codes and finds the send-goods records that shipped them. It posts a
        // cancel request named swift.order.cancel, then advances or rolls back the refund in the
        // refund engine according to the reply.
        if(EmptyUtil.isEmpty(ocRefundDomain)){
            logger.error(SYS_CODE , "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE+".sendCancelShipment.data", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        //定义参数
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
        // Caches looked-up send-goods records by send-goods code, so a valid record is fetched
        // once even when several goods lines point to it.
        Map<String, SgSendgoodsReDomain> contractMap = new HashMap<>();
        try {
            String msg = checkCancelShipment(ocRefundDomain);
            if(StringUtils.isNotBlank(msg)){
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
            }
            // Builds a comma-separated code list. A comma is added only once queryStr is
            // non-blank, so codes A, B and C give A,B,C with no leading comma.
            String queryStr = "";
            //查询商品信息，
            for(OcRefundGoodsDomain ocRefundGoodsDomain :ocRefundDomain.getOcRefundGoodsDomainList()){
                if(StringUtils.isNotBlank(queryStr)){
                    queryStr = queryStr + ",";
                }
                queryStr = queryStr + ocRefundGoodsDomain.getContractGoodsCode();
            }
            //商品查询发货对接信息以及发货商品表需要的数据
            List<SgSendgoodsGoodsDomain> goodsList = querySgSendgoodsGoodsStr(ocRefundDomain.getContractBillcode(),queryStr,ocRefundDomain.getTenantCode());
            // querySgSendgoodsGoodsStr returns null both for a blank contract bill code and when
            // no rows match. Either case ends here with an error map, before any call to the
            // warehouse or the refund engine.
            if(EmptyUtil.isEmpty(goodsList)){
                logger.error(SYS_CODE+".sendCancelShipment.goodsList", ocRefundDomain.getRefundCode()+"="+ocRefundDomain.getContractBillcode()+"="+queryStr+"="+ocRefundDomain.getTenantCode());
                return JbsUtils.getErrorMap("发货单数据不存在",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getContractBillcode()));
            }
            //按发货单编号查询有效的发货单
            for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain :goodsList){
                // A record is cached only when it exists and its dataState is non-null and zero or
                // more. A record that is absent or in a negative state is logged and not cached,
                // so it is looked up again for each later goods line with the same code.
                SgSendgoodsReDomain sgSendgoodsReDomain = contractMap.get(sgSendgoodsGoodsDomain.getSendgoodsCode());
                if(null == sgSendgoodsReDomain){
                   sgSendgoodsReDomain = getSgSendgoods(sgSendgoodsGoodsDomain.getSendgoodsCode());
                   if(null != sgSendgoodsReDomain && null != sgSendgoodsReDomain.getDataState() && sgSendgoodsReDomain.getDataState() >=0){
                       contractMap.put(sgSendgoodsGoodsDomain.getSendgoodsCode(),sgSendgoodsReDomain);
                   }else{
                       logger.error(SYS_CODE+".sendCancelShipment.sgSendgoodsReDomain", sgSendgoodsGoodsDomain.getSendgoodsCode());
                   }
                }
            }
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsWmsCancelShipmentRequest jbsWmsCancelShipmentRequest = new JbsWmsCancelShipmentRequest();
            //取消发货
            for(String key :contractMap.keySet()){
                jbsWmsCancelShipmentRequest.setSendgoodsCode(contractMap.get(key).getSendgoodsCode());
                jbsWmsCancelShipmentRequest.setContractType(contractMap.get(key).getContractType());
                jbsWmsCancelShipmentRequest.setTenantCode(contractMap.get(key).getTenantCode());
                jbsWmsCancelShipmentRequest.setWarehouseCode(contractMap.get(key).getMemberCcode());
            }

            jbsWmsCancelShipmentRequest.setApiMethodName("swift.order.cancel");
            jbsWmsCancelShipmentRequest.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
            //发送数据
            logger.error(SYS_CODE+".sendCancelShipment.Request.send", JsonUtil.buildNormalBinder().toJson(jbsWmsCancelShipmentRequest));
            JbsWmsPurInWhNoticeResponse execute = httpFormfacade.execute(jbsWmsCancelShipmentRequest);
            logger.error(SYS_CODE+".sendCancelShipment.send", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

            //根据结果推进或回退退单流程
            Map<String,Object> sendMap = new HashMap<>();
            sendMap.put("refundCode",ocRefundDomain.getRefundCode());
            sendMap.put("tenantCode",ocRefundDomain.getTenantCode());
            sendMap.put("map",null);
            logger.error(SYS_CODE+".sendCancelShipment.execute", JsonUtil.buildNormalBinder().toJson(execute));
            // A true success flag moves the refund forward through sendRefundNext. A null
            // response, a null flag or a false flag sends it back through sendRefundBack. Either
            // way the method returns success; the remote outcome shows only in the route chosen.
            if(null != execute && null != execute.getSuccess() && execute.getSuccess() ){
                logger.error(SYS_CODE+".sendCancelShipment.ok", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                //成功
                internalInvoke("oc.refundEngine.sendRefundNext",sendMap);
            }else{
                //失败
                logger.error(SYS_CODE+".sendCancelShipment.error", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                internalInvoke("oc.refundEngine.sendRefundBack",sendMap);
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE+".sendCancelShipment.e", JsonUtil.buildNormalBinder().toJson(ocRefundDomain), e);
            return JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        }

    }



    /**
     * 退单推送接口
     * @param ocRefundDomain 传递的数据
     * @return
     */
    @Override
    public String sendChargeback(OcRefundDomain ocRefundDomain){
        // Unlike the two push methods above, this one reports null input and exceptions by
        // throwing ApiException instead of returning an error map. An unsuccessful reply is still
        // returned as an error map with the reply message and the refund code.
        if(EmptyUtil.isEmpty(ocRefundDomain)){
            logger.error(SYS_CODE , "param is null");
            throw new ApiException(SYS_CODE+".sendChargeback.null");
        }
        logger.error(SYS_CODE+".sendChargeback", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        JbsWmsPurInWhNoticeResponse execute = null;
        try{
            // checkocRefundDomain also changes the domain in place. It sets the warehouse fields
            // from memberCcode and memberCname, sets goods number and weight from the refund
            // quantities, and drops local add-on lines. The body posted below is therefore the
            // adjusted domain.
            String msg = checkocRefundDomain(ocRefundDomain);
            if(StringUtils.isNotBlank(msg)){
                logger.error(SYS_CODE+".sendChargeback.checkocRefundDomain", msg);
                throw new ApiException(SYS_CODE+".sendChargeback.msg", msg);
            }
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsWmsChargebackRequest jbsWmChargebackRequest = new JbsWmsChargebackRequest();
            //退单
            jbsWmChargebackRequest.setApiMethodName("swift.ec.return.order.create");

            // The refund domain itself is the data body, unlike the send-goods push, which first
            // maps into an OcContractDomain.
            jbsWmChargebackRequest.setDataBody(ocRefundDomain);
            //发送数据
            logger.error(SYS_CODE+".sendChargeback.msg", "发送数据："+JsonUtil.buildNormalBinder().toJson(jbsWmChargebackRequest));
            execute = httpFormfacade.execute(jbsWmChargebackRequest);
            logger.info(SYS_CODE+".sendChargeback.execute111", "数据返回"+JsonUtil.buildNormalBinder().toJson(execute));

            if(null != execute && execute.getSuccess() ){
                //成功
                return "success";
            }else{
                //失败
                logger.error(SYS_CODE+".sendChargeback.execute", "数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(execute));
                // The error map carries the message from the reply together with the refund code
                // as JSON.
                return JbsUtils.getErrorMap(execute.getMsg(), JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".sendChargeback.e", "数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(execute), e);
            throw new ApiException(SYS_CODE+".sendChargeback.e");
        }

    }



    /**
     * EC订单发货数据接收
     * @param data 传递的数据
     * @return
     */
    @Override
    public String receiveOrderShip(String data) {
        // Blank input returns an error map that echoes the input. The JSON is parsed as a list of
        // shipped orders. Each order is validated, matched to its stored send-goods record, merged
        // with the shipped quantities and forwarded to sg.sendgoodsEngine.sendSendgoodsAndNext.
        // Processing stops at the first failing order, and orders earlier in the list have by then
        // already been forwarded.
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+".receiveOrderShip.null" , "param is null");
            return JbsUtils.getErrorMap("param is null",data);
        }
        logger.info(SYS_CODE+".receiveOrderShip.data", data);
        //组建定义参数
        List<SgOccontractDomain> sgOccontractDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, SgOccontractDomain.class);
        // A parse result of null or an empty list is rejected before any lookup.
        if(ListUtil.isEmpty(sgOccontractDomainList)){
            logger.error(SYS_CODE+".receiveOrderShip.sgOccontractDomainList", "接收数据转sgOccontractDomainList 为 null");
            return JbsUtils.getErrorMap("Json2ObjList is null","");
        }
        //遍历发货单
        for(SgOccontractDomain sgOccontractDomain :sgOccontractDomainList){
            // The tenant code is overwritten with a fixed value before validation. Any tenant code
            // in the incoming data is ignored, and the TenantCode check below is met by this
            // value.
            sgOccontractDomain.setTenantCode("2019071800001392");
            String msg = checkSgOccontractDomain(sgOccontractDomain);
            if(StringUtils.isNotBlank(msg)){
                logger.error(SYS_CODE+".receiveOrderShip.checkSgOccontractDomain.checkSgOccontractDomain", msg);
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgOccontractDomain.getContractBillcode()));
            }
            //查询发货单
            try{
                Map<String,Object> sendMap = new HashMap<>();
                Map<String,Object> paramsMap = new HashMap<>();
                sendMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                sendMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                // The stored send-goods record comes back as a JSON string from the internal
                // route. A blank reply means there is no record for this code and tenant.
                String sendGoods = internalInvoke("sg.sendgoods.getSendgoodsByCode",sendMap);
                if(StringUtils.isBlank(sendGoods)){
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke", "发货单不存在:"+JsonUtil.buildNormalBinder().toJson(sendMap));
                    return JbsUtils.getErrorMap("发货单不存在",sgOccontractDomain.getSendgoodsCode());
                }
                //存放发货单商品
                Map<String,SgSendgoodsGoodsDomain> goodsReDomainMap = new HashMap<>();
                //存放发货单包裹
                Map<String,SgSendgoodsPackageReDomain> packageReDomainMap = new HashMap<>();
                // The stored record must be in dataState 11, which the error message below calls
                // the packed state. Any other state returns an error before anything is merged or
                // forwarded.
                SgSendgoodsReDomain sgSendgoodsDomain = JsonUtil.buildNonNullBinder().getJsonToObject(sendGoods, SgSendgoodsReDomain.class);
                if(11 != sgSendgoodsDomain.getDataState()){
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke", "当前发货单状态:"+sgSendgoodsDomain.getDataState());
                    return JbsUtils.getErrorMap("请确定发货单是否为已打包状态",sgOccontractDomain.getSendgoodsCode());
                }
                //按sku匹配发货商品的商品编号与名称
                handleSendGoods(sgSendgoodsDomain);
                // By this point handleSendGoods has refreshed goodsCode and goodsName on the
                // stored lines from the page query, so the merged lines below carry those values.
                logger.info(SYS_CODE+".receiveOrderShip.sgSendgoodsDomain", "----"+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                //处理 goodsReDomainMap
                for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
                    // A line that has an old code is keyed by that old code, otherwise by its own
                    // code; incoming goods are then matched against these keys. When two lines
                    // share a key, only the later one is kept.
                    if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(),sgSendgoodsGoodsDomain);
                    }else{
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode(),sgSendgoodsGoodsDomain);
                    }
                }
                logger.info(SYS_CODE+".receiveOrderShip.goodsReDomainMap", JsonUtil.buildNormalBinder().toJson(goodsReDomainMap));
                //处理包裹，以包裹编号为键
                if(ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsPackageReDomainList())){
                    for(SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain: sgSendgoodsDomain.getSgSendgoodsPackageReDomainList()){
                        packageReDomainMap.put(sgSendgoodsPackageReDomain.getSendgoodsPackageCode(),sgSendgoodsPackageReDomain);
                    }
                }
                // sendMap is reused for the final internal call, so the lookup keys put in earlier
                // are cleared first.
                sendMap.clear();
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
                List<SgSendgoodsPackageReDomain> sendgoodsPackageReDomains = new ArrayList<>();
                Map<String, Object> expressInfoMap = new HashMap<>();
                // Every incoming goods line must have a send number and a send weight that are
                // both above zero. The first line that fails either test returns an error naming
                // its skuNo, and nothing for this order is forwarded. For example, sendnum 2 with
                // sendweight 0 fails on weight.
                for(OcPackageDomain ocPackageDomain : sgOccontractDomain.getPackageList()){
                    for(OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()){
                        //实发数量与实发重量都必须大于零
                        if(null != ocContractGoodsDomain.getContractGoodsSendnum() && ocContractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO )>0){
                            if(null !=ocContractGoodsDomain.getContractGoodsSendweight() && ocContractGoodsDomain.getContractGoodsSendweight().compareTo(BigDecimal.ZERO)>0 ){
                                //将实发数据合并到发货商品
                                assDataSendgoodsGoods(sgSendgoodsGoodsDomains, goodsReDomainMap ,ocContractGoodsDomain);
                            }else{
                                logger.error(SYS_CODE+".receiveOrderShip.sendweight" , ocContractGoodsDomain.getSkuNo()+"="+sgOccontractDomain.getSendgoodsCode());
                                return JbsUtils.getErrorMap(ocContractGoodsDomain.getSkuNo()+":实发重量为0",sgOccontractDomain.getSendgoodsCode());
                            }
                        }else{
                            logger.error(SYS_CODE+".receiveOrderShip.sendnum" , ocContractGoodsDomain.getSkuNo()+"="+sgOccontractDomain.getSendgoodsCode());
                            return JbsUtils.getErrorMap(ocContractGoodsDomain.getSkuNo()+":实发数量为0",sgOccontractDomain.getSendgoodsCode());
                        }
                    }
                    // For a known package, the stored row is copied into a new object using
                    // non-null values only. Its code, warehouse, waybill number, receiver and
                    // express fields are then replaced by the incoming package's values.
                    if(packageReDomainMap.containsKey(ocPackageDomain.getPackageCode())){
                        SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain = new SgSendgoodsPackageReDomain();
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsPackageReDomain, packageReDomainMap.get(ocPackageDomain.getPackageCode()));
                        sgSendgoodsPackageReDomain.setSendgoodsPackageCode(ocPackageDomain.getPackageCode());
                        sgSendgoodsPackageReDomain.setWarehouseCode(ocPackageDomain.getWarehouseCode());
                        sgSendgoodsPackageReDomain.setWarehouseName(ocPackageDomain.getWarehouseName());
                        sgSendgoodsPackageReDomain.setPackageBillno(ocPackageDomain.getPackageBillno());
                        sgSendgoodsPackageReDomain.setGoodsReceiptMem(ocPackageDomain.getGoodsReceiptMem());
                        sgSendgoodsPackageReDomain.setGoodsReceiptPhone(ocPackageDomain.getGoodsReceiptPhone());
                        sgSendgoodsPackageReDomain.setGoodsReceiptArrdess(ocPackageDomain.getGoodsReceiptArrdess());
                        sgSendgoodsPackageReDomain.setExpressCode(ocPackageDomain.getExpressCode());
                        sgSendgoodsPackageReDomain.setExpressName(ocPackageDomain.getExpressName());
                        sendgoodsPackageReDomains.add(sgSendgoodsPackageReDomain);
                    }
                    //生成物流表数据
                    expressInfoMap = createExpressInfo(sgSendgoodsDomain,ocPackageDomain);
                }

                // Empty when no incoming line matched a stored line in assDataSendgoodsGoods. That
                // case returns an error before the internal call.
                if(ListUtil.isEmpty(sgSendgoodsGoodsDomains)){
                    return JbsUtils.getErrorMap("处理EC订单发货数据异常","");
                }
                // The stored record is sent with only the newly built goods lines and package
                // rows, replacing the lists it was loaded with.
                sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
                sgSendgoodsDomain.setSgSendgoodsPackageReDomainList(sendgoodsPackageReDomains);
                sendMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                sendMap.put("map",JsonUtil.buildNormalBinder().toJson(expressInfoMap));
                logger.info(SYS_CODE+".receiveOrderShip.sendMap", JsonUtil.buildNormalBinder().toJson(sendMap));
                //内部执行修改发货单状态和商品表实发信息
                internalInvoke("sg.sendgoodsEngine.sendSendgoodsAndNext",sendMap);
            }catch (Exception e){
                // Any exception in lookup, parsing, merging or the internal calls stops the whole
                // loop. It returns an error map whose data is the exception text.
                logger.error(SYS_CODE+".receiveOrderShip.Exception" , e.toString(),e);
                return JbsUtils.getErrorMap("处理EC订单发货数据失败",e.toString());
            }
        }
        // Reached only after every order in the list has passed validation and been forwarded.
        return JbsUtils.getSuccessMap("");
    }


    /**
     * 按sku匹配发货单商品的商品编号与名称
     * @param sgSendgoodsDomain
     */
    private void handleSendGoods(SgSendgoodsDomain sgSendgoodsDomain){
        // Does nothing for a null record or one without goods lines. Otherwise it loads the stored
        // goods lines for this send-goods code, contract bill code and tenant. It copies goodsCode
        // and goodsName onto the matching in-memory lines; lines with no match keep their values.
        if(null != sgSendgoodsDomain && ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> sendMap = new HashMap<>();
            paramMap.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
            paramMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
            paramMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
            if(querySsgResutl!= null && ListUtil.isNotEmpty(querySsgResutl.getList())){
                Map<String, SgSendgoodsGoods> goodsMap = new HashMap<>();
                querySsgResutl.getList().stream().forEach(ssg -> {
                    // The key joins contract bill code, send-goods code, skuNo and tenant code
                    // with hyphens, for example C1-S1-SKU9-T1. A later row with the same key
                    // replaces an earlier one, and an in-memory line matches only when all four
                    // parts are equal.
                    goodsMap.put(ssg.getContractBillcode() + "-" + ssg.getSendgoodsCode() + "-" + ssg.getSkuNo() + "-" + ssg.getTenantCode(), ssg);
                });
                sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().stream().forEach(dbSsg -> {
                    SgSendgoodsGoods sgSendgoodsGoods = goodsMap.get(dbSsg.getContractBillcode() + "-" + dbSsg.getSendgoodsCode() + "-" + dbSsg.getSkuNo() + "-" + dbSsg.getTenantCode());
                    if (null != sgSendgoodsGoods) {
                        dbSsg.setGoodsCode(sgSendgoodsGoods.getGoodsCode());
                        dbSsg.setGoodsName(sgSendgoodsGoods.getGoodsName() );
                    }
                });

            }

        }
    }

    /**
     * 创建物流表数据
     * @param sgSendgoodsDomain
     * @param ocPackageDomain
     * @return
     */
    private Map<String,Object> createExpressInfo(SgSendgoodsDomain sgSendgoodsDomain,OcPackageDomain ocPackageDomain){

        // An empty record gives an empty map. Otherwise the map is one fixed log entry for the
        // send-goods code: log name 031, sort 0, show 0 and type 00.
        Map<String,Object> expressInfoMap = new HashMap<>();
        if(!EmptyUtil.isEmpty(sgSendgoodsDomain)){
            expressInfoMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            expressInfoMap.put("sendgoodsLogMsg","(031)实发数量");
            expressInfoMap.put("sendgoodsLogName","031");
            expressInfoMap.put("sendgoodsLogSort","0");
            expressInfoMap.put("sendgoodsLogShow","0");
            expressInfoMap.put("sendgoodsLogType","00");
        }
        return expressInfoMap;
    }



    /**
     *  退单入库接收
     * @param data 传递的数据
     * @return
     */
    @Override
    public String receiveChargebackReceiving(String data) throws Exception {
        // Parses a list of return-receiving records and validates each one. It then loads the
        // stored refund with its goods, rebuilds the received goods lines and forwards the refund
        // to oc.refundEngine.sendRefundGoodsAndNext. Validation and matching failures return error
        // maps.
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE , "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        logger.info(SYS_CODE+".receiveChargebackReceiving.data", data);

        List<OcRefundReDomain> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(data, OcRefundReDomain.class);
        if(ListUtil.isEmpty(jsonToList)){
            logger.error(SYS_CODE+".receiveChargebackReceiving.jsonToList", data);
            return JbsUtils.getErrorMap("接收WMS退货入库失败","接收数据转List为空");
        }

        for(OcRefundReDomain ocRefundDomain :jsonToList){
            // A null element in the parsed list returns an error map naming ocRefundDomain.
            if(EmptyUtil.isEmpty(ocRefundDomain)){
                logger.error(SYS_CODE+".receiveChargebackReceiving.ocRefundDomain", data);
                return JbsUtils.getErrorMap("接收数据转ocRefundDomain 为 null","ocRefundDomain");
            }
            String msg = checkOcRefundReDomain(ocRefundDomain);
            if(StringUtils.isNotBlank(msg)){
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
            }
            //数据库查询对象
            OcRefundReDomain queryOcRefundReDomain = getOcRefund(ocRefundDomain.getRefundCode());
            // getOcRefund throws ApiException when the refund or its goods cannot be found, and
            // that call sits outside the try block. Those cases reach the caller as exceptions,
            // not as this error map.
            if(EmptyUtil.isEmpty(queryOcRefundReDomain)){
                logger.error(SYS_CODE+".receiveChargebackReceiving.queryOcRefundReDomain", ocRefundDomain.getRefundCode());
                return JbsUtils.getErrorMap("退单数据或退单商品不存在",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
            }
            //退货商品信息放入map
            Map<String,OcRefundGoodsDomain> ocRefundGoodsMap = new HashMap<>();
            // Stored goods are indexed by refundCode-refundGoodsCode, for example R1-G3. The same
            // key is built from each incoming line below.
            for(OcRefundGoodsDomain refundGoods : queryOcRefundReDomain.getOcRefundGoodsDomainList()){
                ocRefundGoodsMap.put(refundGoods.getRefundCode()+"-"+refundGoods.getRefundGoodsCode(), refundGoods);
            }

            try {
                List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
                if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
                    for(OcRefundGoodsDomain ocRefundGoodsDomain :ocRefundDomain.getOcRefundGoodsDomainList()){
                        String key = ocRefundGoodsDomain.getRefundCode()+"-"+ocRefundGoodsDomain.getRefundGoodsCode();
                        OcRefundGoodsDomain dbRefundGoods = ocRefundGoodsMap.get(key);
                        // An incoming line with no stored counterpart throws ApiException. The
                        // catch below turns it into an error map with that message, so none of
                        // this refund's lines are forwarded.
                        if (EmptyUtil.isEmpty(dbRefundGoods)) {
                            throw new ApiException(ocRefundGoodsDomain.getRefundGoodsCode()+"：未找到退货单商品数据");
                        }
                        makeOcRefundGoods(ocRefundGoodsList,dbRefundGoods,ocRefundGoodsDomain);
                    }
                    if(ListUtil.isEmpty(ocRefundGoodsList)){
                        logger.error(SYS_CODE+".receiveChargebackReceiving.ocRefundGoodsList", "组合实收\n" + JsonUtil.buildNormalBinder().toJson(ocRefundGoodsList));
                        return JbsUtils.getErrorMap("接收WMS退货入库失败","组装退货单商品数据为空");
                    }
                    // The refund is forwarded with the rebuilt lines in place of the incoming
                    // ones.
                    ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
                }
                Map<String, Object> invokeMap = new HashMap<>();
                invokeMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                invokeMap.put("map", null);
                logger.error(SYS_CODE + ".receiveChargebackReceiving.send", ".toService--jsonObject" + JsonUtil.buildNormalBinder().toJson(invokeMap));
                // Calls getInternalRouter().inInvoke directly instead of internalInvoke, and
                // returns success without reading the result. An exception from the call is caught
                // and returned as an error map holding its message.
                getInternalRouter().inInvoke("oc.refundEngine.sendRefundGoodsAndNext", invokeMap);
                return JbsUtils.getSuccessMap("");
            } catch (Exception e) {
                logger.error(SYS_CODE + ".receiveChargebackReceiving.e", "接收WMS退货入库失败", e);
                return JbsUtils.getErrorMap("接收WMS退货入库失败", e.getMessage());
            }
        }
        return null;
    }


    /**
     * 一键发货(物流接口)
     * @param dataStr
     * @return
     */
    @Override
    public String receiveOneClickDelivery(String dataStr){
        // Each parsed logistics entry is validated and matched to its send-goods record. It is
        // then checked against the allowed state order and for duplicates, and routed to the
        // send-goods engine's next or back step. The first failing entry returns an error map, and
        // earlier entries have already been routed by then.
        if(StringUtils.isBlank(dataStr)){
            logger.error(SYS_CODE+".receiveOneClickDelivery.null" , "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        logger.info(SYS_CODE+".receiveOneClickDelivery", "接收数据\n" + dataStr);
        //组建定义参数
        List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = JsonUtil.buildNormalBinder().getJsonToList(dataStr, SgSendgoodsLogDomain.class);
        if(ListUtil.isEmpty(sgSendgoodsLogDomainList)){
            logger.error(SYS_CODE,"接收数据转JSONList 为 null");
            return JbsUtils.getErrorMap("接收数据转JSONList","");
        }

        for(SgSendgoodsLogDomain sgSendgoodsLogDomain :sgSendgoodsLogDomainList){
            //数据验证
            String msg = checkClickDelivery(sgSendgoodsLogDomain);
            if(StringUtils.isNotBlank(msg)){
                logger.error(SYS_CODE+".receiveOneClickDelivery.checkClickDelivery", msg);
                return JbsUtils.getErrorMap(msg, sgSendgoodsLogDomain.getSendgoodsCode());
            }
            //查询主单返回合作方信息
            SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendgoods(sgSendgoodsLogDomain.getSendgoodsCode());
            // getSgSendgoods returns null for a blank code or a blank reply. It queries under the
            // fixed tenant code, not the entry's tenant code.
            if(EmptyUtil.isEmpty(sgSendgoodsReDomain)){
                logger.error(SYS_CODE+".receiveOneClickDelivery.getSgSendgoods", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
                return JbsUtils.getErrorMap("未找到当前发货订单号", sgSendgoodsLogDomain.getSendgoodsCode());
            }
            //验证当前物流状态是否跳节点
            if(checkPartenState(sgSendgoodsReDomain,sgSendgoodsLogDomain)){
                // Reached when the log name maps to a state more than one step ahead of the
                // record's state, or when either state is outside the sequence checkPartenState
                // uses.
                logger.error(SYS_CODE+".receiveOneClickDelivery.checkPartenState", sgSendgoodsLogDomain.getSendgoodsLogName()+"===="+sgSendgoodsReDomain.getDataState());
                return JbsUtils.getErrorMap("节点不存在或跳跃节点", sgSendgoodsLogDomain.getSendgoodsCode());
            }

            //校验物流信息是否重复，再调用内部接口推进或回退发货单
            try{
                // The contract bill codes come from the stored record and replace any values sent
                // in the entry. The duplicate check below filters on contractBillcode and
                // contractBbillcode, so they must be set before it runs.
                sgSendgoodsLogDomain.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
                sgSendgoodsLogDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                sgSendgoodsLogDomain.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
                sgSendgoodsLogDomain.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
                sgSendgoodsLogDomain.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
                //物流类型与显示设置为固定值 00 / 0
                sgSendgoodsLogDomain.setSendgoodsLogType("00");
                sgSendgoodsLogDomain.setSendgoodsLogShow("0");
                //物流信息不存在时才处理
                if(!checkSendGoodsLogData(sgSendgoodsLogDomain)){
                    //正向物流信息
                    if("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName()) || "02".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "03".equals(sgSendgoodsLogDomain.getSendgoodsLogName()) || "04".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
                        // Log names 01 to 04 keep sort 0 and type 00. Any other name gets sort 1
                        // and type 01, except 07, which keeps sort 1 but is reset to type 00. For
                        // example, 05 gives sort 1 and type 01, and 07 gives sort 1 and type 00.
                        sgSendgoodsLogDomain.setSendgoodsLogSort("0");
                    }else{
                        //逆向物流
                        sgSendgoodsLogDomain.setSendgoodsLogSort("1");
                        sgSendgoodsLogDomain.setSendgoodsLogType("01");
                    }
                    if("07".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
                        sgSendgoodsLogDomain.setSendgoodsLogType("00");
                    }

                    // sendMap holds the send-goods code, the entry's tenant code, and the whole
                    // entry copied property by property into a map and serialised as JSON under
                    // the map key.
                    Map<String, Object> sendMap = new HashMap<>();
                    sendMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
                    sendMap.put("tenantCode", sgSendgoodsLogDomain.getTenantCode());
                    Map<String, Object> paramsMap = new HashMap<>();
                    BeanUtils.copyAllPropertys(paramsMap, sgSendgoodsLogDomain);
                    sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                    //正常流程
                    if(!"08".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
                        // Every log name except 08 advances the record through sendSendgoodsNext,
                        // and 08 rolls it back through sendSendgoodsBack. The reply is only
                        // logged, so the loop goes on and the method can still return success
                        // whatever the route answered.
                        String rwSgNext = internalInvoke("sg.sendgoodsEngine.sendSendgoodsNext", sendMap);
                        logger.error(SYS_CODE+".receiveOneClickDelivery.rwSgNext", JsonUtil.buildNormalBinder().toJson(rwSgNext));
                    }else{
                        //回退流程
                        String rwSgBack = internalInvoke("sg.sendgoodsEngine.sendSendgoodsBack", sendMap);
                        logger.error(SYS_CODE+".receiveOneClickDelivery.rwSgBack", JsonUtil.buildNormalBinder().toJson(rwSgBack));
                    }
                }else{
                    logger.error(SYS_CODE+".receiveOneClickDelivery.checkSendGoodsLogData", "物流信息已存在");
                    // A duplicate entry stops the whole list with an error. Entries before it have
                    // already been routed.
                    return JbsUtils.getErrorMap("物流信息已存在", sgSendgoodsLogDomain.getSendgoodsCode());
                }
            }catch (Exception e){
                logger.error(SYS_CODE+".receiveOneClickDelivery.e", e.toString(),e);
                return JbsUtils.getErrorMap("一键发货接口数据处理失败", sgSendgoodsLogDomain.getSendgoodsCode());
            }
        }
        return JbsUtils.getSuccessMap("");
    }


    /**
     * 验证物流状态是否存在跳跃节点
     * 状态顺序：1、9、10、11、3、7，新状态最多比当前状态前进一步
     * @return false 未跳跃节点   true 跳跃节点或不存在节点
     */
    private boolean checkPartenState(SgSendgoodsReDomain sgSendgoodsReDomain, SgSendgoodsLogDomain sgSendgoodsLogDomain){
        // Returns true, which means reject, for a null record, a null dataState or a null entry.
        // It also returns true whenever either state is outside the sequence 1, 9, 10, 11, 3, 7.
        if(null != sgSendgoodsReDomain && null != sgSendgoodsReDomain.getDataState() && null != sgSendgoodsLogDomain){
            Integer currentState = sgSendgoodsReDomain.getDataState();
            //当前状态为空或0设置为1
            if(null == currentState || 0 == currentState){
                // A dataState of 0 is treated as the first state in the sequence, 1.
                currentState = 1;
            }
            Integer newState = nodeCodeState(sgSendgoodsLogDomain);
            List<Integer> stateList = new ArrayList<>();

            stateList.add(1); stateList.add(9); stateList.add(10); stateList.add(11); stateList.add(3); stateList.add(7);
            // The move passes when the new index is at most one above the current index, so
            // staying put or moving back also passes. Example: current state 10 is at index 2, and
            // log 03 maps to state 11 at index 3, so it passes. Log 04 maps to state 3 at index 4,
            // a jump of two, and is rejected. A dataState such as 2 is not in the list, gives
            // index -1 and is rejected.
            int currentIndex = stateList.indexOf(currentState);
            int lastIndex = stateList.indexOf(newState);
            if(currentIndex >= 0 && lastIndex >= 0 && lastIndex - currentIndex <=1 ){
                return false;
            }
        }
        logger.error(SYS_CODE+".receiveOneClickDelivery.checkPartenState", "check obj is null");
        return true;
    }

    /**
     * 将发货LOG 状态编号对应发货单内部状态
     * @param sgSendgoodsLogDomain
     * @return
     */
    private Integer nodeCodeState(SgSendgoodsLogDomain sgSendgoodsLogDomain){
        // Maps 01 to 9, 02 to 10, 03 to 11, 04 and 05 to 3, and 07 to 7. Any other non-blank name,
        // such as 06 or 08, falls to the default 3. A null entry or blank name returns null, which
        // indexOf cannot find, so checkPartenState rejects it.
        if(null != sgSendgoodsLogDomain && StringUtils.isNotBlank(sgSendgoodsLogDomain.getSendgoodsLogName())){
            switch (sgSendgoodsLogDomain.getSendgoodsLogName()){
                case "01" : return 9;
                case "07" : return 7;
                case "03" : return 11;
                case "04" : return 3;
                case "02" : return 10;
                case "05" : return 3;
                default : return 3;
            }
        }
        logger.error(SYS_CODE+".receiveOneClickDelivery.nodeCodeState", "check obj is null");
        return null;
    }

    /**
     * 物流信息是否存在
     * @param sgSendgoodsLogDomain
     * @return
     */
    private Boolean checkSendGoodsLogData(SgSendgoodsLogDomain sgSendgoodsLogDomain){

        // False means not a duplicate, so a null entry is treated as new.
        if(null == sgSendgoodsLogDomain){
            return false;
        }
        //05与06开头的节点不做重复校验
        if("05".equals(sgSendgoodsLogDomain.getSendgoodsLogName())|| sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("05") == 0){
            return false;
        }
        if("06".equals(sgSendgoodsLogDomain.getSendgoodsLogName()) || sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("06") == 0){
            return false;
        }
        // The filter map holds waybill number, send-goods code, both contract bill codes, log
        // name, log message and the fixed tenant code. Any row returned for it counts as a
        // duplicate.
        Map<String,Object> sendMap = new HashMap<>();
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("packageBillno", sgSendgoodsLogDomain.getPackageBillno());
        paramsMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
        paramsMap.put("contractBillcode", sgSendgoodsLogDomain.getContractBillcode());
        paramsMap.put("contractBbillcode", sgSendgoodsLogDomain.getContractBbillcode());
        paramsMap.put("sendgoodsLogName",sgSendgoodsLogDomain.getSendgoodsLogName());
        paramsMap.put("sendgoodsLogMsg",sgSendgoodsLogDomain.getSendgoodsLogMsg());
        paramsMap.put("tenantCode","2019071800001392");

        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<SgSendgoodsLog> sgSendgoodsLogResult = getQueryResutl("sg.sendgoodsLog.querySendgoodsLogPage", sendMap, SgSendgoodsLog.class);
        if(!EmptyUtil.isEmpty(sgSendgoodsLogResult) && ListUtil.isNotEmpty(sgSendgoodsLogResult.getList()) ){
            logger.error(SYS_CODE+".checkSendGoodsLogData.sgSendgoodsLogResult", paramsMap.toString());
            return true;
        }
        return false;
    }

    /**
     * 组装仓库寄回商品信息
     * @param ocRefundGoodsList 退单商品信息
     * @param dbRefundGoods
     * @param ocRefundGoodsDomain
     * @throws Exception
     */
    private void makeOcRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsList,OcRefundGoodsDomain dbRefundGoods,OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {

        //构造退货商品
        OcRefundGoodsDomain newRefundGoods = new OcRefundGoodsDomain();
        // The stored line is copied first and the incoming line second. Any non-null incoming
        // value therefore overrides the stored one, while null incoming fields keep the stored
        // values. Code and id are then cleared and the incoming refundGoodsCode becomes the old
        // code, so the result is a new line derived from the original.
        BeanUtils.copyAllPropertysNotNull(newRefundGoods, dbRefundGoods);
        BeanUtils.copyAllPropertysNotNull(newRefundGoods, ocRefundGoodsDomain);
        newRefundGoods.setRefundGoodsCode(null);
        newRefundGoods.setRefundGoodsId(null);
        newRefundGoods.setRefundGoodsOldcode(ocRefundGoodsDomain.getRefundGoodsCode());
        // Received quantity and weight become goodsNum and goodsWeight. The storage location and
        // SKU barcode travel in memberContact and memberContactQq.
        newRefundGoods.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
        newRefundGoods.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
        newRefundGoods.setMemberContact(ocRefundGoodsDomain.getStoreWhlocal());
        newRefundGoods.setMemberContactQq(ocRefundGoodsDomain.getSkuBarcode());

        ocRefundGoodsList.add(newRefundGoods);
    }


    /**
     * 将当前实体类放入sgSendgoodsGoodsDomainList
     * @param sgSendgoodsGoodsDomainList
     * @param sendGoodsMap
     * @param ocRefundGoodsDomain
     * @throws Exception
     */
    private void makeSgSendGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList,Map<String, SgSendgoodsGoodsDomain> sendGoodsMap,OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {
        //根据合同商品编号取发货商品，构建数量取负的发货商品数据
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        SgSendgoodsGoodsDomain sgSendgoodsGoods = null;
        if(sendGoodsMap.containsKey(ocRefundGoodsDomain.getContractGoodsCode())){
            sgSendgoodsGoods = sendGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
        }
        //校验确保不为空
        if(null == ocRefundGoodsDomain.getGoodsCamount()){
            ocRefundGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if(null == ocRefundGoodsDomain.getGoodsCweight()){
            ocRefundGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if(null == ocRefundGoodsDomain.getGoodsWeight()){
            ocRefundGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        sgSendgoodsGoodsDomain.setGoodsCamount(ocRefundGoodsDomain.getGoodsCamount().negate());
        sgSendgoodsGoodsDomain.setGoodsCweight(ocRefundGoodsDomain.getGoodsCweight().negate());
        sgSendgoodsGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getGoodsNum().negate());
        sgSendgoodsGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getGoodsWeight().negate());
        sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);

    }

    /**
     * 根据实发数量与发货商品表的商品数据进行合并sendgoodsGoodsMap
     * @param sgSendgoodsGoodsDomains
     * @param goodsReDomainMap
     * @param ocContractGoodsDomain
     */
    private void assDataSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains,Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap,OcContractGoodsDomain ocContractGoodsDomain) throws Exception {
        // Looks up the stored line by the incoming send-goods line code, or by the contract goods
        // code when that is blank. Since receiveOrderShip keys its map by old code or by code, the
        // chosen value must equal one of those.
        String code = ocContractGoodsDomain.getSendgoodsGoodsCode();
        if(StringUtils.isBlank(code)){
            //发货商品编号为空则取合同商品编号
            code = ocContractGoodsDomain.getContractGoodsCode();
        }
        // A matched line is cloned using non-null properties only and its id is cleared. Shipped
        // number and weight go into goodsTopnum and goodsTopweight, and contact, warehouse and
        // spec4/spec5 values are taken from the incoming line.
        if(goodsReDomainMap.containsKey(code)){
            SgSendgoodsGoodsDomain sgSendgoodsGoods = null;
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain =new SgSendgoodsGoodsDomain();
            sgSendgoodsGoods = goodsReDomainMap.get(code);
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoods);
            sgSendgoodsGoodsDomain.setSendgoodsGoodsId(null);
            sgSendgoodsGoodsDomain.setGoodsTopnum(ocContractGoodsDomain.getContractGoodsSendnum());
            sgSendgoodsGoodsDomain.setGoodsTopweight(ocContractGoodsDomain.getContractGoodsSendweight());
            //重新赋值当前联系人以及联系方式
            sgSendgoodsGoodsDomain.setMemberContact(ocContractGoodsDomain.getMemberContact());
            sgSendgoodsGoodsDomain.setMemberContactPhone(ocContractGoodsDomain.getMemberContactPhone());
            sgSendgoodsGoodsDomain.setMemberContactQq(ocContractGoodsDomain.getMemberContactQq());
            //仓库信息
            sgSendgoodsGoodsDomain.setWarehouseCode(ocContractGoodsDomain.getWarehouseCode());
            sgSendgoodsGoodsDomain.setWarehouseName(ocContractGoodsDomain.getWarehouseName());

            //原发货商品编号记入旧编号，清空编号以新增
            String goodsCode = sgSendgoodsGoodsDomain.getSendgoodsGoodsCode();
            // Example: a stored line with code L1 gets old code L1, contract goods type 0 and a
            // null code. That is the form receiveOrderShip keys by old code.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(goodsCode);
            sgSendgoodsGoodsDomain.setContractGoodsType(0);
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCode(null);
            sgSendgoodsGoodsDomain.setGoodsSpec4(ocContractGoodsDomain.getGoodsSpec4());
            sgSendgoodsGoodsDomain.setGoodsSpec5(ocContractGoodsDomain.getGoodsSpec5());
            // The tenant code is set to the fixed literal, replacing whatever the stored line
            // held.
            sgSendgoodsGoodsDomain.setTenantCode("2019071800001392");
            sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
        }else{
            // An unmatched line is only logged, with its code as the message, and adds nothing to
            // the list.
            logger.error( "=====>", code);
        }
    }

    /**
     * 查询发货单
     * @param sendgoodsCode
     * @return
     */
    private SgSendgoodsReDomain getSgSendgoods(String sendgoodsCode){
        // Returns null for a blank code or a blank reply. The tenant code sent is the fixed
        // literal whatever tenant the caller is handling, and a non-blank reply is parsed with the
        // normal binder.
        if(StringUtils.isBlank(sendgoodsCode)){
            return null;
        }
        Map<String,Object> orderMap = new HashMap<>();
        orderMap.put("sendgoodsCode",sendgoodsCode);
        orderMap.put("tenantCode","2019071800001392");
        String sgSendgoods = internalInvoke("sg.sendgoods.getSendgoodsByCode",orderMap);
        if(StringUtils.isBlank(sgSendgoods)){
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoods, SgSendgoodsReDomain.class);
    }

    /**
     * 根据合同号与商品编号(,拼装)查询商品信息
     * @param contractBillcode
     * @param queryStr
     * @param tenantCode
     * @return
     */
    private List<SgSendgoodsGoodsDomain> querySgSendgoodsGoodsStr(String contractBillcode,String queryStr,String tenantCode){
        // Returns null, not an empty list, for a blank bill code or an empty result. The
        // comma-joined codes are passed as a single contractGoodsCode filter value.
        if(StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String,Object> orderMap = new HashMap<>();
        Map<String,Object> sendMap = new HashMap<>();
        orderMap.put("contractBillcode",contractBillcode);
        orderMap.put("contractGoodsCode",queryStr);
        orderMap.put("tenantCode",tenantCode);
        sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(orderMap));
        QueryResult<SgSendgoodsGoodsDomain> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if(null != querySsgResutl && !ListUtil.isEmpty(querySsgResutl.getList())){
            return querySsgResutl.getList();
        }
        return null;
    }

    /**
     * 查询退货单主单以及商品
     * @param refundCode
     * @return
     */
    private OcRefundReDomain getOcRefund(String refundCode){

        // Both page queries reuse the same sendMap, which holds refundCode and the fixed tenant
        // code. The first refund row is taken and given the whole goods result. If the refund or
        // its goods cannot be found, the method throws ApiException instead of returning null.
        Map paramMap = new HashMap();
        Map sendMap = new HashMap();
        paramMap.put("refundCode", refundCode);
        paramMap.put("tenantCode", "2019071800001392");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.queryRefundReDomainPage", sendMap, OcRefundReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            OcRefundReDomain ocRefundReDomain = queryResutl.getList().get(0);
            //查询退单商品信息
            QueryResult<OcRefundGoodsDomain> queryRefundGoodsResutl = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);
            if (null != queryRefundGoodsResutl && !ListUtil.isEmpty(queryRefundGoodsResutl.getList())) {
                ocRefundReDomain.setOcRefundGoodsDomainList(queryRefundGoodsResutl.getList());
                logger.info(SYS_CODE+".getOcRefund",JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
                return ocRefundReDomain;
            }
            throw new ApiException("查找退单商品数据为空");
        }
        throw new ApiException("查找退单数据为空");
    }

    /**
     * 合作方一键发货数据验证
     * @param sgSendgoodsLogDomain
     * @return
     */
    private String checkClickDelivery(SgSendgoodsLogDomain sgSendgoodsLogDomain){
        // Messages are appended in field order. For example, a blank tenant code with log name 01
        // and no waybill number yields the TenantCode message followed by the packageBillno
        // message. Waybill number, express code and express name are required only for log name
        // 01.
        String msg ="";
        if(StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())){
            msg += "SendgoodsCode为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsLogName())){
            msg += "SendgoodsLogName为空;";
        }
        // 01打印包裹校验
        if("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
            if(StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())){
                msg += "packageBillno为空;";
            }
            if(StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())){
                msg += "ExpressCode为空;";
            }
            if(StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())){
                msg += "ExpressName为空;";
            }
        }
        return msg;
    }

    /**
     * 校验sgOccontractDomain参数
     * @param sgOccontractDomain
     * @return
     */
    private String checkSgOccontractDomain(SgOccontractDomain sgOccontractDomain){
        // Walks every package and every goods line, so it expects non-null package and goods
        // lists. Each blank field appends its message, and order-level fields are checked after
        // all packages. The contact, phone, QQ and spec values required here are the ones
        // assDataSendgoodsGoods copies onto the rebuilt lines.
        String msg = "";

        List<OcPackageDomain> packageList = sgOccontractDomain.getPackageList();
        for(OcPackageDomain ocPackageDomain : packageList){
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            for(OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList){
                if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsCode())){
                    msg += "ContractGoodsCode为空;";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
                    msg += "ContractGoodsSendnum为空;";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendweight())){
                    msg += "ContractGoodsSendweight为空;";
                }
                if(StringUtils.isBlank(sgOccontractDomain.getContractBillcode())){
                    msg += "ContractBillcode为空;";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec4())){
                    msg += "GoodsSpec4为空;";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec5())){
                    msg += "GoodsSpec5为空;";
                }

                //联系人、电话、QQ信息校验
                if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContact())){
                    msg += "MemberContact为空;";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())){
                    msg += "MemberContactPhone为空;";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContactQq())){
                    msg += "MemberContactQq为空;";
                }
            }
            if(StringUtils.isBlank(ocPackageDomain.getWarehouseCode())){
                msg += "WarehouseCode为空;";
            }
            if(StringUtils.isBlank(ocPackageDomain.getWarehouseName())){
                msg += "WarehouseName为空;";
            }
            if(EmptyUtil.isEmpty(ocPackageDomain.getGoodsNum())){
                msg += "GoodsNum为空;";
            }
            if(EmptyUtil.isEmpty(ocPackageDomain.getGoodsWeight())){
                msg += "GoodsWeight为空;";
            }
            if(StringUtils.isBlank(ocPackageDomain.getContractBillcode())){
                msg += "ContractBillcode为空;";
            }
        }

        if(StringUtils.isBlank(sgOccontractDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getSendgoodsCode())){
            msg += "SendgoodsCode为空;";
        }
        return msg;
    }


    /**
     * 退单参数校验
     * @param ocRefundDomain
     * @return
     */
    private String checkocRefundDomain(OcRefundDomain ocRefundDomain){
        // Besides validating, this prepares the domain for the push. Warehouse code and name on
        // the refund and on each line come from memberCcode and memberCname. goodsNum and
        // goodsWeight come from the refund quantities, and local add-on lines are dropped from the
        // list.
        String msg = "";
        if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundCode())){
            msg += "RefundCode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getContractType())){
            msg += "ContractType为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundPumode())){
            msg += "RefundPumode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getMemberCcode())){
            msg += "memberCcode为空;";
        }
        ocRefundDomain.setWarehouseCode(ocRefundDomain.getMemberCcode());
        ocRefundDomain.setWarehouseName(ocRefundDomain.getMemberCname());

        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        // An empty goods list returns at once. The tenant code is then not checked and the list is
        // not replaced.
        if (ListUtil.isEmpty(list)){
            msg += "OcRefundGoodsDomainList为空;";
            return msg;
        }
        //退单商品参数校验
        List<OcRefundGoodsDomain> newlist = new ArrayList<>();
        for (OcRefundGoodsDomain ocRefundGoodsDomain :list){
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
                msg += "ContractGoodsCode为空;";
            }
            if(ocRefundGoodsDomain.getRefundGoodsNum()==null){
                msg += "GoodsNum为空;";
            }
            if(ocRefundGoodsDomain.getMemberCcode()==null){
                msg += "memberCcode为空;";
            }
            ocRefundGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
            ocRefundGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
            ocRefundGoodsDomain.setWarehouseCode(ocRefundGoodsDomain.getMemberCcode());
            ocRefundGoodsDomain.setWarehouseName(ocRefundGoodsDomain.getMemberCname());
            //增项为0 并且商品类型为5 时为本地数仓增项，不推送京东数仓
            if(!("0".equals(ocRefundGoodsDomain.getContractGoodsGtype()) && "5".equals(ocRefundGoodsDomain.getGoodsPro()))){
                newlist.add(ocRefundGoodsDomain);
            }
        }
        // The list is replaced even when every line was dropped. That leaves an empty list, and no
        // message is added for it.
        ocRefundDomain.setOcRefundGoodsDomainList(newlist);

        if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 校验sgSendgoodsDomain参数
     * @param sgSendgoodsDomain
     * @return
     */
    private String checkSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
        // Checks the header fields, then each goods line for number, weight, line code and goods
        // code. sendSgSendgoods later sends skuNo as goodsCode, but goodsCode must still be
        // non-blank here.
        String msg = "";

        if(StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getContractType())){
            msg += "ContractType为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptPhone())){
            msg += "GoodsReceiptPhone为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptArrdess())){
            msg += "GoodsReceiptArrdess为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptMem())){
            msg += "GoodsReceiptMem为空;";
        }
        //发货商品参数校验
        List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        if (goodsList.size() == 0||ListUtil.isEmpty(goodsList)){
            msg += "SgSendgoodsGoodsReDomainList为空;";
        }
        for (SgSendgoodsGoodsDomain goods:goodsList ) {

            if(goods.getGoodsNum()==null){
                msg += "GoodsNum为空;";
            }
            if(goods.getGoodsWeight()==null){
                msg += "GoodsWeight为空;";
            }
            if(StringUtils.isBlank(goods.getSendgoodsGoodsCode())){
                msg += "SendgoodsGoodsCode为空;";
            }
            if(StringUtils.isBlank(goods.getGoodsCode())){
                msg += "GoodsCode为空;";
            }
        }

        if(StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 取消出库校验
     * @param ocRefundDomain
     * @return
     */
    private String checkCancelShipment(OcRefundDomain ocRefundDomain){
        // Checks goodsNum and goodsWeight on each line, not the refund-specific quantity fields
        // that the other refund checks use.
        String msg = "";
        if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        //退单商品参数校验
        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        if (ListUtil.isEmpty(list)){
            msg += "OcRefundGoodsDomainList为空;";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain :list){
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
                msg += "ContractGoodsCode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsNum())){
                msg += "GoodsNum为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsWeight())){
                msg += "GoodsWeight为空;";
            }
        }
        if(StringUtils.isBlank(ocRefundDomain.getContractType())){
            msg += "ContractType为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }


    /**
     * Header checks run first, and an empty goods list returns right after them. Each line must
     * carry refund, refund-goods, bill and contract-goods codes, received number and weight,
     * skuNo, warehouse code, SKU barcode and storage location. makeOcRefundGoods later copies the
     * barcode and storage location into contact fields.
     */
    private String checkOcRefundReDomain(OcRefundReDomain ocRefundDomain){
        String msg = "";
        if(StringUtils.isBlank(ocRefundDomain.getRefundCode())){
            msg += "RefundCode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())){
            msg += "contractBillcode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundPumode())){
            msg += "refundPumode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        //退单商品参数校验
        if (ListUtil.isEmpty(list)){
            msg += "OcRefundGoodsDomainList为空;";
            return msg;
        }

        for (OcRefundGoodsDomain ocRefundGoodsDomain :list){
            if(StringUtils.isBlank(ocRefundGoodsDomain.getRefundCode())){
                msg += "ocRefundGoodsDomainList.refundCode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsCode())){
                msg += "ocRefundGoodsDomainList.refundGoodsCode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractBillcode())){
                msg += "ocRefundGoodsDomainList.contractBillcode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
                msg += "ocRefundGoodsDomainList.contractGoodsCode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                msg += "ocRefundGoodsDomainList.refundGoodsNum为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsWeight())){
                msg += "ocRefundGoodsDomainList.refundGoodsWeight为空;";
            }

            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuNo())){
                msg += "ocRefundGoodsDomainList.skuNo为空;";
            }

            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getWarehouseCode())){
                msg += "ocRefundGoodsDomainList.warehouseCode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuBarcode())){
                msg += "ocRefundGoodsDomainList.skuBarcode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getStoreWhlocal())){
                msg += "ocRefundGoodsDomainList.storeWhlocal为空;";
            }
        }
        return msg;
    }

}
