package com.talvibex.laser.service.exdate.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.OcReorderDomain;
import com.talvibex.laser.service.exdate.domain.ResourceStockDomain;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";
/**
 * impl 信用支出收款
 * @return 结果
 */
    @Override
    public String saveCreditSpending(OcContractDomain ocContractDomain){
        // Callers get the string "success" or "error" rather than an exception; a null contract
        // ends here before any login or remote call.
        if(null==ocContractDomain){
            this.logger.error(SYS_CODE +".saveCreditSpending", "isnull");
            return "error";
        }
        this.logger.error(SYS_CODE +".saveCreditSpending：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        String tenantCode = ocContractDomain.getTenantCode();

        //登陆
        String cookies = DmUtil.checkLogin( tenantCode);
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE +".saveCreditSpending，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }

        String url = FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE +".saveCreditSpending，urk", "地址为空");
            return "error";
        }

        // Only settlement lines whose balance type is "CRP" and whose amount is non-null count.
        // Their amounts are summed into one receipt, e.g. 300 + 200 gives a single bill of 500.
        boolean isNotPut = true;
        BigDecimal Money = BigDecimal.ZERO;
        //查询合同结算扣款信息
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlList){
            if(null != ocContractSettlDomain.getContractSettlBlance() && "CRP".equals(ocContractSettlDomain.getContractSettlBlance()) && null != ocContractSettlDomain.getContractSettlGmoney()){
                Money = Money.add(ocContractSettlDomain.getContractSettlGmoney());
                isNotPut = false;
            }
        }
        // With no qualifying line, nothing is posted and the call counts as successful.
        if(isNotPut){
            //没有信用支出直接返回成功
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");

        // LinkedHashMap keeps the JSON keys in insertion order, so the request body lists them as
        // they are put here.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);

        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        // FID "0" together with the contract bill code as FBillNo makes up the bill header sent to
        // the K3Cloud save call.
        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKDLX09_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());


        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);

        mapStr1.put("FPAYUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);



        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);

        mapStr1.put("FSETTLERATE","1");


        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber","100");
        mapStr1.put("FSETTLEORGID", mapStr7);

        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);

        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);

        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEERID", mapStr10);


        mapStr1.put("FDOCUMENTSTATUS", "Z");


        mapStr1.put("FBUSINESSTYPE", "1");

        mapStr1.put("FISINIT", false);

        mapStr1.put("FEXCHANGERATE", "1");

        mapStr1.put("FCancelStatus","A");

        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber","PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);

        mapStr1.put("FIsWriteOff", false);

        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber","PRE001");
        mapStr1.put("FSETTLEMAINBOOKID",mapStr12);

        List<Map<String, Object>> list = new ArrayList<>();
        // A single entry row carries the whole summed amount. The same total goes into the total,
        // receivable, local and unverified amount fields.
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID",mapStr14);

        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID",mapStr15);

        mapStr13.put("FRECTOTALAMOUNTFOR",Money);

        mapStr13.put("FRECAMOUNTFOR_E",Money);


        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);

        mapStr13.put("FRECAMOUNT_E",Money);
        mapStr13.put("FPOSTDATE",new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT",Money);
        mapStr13.put("FCreditTypeNew","常规授信");
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        // Errors and normal traces both go through logger.error in this class, so the payload is
        // logged at error level.
        this.logger.error(SYS_CODE +".推送信用支出收款单信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        String returnResults = null;
        try {

            //执行访问获取结果
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap),cookies);


            this.logger.error(SYS_CODE +".推送信用支出收款单返回结果" + JsonUtil.buildNonDefaultBinder().toJson(returnResults));


            //解析结果判断是否成功
            String Logger = "推送信用支出收款单：";

            // Only the outcome of CheckreturnResults decides success. Any exception during the
            // post or parse is logged with the payload and reported as "error".
            Boolean isReturnResultsSuccess = CheckreturnResults(returnResults,Logger);
            if(isReturnResultsSuccess){
                return "success";
            }else {
                return "error";

            }


        } catch (Exception e) {

            this.logger.error(SYS_CODE +".推送信用支出收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);

            return "error";

        }

    }
    @Override
    public String queryStatement(Map<String, Object> paramMap)  throws ApiException{
        // Start and end dates and the paging fields must be present as keys. A missing key returns
        // null without calling the remote service; the values themselves are not checked.
        if (!paramMap.containsKey("sSDate") || !paramMap.containsKey("sEDate")) {
            this.logger.error(SYS_CODE + ".queryStatement，date", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        if (!paramMap.containsKey("StartRow") || !paramMap.containsKey("Limit")) {
            this.logger.error(SYS_CODE + ".queryStatement，paging", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }

        if (!paramMap.containsKey("tenantCode") || !paramMap.containsKey("tenantCode")) {
            this.logger.error(SYS_CODE + ".queryStatement，tenantCode", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
       String  tenantCode = (String) paramMap.get("tenantCode");

        //账套登陆
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".queryStatement，cookies", "请求失败，请查看登录失败原因");
            return null;
        }

        String url = FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {

            this.logger.error(SYS_CODE + ".queryStatement，urk", "地址为空");
            return null;
        }

        //获取接口user账套id
        String DBID = FlagSettingUtils.getUrl(tenantCode, "DBID", "DBID");
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> map1 = new HashMap<>();
        map1.put("DBID", DBID);
        map1.put("sSDate", paramMap.get("sSDate"));
        map1.put("sEDate", paramMap.get("sEDate"));
        map1.put("sCustNo", paramMap.get("sCustNo"));
        map1.put("StartRow", paramMap.get("StartRow"));
        map1.put("Limit", paramMap.get("Limit"));
        map.put("parameter", map1);
        String returnResults = null;
        try {

            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.cashFlow, JsonUtil.buildNormalBinder().toJson(map),cookies);
            String Logger = "客户对账单查询：";

            Boolean isReturnResultsSuccess = CheckreturnResultsIsSuccess(returnResults,Logger);

            if(isReturnResultsSuccess){

                // A successful check whose body has no "Result" is logged and falls through to
                // return null.
                Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);

                if (null != returnResultsMap.getOrDefault("Result", null)) {
                    Map<String, Object> resultMap = (Map<String, Object>) returnResultsMap.get("Result");
                    JSONObject jsonObject = new JSONObject();
                    // The total comes from the remote RowCount, with "0" when it is missing. It is
                    // not the size of the returned page.
                    jsonObject.put("total", resultMap.getOrDefault("RowCount", "0"));

                    String toJson = JsonUtil.buildNormalBinder().toJson(resultMap.getOrDefault("Data", "[]"));
                    logger.info(SYS_CODE + ".queryStatement.returnResultsMap.客户对账单查询", toJson);
                    // Rows are read back as maps, and their amount fields are replaced with
                    // BigDecimal values in place so the returned list carries numbers.
                    List<Map<String, Object>> resultList = JsonUtil.buildNonDefaultBinder().getJsonToList(toJson, Map.class);
                    BigDecimal fcreditAmountNum = BigDecimal.ZERO;
                    BigDecimal freceiveAmountNum= BigDecimal.ZERO;
                    BigDecimal foccupyAmountNum= BigDecimal.ZERO;

                    BigDecimal start = BigDecimal.ZERO;

                    BigDecimal end = BigDecimal.ZERO;


                    if(null != resultList && resultList.size()!= 0){
                        int i = 0;
                        for (Map<String, Object> stringObjectMap : resultList) {
                            // Each amount is cast to String. A non-string value throws
                            // ClassCastException, which the outer catch turns into a null return.
                            // A missing field counts as 0.
                            BigDecimal fcreditAmount= new BigDecimal((String) stringObjectMap.getOrDefault("FCreditAmount", "0"));
                            fcreditAmountNum= fcreditAmountNum.add(fcreditAmount);
                            BigDecimal  freceiveAmount = new BigDecimal((String) stringObjectMap.getOrDefault("FReceiveAmount", "0"));
                            freceiveAmountNum =    freceiveAmountNum.add(freceiveAmount);
                            BigDecimal foccupyAmount = new BigDecimal((String) stringObjectMap.getOrDefault("FOccupyAmount", "0"));
                            stringObjectMap.put("FCreditAmount", fcreditAmount);
                            stringObjectMap.put("FReceiveAmount",freceiveAmount);
                            stringObjectMap.put("FOccupyAmount", foccupyAmount);

                            // FID mirrors FBILLNO, or is empty when there is no bill number.
                            stringObjectMap.put("FID",stringObjectMap.getOrDefault("FBILLNO","")) ;

                            // The opening balance comes from the first row only: occupied plus
                            // credit minus received. For example 100 + 20 - 5 gives a start of
                            // 115.
                            if(i == 0){

                                start = start.add(foccupyAmount);

                                start = start.add(fcreditAmount);

                                start = start.subtract(freceiveAmount);


                                jsonObject.put("start",start);
                            }


                            // The closing balance is the last row's occupied amount alone. With a
                            // single row, start and end both come from that row.
                            if(i == (resultList.size()-1) ){
                                end = end.add(foccupyAmount);
                                jsonObject.put("end",foccupyAmount);
                            }
                            i++;
                        }



                    }
                    // Credit and received are page-wide sums sent as doubles. "foccupyAmountNum"
                    // is the closing value, not a sum.
                    jsonObject.put("fcreditAmountNum",fcreditAmountNum.doubleValue());
                    jsonObject.put("freceiveAmountNum",freceiveAmountNum.doubleValue());
                    jsonObject.put("foccupyAmountNum",end.doubleValue());

                    // Balance is closing minus opening. With start 115 and a last-row occupied
                    // amount of 130, the balance is 15. An empty page leaves both at zero and
                    // omits the "start" and "end" keys.
                    BigDecimal balance =  end.subtract(start);
                    jsonObject.put("balance",balance);
                    jsonObject.put("list", resultList);
                    return jsonObject.toJSONString();
                } else {
                    this.logger.error(SYS_CODE + ".queryStatement.returnResultsMap", JsonUtil.buildNonDefaultBinder().toJson(returnResultsMap));
                }
            }else{
                this.logger.error(SYS_CODE + "queryStatement.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults));
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "queryStatement.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults),e);
        }
        // Every failure path after validation ends here with null.
        return null;
    }

    @Override
    public String saveLockInventory(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            this.logger.error(SYS_CODE + ".saveLockInventory", "ocContractDomain is null");
            return "error";
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // Lines with goods origin "8" only decide whether to go on. If there are none, the call
        // returns "success" without touching stock.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsOrigin()) && StringUtils.equals("8", ocContractGoodsDomain.getGoodsOrigin())) {
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            }
        }
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocContractGoodsDomainList", "不是组合商品不处理");
            return "success";
        }


        List<ResourceStockDomain> resourceGoodsList = new ArrayList<>();
        // Every line of goodsList is converted here, not only the origin-"8" lines collected
        // above.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            //生成resourceStockChannel
            ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
            resourceStockDomain.setSkuOldcode(ocContractGoodsDomain.getSkuOldcode());
            resourceStockDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
            resourceStockDomain.setSpuCode(ocContractGoodsDomain.getSpuCode());
            resourceStockDomain.setGoodsOldcode(ocContractGoodsDomain.getGoodsOldcode());
            resourceStockDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());

            resourceStockDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
            resourceStockDomain.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
            resourceStockDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
            resourceStockDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
            resourceStockDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
            resourceStockDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
            //编辑方式 2：订单锁定库存
            resourceStockDomain.setEditWay("2");
            resourceGoodsList.add(resourceStockDomain);
        }

        //更新库存
        Map<String, Object> StockMap = new HashMap<>();
        // The list is sent as a JSON string under "resourceGoodsList", not as objects.
        StockMap.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));
        String occReorderStr = null;
        try {
            // A failed internal call is only logged. occReorderStr stays null and the empty check
            // below returns "error".
            occReorderStr = (String) this.getInternalRouter().inInvoke("rs.resource.updateResourceStockChannelByOrder", StockMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveLockInventory.occReorderStr", JsonUtil.buildNormalBinder().toJson(StockMap));
        }
        if (StringUtils.isEmpty(occReorderStr)) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        // The reply only has to parse into an OcReorderDomain; none of its fields are checked
        // before returning "success".
        OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(occReorderStr, OcReorderDomain.class);
        if (null == ocReorderDomain) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocReorderDomain", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }

        return "success";
    }
}
