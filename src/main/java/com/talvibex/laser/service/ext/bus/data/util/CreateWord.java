/*
 * Fills a docx template and writes a new docx. FreeMarker renders the document part named
 * documentXmlName, taken either from a supplied stream or from /templates on the class path, using
 * paramsMap as the data model. The rendered bytes are kept in docxXmlContext. Packing then copies
 * each entry of a source docx zip to the output zip and swaps in the rendered bytes for the entry
 * word/<documentXmlName>. Rendering must run first, since packing throws when docxXmlContext is
 * empty; both create methods run the two steps in that order and turn any exception into a false
 * return.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Word文档导出
 */
public class CreateWord {
    /**
     * Shared by all instances; rendering reads only its template loader and builds a fresh
     * Configuration per call with its own encoding and error handler.
     */
    private static final Configuration configuration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);

    private Map<String, Object> paramsMap;
    /**
     * Output of the last render, held between the render and pack steps; as per-instance state,
     * concurrent calls on one instance would overwrite each other's bytes.
     */
    private byte[] docxXmlContext;
    /**
     * Serves as both template name and zip entry suffix: "document.xml" selects template
     * document.xml and entry word/document.xml.
     */
    private String documentXmlName;
    /**
     * Used when reading templates, for the writer of the rendered output, and by
     * FmTemplateLoader's reader.
     */
    private String charSet = "UTF-8";

    static {
        // With this loader, a template name such as document.xml is looked up as
        // /templates/document.xml on the class path.
        configuration.setDefaultEncoding("utf-8");
        //路径是模板的路径，templates前面需要加  “/” 表示classpath
        configuration.setTemplateLoader(new ClassTemplateLoader(CreateWord.class, "/templates"));
    }

    public CreateWord(String documentXmlName, Map<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
        this.documentXmlName = documentXmlName;
    }

    /**
     * Any failure in either step, including bad template syntax or a corrupt zip, yields false and
     * the exception is not propagated; if rendering fails, packing is not attempted.
     */
    public boolean create(InputStream docxXmlInStream, InputStream docxZipInStream, OutputStream docxOutputStream) {
        try {
            // 1.替换docx文档的document.xml文件
            createDocxDocumentXml(docxXmlInStream);
            // 2.将渲染后的document.xml和其它docx文档数据压缩为docx格式写入输出流
            createDocx(docxZipInStream, docxOutputStream);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Renders documentXmlName through the shared class-path template loader, then packs
     * it like the stream overload.
     */
    public boolean create(InputStream docxZipInStream, OutputStream docxOutputStream) {
        try {
            // 1.替换docx文档的document.xml文件
            createDocxDocumentXml();
            // 2.将渲染后的document.xml和其它docx文档数据压缩为docx格式写入输出流
            createDocx(docxZipInStream, docxOutputStream);

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 创建document.xml文件字节输出流
     */
    public void createDocxDocumentXml() throws Exception {
        Template t = null;
        //临时存放替换后的document.xml文件字节数据，仅此而已
        Writer docxXmlOutWriter = null;
        ByteArrayOutputStream docxXmlOutStream = new ByteArrayOutputStream();
        try {
            //1.获取默认设置的解析器
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_23);
            cfg.setDefaultEncoding(charSet);
            //2.设置模板异常处理
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
            // Borrows the static configuration's class-path loader, so documentXmlName must exist
            // under /templates.
            cfg.setTemplateLoader(configuration.getTemplateLoader());

            //3.获取word模板解析器
            t = cfg.getTemplate(documentXmlName, charSet);
            //4.处理模将解析后的结果输出到字节流中
            docxXmlOutWriter = new BufferedWriter(new OutputStreamWriter(docxXmlOutStream, charSet));
            // paramsMap is the data model; because of RETHROW_HANDLER, a missing variable aborts
            // rendering instead of being written into the document, and the error reaches the
            // caller wrapped in RuntimeException.
            t.process(paramsMap, docxXmlOutWriter);
            //5.将输出流转成字节数组
            docxXmlContext = docxXmlOutStream.toByteArray();
        } catch (Exception e) {
            // The original exception is attached as the cause.
            throw new RuntimeException("渲染document.xml文件失败！", e);
        } finally {
            close(docxXmlOutWriter);
            close(docxXmlOutStream);
        }
    }

    /**
     * 创建document.xml文件字节输出流
     */
    public void createDocxDocumentXml(InputStream docxXmlInStream) throws Exception {
        Template t = null;
        //临时存放替换后的document.xml文件字节数据，仅此而已
        Writer docxXmlOutWriter = null;
        ByteArrayOutputStream docxXmlOutStream = new ByteArrayOutputStream();
        try {
            //1.获取默认设置的解析器
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_23);
            cfg.setDefaultEncoding(charSet);
            //2.设置模板解析器
            cfg.setTemplateLoader(new FmTemplateLoader(docxXmlInStream));
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
            //3.获取word模板解析器
            t = cfg.getTemplate(documentXmlName, charSet);
            //4.处理模将解析后的结果输出到字节流中
            docxXmlOutWriter = new BufferedWriter(new OutputStreamWriter(docxXmlOutStream, charSet));
            t.process(paramsMap, docxXmlOutWriter);

            //5.将输出流转成字节数组
            docxXmlContext = docxXmlOutStream.toByteArray();

        } catch (Exception e) {
            throw new RuntimeException("渲染document.xml文件失败！", e);
        } finally {
            close(docxXmlOutWriter);
            close(docxXmlOutStream);
            // The caller's template stream is closed here whether rendering succeeds or fails.
            close(docxXmlInStream);
        }
    }

    /**
     * 利用文件输入流打包文件(私有方法)
     */
    private void createDocx(InputStream docxZipInstream, OutputStream outputStream) throws Exception {
        ZipInputStream zipInputStream = wrapZipInputStream(docxZipInstream);
        ZipOutputStream zipOutputStream = wrapZipOutputStream(outputStream);
        // Example: documentXmlName "document.xml" gives itemName "word/document.xml", which must
        // equal a source entry name exactly for the swap to happen.
        String itemName = String.format("word/%s", documentXmlName);
        // Stops packing when no render has run, or when the render produced no bytes.
        if (docxXmlContext != null && docxXmlContext.length > 0) {
            createDocx(zipInputStream, zipOutputStream, itemName, new ByteArrayInputStream(docxXmlContext));
        } else {
            throw new RuntimeException("document.xml文件数据不正确");
        }
    }

    /**
     * 利用文件输入流打包文件(私有方法)
     */
    private void createDocx(ZipInputStream zipInputStream, ZipOutputStream zipOutputStream, String itemName, InputStream itemInputStream) throws Exception {
        try {
            if (null == zipInputStream || null == zipOutputStream || null == itemName || null == itemInputStream) {
                throw new RuntimeException("docx文件生产时，参数数据不正确");
            }
            // 逐个复制压缩条目，目标条目用渲染后的数据替换
            ZipEntry inZipItem = null;
            // Each pass copies one entry, so entries keep their order and names.
            while ((inZipItem = zipInputStream.getNextEntry()) != null) {
                byte[] buf = new byte[8192];
                String entryName = inZipItem.getName();
                // A fresh entry carrying only the name, so the output entry gets the
                // ZipOutputStream's default compression and its own sizes and CRC instead of the
                // source entry's metadata.
                ZipEntry entryOut = new ZipEntry(entryName);
                zipOutputStream.putNextEntry(entryOut);
                int len;
                // For the matching entry, the rendered bytes are written and the original bytes
                // are left unread for getNextEntry to skip; if no entry matches, the output keeps
                // the original part and no error is raised.
                if (entryName.equals(itemName)) {
                    while ((len = itemInputStream.read(buf)) > 0) {
                        zipOutputStream.write(buf, 0, len);
                    }
                } else {
                    while ((len = zipInputStream.read(buf)) > 0) {
                        zipOutputStream.write(buf, 0, len);
                    }
                }
                zipOutputStream.closeEntry();
            }
        } catch (Exception e) {
            // Any failure, including the null check above, is rethrown as a checked Exception that
            // carries the original message and keeps it as the cause.
            throw new Exception("重新生成docx文件失败：" + e.getLocalizedMessage(), e);
        } finally {
            // All three streams are closed even on failure; closing the zip streams also closes
            // the caller's input and output, and closing the ZipOutputStream writes the zip's
            // central directory.
            close(itemInputStream);
            close(zipInputStream);
            close(zipOutputStream);
        }
    }

    /**
     * Thin factories with no buffering or charset setting, so the zip streams use the JDK
     * defaults.
     */
    public static ZipInputStream wrapZipInputStream(InputStream inputStream) {
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        return zipInputStream;
    }

    public static ZipOutputStream wrapZipOutputStream(OutputStream outputStream) {
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        return zipOutputStream;
    }

    /**
     * 关闭文件输入流（私有方法）
     */
    private static void close(InputStream inputStream) {
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 关闭Writer对象
     */
    private static void close(Writer writer) {
        // Flushes before closing so buffered characters reach the underlying stream; close errors
        // are ignored.
        if (null != writer) {
            try {
                writer.flush();
                writer.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 关闭输出流（私有方法）
     */
    private static void close(OutputStream outputStream) {
        if (null != outputStream) {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 从输入流加载模板
     */
    public class FmTemplateLoader implements TemplateLoader {

        /**
         * Inner non-static class, so getReader can use the enclosing instance's charSet.
         */
        private InputStream docxXmlInStream;

        public FmTemplateLoader(InputStream docxXmlInStream) {
            this.docxXmlInStream = docxXmlInStream;
        }

        //获取对应模板名称的模板源
        @Override
        public Object findTemplateSource(String name) throws IOException {
            try {
                // The same stream is returned whatever name is asked for; a null stream makes
                // FreeMarker report the template as not found.
                if (docxXmlInStream == null) {
                    return null;
                }
                return docxXmlInStream;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        //获取模板内容的读取器
        @Override
        public Reader getReader(Object templateSource, String encoding) throws IOException {
            // The encoding argument is ignored in favour of charSet.
            BufferedReader in = new BufferedReader(new InputStreamReader((InputStream) templateSource, charSet));
            return in;
        }

        //获取最后一次修改时间
        @Override
        public long getLastModified(Object templateSource) {
            // A constant 0; each render uses a fresh Configuration, so no cached template is
            // reused across calls.
            return 0;
        }

        /**
         * Nothing is closed here; createDocxDocumentXml closes the stream in its finally block.
         */
        @Override
        public void closeTemplateSource(Object templateSource) throws IOException {

        }
    }
}
