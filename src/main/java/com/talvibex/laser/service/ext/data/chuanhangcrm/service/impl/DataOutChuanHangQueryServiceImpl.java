/*
 * Decrypts AES-encrypted JSON query strings, calls remote platform APIs by api code through
 * inherited helpers (sendReSupObject, getForObject, internalInvoke), and reshapes contracts,
 * goods, settlements and shipments into OrderCall and OrderCallDetail views that are returned as
 * JSON. A second path builds an OrderPush message from a contract, either given directly or looked
 * up by the billcode of a shipment or refund, and publishes it to a Kafka topic through
 * ProducerSingleton. The decryption key, the producer settings and the topic all come from a
 * distributed cache, read through getDdFlagPlus with a fixed tenant code, and they are re-read on
 * every use. The class keeps no instance state, so each request stands alone.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataOutChuanHangQueryService;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.ProducerSingleton;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.CmChannelClear;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceConfReDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderCall;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderCallDetail;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderCallGoods;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderCallSend;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderPush;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderPushGoods;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderPushPayment;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderPushSend;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.TmProappEnv;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.producer.EvenProducerInterceptor;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.producer.HashPartitioner;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.producer.Callback;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.serialization.StringSerializer;

/**
 * DateBaseService supplies the logger and the remote-call helpers used throughout. The only fields
 * are static constants: a log prefix and the paging key names used by makePage.
 */
public class DataOutChuanHangQueryServiceImpl extends DateBaseService implements DataOutChuanHangQueryService {

    /**
     * Prefix for log keys and ApiException codes. Some methods repeat the same text as a literal,
     * so changing this value does not rename every log line.
     */
    private static final String SYS_CODE = "DataCHCallDataCenterServiceImpl";


    /**
     * Entry step for the encrypted query methods. verifyPlus turns the ciphertext into JSON, or
     * into null when the key is absent or decryption fails, and the JSON is then parsed into a
     * map. When that map is empty by MapUtil.isEmpty, an ApiException with the method name in its
     * code is thrown, so callers always get a map with at least one entry.
     */
    protected Map<String, Object> checkMapStr(String queryJsonMapStr, String method){
        // The first log line carries the input as received, still encrypted. The second, after
        // verifyPlus, carries the decrypted text.
        logger.error(SYS_CODE + ".checkMapStr." + method, queryJsonMapStr);
        queryJsonMapStr = verifyPlus(queryJsonMapStr);
        logger.error("DataCHCallDataCenterServiceImpl.checkMapStr." + method, queryJsonMapStr);
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(queryJsonMapStr, String.class, Object.class);
        if (MapUtil.isEmpty(map)){
            logger.error(SYS_CODE + ".checkMapStr." + method + ".param is null");
            throw new ApiException(SYS_CODE + "." + method, "参数异常");
        }
        return map;
    }


    /**
     * Paged contract list for the call view. The decrypted map is normalised by makePage, flagged
     * with childFlag, order and fuzzy, and sent to queryOrderPage. Each returned contract becomes
     * an OrderCall, which costs up to three more remote lookups, and gets its goods lines. The
     * page total from the contract query is copied into the result. A null or empty result is not
     * returned as an empty page: it ends in an ApiException.
     */
    @Override
    public String queryOcContractCall(String queryJsonMapStr) {
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "queryOcContractCall");
        logger.error(SYS_CODE + ".queryOcContractCall.queryOrderPage", JsonUtil.buildNormalBinder().toJson(map));
        //分页
        makePage(map);
        map.put("childFlag", true);
        //排序
        map.put("order", true);
        // Defaults to fuzzy matching. An absent key gives true. A present value gives true only
        // when its text equals "true" ignoring case, so "false", "1" or "yes" all give false.
        boolean fuzzy = null == map.get("fuzzy") || Boolean.valueOf(map.get("fuzzy").toString());
        //可模糊检索
        map.put("fuzzy", fuzzy);
        // queryOrderPage returns null only for a null map, which cannot happen here, but the
        // remote call may still yield null. The null check below routes that case to the
        // exception.
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderPage(map);
        if (ocContractReDomainQueryResult != null && !ListUtil.isEmpty(ocContractReDomainQueryResult.getList())){
            List<OrderCall> orderCallList = new ArrayList<>();
            for (OcContractReDomain ocContractReDomain : ocContractReDomainQueryResult.getList()){
                OrderCall orderCall = createOrderCall(ocContractReDomain);
                if (ListUtil.isNotEmpty(ocContractReDomain.getGoodsList())){
                    List<OrderCallGoods> orderCallGoods = new ArrayList<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
                        OrderCallGoods callGoods = new OrderCallGoods();
                        callGoods.setGoodsName(ocContractGoodsDomain.getGoodsName());
                        callGoods.setSkuName(ocContractGoodsDomain.getSkuName());
                        callGoods.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
                        callGoods.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
                        callGoods.setGoodsPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                        // For pricesetType "3" the line's unit price is the base price, and every
                        // other type uses Nprice. createOrderCallDetail applies the same rule,
                        // while createOrderPush always uses the base price.
                        if ("3".equals(ocContractGoodsDomain.getPricesetType())){
                            callGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetBaseprice());
                        }
                        else {
                            callGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
                        }
                        orderCallGoods.add(callGoods);
                    }
                    orderCall.setOrderCallGoodsList(orderCallGoods);
                }
                orderCallList.add(orderCall);
            }
            QueryResult<OrderCall> orderCallQueryResult = new QueryResult<>();
            orderCallQueryResult.setList(orderCallList);
            // The total is the remote count for the whole query, not orderCallList.size(), so
            // clients can still page through it.
            orderCallQueryResult.setTotal(ocContractReDomainQueryResult.getTotal());
            return JsonUtil.buildNormalBinder().toJson(orderCallQueryResult);
        }
        throw new ApiException("ocPage null");
    }

    /**
     * Builds one OrderCall for a contract. The customer phone is found in two steps: the member's
     * first ocservice record, then the first conf value of that service. Both steps are skipped
     * when either lookup returns null or an empty list. The goods name is taken from the first
     * goods line only. The settlement fields come from queryContractSettlPage, which returns at
     * most one ORMEMO record.
     */
    private OrderCall createOrderCall(OcContractReDomain ocContractReDomain){
        OrderCall orderCall = new OrderCall();
        // queryOcservicePage returns null without calling out when memberCcode or tenantCode is
        // empty. The null check below covers that case and leaves the phone unset.
        QueryResult<OcsOcserviceReDomain> ocsQueryResult = queryOcservicePage(ocContractReDomain.getMemberCcode(), ocContractReDomain.getTenantCode());
        if (ocsQueryResult != null && ListUtil.isNotEmpty(ocsQueryResult.getList())){
            String ocserviceCode = ocsQueryResult.getList().get(0).getOcserviceCode();
            QueryResult<OcsOcserviceConfReDomain> confResult = queryOcserviceConfPage(ocserviceCode, ocContractReDomain.getTenantCode());
            if (confResult != null && ListUtil.isNotEmpty(confResult.getList())){
                orderCall.setCustomerPhone(confResult.getList().get(0).getOcserviceConfValue());
            }
        }
        orderCall.setContractBbillcode(ocContractReDomain.getContractBbillcode());
        orderCall.setContractBillcode(ocContractReDomain.getContractBillcode());
        if (ListUtil.isNotEmpty(ocContractReDomain.getGoodsList())){
            orderCall.setGoodsName(ocContractReDomain.getGoodsList().get(0).getGoodsName());
        }
        // The money fields are crossed: contractInmoney takes dataBmoney, and dataBmoney takes
        // pricesetRefrice. createOrderPush maps them the same way, so consumers of both outputs
        // see matching values.
        orderCall.setContractInmoney(ocContractReDomain.getDataBmoney());
        orderCall.setDataBmoney(ocContractReDomain.getPricesetRefrice());
        orderCall.setGoodsNum(ocContractReDomain.getGoodsNum());
        orderCall.setGoodsReceiptMem(ocContractReDomain.getGoodsReceiptMem());
        orderCall.setGoodsReceiptPhone(ocContractReDomain.getGoodsReceiptPhone());
        orderCall.setMemberBname(ocContractReDomain.getMemberBname());
        orderCall.setGmtCreate(ocContractReDomain.getGmtCreate());
        orderCall.setContractType(ocContractReDomain.getContractType());
        orderCall.setDataState(ocContractReDomain.getDataState());
        // The settlement query has a fixed filter of contractSettlBlance ORMEMO, page 1 and one
        // row. Only the first settlement in the query's sort order can reach the OrderCall.
        QueryResult<OcContractSettlDomain> settlDomainQueryResult = queryContractSettlPage(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode());
        if (ListUtil.isNotEmpty(settlDomainQueryResult.getList())){
            OcContractSettlDomain ocContractSettlDomain = settlDomainQueryResult.getList().get(0);
            orderCall.setGmtCreateMemo(ocContractSettlDomain.getGmtCreate());
            orderCall.setMemberName(ocContractSettlDomain.getMemberName());
            orderCall.setContractSettlOpem(ocContractSettlDomain.getContractSettlOpemo());
        }
        return orderCall;
    }

    /*
            订单
         */
    private QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        // A null map is logged and yields null instead of a remote call.
        if (null == map){
            logger.error(SYS_CODE + ".queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> paramMap = new HashMap<>();
        // Every remote query in this class passes its filter as a JSON string under the single key
        // "map", not as separate parameters.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }


    /**
     * 配置表
     */
    private QueryResult<OcsOcserviceReDomain> queryOcservicePage(String memberCode, String tenantCode) {
        // Either code empty means no remote call. The null result is left for the caller to check.
        if (StringUtils.isEmpty(memberCode) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryOcservicePage.null");
            return null;
        }
        String apiCode = "ocs.ocservice.queryOcservicePage";
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberCode",memberCode);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcsOcserviceReDomain.class);
    }

    /**
     * 配置表值
     */
    private QueryResult<OcsOcserviceConfReDomain> queryOcserviceConfPage(String ocserviceCode, String tenantCode) {
        // Guards like queryOcservicePage, and logs under the same key, so log lines from the two
        // lookups cannot be told apart by key.
        if (StringUtils.isEmpty(ocserviceCode) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryOcservicePage.null");
            return null;
        }
        String apiCode = "ocs.ocservice.queryOcserviceConfPage";
        HashMap<String, Object> map = new HashMap<>();
        map.put("ocserviceCode",ocserviceCode);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcsOcserviceConfReDomain.class);
    }


    @Override
    public String queryOcContractData(String queryJsonMapStr) {
        return null;
    }

    /**
     * Detail view for one contract, which needs a decrypted contractBillcode and tenantCode. The
     * contract is fetched once by code and turned into an OrderCallDetail, and then its shipments
     * are attached. querySgSendgoodsPage runs twice per request: inside createOrderCallDetail for
     * the package count, and again in createOrderCallSend for the shipment list.
     */
    @Override
    public String getOcContractDetailCa(String queryJsonMapStr) {
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "getOcContractDetailCa");
        logger.error("DataCHCallDataCenterServiceImpl.getOcContractDetailCa", JsonUtil.buildNormalBinder().toJson(map));
        // Both keys must be present. A missing key is treated as empty by the check below.
        String contractBillcode = map.get("contractBillcode") == null ? null : map.get("contractBillcode").toString();
        String tenantCode = map.get("tenantCode") == null ? null : map.get("tenantCode").toString();
        if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(tenantCode)){
            throw new ApiException("DataCHCallDataCenterServiceImpl.getOcContractDetailCa", "参数异常");
        }
        // The order matters: createOrderCallSend writes its list into the detail object that
        // createOrderCallDetail returns, so the detail must exist first.
        OcContractReDomain contract = getContract(contractBillcode, tenantCode);
        OrderCallDetail orderCallDetail = createOrderCallDetail(contract);
        createOrderCallSend(orderCallDetail, contract);
        return JsonUtil.buildNormalBinder().toJson(orderCallDetail);
    }

    /**
     * Maps each shipment of the contract to an OrderCallSend. When the query returns null or
     * nothing, the list on the detail is left unset rather than set to an empty list.
     */
    private void createOrderCallSend(OrderCallDetail orderCallDetail, OcContractReDomain contract) {
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = querySgSendgoodsPage(contract.getContractBillcode(), contract.getTenantCode());
        if (sgSendgoodsReDomainQueryResult != null && ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())){
            List<OrderCallSend> orderCallSendList = new ArrayList<>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainQueryResult.getList()){
                OrderCallSend orderCallSend = new OrderCallSend();
                orderCallSend.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
                orderCallSend.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                orderCallSend.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
                orderCallSend.setMemberCname(sgSendgoodsReDomain.getMemberCname());
                orderCallSend.setGoodsReceiptMem(sgSendgoodsReDomain.getGoodsReceiptMem());
                orderCallSend.setGoodsReceiptArrdess(sgSendgoodsReDomain.getGoodsReceiptArrdess());
                orderCallSend.setGoodsReceiptPhone(sgSendgoodsReDomain.getGoodsReceiptPhone());
                orderCallSend.setMemberBname(sgSendgoodsReDomain.getMemberBname());
                orderCallSend.setGmtCreate(sgSendgoodsReDomain.getGmtCreate());
                orderCallSend.setPackageName(sgSendgoodsReDomain.getPackageName());
                orderCallSend.setPackageBillno(sgSendgoodsReDomain.getPackageBillno());
                orderCallSendList.add(orderCallSend);
            }
            orderCallDetail.setOrderCallSendList(orderCallSendList);

        }
    }

    /**
     * Builds the payment and goods part of the detail view. The payment method is chosen in three
     * stages. First, each CAS settlement whose opemo text contains "wechat" or "alipay" sets the
     * method and the price. A later entry overwrites an earlier one, and an entry containing both
     * words ends as alipay because that test runs second. Second, when no method was found,
     * dataBmoney is 0 and pricesetRefrice is above 0, the method becomes ORMEMO. Third, when there
     * are still no method and no settlements, the two billcodes differ and dataBmoney is above 0,
     * the method is wechat and the price is dataBmoney.
     */
    private OrderCallDetail createOrderCallDetail(OcContractReDomain contract){
        OrderCallDetail orderCallDetail = new OrderCallDetail();
        orderCallDetail.setPricesetRefrice(contract.getPricesetRefrice());
        // Refrice2 repeats the contract's pricesetRefrice, and Refrice3 is always zero.
        // createOrderPushPayment fills the same three fields the same way.
        orderCallDetail.setPricesetRefrice2(contract.getPricesetRefrice());
        orderCallDetail.setPricesetRefrice3(BigDecimal.ZERO);
        orderCallDetail.setContractInmoney(contract.getContractInmoney());
        orderCallDetail.setDataBmoney(contract.getDataBmoney());
        orderCallDetail.setGoodsPmoney(contract.getGoodsPmoney());
        orderCallDetail.setContractRemark(contract.getContractRemark());
        List<OcContractSettlDomain> ocContractSettlList = contract.getOcContractSettlList();
        if (ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList){
                if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())){
                    // Any CAS entry sets contractSettlBlance, even one whose opemo matches neither
                    // payment word. In that case the price and method stay unset, and the fallback
                    // stages below may still fill the method.
                    orderCallDetail.setContractSettlBlance(ocContractSettlDomain.getContractSettlBlance());
                    // CAS entries must carry a non-null opemo, since contains is called on it
                    // directly. A null opemo ends the request with a NullPointerException.
                    if (ocContractSettlDomain.getContractSettlOpemo().contains("wechat")){
                        orderCallDetail.setPrice(ocContractSettlDomain.getContractSettlPmoney());
                        orderCallDetail.setContractSettlOpemo("wechat");
                    }
                    if (ocContractSettlDomain.getContractSettlOpemo().contains("alipay")){
                        orderCallDetail.setPrice(ocContractSettlDomain.getContractSettlPmoney());
                        orderCallDetail.setContractSettlOpemo("alipay");
                    }
                }
            }
        }
        // Example: no settlements, dataBmoney 0 and pricesetRefrice 50 give ORMEMO with no price.
        // dataBmoney and pricesetRefrice must be non-null, because compareTo is called on them.
        if (StringUtils.isBlank(orderCallDetail.getContractSettlOpemo()) && contract.getDataBmoney().compareTo(BigDecimal.ZERO) == 0 && contract.getPricesetRefrice().compareTo(BigDecimal.ZERO) > 0){
            orderCallDetail.setContractSettlOpemo("ORMEMO");
        }
        // Example: no settlements, contractBillcode "A", contractBbillcode "B" and dataBmoney 20
        // give wechat with price 20. When both billcodes are equal the method stays blank. This
        // stage is reached only if the ORMEMO stage left the method blank.
        if (StringUtils.isBlank(orderCallDetail.getContractSettlOpemo()) && ListUtil.isEmpty(ocContractSettlList) && !contract.getContractBillcode().equals(contract.getContractBbillcode()) && contract.getDataBmoney().compareTo(BigDecimal.ZERO) > 0){
            orderCallDetail.setContractSettlOpemo("wechat");
            orderCallDetail.setPrice(contract.getDataBmoney());
        }
        orderCallDetail.setContractPmode(contract.getContractPmode());
        orderCallDetail.setGoodsLogmoney(contract.getGoodsLogmoney());
        QueryResult<SgSendgoodsReDomain> sendgoodsPage  = querySgSendgoodsPage(contract.getContractBillcode(), contract.getTenantCode());
        // The package count is the number of shipment records returned. It is 0 when the query
        // yields null or an empty list.
        if (sendgoodsPage != null && ListUtil.isNotEmpty(sendgoodsPage.getList()) && sendgoodsPage.getList().size() != 0){
            orderCallDetail.setPackageNum(sendgoodsPage.getList().size());
        }
        else {
            orderCallDetail.setPackageNum(0);
        }
        orderCallDetail.setGoodsReceiptMem(contract.getGoodsReceiptMem());
        orderCallDetail.setGoodsReceiptPhone(contract.getGoodsReceiptPhone());
        orderCallDetail.setGoodsReceiptArrdess(contract.getGoodsReceiptArrdess());
        // The goods lines follow the same mapping as in queryOcContractCall, including the
        // pricesetType "3" base-price rule.
        if (ListUtil.isNotEmpty(contract.getGoodsList())){
            List<OrderCallGoods> orderCallGoods = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : contract.getGoodsList()){
                OrderCallGoods callGoods = new OrderCallGoods();
                callGoods.setGoodsName(ocContractGoodsDomain.getGoodsName());
                callGoods.setSkuName(ocContractGoodsDomain.getSkuName());
                callGoods.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
                callGoods.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
                callGoods.setGoodsPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                if ("3".equals(ocContractGoodsDomain.getPricesetType())){
                    callGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetBaseprice());
                }
                else {
                    callGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
                }
                orderCallGoods.add(callGoods);
            }
            orderCallDetail.setOrderCallGoodsList(orderCallGoods);
        }
        return orderCallDetail;
    }

    /**
     * 结算
     */
    private QueryResult<OcContractSettlDomain> queryContractSettlPage(String contractBillcode, String tenantCode) {
        String apiCode = "oc.contract.queryContractSettlPage";
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractSettlBlance", "ORMEMO");
        ocMap.put("contractBillcode",contractBillcode);
        ocMap.put("tenantCode",tenantCode);
        //排序
        ocMap.put("order", true);
        //非模糊查询
        ocMap.put("fuzzy", false);
        ocMap.put("page",1);
        ocMap.put("rows", 1);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        return sendReSupObject(apiCode, param, OcContractSettlDomain.class);
    }

    /**
     * Looks up all shipments of a contract with goodsFlag "true". The per-shipment goods lists
     * read in createOrderPushSendList come from this query's result.
     */
    private QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(String contractBillcode, String tenantCode) {
        String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractBillcode",contractBillcode);
        ocMap.put("tenantCode",tenantCode);
        ocMap.put("goodsFlag", "true");
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        return sendReSupObject(apiCode, param, SgSendgoodsReDomain.class);
    }

    /**
     * Uses the same api code as querySgSendgoodsPage but forwards the caller's map directly rather
     * than as JSON under "map", and returns the remote response string unchanged.
     */
    protected String getSendgoods(Map<String, Object> map) {
        return internalInvoke("sg.sendgoods.querySgSendgoodsPageReDomain", map);
    }

    /**
     * Fetches a single contract by its billcode through getForObject instead of a paged query. The
     * caller uses the result without a null check.
     */
    private OcContractReDomain getContract(String contractBillcode, String tenantCode){
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return getForObject(apiCode,OcContractReDomain.class , param);
    }

    /**
     * The ui_ keys are read from the request map, and the dao_ keys are written for the remote
     * query. ui_startdate and ui_enddate are not read by any method here.
     */
    private static String ui_startdate = "startDate";
    private static String ui_enddate = "endDate";
    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * Turns a 1-based page and a page size into a row window. startRow = rows × (page − 1) and
     * endRow = rows × page. Example: page "3" and rows "20" give startRow 40 and endRow 60. page
     * and rows are cast to String, so a non-string value throws ClassCastException, and
     * non-numeric text throws NumberFormatException. The product is computed in int before
     * widening to long, so values whose product exceeds the int range wrap.
     */
    public static void makePage(Map<String, Object> map) {
        // A null or empty map is left unchanged.
        if (null == map || map.isEmpty()) {
        } else {
            String page = (String)map.get(ui_page);
            if (null != page) {
                // A blank page counts as the first page. A blank or "0" rows value becomes 10, so
                // page "" with rows "0" gives startRow 0 and endRow 10.
                if (StringUtils.isBlank(page)) {
                    page = "1";
                }
                String rows = (String)map.get(ui_rows);
                if (StringUtils.isBlank(rows) || "0".equals(rows)) {
                    rows = "10";
                }
                map.put(dao_startRow, Long.valueOf((long)(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1))).intValue());
                map.put(dao_endRow, Long.valueOf((long)(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue())).intValue());
                // page and rows are written back as Integers in place of the strings. Calling
                // makePage again on the same map would hit the String cast with an Integer and
                // throw.
                map.put(ui_rows, Long.valueOf(rows).intValue());
                map.put(ui_page, Long.valueOf(page).intValue());
            }
        }
    }



    /**
     * Decrypts and checks the request, then hands the whole map to getSendgoods, so every key the
     * caller sent reaches the shipment query and the remote response is returned as is.
     */
    @Override
    public String getSgSendgoodsCall(String queryJsonMapStr) {
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "getSgSendgoodsCall");
        // contractBillcode is required. A missing key is treated as empty.
        if (map.get("contractBillcode") == null || StringUtils.isEmpty(map.get("contractBillcode").toString())){
            throw new ApiException("DataCHCallDataCenterServiceImpl.getSgSendgoodsCall", "参数异常");
        }
        return getSendgoods(map);
    }


    /**
     * Looks up the AES key in the cache under a fixed tenant code and the setting type and code
     * "secretkeyCHCa", then decrypts with EncryptUtil.aesDecrypt. A blank key or any decryption
     * exception is logged and yields null, which checkMapStr's empty-map test then has to reject.
     */
    private String verifyPlus(String content) {
        String secretkey = getDdFlagPlus("2021062400000001", "secretkeyCHCa", "secretkeyCHCa");
        if (StringUtils.isBlank(secretkey)) {
            logger.error(SYS_CODE + ".verifyPlus secretkey null");
            return null;
        }
        String data = null;
        try {
            data = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".verifyPlus.e", e);
            return null;
        }
        return data;
    }

    /**
     * Reads a setting from the cached map "DdFalgSetting-key", using the field "tenant-type-code".
     * A tenant code wrapped in double quotes is unwrapped first: "\"abc\"" has its last quote at
     * index 4, which is above 0, so substring(1, 4) gives abc. A single quote at index 0 leaves
     * the text as is. A single quote past index 0 makes the start index exceed the end, which
     * throws StringIndexOutOfBoundsException. Any blank part returns null, and a null tenant code
     * throws at lastIndexOf.
     */
    protected static String getDdFlagPlus(String tenantCode, String flagSettingType, String flagSettingCode) {
        Integer temp = tenantCode.lastIndexOf("\"");
        if (temp > 0){
            tenantCode = tenantCode.substring(tenantCode.indexOf("\"") + 1, tenantCode.lastIndexOf("\""));
        }
        if (!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(flagSettingType) && !StringUtils.isBlank(flagSettingCode)) {
            String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            return SupDisUtil.getMap("DdFalgSetting-key", field);
        } else {
            return null;
        }
    }

    /**
     * Builds Kafka producer properties from a JSON object cached under the setting
     * "bootstrapServers". The values for bootstrap.servers and acks are copied, and retries,
     * batch.size, linger.ms and buffer.memory are parsed as integers. Each of those four keys must
     * be present and numeric, or a NullPointerException or NumberFormatException follows. String
     * serializers, HashPartitioner and EvenProducerInterceptor are registered. An empty setting is
     * only logged before parsing goes on.
     */
    private Properties getProp() {
        Properties props = new Properties();
        String bootstrapServers = getDdFlagPlus("2021062400000001", "bootstrapServers", "bootstrapServers");
        if (StringUtils.isEmpty(bootstrapServers)) {
            logger.error(SYS_CODE + ".kafka-getProp.null");
        }
        JSONObject jsonObject = JSONUtil.parseObj(bootstrapServers);
        Map<String, Object> jsonToMap = (Map<String, Object>)jsonObject.toBean(Map.class);
        logger.error("DataCHCallDataCenterServiceImpl.getOcContractDetailData.getProp", JsonUtil.buildNormalBinder().toJson(jsonToMap));
        props.put("bootstrap.servers", jsonToMap.get("bootstrap.servers"));
        props.put("acks", jsonToMap.get("acks"));
        props.put("retries", Integer.valueOf(jsonToMap.get("retries").toString()).intValue());
        props.put("batch.size", Integer.valueOf(jsonToMap.get("batch.size").toString()));
        props.put("linger.ms", Integer.valueOf(jsonToMap.get("linger.ms").toString()).intValue());
        props.put("buffer.memory", Integer.valueOf(jsonToMap.get("buffer.memory").toString()).intValue());
        props.put("key.serializer", StringSerializer.class.getName());
        props.put("value.serializer", StringSerializer.class.getName());
        props.put("partitioner.class", HashPartitioner.class.getName());
        props.put("interceptor.classes", EvenProducerInterceptor.class.getName());
        return props;
    }

    /**
     * Unlike the other query entry points, this one parses the input as plain JSON without
     * decryption. contractBillcode, dataState and oldDataState must all be present, since toString
     * is called on each directly, and a missing key throws NullPointerException. The map is logged
     * under a key that ends with the billcode.
     */
    @Override
    public String getOcContractDetailData(String queryJsonMapStr) {
        Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(queryJsonMapStr, String.class, Object.class);
        if (MapUtil.isEmpty(map)){
            throw new ApiException(SYS_CODE + ".getOcContractDetailData.参数异常");
        }
        String contractBillcode = map.get("contractBillcode").toString();
        String dataState = map.get("dataState").toString();
        String oldDataState = map.get("oldDataState").toString();
        logger.error(SYS_CODE + ".getOcContractDetailData.ch.points.order.state." + contractBillcode, JsonUtil.buildNormalBinder().toJson(map));
        return null;
    }

    @Override
    public String getSgSendgoodsData(String queryJsonMapStr) {
        return null;
    }

    /**
     * Publishes an order snapshot for a contract that is passed in. The OrderPush gets its payment
     * summary and shipment list and is serialised to JSON, then sent with the contract billcode as
     * the record key. "false" is returned only for a null contract. "success" means the send was
     * handed off, not delivered, because sending is asynchronous and send errors are only logged.
     */
    @Override
    public String createOrderForData(OcContractReDomain ocContractDomain) {
        logger.error(SYS_CODE + ".createOrderForData.ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (ocContractDomain == null){
            return "false";
        }
        OcContractReDomain ocContractDomain1 = ocContractDomain;
        OrderPush orderPush = createOrderPush(ocContractDomain1);
        OrderPushPayment orderPushPayment = createOrderPushPayment(ocContractDomain1);
        List<OrderPushSend> OrderPushSendList = createOrderPushSendList(ocContractDomain1);
        orderPush.setOrderPushSendList(OrderPushSendList);
        orderPush.setOrderPushPayment(orderPushPayment);
        String orderPushStr = JsonUtil.buildNormalBinder().toJson(orderPush);
        // getTopic and getProps are each called once for this log line and again for the send, so
        // each publish reads the cached setting four times.
        logger.info(SYS_CODE + ".createOrderForData.order", getTopic() + "$$$$$$$$$$" +getProps() + "$$$$$$$$$$" + orderPushStr);
        sendMessage(getTopic(), orderPush.getContractBillcode(), orderPushStr, getProps());
        return "success";
    }

    /**
     * Publishes on a shipment event. The contract is looked up by the shipment's billcode and
     * tenant, and the first match goes through the same steps as createOrderForData. When no
     * contract is found nothing is sent, yet "success" is still returned. The log key reuses the
     * createOrderForData name.
     */
    public String sendgoodsForData(SgSendgoodsDomain sgSendgoodsDomain) {
        logger.error(SYS_CODE + ".createOrderForData.sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        if (sgSendgoodsDomain == null){
            return "false";
        }
        QueryResult<OcContractReDomain> contractQueryResult = queryContractPageReDomain(sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode());
        if (contractQueryResult != null && ListUtil.isNotEmpty(contractQueryResult.getList())){
            OcContractReDomain ocContractDomain = contractQueryResult.getList().get(0);
            OrderPush orderPush = createOrderPush(ocContractDomain);
            OrderPushPayment orderPushPayment = createOrderPushPayment(ocContractDomain);
            List<OrderPushSend> OrderPushSendList = createOrderPushSendList(ocContractDomain);
            orderPush.setOrderPushSendList(OrderPushSendList);
            orderPush.setOrderPushPayment(orderPushPayment);
            String orderPushStr = JsonUtil.buildNormalBinder().toJson(orderPush);
            logger.info(SYS_CODE + ".createOrderForData.order", getTopic() + "$$$$$$$$$$" +getProps() + "$$$$$$$$$$" + orderPushStr);
            sendMessage(getTopic(), orderPush.getContractBillcode(), orderPushStr, getProps());
        }
        return "success";
    }

    /**
     * Publishes on a refund event, like sendgoodsForData but keyed by the refund's billcode and
     * tenant. No refund fields go into the message; it is rebuilt entirely from the current
     * contract.
     */
    public String ocRefundForData(OcRefundDomain ocRefundDomain) {
        logger.error(SYS_CODE + ".createOrderForData.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (ocRefundDomain == null){
            return "false";
        }
        QueryResult<OcContractReDomain> contractQueryResult = queryContractPageReDomain(ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode());
        if (contractQueryResult != null && ListUtil.isNotEmpty(contractQueryResult.getList())){
            OcContractReDomain ocContractDomain = contractQueryResult.getList().get(0);
            OrderPush orderPush = createOrderPush(ocContractDomain);
            OrderPushPayment orderPushPayment = createOrderPushPayment(ocContractDomain);
            List<OrderPushSend> OrderPushSendList = createOrderPushSendList(ocContractDomain);
            orderPush.setOrderPushSendList(OrderPushSendList);
            orderPush.setOrderPushPayment(orderPushPayment);
            String orderPushStr = JsonUtil.buildNormalBinder().toJson(orderPush);
            logger.info(SYS_CODE + ".createOrderForData.order", getTopic() + "$$$$$$$$$$" +getProps() + "$$$$$$$$$$" + orderPushStr);
            sendMessage(getTopic(), orderPush.getContractBillcode(), orderPushStr, getProps());
        }
        return "success";
    }


    /**
     * Gets a producer from ProducerSingleton with the given properties and sends one keyed record.
     * Exceptions while getting the producer or calling send are caught and logged, not rethrown,
     * so callers cannot detect a failed publish.
     */
    public void sendMessage(String topic, String key, String message, Properties props) {
        try {
            Producer<String, String> producer = ProducerSingleton.getInstance(props);
            ProducerRecord<String, String> record = new ProducerRecord<>(topic, key, message);
            // Kafka calls the callback once per record when the send completes. On success
            // exception is null and metadata gives the partition and offset. On failure only the
            // exception is logged.
            producer.send(record, new Callback() {
                @Override
                public void onCompletion(RecordMetadata metadata, Exception exception) {
                    if (exception == null) {
                        logger.info(SYS_CODE, "发送成功： topic：" + metadata.topic() + " partition："
                                + metadata.partition() + " offset：" + metadata.offset());
                    } else {
                        logger.error("发送失败", exception);
                    }
                }
            });
        } catch (Exception e) {
            logger.error(SYS_CODE, "KafkaProducer初始化或发送异常", e);
        }

    }



    /**
     * Builds the full order message from a contract and up to four remote lookups: settlement,
     * user info, channel clearing and app environment. A lookup that returns null or an empty list
     * leaves its fields unset. The contract type and data state codes are turned into fixed
     * labels. The goods lines always take their Nprice from the base price, and the goods list is
     * always set, even if empty.
     */
    private OrderPush createOrderPush(OcContractReDomain ocContractReDomain){
        OrderPush orderPush = new OrderPush();
        orderPush.setContractBbillcode(ocContractReDomain.getContractBbillcode());
        orderPush.setContractBillcode(ocContractReDomain.getContractBillcode());
        orderPush.setContractNbillcode(ocContractReDomain.getContractNbillcode());
        orderPush.setContractInmoney(ocContractReDomain.getDataBmoney());
        orderPush.setDataBmoney(ocContractReDomain.getPricesetRefrice());
        orderPush.setGoodsNum(ocContractReDomain.getGoodsNum());
        orderPush.setGoodsReceiptMem(ocContractReDomain.getGoodsReceiptMem());
        orderPush.setGoodsReceiptPhone(ocContractReDomain.getGoodsReceiptPhone());
        orderPush.setGoodsReceiptArrdess(ocContractReDomain.getGoodsReceiptArrdess());
        orderPush.setMemberBname(ocContractReDomain.getMemberBname());
        orderPush.setGmtCreate(ocContractReDomain.getGmtCreate());
        // Only the codes "00", "41" and "40" map to labels, and any other type leaves contractType
        // unset. getContractType must be non-null, since equals is called on it.
        if (ocContractReDomain.getContractType().equals("00")){
            orderPush.setContractType("实物订单");
        }
        else if (ocContractReDomain.getContractType().equals("41")){
            orderPush.setContractType("虚拟订单");
        }
        else if (ocContractReDomain.getContractType().equals("40")){
            orderPush.setContractType("京东vop");
        }
        // The switch unboxes dataState, so a null state throws NullPointerException. Codes -1, 1,
        // 2, 3, 4, 5 and 8 get labels, and any other code leaves the state unset.
        switch (ocContractReDomain.getDataState()){
            //已取消
            case -1:
                orderPush.setDataState("已取消");
                break;
            //待付款
            case 1:
                orderPush.setDataState("待付款");
                break;
            //待发货
            case 2:
                orderPush.setDataState("待发货");
                break;
            //全部发货
            case 3:
                orderPush.setDataState("已发货");
                break;
            //全部收货
            case 4:
                orderPush.setDataState("已收货");
                break;
            //交易成功
            case 5:
                orderPush.setDataState("交易成功");
                break;
            //部分发货
            case 8:
                orderPush.setDataState("部分发货");
                break;
            default:
                break;
        }
        // This uses the same one-row ORMEMO settlement query as createOrderCall, so both outputs
        // report the same settlement.
        QueryResult<OcContractSettlDomain> settlDomainQueryResult = queryContractSettlPage(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode());
        if (ListUtil.isNotEmpty(settlDomainQueryResult.getList())){
            OcContractSettlDomain ocContractSettlDomain = settlDomainQueryResult.getList().get(0);
            orderPush.setGmtCreateMemo(ocContractSettlDomain.getGmtCreate());
            orderPush.setMemberName(ocContractSettlDomain.getMemberName());
            orderPush.setContractSettlOpem(ocContractSettlDomain.getContractSettlOpemo());
        }
        orderPush.setMemberMname(ocContractReDomain.getMemberCname());
        // The member's code serves as userinfoCode, and only the first user's phone is used.
        QueryResult<UmUserinfoReDomainBean> userinfoQueryResult = queryUserinfoPage(ocContractReDomain.getMemberCcode(), ocContractReDomain.getTenantCode());
        if (userinfoQueryResult != null && ListUtil.isNotEmpty(userinfoQueryResult.getList())){
            orderPush.setMemberMphone(userinfoQueryResult.getList().get(0).getUserinfoPhone());
        }
        orderPush.setContractObillcode(ocContractReDomain.getContractObillcode());
        // Payment clearing records are matched by contractBbillcode as businessOrderno. The bank
        // sequence and the clearing sequence number both come from the first record.
        QueryResult<CmChannelClear> channelClearQueryResult = queryChannelClearPage(ocContractReDomain.getContractBbillcode(), ocContractReDomain.getTenantCode());
        if (channelClearQueryResult != null && ListUtil.isNotEmpty(channelClearQueryResult.getList())){
            orderPush.setOrderBankseq(channelClearQueryResult.getList().get(0).getOrderBankseq());
            orderPush.setChannelClearSeqno(channelClearQueryResult.getList().get(0).getChannelClearSeqno());
        }
        // The app environment is looked up by the contract's appmanageIcode as proappCode, and its
        // environment name fills the proappEnvType field.
        QueryResult<TmProappEnv> proappEnvQueryResult = queryProappEnvPage(ocContractReDomain.getAppmanageIcode(), ocContractReDomain.getTenantCode());
        if (proappEnvQueryResult != null && ListUtil.isNotEmpty(proappEnvQueryResult.getList())){
            orderPush.setProappEnvType(proappEnvQueryResult.getList().get(0).getProappEnvName());
        }
        List<OrderPushGoods> orderPushGoodsList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        logger.info("goodsList" + goodsList);
        if (ListUtil.isNotEmpty(goodsList)){
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList){
                OrderPushGoods orderPushGoods = new OrderPushGoods();
                orderPushGoods.setGoodsName(ocContractGoodsDomain.getGoodsName());
                orderPushGoods.setSkuName(ocContractGoodsDomain.getSkuName());
                orderPushGoods.setPricesetInsideprice(ocContractGoodsDomain.getPricesetInsideprice());
                orderPushGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetBaseprice());
                orderPushGoods.setPricesetMakeprice(ocContractGoodsDomain.getPricesetMakeprice());
                orderPushGoods.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                orderPushGoods.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
                orderPushGoods.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
                orderPushGoods.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                orderPushGoodsList.add(orderPushGoods);
            }
        }
        orderPush.setOrderPushGoodsList(orderPushGoodsList);
        return orderPush;
    }


    /**
     * Returns null without calling out when either code is empty. createOrderPush checks for that
     * null.
     */
    private QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(String userinfoCode, String tenantCode) {
        if (StringUtils.isEmpty(userinfoCode) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryUserinfoPage.null");
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        HashMap<String, Object> map = new HashMap<>();
        map.put("userinfoCode",userinfoCode);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomainBean.class);
    }

    /*
        支付
     */
    private QueryResult<CmChannelClear> queryChannelClearPage(String businessOrderno, String tenantCode) {
        if (StringUtils.isEmpty(businessOrderno) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryChannelClearPage.null");
            return null;
        }
        String apiCode = "cm.channelClear.querychannelClearPage";
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessOrderno",businessOrderno);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, CmChannelClear.class);
    }

    /**
     * Returns null without calling out when either code is empty. createOrderPush checks for that
     * null.
     */
    private QueryResult<TmProappEnv> queryProappEnvPage(String proappCode, String tenantCode) {
        if (StringUtils.isEmpty(proappCode) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryProappEnvPage.null");
            return null;
        }
        String apiCode = "tm.proapp.queryProappEnvPage";
        HashMap<String, Object> map = new HashMap<>();
        map.put("proappCode",proappCode);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, TmProappEnv.class);
    }

    /**
     * Follows the same three-stage payment-method rules as createOrderCallDetail, with the same
     * preconditions on opemo, dataBmoney and pricesetRefrice. It differs in not copying
     * contractSettlBlance and in carrying contractRemark as buyerMemo. A change to either method's
     * rules should be mirrored in the other, so the call view and the pushed message agree.
     */
    private OrderPushPayment createOrderPushPayment(OcContractReDomain contract) {
        OrderPushPayment orderPushPayment = new OrderPushPayment();
        orderPushPayment.setPricesetRefrice(contract.getPricesetRefrice());
        orderPushPayment.setPricesetRefrice2(contract.getPricesetRefrice());
        orderPushPayment.setPricesetRefrice3(BigDecimal.ZERO);
        orderPushPayment.setContractInmoney(contract.getContractInmoney());
        orderPushPayment.setDataBmoney(contract.getDataBmoney());
        orderPushPayment.setGoodsPmoney(contract.getGoodsPmoney());
        orderPushPayment.setBuyerMemo(contract.getContractRemark());
        orderPushPayment.setGoodsLogmoney(contract.getGoodsLogmoney());
        List<OcContractSettlDomain> ocContractSettlList = contract.getOcContractSettlList();
        if (ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList){
                if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())){
                    if (ocContractSettlDomain.getContractSettlOpemo().contains("wechat")){
                        orderPushPayment.setPrice(ocContractSettlDomain.getContractSettlPmoney());
                        orderPushPayment.setContractSettlOpemo("wechat");
                    }
                    if (ocContractSettlDomain.getContractSettlOpemo().contains("alipay")){
                        orderPushPayment.setPrice(ocContractSettlDomain.getContractSettlPmoney());
                        orderPushPayment.setContractSettlOpemo("alipay");
                    }
                }
            }
        }
        if (StringUtils.isBlank(orderPushPayment.getContractSettlOpemo()) && contract.getDataBmoney().compareTo(BigDecimal.ZERO) == 0 && contract.getPricesetRefrice().compareTo(BigDecimal.ZERO) > 0){
            orderPushPayment.setContractSettlOpemo("ORMEMO");
        }
        if (StringUtils.isBlank(orderPushPayment.getContractSettlOpemo()) && ListUtil.isEmpty(ocContractSettlList) && !contract.getContractBillcode().equals(contract.getContractBbillcode()) && contract.getDataBmoney().compareTo(BigDecimal.ZERO) > 0){
            orderPushPayment.setContractSettlOpemo("wechat");
            orderPushPayment.setPrice(contract.getDataBmoney());
        }
        return orderPushPayment;
    }

    /**
     * 发货单
     */
    private List<OrderPushSend> createOrderPushSendList(OcContractReDomain contract) {
        // Returns an empty list, never null, when the contract has no shipments. Each shipment
        // gets the fixed package mode label and its own goods lines, mapped with base-price Nprice
        // like createOrderPush. A shipment without goods is logged and given an empty goods list.
        List<OrderPushSend> orderPushSendList = new ArrayList<>();
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = querySgSendgoodsPage(contract.getContractBillcode(), contract.getTenantCode());
        if (sgSendgoodsReDomainQueryResult != null && ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())){
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainQueryResult.getList()){
                logger.error("$$ sgSendgoodsReDomain", sgSendgoodsReDomain);
                OrderPushSend orderPushSend = new OrderPushSend();
                orderPushSend.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
                orderPushSend.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                orderPushSend.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
                orderPushSend.setMemberCname(sgSendgoodsReDomain.getMemberCname());
                orderPushSend.setGoodsReceiptMem(sgSendgoodsReDomain.getGoodsReceiptMem());
                orderPushSend.setGoodsReceiptArrdess(sgSendgoodsReDomain.getGoodsReceiptArrdess());
                orderPushSend.setGoodsReceiptPhone(sgSendgoodsReDomain.getGoodsReceiptPhone());
                orderPushSend.setMemberBname(sgSendgoodsReDomain.getMemberBname());
                orderPushSend.setGmtCreate(sgSendgoodsReDomain.getGmtCreate());
                orderPushSend.setPackageName(sgSendgoodsReDomain.getPackageName());
                orderPushSend.setPackageBillno(sgSendgoodsReDomain.getPackageBillno());
                orderPushSend.setPackageMode("快递");
                List<OrderPushGoods> orderPushSendGoodsList = new ArrayList<>();
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)){
                    for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList){
                        OrderPushGoods orderPushGoods = new OrderPushGoods();
                        orderPushGoods.setGoodsName(sgSendgoodsGoodsDomain.getGoodsName());
                        orderPushGoods.setSkuName(sgSendgoodsGoodsDomain.getSkuName());
                        orderPushGoods.setPricesetInsideprice(sgSendgoodsGoodsDomain.getPricesetInsideprice());
                        orderPushGoods.setPricesetNprice(sgSendgoodsGoodsDomain.getPricesetBaseprice());
                        orderPushGoods.setPricesetMakeprice(sgSendgoodsGoodsDomain.getPricesetMakeprice());
                        orderPushGoods.setPricesetAsprice(sgSendgoodsGoodsDomain.getPricesetAsprice());
                        orderPushGoods.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum());
                        orderPushGoods.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney());
                        orderPushGoods.setPricesetRefrice(sgSendgoodsGoodsDomain.getPricesetRefrice());
                        orderPushSendGoodsList.add(orderPushGoods);
                    }
                }
                else {
                    logger.error(SYS_CODE + ".sgSendgoodsGoodsDomainList.null");
                }
                orderPushSend.setOrderPushGoodsList(orderPushSendGoodsList);
                orderPushSendList.add(orderPushSend);
            }
        }
        return orderPushSendList;
    }


    /**
     * Builds the same producer properties as getProp without registering the interceptor, and has
     * the same requirement that the four numeric keys be present. This is the variant the publish
     * methods pass to sendMessage.
     */
    private Properties getProps() {
        Properties props = new Properties();
        String bootstrapServers = getDdFlagPlus("2021062400000001", "bootstrapServers", "bootstrapServers");
        if (StringUtils.isEmpty(bootstrapServers)) {
            logger.error(SYS_CODE + ".kafka-getProps.null");
        }
        JSONObject jsonObject = JSONUtil.parseObj(bootstrapServers);
        Map<String, Object> jsonToMap = (Map<String, Object>)jsonObject.toBean(Map.class);
        logger.error("DataCHCallDataCenterServiceImpl.getOcContractDetailData.getProps", JsonUtil.buildNormalBinder().toJson(jsonToMap));
        props.put("bootstrap.servers", jsonToMap.get("bootstrap.servers"));
        props.put("acks", jsonToMap.get("acks"));
        props.put("retries", Integer.valueOf(jsonToMap.get("retries").toString()).intValue());
        props.put("batch.size", Integer.valueOf(jsonToMap.get("batch.size").toString()).intValue());
        props.put("linger.ms", Integer.valueOf(jsonToMap.get("linger.ms").toString()).intValue());
        props.put("buffer.memory", Integer.valueOf(jsonToMap.get("buffer.memory").toString()).intValue());
        props.put("key.serializer", StringSerializer.class.getName());
        props.put("value.serializer", StringSerializer.class.getName());
        props.put("partitioner.class", HashPartitioner.class.getName());
        return props;
    }

    /**
     * The topic is the "topic" entry of the same cached JSON that holds the producer settings. A
     * missing entry throws NullPointerException at toString.
     */
    private String getTopic() {
        String bootstrapServers = getDdFlagPlus("2021062400000001", "bootstrapServers", "bootstrapServers");
        if (StringUtils.isEmpty(bootstrapServers)) {
            logger.error(SYS_CODE + ".kafka-getProps.null");
        }
        JSONObject jsonObject = JSONUtil.parseObj(bootstrapServers);
        Map<String, Object> jsonToMap = (Map<String, Object>)jsonObject.toBean(Map.class);
        return jsonToMap.get("topic").toString();
    }

    /**
     * 合同
     */
    private QueryResult<OcContractReDomain> queryContractPageReDomain(String contractBillcode, String tenantCode) {
        if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(tenantCode)){
            logger.error(SYS_CODE + ".queryContractPageReDomain.null");
            return null;
        }
        String apiCode = "oc.contract.queryContractPageReDomain";
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractBillcode",contractBillcode);
        map.put("tenantCode",tenantCode);
        map.put("childFlag", true);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }



}
