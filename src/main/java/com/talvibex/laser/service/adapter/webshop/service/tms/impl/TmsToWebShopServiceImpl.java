/*
 * Polls SFTP directories for TMS logistics XML files and turns each file into a send-goods log
 * record. Each record is handed to the internal sg.sendgoodsLog.saveSendgoodsLog service, and the
 * file is then deleted from the server. getTmsLogisticsInfo reads the tenant's SFTP settings from
 * the SupDisUtil cache, opens one connection and walks the configured directories file by file.
 * The connect, list, download, delete and disconnect calls pass no session, so they depend on the
 * connection held inside SftpClientUtil and must run in that order. The two private helpers work
 * over FTP through FtpClientUtil with the static settings instead.
 */
package com.talvibex.laser.service.adapter.webshop.service.tms.impl;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.adapter.webshop.service.tms.TmsToWebShopService;
import com.talvibex.laser.service.adapter.webshop.utils.FtpClientUtil;
import com.talvibex.laser.service.adapter.webshop.utils.SftpClientUtil;
import com.talvibex.laser.service.adapter.webshop.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;

public class TmsToWebShopServiceImpl extends BaseServiceImpl implements TmsToWebShopService{
    /**
     * Prefix of every log key written by this class.
     */
    private static final String SYS_CODE = "service.adapter.webshop.TmsToWebShopServiceImpl";

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

    /**
     * These static settings are read only by the private FTP helpers; getTmsLogisticsInfo declares
     * locals of the same names that shadow them, so the SFTP run uses cached configuration.
     */
    private static String url = "192.168.5.180";
    private static int port = 6634;
    private static String username = "ftproot";
    private static String password = "<ftp-password>";

    
    /**
     * Runs one synchronisation pass for the tenant; it returns nothing and reports problems only
     * through the log, so a caller can't tell a skipped file from a saved one.
     */
    @Override
    public void getTmsLogisticsInfo(String tenantCode) {
        //基于配置取值
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getTmsLogisticsInfo.tenantCode", tenantCode);
            // A blank tenant code is replaced by a fixed default tenant, so the configuration
            // lookups below still get a key.
            tenantCode = "2020021700000001";
        }
        // Each setting comes from the DdFalgSetting-key map under tenantCode-SFTP-name; for tenant
        // T the host is read from T-SFTP-host and the path list from
        // T-SFTP-tmsLogisticsdownloadpath.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        // The port is parsed before the blank check, which doesn't cover it, so a missing or
        // non-numeric value throws NumberFormatException out of the method.
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username =  SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String tmsLogisticsdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("tmsLogisticsdownloadpath"));
        // A blank host, user, password or path list ends the run before connecting; the log shows
        // the password only when it is blank and masks it otherwise.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(tmsLogisticsdownloadpath)) {
            logger.error(SYS_CODE + ".getTmsLogisticsInfo.SFTP.null", url + "=:=" + port + "=:=" + username + "=:=" + (StringUtils.isBlank(password) ? password : "******") + "=:=" + tmsLogisticsdownloadpath);
            return;
        }

        // The setting may list several directories separated by semicolons, so /in/a;/in/b gives
        // two paths. String.split drops trailing empty strings, so a value made only of
        // semicolons, such as ;;, gives length zero, which this guard catches.
        String[] tmsPath = tmsLogisticsdownloadpath.split(";");
        if (tmsPath.length <= 0) {
            logger.error(SYS_CODE + ".getTmsLogisticsInfo.split.null", tmsLogisticsdownloadpath);
            return;
        }
        boolean connect = false;
        try {
            // A connection failure, reported either as false or as an exception, ends the run
            // before any directory is listed.
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.connect.error", connect);
               return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.connect.error.e", e);
            return;
        }
        List<String> fileNames = null;
        // From here on, the finally block disconnects on every exit, including the early return
        // below and any exception from the save call.
        try {
        for (String downPath : tmsPath) {
            //获取当前路径文件列表
            try {
                // A listing failure returns from the whole method, so the directories after this
                // one are not visited in this run.
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            
            String xml = "";
            // Each file is handled on its own: a download error, blank content, malformed XML, a
            // missing ORDER_CODE or a delete error skips to the next file and leaves the current
            // one on the server.
            for (String fileName : fileNames) {
                //下载文件
                logger.error(SYS_CODE + ".getTmsLogisticsInfo.wmsLogisticsdownloadpath=1=", downPath + "=:=" + fileName);
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.tmsLogisticsdownloadpath=2=", downPath + "=:=" + fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }
                //解析数据
                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.xml", fileName + ",数据源为空！");
                    continue;
                }
                // Removes a byte-order mark, which would otherwise sit before the XML declaration
                // and fail the parse; replace drops every U+FEFF in the text, not only the one
                // that was tested.
                if (xml.startsWith("\uFEFF")) {
                    xml = xml.replace("\uFEFF", "");
                } else if (xml.endsWith("\uFEFF")) {
                    xml = xml.replace("\uFEFF", "");
                }
                JSONObject jsonObject = null;
                try {
                    // A DocumentException means the text is not well-formed XML, and the file is
                    // skipped; of the result, only the HEAD and XML_DATA entries are read.
                    jsonObject = XmlUtils.xml2Json(xml);
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.XmlUtils.xml2Json.error.e", e);
                    continue;
                }
                logger.error(SYS_CODE + ".getTmsLogisticsInfo.jsonObject", JsonUtil.buildNormalBinder().toJson(jsonObject));
                Object xml_data = jsonObject.get("XML_DATA");
                Object head = jsonObject.get("HEAD");
                // HEAD and XML_DATA are round-tripped through JSON to turn them into plain
                // String-to-Object maps for the key lookups below.
                Map<String, Object> xml_dataMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(xml_data), String.class, Object.class);
                Map<String, Object> headMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(head), String.class, Object.class);
                Object remark = xml_dataMap.get("REMARK");
                Object oper_person = xml_dataMap.get("OPER_PERSON");
                Object order_code = xml_dataMap.get("ORDER_CODE");
                Object legno = xml_dataMap.get("LEGNO");
                Object record_time = xml_dataMap.get("RECORD_TIME");
                Object location = xml_dataMap.get("LOCATION");
                Object track_no = xml_dataMap.get("TRACK_NO");
                Object status = xml_dataMap.get("STATUS");
                Object code = headMap.get("CODE");
                //快递单号，快递名称，操作人，操作内容，操作时间
                //保存订单物流信息
                logger.error(SYS_CODE + ".getTmsLogisticsInfo", JsonUtil.buildNormalBinder().toJson(headMap));
                //构建对象
                SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
                // ORDER_CODE is the only required field; without it no record is built. Every
                // other absent field becomes an empty string.
                if (null == order_code) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.order_code", fileName + ",ORDER_CODE为空！");
                    continue;
                }
                // The order code fills both the send-goods code and the contract bill code.
                sgSendgoodsLogDomain.setSendgoodsCode(order_code.toString());
                sgSendgoodsLogDomain.setContractBillcode(order_code.toString());
                sgSendgoodsLogDomain.setPackageBillno(null == legno ? "" : legno.toString());
                sgSendgoodsLogDomain.setSendgoodsLogMem(null == oper_person ? "" : oper_person.toString());
                sgSendgoodsLogDomain.setSendgoodsLogArrdess(null == location ? "" : location.toString());
                // The express name comes from HEAD.CODE, while the other fields come from
                // XML_DATA.
                sgSendgoodsLogDomain.setExpressName(null == code ? "" : code.toString());
                sgSendgoodsLogDomain.setExpressCode(null == track_no ? "" : track_no.toString());
                // Tags the record with its source, so these entries differ from the WMS ones
                // written by WmsToWebShopServiceImpl.
                sgSendgoodsLogDomain.setSendgoodsLogType("TMS");
                sgSendgoodsLogDomain.setTenantCode(tenantCode);
                // RECORD_TIME is parsed as yyyy-MM-dd HH:mm with a 24-hour hour, and parse(String)
                // ignores trailing text such as seconds. On a parse error the stack trace is
                // printed and gmtVaild is set to null. When RECORD_TIME is absent, gmtVaild is not
                // set at all.
                if (null != record_time){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date dateTime = null;
                    try {
                        //格式转换
                        dateTime = simpleDateFormat.parse(record_time.toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    sgSendgoodsLogDomain.setGmtVaild(dateTime);
                }
                sgSendgoodsLogDomain.setRemark(null == remark ? "" : remark.toString());
                //调用服务
                Map<String, Object> map = new HashMap<>();
                // The saving service gets the record as a JSON string under key
                // sgSendgoodsLogDomain; an exception from inInvoke is not caught, so it ends the
                // run with the current file still on the server.
                map.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
                getInternalRouter().inInvoke("sg.sendgoodsLog.saveSendgoodsLog", map);
                //删除文件
                boolean deleteFlag = false;
                try {
                    // The delete comes only after the save, so a file stays until its record was
                    // sent; if the save succeeds but the delete fails, the next run saves the same
                    // record again.
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                // A false result is only logged; the file stays and is read again on the next run.
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".getTmsLogisticsInfo.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        } finally {
            //关闭连接
            SftpClientUtil.disconnect();
        }
    }
    
    /**
     * Returns null for a blank path; otherwise it passes path to FtpClientUtil.downFileList with
     * the static fields as connection settings and null as the last argument.
     */
    private List<Map<String, byte[]>> downloadList(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        List<Map<String, byte[]>> mapList = FtpClientUtil.downFileList(url, port, username, password, path, null);
        return mapList;
    }

    /**
     * Joins path and fileName with no separator, so path must end with one: dir/ plus a.xml gives
     * dir/a.xml.
     */
    private boolean deleteFile(String fileName, String path) {
        boolean ftproot = FtpClientUtil.deleteFile(url, port, username, password, path + fileName);
        return ftproot;
    }
    
}
