/*
 * Runs batch jobs for mall orders, contracts, gifts and dealer users, each of which builds
 * JSON-encoded filter maps and calls remote services through internalInvoke. The two export jobs
 * share exportData, which queries orders, adds a payment serial number to online ones from
 * channel-clear records, and writes one CSV row per order line through assContractMap. After the
 * file is written, exportData marks every exported order with dataStatestr "4". The other jobs
 * take order codes back from an external system and move those orders forward, roll back unpaid or
 * old orders, mark the goods of expired gifts as sold out, switch contract states, send warning
 * messages to gift users, and batch-update dealer sync flags. No state is kept between calls apart
 * from the SYS_CODE prefix.
 */
package com.talvibex.laser.service.rpa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.rpa.model.GtGift;
import com.talvibex.laser.service.rpa.model.GtGiftUser;
import com.talvibex.laser.service.rpa.model.MnsMnslistDomain;
import com.talvibex.laser.service.rpa.model.OcContract;
import com.talvibex.laser.service.rpa.model.OcContractGoodsDomain;
import com.talvibex.laser.service.rpa.model.OcContractReDomain;
import com.talvibex.laser.service.rpa.model.RsResourceGoodsReDomain;
import com.talvibex.laser.service.rpa.model.SpScontract;
import com.talvibex.laser.service.rpa.model.UmUserinfo;
import com.talvibex.laser.service.rpa.service.RpaOrderService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Methods keep their parameter maps local and share no mutable fields, so the jobs do not depend
 * on one another's call order; logger, internalInvoke and sendReSupObject come from
 * BaseServiceImpl.
 */
public class RpaOrderServiceImpl extends BaseServiceImpl implements RpaOrderService {

    /**
     * Prefix used in log tags and as the code of every ApiException thrown here.
     */
    protected String SYS_CODE = "hdbrpa.RpaOrderServiceImpl";

    /**
     * 1.线上订单导出
     */
    @Override
    public void exportOrderToHDBXs() {
        logger.error(SYS_CODE + ".exportOrderToHDBXs", "进入导出线上商城订单！！！");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", "2020063000000001");
        // Comma-separated values pass several accepted values in one filter field.
        paramMap.put("contractPmode", "0,3"); //0,线上
        // exportData later sets each exported order's dataStatestr to "4", which takes it out of
        // this "3" filter value.
        paramMap.put("dataStatestr", "3");
        // Only the online export narrows by dataState; the offline export leaves it out, so
        // offline orders with any dataState can match.
        paramMap.put("dataState", "1");
        paramMap.put("childFlag", "1");
        paramMap.put("contractType", "00,08");
        paramMap.put("goodsProFlag", "0");
        paramMap.put("packFlag","0");
        Map<String, Object> map = new HashMap<String, Object>();
        // The remote query expects the whole filter as one JSON string under the key "map".
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            // true turns on the channel-clear lookup that fills the first CSV column with a
            // payment serial number.
            exportData(map,true);
        } catch (IOException e) {
            // An IOException while writing the file is printed and swallowed here, so the caller
            // sees no error; because it leaves exportData before the write-back loop, those orders
            // keep dataStatestr "3" and are picked up again on the next run.
            e.printStackTrace();
        }
    }

    /**
     * 2.线下订单导出
     */
    @Override
    public void exportOrderToHDBXx() {
        logger.error(SYS_CODE + ".exportOrderToHDBXx", "进入导出线下商城订单！！！");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", "2020063000000001");
        paramMap.put("contractPmode", "1,2"); //1，线下 2信用额度
        paramMap.put("dataStatestr", "3");
        paramMap.put("childFlag", "1");
        paramMap.put("contractType", "00,08");
        paramMap.put("goodsProFlag", "0");
        paramMap.put("packFlag","0");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            // false skips the channel-clear lookup, so the first column shows whatever memo the
            // order already carries, or stays empty.
            exportData(map,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 3.外部系统返回订单同步商城
     */
    @Override
    public String synchronousOrder(String orderJsonStr) {
        // A blank input is rejected before any parsing or remote call.
        if (StringUtils.isBlank(orderJsonStr))
            throw new ApiException(SYS_CODE, "参数不能为空！");
        logger.error("orderJsonStr",orderJsonStr);
        // Input is a JSON array of objects, each carrying the mall order code contractBillcode and
        // the external code contractNbillcode.
        JSONArray jsonArray = JSONArray.json2array(orderJsonStr);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put("tenantCode", "2020063000000001");
        Map<String, String> dataStateMap = new HashMap<String, String>();
        // First pass: checks every entry before any update. If any entry has a blank code or an
        // unknown order, the method throws and no order is changed.
        for (JSONObject jsonObject : jsonArray) {
            String contractBillcode = jsonObject.getString("contractBillcode");
            String contractNbillcode = jsonObject.getString("contractNbillcode");
            if (!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(contractNbillcode)) {
                tempMap.put("contractBillcode", contractBillcode);
                // tempMap is reused across entries; only contractBillcode changes, so each lookup
                // sends the fixed tenant plus the current code.
                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(tempMap));
                String orderStr = internalInvoke("oc.contract.getContractModelByCodes", paramMap);
                if (StringUtils.isBlank(orderStr))
                    throw new ApiException(SYS_CODE, "商城订单号不存在！");
                OcContract contract = JsonUtil.buildNormalBinder().getJsonToObject(orderStr, OcContract.class);
                // Stores each order's payment mode under its mall code for the second pass;
                // repeated codes in the input simply overwrite the same key.
                dataStateMap.put(contract.getContractBillcode(), contract.getContractPmode());
            } else {
                throw new ApiException(SYS_CODE, "商城订单号/外部订单号为空！");
            }
        }
        // paramMap is switched from the nested "map" form used by the lookup to flat keys for the
        // update calls.
        paramMap.clear();
        paramMap.put("tenantCode", "2020063000000001");
        Map map = new HashMap();
        // Second pass: the entries are already validated, so each one is updated, then advanced if
        // needed, then changed in state.
        for (JSONObject jsonObject : jsonArray) {
            paramMap.put("contractBillcode", jsonObject.getString("contractBillcode"));
            paramMap.put("contractNbillcode", jsonObject.getString("contractNbillcode"));
            try {
                //1)根据外部订单更新商城外部单号
                internalInvoke("oc.contract.updateContractContractNbillcode", paramMap);
                //附询传值只需要订单合同号和租户
                paramMap.remove("contractNbillcode");
                // The flow call below reads contractBillcode and tenantCode as flat keys and gets
                // an explicit null "map".
                paramMap.put("map",null);
                //2)非线上支付的订单推进流程
                if (!"0".equals(dataStateMap.get(jsonObject.getString("contractBillcode")))) {
                    // Orders whose stored payment mode is "0" skip this step. For example, a mode
                    // "1" order is advanced and a mode "0" order is not.
                    internalInvoke("oc.contractEngine.sendContractNext", paramMap);
                }
                //3)修改订单状态
                try {
                    // Requests a state change from 1 to 2. At this point paramMap holds
                    // tenantCode, contractBillcode, the null "map" and both state keys, and all of
                    // them are serialized into the nested "map" below.
                    paramMap.put("oldDataState",1);
                    paramMap.put("dataState",2);
                    // The outer map is reused for every entry, and its "map" value is overwritten
                    // each time.
                    map.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
                    internalInvoke("oc.contract.updateContractStateByCode",map);
                } catch (Exception e) {
                    // A failed state change is only logged, and processing goes on with the next
                    // entry.
                    logger.error(SYS_CODE + ".updateContractStateByCode", "修改状态失败！");
                }
            } catch (Exception e) {
                // A failure in step 1 or 2 stops the loop. Entries handled before it keep their
                // updates, because nothing is undone here.
                throw new ApiException(SYS_CODE, "更新商城订单失败！");
            }
        }
        return "success";
    }

    /**
     * 4.查询支付时间早于当前时间的订单并回退
     */
    @Override
    public void sendSavePayBack(Object dataState) {
        // Filter: payment date before now, the caller's dataState, dataStatestr of 1 or 2, and
        // offline payment mode "1".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractPaydateQend", new Date()); //支付时间小于当前时间
        map.put("dataState",dataState);     //商城订单状态
        map.put("dataStatestr", "1,2");
        map.put("contractPmode","1");       //线下支付
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String ocContractJson = internalInvoke("oc.contract.queryContractPage", paramMap);
        // The result is parsed without element types, so its list holds generic maps. The next
        // line serializes the list again and parses it into typed OcContract objects.
        SupQueryResult<OcContract> queryOcContractJsonResult = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
        List<OcContract> queryOcContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()), OcContract.class);
        // With no matching orders there is nothing to roll back.
        if (null == queryOcContractList || ListUtil.isEmpty(queryOcContractList)) {
            return;
        }
        // Each order is rolled back in its own call, so a failure is logged and the remaining
        // orders are still processed.
        for (OcContract ocContract : queryOcContractList) {
            try {
                // paramMap is cleared so the query's "map" filter does not go along with the
                // rollback call.
                paramMap.clear();
                paramMap.put("contractBillcode", ocContract.getContractBillcode());
                paramMap.put("tenantCode", ocContract.getTenantCode());
                paramMap.put("map", null);
                internalInvoke("oc.contractEngine.sendContractBack", paramMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSavePayBack", e);
            }
        }
    }

    /**
     * 查询订单，生成CSV导出文件，并回写订单状态
     */
    private  void exportData(Map<String, Object> paramMap, Boolean flag ) throws IOException {
        /**线上订单需补充查询支付流水号*/
        String json = internalInvoke("oc.contract.queryContractPageReDomain", paramMap);
        // The paged query result is parsed first, and its list is then mapped to
        // OcContractReDomain through a second JSON round trip.
        QueryResult contractReDomainQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        logger.error("exportData.contractReDomainQueryResult", json);
        List<OcContractReDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractReDomainQueryResult.getList()), OcContractReDomain.class);
        if(ListUtil.isNotEmpty(list)){
            // flag is true only for the online export.
            if(flag){
                // pMap and map are reused for each order; every key is overwritten on each pass,
                // so no value from the previous order remains.
                Map<String, Object> pMap = new HashMap<String, Object>();
                Map<String, Object> map = new HashMap<String, Object>();
                for (OcContractReDomain ocContractReDomain : list) {
                    pMap.put("businessOrderno",ocContractReDomain.getContractBillcode());
                    pMap.put("tenantCode",ocContractReDomain.getTenantCode());
                    // Only channel-clear records in dataState "2" for this order's code are looked
                    // up.
                    pMap.put("dataState","2");
                    map.put("map", JsonUtil.buildNormalBinder().toJson(pMap));
                    json = internalInvoke("cm.channelClear.querychannelClearPage", map);
                    QueryResult cmChannelClear = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
                    logger.error("exportData.cmChannelClear", json);
                    List<Object> objects = cmChannelClear.getList();
                    if(ListUtil.isNotEmpty(objects)){
                        // When several records match, only the first one's channelClearSeqno is
                        // used as the order's memo, which becomes the first CSV column.
                        JSONObject jsonObject = JSONObject.json2object(JsonUtil.buildNormalBinder().toJson(objects.get(0)));
                        ocContractReDomain.setMemo(jsonObject.getString("channelClearSeqno"));
                    }else {
                        // Setting an empty memo keeps the order's own memo text out of the
                        // payment-number column when no record is found.
                        ocContractReDomain.setMemo("");
                    }
                }
            }
            List<String> dataList = assContractMap(list);
            // Second-resolution timestamp in the file name. Two runs within the same second build
            // the same path, and FileOutputStream then overwrites the earlier file.
            String dataStr = DateUtil.getDateString(new Date(), "yyyyMMddHHmmss");
            // The export directory is read from the distributed cache. It is joined to the file
            // name by plain concatenation, so it must end with a path separator for the file to
            // land inside that directory.
            String fileName = SupDisUtil.getMap("DdFalgSetting-key","2020063000000001-hdb_rpa-hdb_rpa");
            File fileDir = new File(fileName);
            if (!fileDir.exists() && !fileDir.isDirectory()) {
                // mkdir creates only the last path level, so its parent directories must already
                // exist.
                fileDir.mkdir();
            }
            String tempPath = fileName + "Emall-Order_"+ dataStr +".csv";
            File file =new File(tempPath);
            if (!file.exists()) {
                try {
                    // A failure here is only printed; FileOutputStream below tries to create or
                    // open the file again and throws FileNotFoundException if it cannot.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            OutputStreamWriter ow = null;
            try {
                // Writes UTF-8 without a byte-order mark. Each list element already ends in CRLF,
                // and the header row comes first.
                ow = new OutputStreamWriter(new FileOutputStream(file),StandardCharsets.UTF_8);
                for (String s : dataList) {
                    ow.write(s);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".exportData.文件数据导出失败！");
                // Both caught exceptions are logged and rethrown, and any other IOException from
                // write propagates through the method signature. Either way the status write-back
                // below is skipped.
                throw e;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".exportData.文件数据导出失败！");
                throw e;
            } finally {
                if(ow !=null) {
                    try {
                        // The nested finally makes sure close still runs when flush throws.
                        ow.flush();
                    } finally {
                        ow.close();
                    }
                }
            }
            //订单更新回写
            for (OcContractReDomain ocContractReDomain : list) {
                // Reuses the caller's parameter map, cleared so the query filter is not sent with
                // the update.
                paramMap.clear();
                // Marks the order as exported. The whole object is sent, including the memo set
                // above and any goods prices cleared in assContractMap.
                ocContractReDomain.setDataStatestr("4");
                paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
                // There is no catch here, so a failing update stops the loop after the file has
                // been written, and the later orders stay unmarked.
                internalInvoke("oc.contract.updateContract", paramMap);
            }
        }else {
            // An empty result writes no file and updates nothing.
            logger.error("exportData.contractReDomainQueryResult", "定时任务查询数据为空！！！");
        }
    }

    //组装导出数据行
    private static List<String> assContractMap(List<OcContractReDomain> list) {
        List<String> exportDataList = new ArrayList<String>();
        // Header of 20 columns. Each data row fills the same 20 positions, and its last field is
        // the order's contractNbbillcode, with no trailing comma.
        exportDataList.add("线上支付交易号,渠道编号,订单日期,客户名称,企业编号（客户）,订单类型,合同编号（非必填）,订单编号,物料编码,物料名称,数量,销售单价（订单原价）,实际销售单价,优惠类型,快递费,合计金额（订单行）,支付方式,实付金额,销售员姓名,销售员电话\r\n");
        for (OcContractReDomain ocContractReDomain : list) {
            // temp holds the eight order-level fields, which are copied to the front of every
            // goods row of that order.
            StringBuffer temp = new StringBuffer();
            //线上支付交易号
            temp.append(StringUtils.isNotBlank(ocContractReDomain.getMemo())?ocContractReDomain.getMemo():"").append(",");
            // Null values are appended as the text "null", since StringBuffer.append writes null
            // that way.
            temp.append(ocContractReDomain.getChannelCode()).append(","); //渠道编号
            temp.append(DateUtil.getDateString(ocContractReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss")).append(","); //订单日期
            // Commas inside values are replaced by spaces because fields are never quoted; a stray
            // comma would shift every later column.
            temp.append(String.valueOf(ocContractReDomain.getMemberBname()).replaceAll(",", " ")).append(","); //客户名称
            temp.append(StringUtils.isNotBlank(ocContractReDomain.getCompanyCode()) ? ocContractReDomain.getCompanyCode().replaceAll(",", " ") : "").append(",");  //企业编号（客户）
            // goodsClass "1", "2" and "3" map to type labels; any other value gives an empty
            // column.
            if ("1".equals(ocContractReDomain.getGoodsClass())) {
                temp.append("零配件").append(",");   //订单类型
            } else if ("2".equals(ocContractReDomain.getGoodsClass())) {
                temp.append("耗材").append(",");
            } else if ("3".equals(ocContractReDomain.getGoodsClass())) {
                temp.append("纪念品").append(",");
            } else {
                temp.append(",");
            }
            if (StringUtils.isNotBlank(ocContractReDomain.getContractEcurl()))
                temp.append(ocContractReDomain.getContractEcurl().replaceAll(",", " ")).append(","); //合同编号（非必填）
            else
                temp.append(",");
            temp.append(ocContractReDomain.getContractBillcode()).append(","); //订单编号
            // One CSV row per goods line. An order with an empty goods list gives no rows, yet
            // exportData still marks it as exported.
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //防止脏数据
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsProperty5())){
                    // Accepts whole integers with an optional minus sign and no leading zero; the
                    // anchors make find() test the full string. "12" and "-3" pass, while "0",
                    // "+5" and "012" do not.
                    boolean int_flag = Pattern.compile("^-?[1-9]\\d*$").matcher(ocContractGoodsDomain.getGoodsProperty5()).find();
                    // Decimals need a dot, and digits may be missing on one side: "9.90", "3." and
                    // ".5" match, but "7" alone does not.
                    boolean double_flag = Pattern.compile("[-+]{0,1}\\d+\\.\\d*|[-+]{0,1}\\d*\\.\\d+").matcher(ocContractGoodsDomain.getGoodsProperty5()).matches();
                    if (!int_flag && !double_flag){
                        // Clearing the value makes the next line fall back to the contract price.
                        // It changes the goods object itself, so the cleared value is also sent in
                        // the status write-back. For example, "abc" or "0" becomes null.
                        ocContractGoodsDomain.setGoodsProperty5(null);
                    }
                }
                // The actual unit price is goodsProperty5 when it is set, otherwise the contract
                // goods price. For example, "9.90" with a contract price of 12 gives 9.90.
                BigDecimal money = StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsProperty5())?new BigDecimal(ocContractGoodsDomain.getGoodsProperty5()):ocContractGoodsDomain.getContractGoodsPrice();
                StringBuffer sb = new StringBuffer();
                sb.append(temp);
                String getGoodsNo = ocContractGoodsDomain.getGoodsNo();
                // Anything from "###" onward is dropped from the material code: "A100###x" becomes
                // "A100", and a code without "###" is kept whole.
                int index = getGoodsNo.indexOf("###");
                if(index==-1) {
                    //物料编码
                    sb.append(getGoodsNo.replaceAll(",", " ")).append(",");
                }else {
                    String getGoodsNonew = getGoodsNo.substring(0, index);
                    sb.append(getGoodsNonew.replaceAll(",", " ")).append(",");
                }
                sb.append(ocContractGoodsDomain.getGoodsName().replaceAll(",", " ")).append(",");  //物料名称
                sb.append(ocContractGoodsDomain.getGoodsNum()).append(",");  //数量
                sb.append(ocContractGoodsDomain.getPricesetNprice()).append(",");  //销售单价（订单原价）
                sb.append(money).append(","); //实际销售单价
                // The promotion label wins: contract type "08", or currency or spec "0022", gives
                // 促销, and 权益 is used only when none of these apply and goodsSpec5 is set.
                if ("08".equals(ocContractReDomain.getContractType()) || "0022".equals(ocContractReDomain.getDdTypeCurrency()) || "0022".equals(ocContractGoodsDomain.getGoodsSpec()))
                    sb.append("促销").append(",");   //优惠类型
                else if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsSpec5()))
                    sb.append("权益").append(",");  //权益订单
                else
                    sb.append(",");
                //快递费用
                sb.append(ocContractReDomain.getGoodsLogmoney()).append(",");
                // Line total is the actual unit price times the quantity, e.g. 9.90 × 3 = 29.70.
                sb.append(money.multiply(ocContractGoodsDomain.getGoodsNum())).append(","); //合计金额（订单行）
                // For type "08" orders the payment column reads 预付款, the paid column holds the
                // cashback, and the salesperson column comes from contractRemark.
                if ("08".equals(ocContractReDomain.getContractType())) {
                    sb.append("预付款").append(",");
                    //返现
                    sb.append(ocContractReDomain.getCashback()).append(",");  //实付金额（返现）
                    //销售员	销售员电话
                    sb.append(StringUtils.isNotBlank(ocContractReDomain.getContractRemark()) ? ocContractReDomain.getContractRemark().replaceAll(",", " ") : "").append(",");
                } else {
                    // Payment modes "0", "1" and "2" get labels. Mode "3", which the online export
                    // also selects, leaves the column empty.
                    if ("0".equals(ocContractReDomain.getContractPmode()))
                        sb.append("线上").append(",");  //支付方式
                    else if ("1".equals(ocContractReDomain.getContractPmode()))
                        sb.append("线下").append(",");  //支付方式
                    else if ("2".equals(ocContractReDomain.getContractPmode()))
                        sb.append("信用额度").append(",");  //支付方式
                    else
                        sb.append(",");
                    //实付金额
                    sb.append(ocContractReDomain.getContractMoney()).append(",");  //实付金额
                    //销售员	销售员电话
                    sb.append(StringUtils.isNotBlank(ocContractReDomain.getEmployeeName()) ? ocContractReDomain.getEmployeeName().replaceAll(",", " ") : "").append(",");
                }
                // Final field, left empty when contractNbbillcode is blank.
                sb.append(StringUtils.isNotBlank(ocContractReDomain.getContractNbbillcode()) ? ocContractReDomain.getContractNbbillcode() : "");
                sb.append("\r\n");
                exportDataList.add(sb.toString());
            }
        }
        return exportDataList;
    }

    /**
     * 定时扫描创建时间早于30天前的订单并回退
     */
    @Override
    public void sendCancelOrder(Object dataState) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The cut-off is exactly 30 days before now, and it is sent as a formatted string rather
        // than a Date object.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH,-30);
        String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime());//最后的时间
        map.put("gmtCreateQend", endDate);
        map.put("dataState",dataState);     //商城订单状态
        // Only contract types "41" and "39" are considered for rollback.
        map.put("contractType", "41,39");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String ocContractJson = internalInvoke("oc.contract.queryContractPage", paramMap);
        SupQueryResult<OcContract> queryOcContractJsonResult = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
        List<OcContract> queryOcContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()), OcContract.class);
        if (null == queryOcContractList || ListUtil.isEmpty(queryOcContractList)) {
            return;
        }
        // Each old order is rolled back separately; failures are logged and skipped.
        for (OcContract ocContract : queryOcContractList) {
            try {
                paramMap.clear();
                paramMap.put("contractBillcode", ocContract.getContractBillcode());
                paramMap.put("tenantCode", ocContract.getTenantCode());
                paramMap.put("map", null);
                internalInvoke("oc.contractEngine.sendContractBack", paramMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSavePayBack", e);
            }
        }
    }

    /**
     * 定时扫描已过期的礼品，下架对应商品
     */
    @Override
    public void sendContractRemoved() {
        Map<String, Object> map = new HashMap<String, Object>();
        String ntoDataState = "-1";
        map.put("ntoDataState",ntoDataState);
        // Selects gifts whose expiry time is before the current time.
        map.put("expiredTime", DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));    //过期时间小于当前时间
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String ocContractJson = internalInvoke("gt.gtgift.queryGiftPage", paramMap);
        // A blank response or an empty list ends the job without any goods change.
        if(StringUtils.isBlank(ocContractJson))
        {
            logger.info(SYS_CODE+".sendContractRemoved.ocContractJson","未查询到线上合同数据！");
            return;
        }
        SupQueryResult<GtGift> queryOcContractJsonResult = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
        if (ListUtil.isEmpty(queryOcContractJsonResult.getList())) {
            logger.info(SYS_CODE+".sendContractRemoved.queryOcContractJsonResult","未查询到线上合同数据！");
            return;
        }
        List<GtGift> queryOcContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()), GtGift.class);
        if (null == queryOcContractList || ListUtil.isEmpty(queryOcContractList)) {
            return;
        }
        // For each expired gift, finds the resource goods created from it (goodsOrigin "5") whose
        // goodsNo equals the gift code.
        for (GtGift ocContract : queryOcContractList) {
            try {
                Map<String, Object> map1 = new HashMap<String, Object>();
                String tenantCode = ocContract.getTenantCode();
                map1.put("goodsOrigin", "5");
                map1.put("goodsNo", ocContract.getGiftCode());
                map1.put("tenantCode", tenantCode);
                // Overwrites the "map" filter for this gift's goods lookup.
                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
                String rsResourceGoodsReDomainList =  internalInvoke("rs.resourceGoods.queryResourceGoodsPage", paramMap);
                if(StringUtils.isBlank(rsResourceGoodsReDomainList))
                {
                    logger.info(SYS_CODE+".sendContractRemoved.rsResourceGoodsReDomainList","未查询到合同商品数据！");
                    continue;
                }
                SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsListResult = JsonUtil.buildNormalBinder().getJsonToObject(rsResourceGoodsReDomainList, SupQueryResult.class);
                if (ListUtil.isEmpty(rsResourceGoodsListResult.getList())) {
                    logger.info(SYS_CODE+".sendContractRemoved.rsResourceGoodsListResult","未查询到合同商品数据！");
                    continue;
                }
                List<RsResourceGoodsReDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsListResult.getList()), RsResourceGoodsReDomain.class);
                if (null == list || ListUtil.isEmpty(list)) {
                    continue;
                }
                List<Integer> goodsIdStr = new ArrayList<Integer>();
                // Only the first matching goods id is marked sold out, even if several goods
                // match.
                goodsIdStr.add(list.get(0).getGoodsId());
                paramMap.clear();
                paramMap.put("goodsIds", goodsIdStr);
                // Errors for one gift are caught below, so the other gifts are still processed.
                internalInvoke("rs.resource.sendUpdateSoldOutGoods", paramMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSavePayBack", e);
            }
        }
    }

    @Override
    public void sendOfflineContractRemoved(Object dataState,Object oldDateState) {
        // Selects contracts in the caller's old state whose contractPaydateQend bound is now and
        // whose contractInvstate is 0.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractPaydateQend", DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));    //线下合同-实际终止时间
        map.put("dataState",oldDateState);     //原始来源状态
        map.put("contractInvstate",0);     //合约生效状态为未生效
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String spContractJson = internalInvoke("sp.scontract.queryScontractPage", paramMap);
        SupQueryResult<SpScontract> querySpContractJsonResult = JsonUtil.buildNormalBinder().getJsonToObject(spContractJson, SupQueryResult.class);
        List<SpScontract> querySpContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(querySpContractJsonResult.getList()), SpScontract.class);
        if (null == querySpContractList || ListUtil.isEmpty(querySpContractList)) {
            return;
        }
        // 更新合同状态
        for (SpScontract spScontract : querySpContractList) {
            try {
                paramMap.clear();
                paramMap.put("scontractId", spScontract.getScontractId());
                paramMap.put("oldDataState", oldDateState);
                paramMap.put("map", null);
                paramMap.put("dataState", dataState);
                internalInvoke("sp.scontract.updateScontractState", paramMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSavePayBack", e);
            }
        }
    }

    @Override
    public void sendOfflineGiftUserToHDBWX() throws Exception {

        // Selects gift users of a fixed department code with dataState "2" and contractInvstate 0.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("departCode", "2021043000000019");     //企微code
        map.put("dataState", "2");
        map.put("contractInvstate", 0);     //合约生效状态为未生效

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String giftUserPageJson = internalInvoke("gt.gtgiftuser.queryGiftUserPage", paramMap);
        if(StringUtils.isBlank(giftUserPageJson))
        {
            logger.info(SYS_CODE+".sendContractRemoved.sendOfflineGiftUserToHDBWX","未查询到签约合同数据！");
            return;
        }
        SupQueryResult<GtGiftUser> queryGtGiftUserJsonResult = JsonUtil.buildNormalBinder().getJsonToObject(giftUserPageJson, SupQueryResult.class);

        if (ListUtil.isEmpty(queryGtGiftUserJsonResult.getList())) {
            logger.info(SYS_CODE+".sendContractRemoved.sendOfflineGiftUserToHDBWX","未查询到合同商品数据！");
            return;
        }
        List<GtGiftUser> gtGiftUserlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryGtGiftUserJsonResult.getList()), GtGiftUser.class);
        // A local formatter is used because SimpleDateFormat is not thread-safe and so is not
        // shared.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        for (GtGiftUser gtGiftUser: gtGiftUserlist){
            // memberCname must hold a yyyy-MM-dd HH:mm:ss time. A ParseException leaves the method
            // and skips the remaining users.
            Date now = df.parse(gtGiftUser.getMemberCname());
            long timeInMillis = System.currentTimeMillis();//当前时间
            long dayTime = (now.getTime() - timeInMillis) ;
            // Integer division cuts toward zero, so 90 days and 5 hours left gives 90, and 89 days
            // and 23 hours gives 89. Past dates give zero or negative values.
            long day = dayTime/(1000*60*60*24) ; //剩余有效天数时间

            // BigDecimal compareTo ignores scale, so a weight of 0.60 matches 0.6 here.
            if(90 == day ||7 == day ||gtGiftUser.getGiftUserWeight().compareTo(new BigDecimal("0.6")) == 0||gtGiftUser.getGiftUserWeight().compareTo(new BigDecimal("0.1")) == 0){//剩余90天、7天，60SW,10SW
                Long maidianTime = System.currentTimeMillis();//当前时间
                MnsMnslistDomain mnsMnslistDomainBean = new MnsMnslistDomain();
                // Later checks overwrite earlier ones, so a weight of 0.1 wins over 0.6, which
                // wins over 7 days, which wins over 90 days. For example, 7 days left with weight
                // 0.6 gives httx06.
                if (90 == day){
                    mnsMnslistDomainBean.setMnslistBustype("httx90");    //剩余90天
                }
                if (7 == day){
                    mnsMnslistDomainBean.setMnslistBustype("httx07");    //剩余7天
                }
                if (gtGiftUser.getGiftUserWeight().compareTo(new BigDecimal("0.6")) == 0){
                    mnsMnslistDomainBean.setMnslistBustype("httx06");    //60SW
                }
                if (gtGiftUser.getGiftUserWeight().compareTo(new BigDecimal("0.1")) == 0){
                    mnsMnslistDomainBean.setMnslistBustype("httx01");    //10SW
                }
                mnsMnslistDomainBean.setMnslistBusname("合同预警信息");
                mnsMnslistDomainBean.setMnschannelType(2);                      //消息类型：应用消息
                mnsMnslistDomainBean.setDataTenant(gtGiftUser.getTenantCode());
                mnsMnslistDomainBean.setTenantCode(gtGiftUser.getTenantCode());

                // Message body: sender "sys", one receiver with the member's code and name plus
                // the full gift user as JSON, and an empty paramMap.
                Map<String,String>  map0 = new HashMap<String, String>();
                map0.put("imsgSuserCode", "sys");
                map0.put("imsgSuserName", "sys");

                List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
                Map<String,String>  listReceiver = new HashMap<String,String>();
                listReceiver.put("code",gtGiftUser.getMemberBcode());
                listReceiver.put("name",gtGiftUser.getMemberBname());
                listReceiver.put("gtGiftUser",JsonUtil.buildNonEmptyBinder().toJson(gtGiftUser));
                receiverList.add(listReceiver);
                map0.put("receiverList",JsonUtil.buildNonEmptyBinder().toJson(receiverList));
                Map<String,String> paramMapO = new HashMap<String,String>();
                map0.put("paramMap",JsonUtil.buildNonEmptyBinder().toJson(paramMapO));

                mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonEmptyBinder().toJson(map0));

                Map<String,Object> pmap = new HashMap<String,Object>();
                pmap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
                // Sent once per matching user. There is no catch, so a failure stops the messages
                // for the remaining users.
                internalInvoke("mns.ser.sendMnslist",pmap);

                logger.error("******pmap********："+JsonUtil.buildNonEmptyBinder().toJson(pmap));
                logger.error("*******mnsMnslistDomainBean*******："+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean));

                // Logs how many milliseconds the send and logging took for this user.
                logger.error("埋点0结束时间戳+++++++++++++++++++++++++++"+(System.currentTimeMillis()-maidianTime));


            }

        }

    }

    @Override
    public void timingProcessingUser() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        //查询用户：自动同步，自动撤销
        Map<String, Object> map = new HashMap<String, Object>();
        // First batch: users with sync flag "0", dealer quality, the fixed tenant and including
        // children, whose colValue6 filter is USERINFO_OPCODE1.
        map.put("userinfoTestsync", "0");
        map.put("tenantCode", "2020063000000001");
        map.put("userinfoQuality", "dealer");
        map.put("childFlag", "true");
        map.put("colValue6", "USERINFO_OPCODE1");    //自动同步，自动撤销
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<UmUserinfo> queryResult = sendReSupObject("um.user.queryUserinfoPage", paramMap, UmUserinfo.class);
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            for (UmUserinfo umUserinfo : queryResult.getList()) {
                // Sets sync flag 1 and copies userinfoOpcode into userinfoOcode.
                umUserinfo.setUserinfoTestsync(1);
                umUserinfo.setUserinfoOcode(umUserinfo.getUserinfoOpcode());
            }
            paramMap.clear();
            logger.error("timingProcessingUser.paramMap0", JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()));
            paramMap.put("umUserinfoDomainBeanList", JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()));
            // All users in the first batch are saved together in one call.
            internalInvoke("um.user.saveOrUpdateUserinfoBatch", paramMap);
        }
        //查询用户：自动同步，建议撤销
        map.remove("colValue6");
        map.put("userinfoTestsync", "1");
        map.put("colValue7", "USERINFO_OPCODE2");    //自动同步，建议撤销
        paramMap.clear();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<UmUserinfo> queryResult1 = sendReSupObject("um.user.queryUserinfoPage", paramMap, UmUserinfo.class);
        if (ListUtil.isNotEmpty(queryResult1.getList())) {
            for (UmUserinfo umUserinfo : queryResult1.getList()) {
                // Second batch: sets sync flag 2 and userinfoOcode "1", then saves them in one
                // batch call.
                umUserinfo.setUserinfoTestsync(2);
                umUserinfo.setUserinfoOcode("1");  //转审核
            }
            paramMap.clear();
            logger.error("timingProcessingUser.paramMap1", JsonUtil.buildNonDefaultBinder().toJson(queryResult1.getList()));
            paramMap.put("umUserinfoDomainBeanList", JsonUtil.buildNonDefaultBinder().toJson(queryResult1.getList()));
            internalInvoke("um.user.saveOrUpdateUserinfoBatch", paramMap);
        }
    }

}
