/*
 * Turns settlement records from three delivery channels into statement-contract records. Two
 * methods read the first sheet of a fixed local .xls file, map each data row to column names by
 * position, and save each row through the internal router one call at a time. The third posts a
 * signed request to a URL read from the DisUtil cache, walks the nested JSON reply down to a
 * result list and returns the mapped records in a QueryResult instead of saving them. The shared
 * static helpers convert cells, date text and second-based timestamps. All of them share one
 * SimpleDateFormat.
 */
package com.talvibex.laser.service.adapter.jindie.service.impl;

import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.adapter.jindie.service.WithdrawalServicle;
import com.talvibex.laser.service.adapter.jindie.utils.SignUtils;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class WithdrawalServicleImpl extends BaseServiceImpl implements WithdrawalServicle {

    /**
     * Prefix for every log key written by this class, followed by the method name and step.
     */
    private static final String SYS_CODE = "service.adpter.jindie.WithdrawalServicleImpl";

    /**
     * Shared by getDate, formatDate and getlongTimeStamptoDate; SimpleDateFormat keeps mutable
     * state, so each of them locks on this object before using it.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //获取美团提现接口
    @Override
    public String getMtWithdrawal(Map<String, Object> paramMap) {
        Workbook wb = null;
        File file = new File("C:\\Users\\appuser\\Desktop\\text\\text.xls");
        // The stream is closed as soon as the workbook is built; any read failure logs and returns
        // null, so wb is never null past this block.
        try (InputStream input = new FileInputStream(file)) {
            String name = file.getName();
            wb = new HSSFWorkbook(input);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMtWithdrawal.read", String.valueOf(e));
            return null;
        }
        Sheet sheet = null;
        Row row = null;

        List<Map<String, String>> list = null;
        String cellData = null;

        // 字段原名称
        String columns[] = {"门店id", "门店名称", "结算id", "交易类型", "交易描述", "用户支付方式", "订单序号", "订单号", "下单时间", "完成时间", "退款时间", "订单状态", "配送方式", "配送状态", "结算状态", "账单日期", "归属账期", "商家应收款", "商品总价", "餐盒费", "打包袋", "商家活动", "美团活动补贴", "支出", "履约服务费", "公益捐款", "用户支付配送费", "用户线上支付金额", "用户线下支付金额", "费率", "保底", "分成折扣", "商家代金券美团补贴", "商家代金券商家补贴", "商家代金券用户支付", "商家代金券抽佣比例"};


        if (wb != null) {
            list = new ArrayList<Map<String, String>>();
            sheet = wb.getSheetAt(0);// 第一个sheet
            // Physical counts skip rows and cells that were never written, so gaps in the sheet
            // lower these numbers.
            int rownum = sheet.getPhysicalNumberOfRows();// 总行数
            row = sheet.getRow(0);
            // Only the header row's cell count is used; each value is keyed by its position in
            // columns, never by the header text, so the sheet's column order must match that
            // array.
            int colnum = row.getPhysicalNumberOfCells();// 总列数
            for (int i = 1; i < rownum; i++) {//从第二行开始读，第一行为字段名
                Map<String, String> map = new LinkedHashMap<String, String>();
                row = sheet.getRow(i);
                if (row != null) {
                    for (int j = 0; j < colnum; j++) {
                        Object cellValue = getCellFormatValue(row.getCell(j));
                        // Only formula cells in date format come back as Date; they are formatted
                        // as yyyy-MM-dd HH:mm:ss so getDate can parse them back later.
                        cellData = cellValue instanceof Date ? formatDate((Date) cellValue) : (String) cellValue;
                        map.put(columns[j], cellData);//以字段名为key，值为value
                    }
                } else {
                    // The first missing row ends the read, so any rows after a gap are ignored.
                    break;
                }
                list.add(map);
            }
        }

        // Each row becomes one record and is saved with its own router call.
        for (Map<String, String> map : list) {
            //所有的字段名是表列的中文名称读取时可以根据具体情况进行更名
            DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
            // Every record starts in state 0 with the fixed tenant code and channel code "mt".
            disStatementContractDomain.setStatementSstate(0);
            disStatementContractDomain.setTenantCode("00000001");//租户
            disStatementContractDomain.setStatementTcode(map.get("订单号"));//订单号
            disStatementContractDomain.setStatementDate(map.get("归属账期"));//归属账期
            disStatementContractDomain.setStatementScode(map.get("结算id"));//结算id
            disStatementContractDomain.setChannelCode("mt");
            disStatementContractDomain.setChannelName("美团");
            // Amounts come from the cell text built by getCellFormatValue, such as "12.5" or
            // "100".
            disStatementContractDomain.setContractMoney(new BigDecimal(map.get("商家应收款")));//商家应收款
            disStatementContractDomain.setDataBmoney(new BigDecimal(map.get("商品总价")));//商品总价
            disStatementContractDomain.setContractInmoney(new BigDecimal(map.get("用户线上支付金额")));//用户线上支付金额
            disStatementContractDomain.setMemberCcode(map.get("门店id"));//商家代码
            disStatementContractDomain.setMemberCname(map.get("门店名称"));//商家名称
            String createData = map.get("下单时间");
            // getDate gives null when the text is missing or does not match yyyy-MM-dd HH:mm:ss,
            // and the record is then saved without that date.
            disStatementContractDomain.setStatementCreate(getDate(createData));
            String okdate = map.get("完成时间");
            disStatementContractDomain.setStatementOkdate(getDate(okdate));
            // The order-number column fills three fields: the third-party code, the statement code
            // and the distribution code.
            disStatementContractDomain.setStatementCode(map.get("订单号"));
            disStatementContractDomain.setStatementDiscode(map.get("订单号"));
            Map<String, Object> paramsMap = new HashMap<>();
            // The record is sent as JSON text under the key the save service reads.
            paramsMap.put("disStatementContractDomain", JsonUtil.buildNonDefaultBinder().toJson(disStatementContractDomain));
            try {
                // A failed save is only logged, so the loop goes on and the remaining rows are
                // still saved.
                getInternalRouter().inInvoke("dis.statement.saveStatementContract", paramsMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getMtWithdrawal.inInvoke", "dis.statement.saveStatementContract" + paramMap);
            }
        }
        // Returns null whatever happened; results appear only as saved records and log entries.
        return null;
    }


    //获取饿了么提现接口
    @Override
    public String getElmWithdrawal(Map<String, Object> paramMap) {
        HSSFWorkbook workbook = null;
        File file = new File("C:\\Users\\appuser\\Desktop\\text\\elm.xls");

        // The file is read in the same way as the "mt" file, with the same null return on failure.
        try (InputStream input = new FileInputStream(file)) {
            String name = file.getName();
            System.out.println(name);
            workbook = new HSSFWorkbook(input);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getElmWithdrawal.read", String.valueOf(e));
            return null;
        }
        Sheet sheet = null;
        Row row = null;

        List<Map<String, String>> list = null;
        String cellData = null;

        // 字段原名称
        String columns[] = {"账单日期","商户名称","ele商户ID","饿百商户ID","订单序号","星选订单号","饿了么订单号","业务类型","配送方式","订单类型","订单来源","下单时间","结算金额","用户支付","商户补贴总额","商户补贴-红包","商户补贴-活动","商户补贴-配送费券","商户补贴-配送费活动","商户补贴-商家劵","商户补贴-礼金","商户补贴-单品券","代理商补贴","配送费","抽拥比例","保底抽拥","实收佣金","菜品","餐盒费","饿了么平台补贴总额","饿了么平台补贴-红包","饿了么平台补贴-活动","饿了么平台补贴-商家劵","饿了么平台补贴-配送费劵","饿了么平台补贴-配送费活动","饿了么平台补贴-礼金","冷链加价费","众包呼单费","呼单小费"};
        if (workbook != null) {
            list = new ArrayList<Map<String, String>>();
            sheet = workbook.getSheetAt(0);// 第一个sheet
            int rownum = sheet.getPhysicalNumberOfRows();// 总行数
            row = sheet.getRow(0);
            int colnum = row.getPhysicalNumberOfCells();// 总列数
            for (int i = 1; i < rownum; i++) {//从第二行开始读，第一行为字段名
                Map<String, String> map = new LinkedHashMap<String, String>();
                row = sheet.getRow(i);
                if (row != null) {
                    for (int j = 0; j < colnum; j++) {
                        Object cellValue = getCellFormatValue(row.getCell(j));
                        cellData = cellValue instanceof Date ? formatDate((Date) cellValue) : (String) cellValue;
                        map.put(columns[j], cellData);//以字段名为key，值为value
                    }
                } else {
                    break;
                }
                list.add(map);
            }
        }

        // Rows map as in the "mt" method, except that no finish time, settlement id or goods total
        // is set, and the channel code is "elm".
        for (Map<String, String> map : list) {
            //所有的字段名是表列的中文名称读取时可以根据具体情况进行更名
            DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
            disStatementContractDomain.setStatementSstate(0);
            disStatementContractDomain.setTenantCode("00000001");//租户
            disStatementContractDomain.setStatementTcode(map.get("饿了么订单号"));//订单号
            // The bill date is stored as the raw cell text.
            disStatementContractDomain.setStatementDate(map.get("账单日期"));//账单日期
            disStatementContractDomain.setChannelCode("elm");
            disStatementContractDomain.setChannelName("饿了么");
            disStatementContractDomain.setContractMoney(new BigDecimal(map.get("结算金额")));//结算金额
            disStatementContractDomain.setContractInmoney(new BigDecimal(map.get("用户支付")));//用户支付
            disStatementContractDomain.setMemberCcode(map.get("ele商户ID"));//商家代码
            disStatementContractDomain.setMemberCname(map.get("商户名称"));//商家名称
            String createData = map.get("下单时间");
            disStatementContractDomain.setStatementCreate(getDate(createData));
            disStatementContractDomain.setStatementCode(map.get("饿了么订单号"));
            disStatementContractDomain.setStatementDiscode(map.get("饿了么订单号"));
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("disStatementContractDomain", JsonUtil.buildNonDefaultBinder().toJson(disStatementContractDomain));
            try {
                getInternalRouter().inInvoke("dis.statement.saveStatementContract", paramsMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getMtWithdrawal.inInvoke", "dis.statement.saveStatementContract" + paramMap);
            }
        }
        return null;
    }


    //获取京东提现接口
    @Override
    public Object getJddjWithdrawal(Map<String, Object> map) {
        //京东到家线上服务
        String URL = DisUtil.getMap("DdFalgSetting-key", "00000000-jddj-settleUrl");

        // Hyphens are dropped from the date text, so yyyy-MM-dd becomes yyyyMMdd.
        String param = (String) map.get("param");
        param = param.replace("-", "");

        String tenantCode = (String) map.get("tenantCode");
        //页码
        Object pageNoObject = map.get("pageNo");
        // pageNo is zero-based and must print as an integer; for example 0 is sent as pageNum 1.
        int pageNo = Integer.parseInt(String.valueOf(pageNoObject));
        Object pageSize = map.get("pageSize");

        String Key = "YOUR_APP_KEY";
        String Secret = "YOUR_APP_SECRET";
        String token = "YOUR_TOKEN";

        Map<String, String> paramSend = new HashMap<String, String>();
        Map<String, Object> params = new HashMap<String, Object>();

        // Start and end get the same value, so one request covers the single day given.
        params.put("finishTimeStart", param);
        params.put("finishTimeEnd", param);
        params.put("pageNum", pageNo+1);//接口页码从1开始
        params.put("pageSize", pageSize);

        paramSend.put("v", "1.0");
        paramSend.put("format", "json");
        paramSend.put("app_key", Key);
        paramSend.put("token",token);
        // The business parameters travel as one JSON string inside the signed form fields.
        paramSend.put("jd_param_json", JsonUtil.buildNonDefaultBinder().toJson(params));
        //当前时间
        paramSend.put("timestamp", formatDate(new Date()));
        String sign = "";
        try {
            // The signature covers every field put in paramSend so far; if getSign throws, sign
            // stays an empty string and the request is still sent.
            sign = SignUtils.getSign(paramSend, Secret);
        } catch (Exception e) {

        }
        // sign is added only after signing, so it is not part of its own input.
        paramSend.put("sign", sign);
        String postJson = "";
        try {
            // Both timeout arguments are 10 * 1000 = 10,000 ms; an empty reply or a thrown error
            // gives null.
            postJson = WebUtils.doPost(URL, paramSend, 10 * 1000, 10 * 1000);
            if (StringUtils.isBlank(postJson)) {

                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getJddjWithdrawal.doPost", String.valueOf(e));
            return null;
        }
        Map<String, Object> map1 = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(postJson, String.class, Object.class);
        String code = map1.get("code").toString();
        // Any code other than "0" is treated as failure: msg is logged and null returned.
        if(!code.equals("0")){
            logger.error(SYS_CODE + ".getJddjWithdrawal.doPost", map1.get("msg").toString());
            return null;
        }

        // data is itself JSON text, so it is parsed a second time.
        Map<String, Object> map2 = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(map1.get("data").toString(), String.class, Object.class);

        // Each nested level is written back to JSON and parsed again to get a plain map, going
        // data, content, settleOrderList, result.
        Map<String, Object> map3 = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(map2.get("content")), String.class, Object.class);

        Map<String, Object> map4 = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(map3.get("settleOrderList")), String.class, Object.class);
        System.out.println( JsonUtil.buildNonDefaultBinder().toJson(map4.get("result")));
        List<Map<String, Object>> mapList = (List<Map<String, Object>>)JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(map4.get("result")), Map.class);
        // An empty result list gives null, not an empty QueryResult.
        if( mapList.size() <= 0){
            return null;
        }

        List<DisStatementContractDomain> disStatementContractDomainList = new ArrayList<>();
        DisStatementContractDomain disStatementContractDomain ;
        // Each entry becomes one record with channel code "jddj"; settleOrderId fills the three
        // code fields, and every key read here must be present, since toString is called on each
        // value.
        for ( Map<String, Object> stringObjectMap : mapList) {
            disStatementContractDomain = new DisStatementContractDomain();
            disStatementContractDomain.setStatementSstate(0);
            disStatementContractDomain.setTenantCode("00000001");//租户
            disStatementContractDomain.setStatementTcode(stringObjectMap.get("settleOrderId").toString());//第三方结算单
            String StatementDate = stringObjectMap.get("accountTimeStart").toString();
            // accountTimeStart is in seconds; it becomes the bill-date text and, below, the create
            // date, while accountTimeEnd becomes the finish date.
            disStatementContractDomain.setStatementDate(formatDate(getlongTimeStamptoDate(StatementDate)));//账单日期
            disStatementContractDomain.setChannelCode("jddj");
            disStatementContractDomain.setChannelName("京东到家");
            disStatementContractDomain.setContractMoney(new BigDecimal(stringObjectMap.get("settleMoney").toString()));//金额
            disStatementContractDomain.setMemberCcode(stringObjectMap.get("stationId").toString());//商家代码
            disStatementContractDomain.setMemberCname(stringObjectMap.get("orgName").toString());//商家名称
            String createData = stringObjectMap.get("accountTimeStart").toString();
            disStatementContractDomain.setStatementCreate(getlongTimeStamptoDate(createData));
            String okdate = stringObjectMap.get("accountTimeEnd").toString();
            disStatementContractDomain.setStatementOkdate(getlongTimeStamptoDate(okdate));
            disStatementContractDomain.setStatementCode(stringObjectMap.get("settleOrderId").toString());//订单号
            disStatementContractDomain.setStatementDiscode(stringObjectMap.get("settleOrderId").toString());//结算单号
            disStatementContractDomainList.add(disStatementContractDomain);

        }

        // The records are returned to the caller and are not saved here.
        QueryResult queryResult = new QueryResult();
        queryResult.setList(disStatementContractDomainList);

        return queryResult;
    }
    /**
     * 根据文件扩展名打开Excel工作簿
     * @param filePath 需要读取的Excel的路径
     * @return 打开的工作簿，失败或扩展名不支持时为null
     */
    public static Workbook readExcel(String filePath){
        Workbook wb = null;
        if(filePath==null){
            return null;
        }
        // The extension is the text from the last dot on and is compared case-sensitively, so
        // ".XLS" gives null.
        String extString = filePath.substring(filePath.lastIndexOf("."));
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            // ".xls" opens the older binary format and ".xlsx" the XML format; any other extension
            // gives null.
            if(".xls".equals(extString)){
                return wb = new HSSFWorkbook(is);
            }else if(".xlsx".equals(extString)){
                return wb = new XSSFWorkbook(is);
            }else{
                return wb = null;
            }
        } catch (FileNotFoundException e) {
            // Read errors are printed and the method falls through to return null.
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case, including the early returns inside the try.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return wb;
    }

    /**
     * Converts one cell to a String or a Date; the callers cast every result that is not a Date to
     * String.
     */
    public static Object getCellFormatValue(Cell cell) {
        Object cellValue = null;
        if (cell != null) {
            //判断cell类型
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_NUMERIC: {
                    // Numeric cells become plain decimal text without trailing zeros, so 12 reads as
                    // "12" and 12345678 as "12345678"; BigDecimal accepts this form.
                    cellValue = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
                    break;
                }
                // Only formula cells are checked for a date format; a numeric cell always becomes
                // number text, even if it is shown as a date.
                case Cell.CELL_TYPE_FORMULA: {
                    //判断cell是否为日期格式
                    if (DateUtil.isCellDateFormatted(cell)) {
                        //日期值
                        cellValue = cell.getDateCellValue();
                    } else {
                        //数字
                        cellValue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                }
                case Cell.CELL_TYPE_STRING: {
                    // Rich text is flattened to its plain characters; formatting is dropped.
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                }
                // Blank, boolean and error cells all become an empty string.
                default:
                    cellValue = "";
            }
        } else {
            // A missing cell also becomes an empty string, so every column in the row map gets a
            // value.
            cellValue = "";
        }
        return cellValue;
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss text; null text or a parse error returns null instead of
     * throwing.
     */
    public static Date getDate(String dateText) {
        try {
            synchronized (formatter) {
                return  formatter.parse(dateText);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats with the shared pattern while holding the formatter lock.
     */
    private static String formatDate(Date date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Converts a Unix time in seconds to a Date.
     */
    public static Date getlongTimeStamptoDate(String timeStampText) {
        // The text is taken as seconds and scaled to milliseconds, so "1" becomes 1000 ms; text
        // that is not a number throws NumberFormatException here, outside the try.
        long longTimeStamp = new Long(new Long(timeStampText)*1000);
        Date date = new Date(longTimeStamp);
        // The Date is formatted and parsed again at whole-second precision; for whole-second input
        // the instant stays the same, shown in the default time zone.
        String dareString = formatDate(date);
        try {
            synchronized (formatter) {
                return  formatter.parse(dareString);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Console entry point that calls the "jddj" fetch directly and prints what it returns.
     */
    public static void main(String[] args) {
        WithdrawalServicleImpl withdrawalServicle = new WithdrawalServicleImpl();
        System.out.println(withdrawalServicle.getJddjWithdrawal(null));
    }

}
