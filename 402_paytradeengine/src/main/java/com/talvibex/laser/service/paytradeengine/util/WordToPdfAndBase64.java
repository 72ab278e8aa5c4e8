/*
 * Fills a Word template with values and returns the resulting PDF as a Base64 string. generate
 * looks up two tenant-specific URLs through getDdFlag, one for the Word package and one for its
 * document.xml, and opens both. It passes them with the parameter map to CreateWord, which writes
 * the filled document into memory. Those bytes go to WordToPDF for conversion, and
 * encodePdfToBase64 encodes the PDF bytes. The two main methods drive the same chain with sample
 * data, one through the tenant lookup and one from local files.
 */
package com.talvibex.laser.service.paytradeengine.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class WordToPdfAndBase64 {

    private static final SupperLogUtil logger = new SupperLogUtil(WordToPdfAndBase64.class);
    private static final Configuration CONFIGURATION;
    //初始化freemarker配置
    static {
        // Shared FreeMarker setup built once when the class loads, with UTF-8 as the default
        // template encoding.
        CONFIGURATION = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        CONFIGURATION.setDefaultEncoding("utf-8");
        // Template names resolve under the /templates classpath folder through WordUtil5's class
        // loader, the same setup WordUtil5 builds for itself.
        CONFIGURATION.setTemplateLoader(new ClassTemplateLoader(WordUtil5.class, "/templates"));
    }

    /**
     * 通过模板和填充数据生成pdf
     * wordUrl  Word模板地址
     * docxUrl  document.xml文件地址
     * @param paramsMap 填充数据参数
     * @param tenantCode 租户编码
     * @return String 文件字节码的BASE64字符串格式
     * @throws IOException
     */
    public static String generate(Map<String, Object> paramsMap,String tenantCode)
            throws ApiException, IOException {
        // The empty string is the only failure result: it is returned for an empty map, for a
        // blank URL and for any exception below.
        String base64 = "";
        if (MapUtil.isEmpty(paramsMap)) {
            return base64;
        }

        try {
            // The template URL is stored per tenant, so for tenant 222 the lookup field becomes
            // 222-wordUrl-wordUrl.
            String url = getDdFlag(tenantCode, "wordUrl", "wordUrl");
            if (StringUtils.isBlank(url)) {
                // The blank value itself is logged, so the log shows whether the setting was null
                // or empty.
                logger.error(".generate.url",url);
                return base64;
            }
            String urld = getDdFlag(tenantCode, "docxUrl", "docxUrl");
            if (StringUtils.isBlank(urld)) {
                logger.error(".generate.urld",urld);
                return base64;
            }
            // Both streams come straight from the configured URLs, and create takes the
            // document.xml stream first and the Word package second.
            InputStream wordInStream = new URL(url).openStream();
            InputStream docxXmlInStream = new URL(urld).openStream();
            ByteArrayOutputStream docXOutputStream = new ByteArrayOutputStream();
            // CreateWord receives the entry name document.xml and the parameters, and writes the
            // filled document into docXOutputStream, whose bytes then serve as the Word input for
            // conversion.
            new CreateWord("document.xml",paramsMap).create(docxXmlInStream, wordInStream,
                    docXOutputStream);
            // Wrapping the bytes in a ByteArrayInputStream turns the in-memory output into the
            // input the converter reads, without touching disk.
            InputStream docxInStream = new ByteArrayInputStream(docXOutputStream.toByteArray());
            ByteArrayOutputStream pdfOutputStream = new ByteArrayOutputStream();
            WordToPDF.wordConverterToPdf(docxInStream, pdfOutputStream);

            base64 = encodePdfToBase64(pdfOutputStream.toByteArray());
        } catch (Exception e) {
            // Any failure, including an ApiException from encoding, is only printed here, so
            // callers get the empty string rather than an exception.
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * Returns null when any argument is blank, and generate treats that like a missing setting;
     * otherwise it reads one field from the DdFalgSetting-key hash.
     */
    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field joins the three parts with hyphens, for example tenant 222, type docxUrl and
        // code docxUrl give 222-docxUrl-docxUrl.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    /**
     * Runs generate with zero amounts for tenant 222 and prints the result, which stays empty
     * unless both URLs are configured for that tenant.
     */
    public static void main(String[] args) throws IOException {

        // 公用尝试模板替换执行内容
        Map<String, Object> templateParam = new HashMap<>();
        templateParam.put("openBalance", "0");
        templateParam.put("currentSend", "0");
        templateParam.put("saleBack", "0");
        templateParam.put("curBalance", "0");
        templateParam.put("pendAmount", "0");
        templateParam.put("memo", "111");
        templateParam.put("x", "√");
        templateParam.put("y", "√");
        templateParam.put("date", "0");
        String generate = WordToPdfAndBase64.generate(templateParam,"222");
        System.out.println(generate);
    }

    /**
     * Builds the filled document from local files instead of tenant URLs, converts it, saves the
     * PDF under a timestamped name and prints its Base64 form.
     */
    public static void main1(String[] args) throws FileNotFoundException {
        //用于将填充了数据的Word文档输出到模板流
        InputStream wordInStream = new FileInputStream("C:\\Users\\demo\\Desktop\\新建文件夹 (4)\\111\\pdf\\444.zip");
        InputStream docxXmlInStream = new FileInputStream("C:\\Users\\demo\\Desktop\\新建文件夹 (4)\\111\\document.xml");
        ByteArrayOutputStream docXOutputStream = new ByteArrayOutputStream();

        Map<String, Object> templateParam = new HashMap<>(5);
        templateParam.put("date", "2024-11-19");
        templateParam.put("总金额", 1);
        templateParam.put("businessOrderno", "908416100693377064");
        templateParam.put("orderNumber", "908416100693377064");
        templateParam.put("sellers", "商家账号演示");
        templateParam.put("buyers", "13000000000");
        templateParam.put("placeOfSigning", "上海");
        templateParam.put("dateOfSigning", "2024-11-14");
        templateParam.put("totalAmount", 35.80);
        templateParam.put("totalAmountIncludingTax", "w8");
        templateParam.put("rate", "1");
        templateParam.put("totalAmountUpper", 35.80);
        templateParam.put("seller","xxx");
        templateParam.put("domicile1","xxx");
        templateParam.put("representative","xxx");
        templateParam.put("agent1","xxx");
        templateParam.put("phone1","xxx");
        templateParam.put("fax1","xxx");
        templateParam.put("tax1","xxx");
        templateParam.put("bank1","xxx");
        templateParam.put("account1","xxx");
        templateParam.put("zipCode1","xxx");
        templateParam.put("buyer","xxx");
        templateParam.put("domicile2","xxx");
        templateParam.put("head","xxx");
        templateParam.put("agent2","xxx");
        templateParam.put("phone2","xxx");
        templateParam.put("fax2","xxx");
        templateParam.put("tax2","xxx");
        templateParam.put("bank2","xxx");
        templateParam.put("account2","xxx");
        templateParam.put("zipCode2","xxx");

        // 调用 createWord 方法生成输出流
        new CreateWord("document.xml",templateParam).create(docxXmlInStream, wordInStream, docXOutputStream);

        // 创建 ByteArrayInputStream 用于从 ByteArrayOutputStream 中读取数据
        InputStream docxInStream = new ByteArrayInputStream(docXOutputStream.toByteArray());

        // 创建另一个 ByteArrayOutputStream 来保存生成的 PDF 文档
        ByteArrayOutputStream pdfOutputStream = new ByteArrayOutputStream();

        // The file is written after the conversion runs, so it receives the converted PDF.
        try {
            // 调用 wordConverterToPdf 方法将输入流转换为 PDF 并写入输出流
            WordToPDF.wordConverterToPdf(docxInStream, pdfOutputStream);

            // reset rewinds the byte-array input to its start and empties the PDF buffer, so the
            // second conversion reads the whole document again and the buffer holds only its
            // output.
            docxInStream.reset();
            pdfOutputStream.reset();
            // 调用 wordConverterToPdf 方法将输入流转换为 PDF 并写入输出流
            WordToPDF.wordConverterToPdf(docxInStream, pdfOutputStream);

            // 将 PDF 输出流写入文件
            try (FileOutputStream fos = new FileOutputStream("C:\\Users\\demo\\Desktop\\新建文件夹 (4)\\333111"+ "测试Word_" + System.currentTimeMillis() + ".pdf")) {
                // writeTo copies the buffer's entire current contents into the file in one call.
                pdfOutputStream.writeTo(fos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 调用 encodePdfToBase64 方法将生成的 PDF 文档转换为 Base64 编码的字符串
            String base64 = encodePdfToBase64(pdfOutputStream.toByteArray());
            // 打印生成的 Base64 编码字符串
            System.out.println(base64);
        } catch (Exception e) {
            // 捕获并打印异常信息
            e.printStackTrace();
        }

    }

    /**
     * 将pdf文件字节码进行base64编码
     *
     * @param endData
     * @return String
     * @throws ApiException
     */
    private static String encodePdfToBase64(byte[] endData) throws ApiException {
        try {
            // The standard encoder pads its output, so 5 bytes become 8 characters and an empty
            // array becomes an empty string.
            return Base64.getEncoder().encodeToString(endData);
        } catch (Exception e) {
            // The original exception stays attached as the cause, and its message is added to the
            // text.
            throw new ApiException("对PDF文件进行Base64编码时异常，异常原因：" + e.getMessage(), e);
        }
    }

}
