/*
 * Renders a FreeMarker template from the class path straight into a .doc file, and main builds a
 * sample contract model to drive it. generate resolves templateFileName under basePackagePath and
 * names the output fileName plus a millisecond timestamp. It writes the rendered text as UTF-8
 * without any docx zip packing.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Test1 {
    /**
     * 生成Word
     *
     * @param outputDir          输出目录
     * @param basePackagePath    模板文件所在包路径
     * @param templateFileName   Word模板文件名
     * @param templateParam      Word模板文件参数
     * @param fileName           文件名
     */
    public static void generate(String outputDir, String basePackagePath, String templateFileName, Object templateParam, String fileName) {
        try {
            // 使用freemarker渲染模板，结果保存为.doc文件
            Configuration configuration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
            configuration.setDefaultEncoding("utf-8");
            // basePackagePath is a class-path prefix resolved through this class; with
            // "/templates", template generate_word_test.xml is read from
            // /templates/generate_word_test.xml.
            configuration.setTemplateLoader(new ClassTemplateLoader(Test1.class, basePackagePath));
            Template t = configuration.getTemplate(templateFileName, "utf-8");
            // Example: fileName "report" at 123456 ms gives report_123456.doc; the timestamp keeps
            // repeated runs from overwriting each other, though two runs in the same millisecond
            // would share a name.
            File outputFile = new File(outputDir, fileName + "_" + System.currentTimeMillis() + ".doc");
            
            // 将渲染结果写入输出文件
            try (Writer out = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(outputFile.toPath()), StandardCharsets.UTF_8), 10240)) {
                // The writer is closed after rendering, whether or not it succeeds; the rendered output is UTF-8.
                t.process(templateParam, out);
            }
        } catch (Exception e) {
            // Failures in loading, opening the file or rendering all surface as one
            // RuntimeException that carries the original message text.
            throw new RuntimeException("生成Word文档异常，异常原因：" + e.getMessage());
        }
    }

    /**
     * Builds one line item and a flat set of header fields, then renders them to the desktop
     * folder below.
     */
    public static void main(String[] args) {
        List<UserInfo> userList = new ArrayList<>();
        UserInfo userInfo = new UserInfo();
        userInfo.setId("1");
        userInfo.setName("办公桌面置物架文件收纳架文件收纳盒办公用品");
        userInfo.setNumber("2.000000");
        userInfo.setPrice("1 7.90000000");
        userInfo.setAmount("35.80000000");
        userInfo.setAmountIncludingTax("35.80000000");
        userInfo.setMaterialCode("90348454 9527101606422");
        userInfo.setContractGoodsRemark("无");
        // Date.toString uses the JVM's default time zone, so this text differs between machines.
        userInfo.setDeliveryTime(new Date().toString());
        // The list reaches the template under the key userList, one row per UserInfo.
        userList.add(userInfo);

        // The initial capacity of 5 is only a sizing hint; the map grows to hold all the entries
        // added below.
        Map<String, Object> templateParam = new HashMap<>(5);
        //顶端订单时间
        templateParam.put("date", "2024-11-19");
        //顶端总金额 json时格式化下
        templateParam.put("总金额", 1);
        // 商品列表
        templateParam.put("userList", userList);

        //顶单编码
        templateParam.put("businessOrderno", "908416100693377064");
        //交易单号
        templateParam.put("orderNumber", "908416100693377064");
        //卖方 商家
        templateParam.put("sellers", "商家账号演示");
        //买方 会员手机号
        templateParam.put("buyers", "13800000000");
        //签订地点
        templateParam.put("placeOfSigning", "上海");
        //签订时间
        templateParam.put("dateOfSigning", "2024-11-14  17:38:03");


        //总金额
        templateParam.put("totalAmount", 35.80000000);
        //包税金额
        templateParam.put("totalAmountIncludingTax", "w8");
        //税费百分比
        templateParam.put("rate", "1");
        //总金额大写（totalAmount）
        templateParam.put("totalAmountUpper", 35.80000000);


        templateParam.put("user.id", "22");
        //商品的名称 ，可以根据商品编码查询获取
        templateParam.put("user.name", "3");
        //订单里面的商品数量的,number
        templateParam.put("user.number", "4");
        //商品单价：price
        templateParam.put("user.price", "5");
        //总金额：amount
        templateParam.put("user.amount", "5");
        //包税金额
        templateParam.put("user.amountIncludingTax", "5");
        //:deliveryTime
        templateParam.put("user.deliveryTime", "5");
        //:materialCode（订单的skuCode，商家编码那个skcode）
        templateParam.put("user.materialCode", "5");

        // Files.newOutputStream does not create directories, so this output folder must already
        // exist or generate fails.
        generate("C:\\Users\\demo\\Desktop\\新建文件夹 (4)\\111",
                "/templates",
                "generate_word_test.xml",
                templateParam,
                "测试Word");
    }


}
