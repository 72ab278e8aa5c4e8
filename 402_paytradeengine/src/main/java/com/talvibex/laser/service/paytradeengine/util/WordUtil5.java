/*
 * Fills a local Word template with sample statement values, converts the result to PDF, saves it
 * under a timestamped file name and prints the PDF as Base64. main reads the Word package and its
 * document.xml from disk. It hands both, with the parameter map, to CreateWord, which writes the
 * filled document into memory, and then sends those bytes to WordToPDF.
 */
package com.talvibex.laser.service.paytradeengine.util;

import com.talvibex.laser.service.esb.core.ApiException;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Word文档工具类。
 */
public class WordUtil5 {

    private static final Configuration CONFIGURATION;

    //初始化freemarker配置
    static {
        // The FreeMarker configuration is created once per class load, reads templates as UTF-8
        // and loads them from the /templates folder on the classpath.
        CONFIGURATION = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        CONFIGURATION.setDefaultEncoding("utf-8");
        CONFIGURATION.setTemplateLoader(new ClassTemplateLoader(WordUtil5.class, "/templates"));
    }


    public static void main(String[] args) throws IOException {
        //用于将填充了数据的Word文档输出到模板流
        InputStream wordInStream = new FileInputStream("C:\\Users\\tester\\Desktop\\pdf\\7.docx");
        InputStream docxXmlInStream = new FileInputStream("C:\\Users\\tester\\Desktop\\pdf\\document34.xml");

        //日期格式化
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //Word模板填充数据

        ByteArrayOutputStream docXOutputStream = new ByteArrayOutputStream();

        // 公用尝试模板替换执行内容
        Map<String, Object> templateParam = new HashMap<>(5);
        templateParam.put("date", "2024-11-19");
        templateParam.put("year", "2025");
        templateParam.put("month", "4");
        templateParam.put("company", "示例公司");
        templateParam.put("openBalance", "100");
        templateParam.put("currentSend", "10");
        templateParam.put("saleBack", "1");
        templateParam.put("curBalance", "9");
        templateParam.put("pendAmount", "99");
        templateParam.put("memo", "111");
        templateParam.put("x", "√");
        templateParam.put("y", "√");
        // The entry name document.xml tells CreateWord which part of the Word package the filled
        // XML is written to.
        CreateWord createWord = new CreateWord("document.xml", templateParam);
        // 调用 createWord 方法生成输出流
        try (InputStream wordIn = wordInStream; InputStream docxXmlIn = docxXmlInStream) {
            createWord.create(docxXmlIn, wordIn, docXOutputStream);
        }

        // 创建 ByteArrayInputStream 用于从 ByteArrayOutputStream 中读取数据
        InputStream docxInStream = new ByteArrayInputStream(docXOutputStream.toByteArray());

        // 创建另一个 ByteArrayOutputStream 来保存生成的 PDF 文档
        ByteArrayOutputStream pdfOutputStream = new ByteArrayOutputStream();

        try {
            // 调用 wordConverterToPdf 方法将输入流转换为 PDF 并写入输出流
            WordToPDF.wordConverterToPdf(docxInStream, pdfOutputStream);

            // 将生成的 PDF 输出流写入文件
            try (FileOutputStream fos = new FileOutputStream("C:\\Users\\tester\\Desktop\\pdf\\333111" + "测试" + "Word_" + System.currentTimeMillis() + ".pdf")) {
                // The current time in milliseconds in the name keeps each run from overwriting the
                // previous PDF.
                pdfOutputStream.writeTo(fos);
            } catch (IOException e) {
                // A failed save is only printed, so the Base64 output below is still produced.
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
            // Encodes with standard padded Base64, so 3 bytes give 4 characters and 4 bytes give
            // 8.
            return Base64.getEncoder().encodeToString(endData);
        } catch (Exception e) {
            throw new ApiException("对PDF文件进行Base64编码时异常，异常原因：" + e.getMessage(), e);
        }
    }

}
