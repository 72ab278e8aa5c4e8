/*
 * Fills a parameter map with contract fields (seller, buyer, totals, signing place and time) and a
 * two-row item list, then renders it through CreateWord into an in-memory docx. WordToPDF then
 * converts those docx bytes to PDF, which is saved to a local file and printed as Base64 text. The
 * steps must run in this order, because each stage reads the byte array the previous stage
 * finished writing. The static FreeMarker configuration is set up once, when the class loads.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import com.talvibex.laser.service.esb.core.ApiException;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordUtil5 {


    // 静态变量：用于freemark模板生成时使用
    private static final Configuration CONFIGURATION = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);

    static {
        // Runs once at class load, so every use of CONFIGURATION shares UTF-8 decoding and a
        // classpath loader that resolves template names under the /templates root relative to
        // WordUtil5's class loader.
        CONFIGURATION.setDefaultEncoding("utf-8");
        CONFIGURATION.setTemplateLoader(new ClassTemplateLoader(WordUtil5.class, "/templates"));
    }
    /**
     * Any IOException from opening the two remote template streams escapes main before any
     * document work starts.
     */
    public static void main(String[] args) throws IOException {
        // Word模板文件
        InputStream wordInStream = new URL("https://files.example/DOCX1.docx").openStream();
        // document.xml模板
        InputStream docxXmlInStream = new URL("https://files.example/documentx1.xml").openStream();
        // 日期格式化
        Date now = new Date();
        // Uses a zero-padded 24-hour clock, so afternoon times appear as 13–23 rather than with an
        // AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 输出文件
        ByteArrayOutputStream docXOutputStream = new ByteArrayOutputStream();


        // The capacity of 5 is only a sizing hint; the map grows as the thirty-odd keys below are
        // added.
        Map<String, Object> templateParam = new HashMap<>(5);
        templateParam.put("date","2024-11-19");

        templateParam.put("总金额",1);

        // 接口数据转为模板数据
        List<UserInfo> userList = new ArrayList<>();
        UserInfo userInfo = new UserInfo();
        userInfo.setId(null);
        userInfo.setName("c2");
        userInfo.setNumber("c4");
        userInfo.setUnit("个");
        userInfo.setPrice("c5");
        userInfo.setAmount("c6");
        userInfo.setOrderNumber("11111");
        userInfo.setAmountIncludingTax("c6");
        userInfo.setDeliveryTime("111");
        userInfo.setMaterialCode("c2");
        userInfo.setRemark("1");


        UserInfo userInfo1 = new UserInfo();
        userInfo1.setId("c11");
        userInfo1.setName("c21");
        userInfo1.setNumber("c14");
        userInfo1.setUnit("个");
        userInfo1.setPrice("c51");
        userInfo1.setAmount("c61");
        userInfo1.setAmountIncludingTax("c61");
        userInfo1.setDeliveryTime("111");
        userInfo1.setMaterialCode("c21");
        userInfo1.setRemark(null);
        userInfo1.setOrderNumber("11111");
        // userInfo1 is added before userInfo, so anything iterating userList sees it as the first
        // row.
        userList.add(userInfo1);
        userList.add(userInfo);

        // The same key is put again after the party fields; that later put replaces this one with
        // the same size, 2.
        templateParam.put("total", userList.size());

        // 单据总金额
        BigDecimal s1 = BigDecimal.ZERO;


        templateParam.put("a", "908416100693377064");
        // 正式业务单号(客户)
        templateParam.put("businessOrderno", "908416100693377064");
        // 单据编号(唯一)
        templateParam.put("orderNumber", "908416100693377064");
        // 销售方
        templateParam.put("sellers", "商家账号演示");
        // 采购方
        templateParam.put("buyers", "13000000000");
        // 签约地点
        templateParam.put("placeOfSigning", "上海");
        // 签约时间
        templateParam.put("dateOfSigning", sdf.format(now));

        // s1 is never added to, so totalAmount is rendered as "0".
        templateParam.put("totalAmount", s1.toString());
        templateParam.put("totalAmountIncludingTax", "w8");
        templateParam.put("rate","1");
        templateParam.put("totalAmountUpper","35.80000000");

        // 供给方信息
        templateParam.put("seller", "示例公司");
        // 地址
        templateParam.put("domicile1", "xxx1");
        // 法定代表人
        templateParam.put("representative", "示例");
        // 委托代理人
        templateParam.put("agent1", "xxx1");
        // 电话
        templateParam.put("phone1", "xxx1");
        // 传真
        templateParam.put("fax1", "xxx1");
        // 纳税人识别号
        templateParam.put("tax1", "xxx1");
        // 开户银行
        templateParam.put("bank1", "xxx1");
        // 银行账号
        templateParam.put("account1", "xxx1");
        // 邮编
        templateParam.put("zipCode1", "xxx1");

        // 需求方信息
        templateParam.put("buyer", "示例公司1");
        // 地址
        templateParam.put("domicile2", "xxx1");
        // 法定代表人
        templateParam.put("head", "示例");
        // 委托代理人
        templateParam.put("agent2", "xxx1");
        // 电话
        templateParam.put("phone2", "xxx1");
        // 传真
        templateParam.put("fax2", "xxx1");
        // 纳税人识别号
        templateParam.put("tax2", "xxx1");
        // 开户银行
        templateParam.put("bank2", "xxx1");
        // 银行账号
        templateParam.put("account2", "xxx1");
        // 邮编
        templateParam.put("zipCode2", "xxx1");

        // 总笔数
        templateParam.put("total", userList.size());
        // 用户列表
        templateParam.put("userList", userList);


        // 生成word文件
        CreateWord word = new CreateWord("document.xml", templateParam);
        // This call must return with the full docx written into docXOutputStream, because the next
        // step snapshots that buffer with toByteArray.
        word.create(docxXmlInStream, wordInStream, docXOutputStream);

        // 生成pdf
        InputStream docxInStream = new ByteArrayInputStream(docXOutputStream.toByteArray());
        // The PDF is collected in memory so it can be both written to disk and Base64-encoded from
        // the same bytes.
        ByteArrayOutputStream pdfOutputStream = new ByteArrayOutputStream();
        try {

            WordToPDF.wordConverterToPdf(docxInStream,pdfOutputStream);

            // The millisecond suffix gives each run a new file name, and an IOException here is
            // caught locally so the Base64 output below still runs.
            try (FileOutputStream fos = new FileOutputStream("C:\\Users\\user\\Desktop\\pp\\333111测试Word_" + System.currentTimeMillis() + ".pdf")) {
                pdfOutputStream.writeTo(fos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 对生成的PDF进行Base64编码
            String pdfBase64 = encodePdfToBase64(pdfOutputStream.toByteArray());
            System.out.println(pdfBase64);

        } catch (Exception e) {
            // Any failure from conversion or encoding is only printed, so main still returns
            // normally.
            e.printStackTrace();
        }
    }
    /**
     * Uses the standard Base64 alphabet with padding and no line breaks: 3 bytes become 4
     * characters, and 4 bytes become 8 characters ending in "==". Any exception is rethrown as
     * ApiException, keeping the cause and prefixing its message.
     */
    private static String encodePdfToBase64(byte[] pdfBytes) throws ApiException {
        try {
            return Base64.getEncoder().encodeToString(pdfBytes);
        } catch (Exception e) {
            throw new ApiException("对PDF文件进行Base64编码时异常，异常原因：" + e.getMessage(), e);
        }
    }

}
