/*
 * Bridges this system and a remote supplier service over HTTP, and produces a daily settlement
 * file for SFTP delivery. The query and account methods pass a parameter map through
 * HttpClientUtil to a fixed RequestUrl. Where the reply carries data, they AES-decrypt its result
 * with the access key sent alongside it before binding the JSON. statusUpdate works the other way:
 * it decrypts an inbound callback with a key read from settings, may update a settlement record,
 * and answers with an encrypted JSON bean. fileUpload chains three steps that share the /data/doc/
 * directory and a date-stamped name: write a pipe-delimited text file, gzip it beside itself, then
 * push the .gz over SFTP.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.talvibex.laser.bus.ext.data.gst.domain.PteBalanceamt;
import com.talvibex.laser.bus.ext.data.gst.domain.PteBalancelist;
import com.talvibex.laser.bus.ext.data.gst.response.Data;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult2;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonBean;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.bus.ext.data.gst.response.SupResult;
import com.talvibex.laser.bus.ext.data.gst.service.GstSupplierService;
import com.talvibex.laser.bus.ext.data.gst.supbase.SupBaseService;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.bus.ext.data.gst.vo.GstUserSupplierVo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

/**
 * Settings lookups, the logger and the balance queries and updates come from SupBaseService; the
 * only mutable instance state declared here is the dateFormat field.
 */
public class  GstSupplierServiceImpl extends SupBaseService implements GstSupplierService {
    private static final String SYS_CODE = "GstUserServiceImpl";

    @Override
    public HtmlJsonReBean<GstUserSupplierVo> getUserSupplierDetail(Map<String, Object> param) throws Exception {
        // orgNo is the only key checked locally; every other entry goes to the remote call
        // unchanged.
        if (param.get("orgNo") == null) {
            return HtmlJsonReBean.error("参数为空！");
        }
        GstQueryResult2<SupResult> supResultGstQueryResult = HttpClientUtil.spuPostToQueryResult(RequestUrl.getUserSupplierDetail, param, SupResult.class);
        if (supResultGstQueryResult.getSuccess()) {
            // The reply carries both the ciphertext and the AES key that opens it, so no local key
            // is needed; a failed decryption or a null data block throws out of the method.
            String json = EncryptUtil.aesDecrypt(supResultGstQueryResult.getData().getResult(), supResultGstQueryResult.getData().getAccessKey());
            GstUserSupplierVo data= (GstUserSupplierVo) JsonUtil.buildNormalBinder().getJsonToObject(json, GstUserSupplierVo.class);
            if (null == data) {
                return HtmlJsonReBean.error("操作失败！");
            }
            HtmlJsonReBean<GstUserSupplierVo> htmlJsonReBean = new HtmlJsonReBean<>();
            htmlJsonReBean.setDataObj(data);
            return htmlJsonReBean;
        }
        // A remote failure and JSON that binds to null both produce the same generic error bean.
        return HtmlJsonReBean.error("操作失败！");
    }

    @Override
    public HtmlJsonReBean supplierLogin(Map<String, Object> param) throws Exception {
        if (param.get("account") == null || param.get("password") == null) {
            return new HtmlJsonReBean<>("-1", "参数为空");
        }
        // Only the success flag is read; the reply body is discarded and the caller gets an empty
        // bean.
        GstQueryResult2<Object> supResultGstQueryResult = HttpClientUtil.spuPostToQueryResult(RequestUrl.supplierLogin, param, Object.class);
        if (supResultGstQueryResult.getSuccess()) {
            return new HtmlJsonReBean<>();
        }
        return new HtmlJsonReBean<>("-1", "操作失败");
    }

    @Override
    public GstQueryResult<GstUserSupplierVo> queryUserSupplierPage(Map<String, Object> param) throws Exception {
        // These keys are removed from the caller's own map, so the caller sees them gone after the
        // call; checkPage then runs on what remains before the map is posted.
        param.remove("startRow");
        param.remove("endRow");
        param.remove("tenantCode");
        param.remove("fuzzy");
        param.remove("order");
        HttpClientUtil.checkPage(param);
        GstQueryResult2<SupResult> supResultGstQueryResult = HttpClientUtil.spuPostToQueryResult(RequestUrl.queryUserSupplierPage, param, SupResult.class);
        if (supResultGstQueryResult.getSuccess()) {
            String json = EncryptUtil.aesDecrypt(supResultGstQueryResult.getData().getResult(), supResultGstQueryResult.getData().getAccessKey());
            GstQueryResult<GstUserSupplierVo> queryResult = new GstQueryResult<>();
            // Data is bound as a raw type and cast unchecked to Data<GstUserSupplierVo>.
            Data<GstUserSupplierVo> data = (Data) JsonUtil.buildNormalBinder().getJsonToObject(json, Data.class);
            queryResult.setData(data);
            return queryResult;
        }
        // A remote failure yields an empty result with no data rather than an error.
        return new GstQueryResult<>();
    }

    @Override
    public HtmlJsonBean passwordUpdate(Map<String, Object> param) throws Exception {
        if (param.get("account") == null || param.get("password") == null) {
            return new HtmlJsonBean("-1", "参数为空");
        }
        // As in supplierLogin, only the success flag decides between an empty bean and the failure
        // bean.
        GstQueryResult2<Object> supResultGstQueryResult = HttpClientUtil.spuPostToQueryResult(RequestUrl.passwordUpdate, param, Object.class);
        if (supResultGstQueryResult.getSuccess()) {
            return new HtmlJsonBean();
        }
        return new HtmlJsonBean("-1", "修改失败");
    }


    /**
     * 结算状态同步
     * @param resStream
     * @return
     * @throws Exception
     */
    @Override
    public String statusUpdate(Map<String, Object> resStream) throws Exception {
        // Every reply from this method, error replies included, is encrypted with this one
        // settings key, so the caller needs the same key to read any outcome.
        String accessKey = getDdFalgSetting(null, "gst", "Sup_Aes_Key");
        if (MapUtil.isEmpty(resStream)) {
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数为空")), accessKey);
        }
        if (null == resStream.get("content")) {
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数为空")), accessKey);
        }
        String content = resStream.get("content").toString();
        Map<String, String> param = new HashMap<>();
        // If decryption or parsing fails, the exception is only printed and param stays the empty
        // map, so the payStatus check below answers "参数错误" instead of propagating the error.
        try {
            String contentJson = EncryptUtil.aesDecrypt(content, accessKey);
            logger.error("GstUserServiceImpl.statusUpdate.param", contentJson);
            param = JsonUtil.buildNormalBinder().getJsonToMap(contentJson, String.class, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = JsonUtil.buildNormalBinder().toJson(param);
        logger.error("GstUserServiceImpl.statusUpdate.json", json);
        // The three required fields are checked in this order, so a request missing several of
        // them reports only the first.
        if (null == param.get("payStatus")) {
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误")), accessKey);
        }
        if (null == param.get("stlNo")) {
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误，结算单号为空")), accessKey);
        }
        if (null == param.get("payDate")) {
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误，结算时间为空")), accessKey);
        }
        // Only payStatus "2" and "3" change data, passing 1 and -1 respectively along with the
        // same code constant, stlNo and parsed pay date. Any other status skips the update yet
        // still reaches the encrypted success reply.
        if ("2".equals(param.get("payStatus"))) {
            Map<String, Object> map = new HashMap<>();
            // getDate returns null for an unparsable payDate, so a malformed date still reaches
            // the update, with a null gmtPaySubmit.
            map.put("gmtPaySubmit", getDate(param.get("payDate")));
            updateBalanceByCode("2023072819990101", param.get("stlNo"), 1, 0, map);
        } else if ("3".equals(param.get("payStatus"))) {
            Map<String, Object> map = new HashMap<>();
            map.put("gmtPaySubmit", getDate(param.get("payDate")));
            updateBalanceByCode("2023072819990101", param.get("stlNo"), -1, 0, map);
        }
        return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean()), accessKey);
    }

    /**
     * Parses a compact yyyyMMdd string into a Date at midnight in the JVM default time zone, using
     * a fresh formatter per call; blank input and parse failures both return null, the latter
     * after logging.
     */
    private Date getDate(String dateStr) {
        if (StringUtils.isBlank(dateStr)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(dateStr);
            return date;
        } catch (Exception e) {
            logger.error("GstUserServiceImpl.getDate.e", e);
            return null;
        }
    }

    /**
     * Standalone entry point that parses a fixed yyyyMMdd string with the same pattern as getDate
     * and prints it via Date.toString.
     */
    public static void main(String[] args) {
        String dateStr = "20240911";
        // 定义输入字符串的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // 将字符串转换为Date对象
        try {
            Date date = sdf.parse(dateStr);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结算文件生成上传
     * @param map
     * @return
     */
    @Override
    public HtmlJsonBean fileUpload(Map<String, Object> map) {
        // The date is taken once, so the text name, the .gz name and the remote subdirectory carry
        // the same day even if the run crosses midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentDate = sdf.format(new Date());
        // 定义文件路径和名称
        String fileName = "JFSC_ParkPay_" + currentDate;
        // 生成TXT文件
        generateTxtFile(fileName);
        // 压缩文件
        compressFile(fileName);
        //   上传文件
        downloadFileFromSftp(fileName + ".gz", currentDate);
        // Returns null once all three steps finish; failures arrive only as exceptions.
        return null;
    }

    /**
     * Writes /data/doc/<fileName> as one HEAD line followed by one line per balance-list record,
     * creating the directory first if needed.
     */
    public void generateTxtFile(String fileName) {
        // 指定要保存的目录路径
        String directoryPath = "/data/doc/";
        // 创建目录
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        fileName = directoryPath + fileName;
        // 保存TXT文件到目录
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(fileName))) {
            List<PteBalanceamt> pteBalanceamts = queryBalanceamtPage(null);
            if (ListUtil.isEmpty(pteBalanceamts)) {
                throw new ApiException("GstUserServiceImpl.generateTxtFile.balanceamtByCode", "结算单为空！");
            }
            // The header total sums the balanceamt records, while the header count is the size of
            // the separate balancelist. For example, amounts 10.005 and 5 with three list rows
            // give "HEAD:3|15.00|". A null balanceAmount makes add throw.
            BigDecimal BalanceAmount = BigDecimal.ZERO;
            for (PteBalanceamt pteBalanceamt : pteBalanceamts) {
                BalanceAmount = BalanceAmount.add(pteBalanceamt.getBalanceAmount());
            }
            List<PteBalancelist> pteBalancelists = queryBalancelist(null);
            if (ListUtil.isEmpty(pteBalancelists)) {
                throw new ApiException("GstUserServiceImpl.generateTxtFile.ex", "结算单为空！");
            }
            // 写入第一行内容作为表头
            writer.write("HEAD:" + pteBalancelists.size() + "|" + makeBigDecimal( BalanceAmount) + "|\n");
            // 逐行写入数据
            for (PteBalancelist pteBalancelist : pteBalancelists) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(pteBalancelist.getOpuserCode() + "|");
                stringBuffer.append(pteBalancelist.getOpuserName() + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceFee()) + "|");
                stringBuffer.append(dateFormat.format(pteBalancelist.getGmtPayout()) + "|");
                stringBuffer.append(dateFormat.format(pteBalancelist.getGmtPaid()) + "|");
                stringBuffer.append(pteBalancelist.getBalanceDate() + "|");
                stringBuffer.append(1 + "|");
                stringBuffer.append(pteBalancelist.getBalanceFee2().intValue() + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceFee3()) + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceFee4()) + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceFee5()) + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceAmount1()) + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceFee1()) + "|");
                stringBuffer.append(makeBigDecimal(pteBalancelist.getBalanceAmount()) + "|");
                stringBuffer.append(pteBalancelist.getBalancelistCode() + "|\n");
                writer.write(stringBuffer.toString());
            }

        } catch (Exception e) {
            logger.error("GstUserServiceImpl.generateTxtFile", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Shared by every generateTxtFile call for the two timestamp columns, formatted as yyyyMMdd.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Formats an amount cut (not rounded) to two decimals; null, zero and negative values all
     * become "0". For example, 12.349 gives "12.34", 0.001 gives "0.00" because it is above zero,
     * and -5 gives "0".
     */
    private String makeBigDecimal(BigDecimal bigDecimal) {
        if (null == bigDecimal || bigDecimal.compareTo(BigDecimal.ZERO) < 1) {
            return "0";
        }
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Gzips /data/doc/<fileName> into /data/doc/<fileName>.gz and leaves the text file in place;
     * the text file must already exist, or the error is wrapped in a RuntimeException.
     */
    public void compressFile(String fileName) {
        String directoryPath = "/data/doc/";
        // 创建目录
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        fileName = directoryPath + fileName;
        // 指定要保存的gz文件
        try (GZIPOutputStream gzipOut = new GZIPOutputStream(new FileOutputStream(fileName + ".gz"))) {
            // 压缩TXT文件
            File file = new File(fileName);
            byte[] buffer = new byte[1024];
            try (FileInputStream in = new FileInputStream(file)) {
                int len;
                // read returns -1 at end of stream; copying in 1024-byte chunks keeps memory use
                // fixed whatever the file size.
                while ((len = in.read(buffer)) > 0) {
                    gzipOut.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            logger.error("GstUserServiceImpl.compressFile", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Uploads /data/doc/<fileName> to an SFTP server, into a remote subdirectory named after
     * currentDate. Each connection setting comes from getDdFalgSetting, with a built-in fallback
     * when the setting is blank.
     */
    public void downloadFileFromSftp(String fileName, String currentDate) {

        String sftpHost = getDdFalgSetting(null, "host", "host");
        if (StringUtils.isBlank(sftpHost)) {
            sftpHost = "192.168.174.43";
        }
        // A non-blank port that is not an integer throws NumberFormatException here, before the
        // try block, so it is neither logged nor wrapped.
        String portStr = getDdFalgSetting(null, "port", "port");
        int sftpPort = 22;
        if (StringUtils.isNotBlank(portStr)) {
            sftpPort = Integer.parseInt(portStr);
        }
        String sftpUser = getDdFalgSetting(null, "user", "user");
        if (StringUtils.isBlank(sftpUser)) {
            sftpUser = "sftpuser";
        }
        String sftpPassword = getDdFalgSetting(null, "password", "password");
        if (StringUtils.isBlank(sftpPassword)) {
            sftpPassword = "<SFTP_PASSWORD>";
        }
        // A configured remoteDir has currentDate and "/" appended directly, so it must already end
        // with a separator.
        String remoteDir = getDdFalgSetting(null, "remoteDir", "remoteDir");
        if (StringUtils.isBlank(remoteDir)) {
            remoteDir = "/home/sftp/sftpuser/acc/checkfile/pointsMall/" + currentDate + "/";
        } else {
            remoteDir = remoteDir + currentDate + "/";
        }
        // 指定要保存的目录路径
        String directoryPath = "/data/doc/";
        // 创建目录
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        fileName = directoryPath + fileName;
        JSch jsch = new JSch();
        Session session = null;
        Channel channel = null;
        ChannelSftp sftpChannel = null;
        try {
            // known_hosts is read from the directory named by the vfs.sftp.sshdir system property,
            // defaulting to ~/.ssh. With StrictHostKeyChecking set to yes, connect fails unless
            // the server key is already listed there.
            jsch.setKnownHosts(new File(System.getProperty("vfs.sftp.sshdir", System.getProperty("user.home") + "/.ssh"), "known_hosts").getPath());
            session = jsch.getSession(sftpUser, sftpHost, sftpPort);
            session.setPassword(sftpPassword);
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "yes");
            session.setConfig(config);
            session.connect();
            channel = session.openChannel("sftp");
            channel.connect();
            sftpChannel = (ChannelSftp) channel;
            // 检查远程目录是否存在，如果不存在则创建
            try {
                // A failed cd is taken to mean the directory is missing. SFTP mkdir creates only
                // the last path level, so the parent must exist or the mkdir error aborts the
                // upload.
                sftpChannel.cd(remoteDir);
            } catch (Exception e) {
                // 目录不存在，创建目录
                sftpChannel.mkdir(remoteDir);
            }
            // 上传本地文件到远程目录
            File localFile = new File(fileName);
            try (FileInputStream localIn = new FileInputStream(localFile)) {
                // The remote file keeps the local name, so a second upload on the same day writes
                // over the earlier file.
                sftpChannel.put(localIn, remoteDir + localFile.getName());
            }
            logger.error("GstUserServiceImpl.downloadFileFromSftp.sftpChannel"
                    , JsonUtil.buildNormalBinder().toJson(sftpChannel));
        } catch (Exception e) {
            logger.error("GstUserServiceImpl.downloadFileFromSftp", e);
            throw new RuntimeException(e);
        } finally {
            if (sftpChannel != null) {
                sftpChannel.exit();
            }
            if (channel != null) {
                channel.disconnect();
            }
            if (session != null) {
                session.disconnect();
            }
        }
    }
}
