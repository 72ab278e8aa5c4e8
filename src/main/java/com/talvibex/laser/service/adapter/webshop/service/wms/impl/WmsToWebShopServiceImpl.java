/*
 * Reads WMS XML files from the tenant's SFTP directories and records each one as a send-goods log
 * entry of type WMS. Entries go through the internal sg.sendgoodsLog.saveSendgoodsLog service, and
 * each file is deleted once its entry was sent. getWmsLogisticsInfo fetches the host, port,
 * credentials and a semicolon-separated path list from the SupDisUtil cache, connects once, then
 * lists, downloads, parses and saves files path by path, disconnecting in a finally block. The
 * SftpClientUtil calls take no session argument, so they rely on the single connection opened by
 * connect. The private helpers use FtpClientUtil and the static settings instead.
 */
package com.talvibex.laser.service.adapter.webshop.service.wms.impl;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.adapter.webshop.service.wms.WmsToWebShopService;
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

public class WmsToWebShopServiceImpl extends BaseServiceImpl implements WmsToWebShopService{

    /**
     * Prefix of every log key written by this class.
     */
    private static final String SYS_CODE = "service.adapter.webshop.WmsToWebShopServiceImpl";
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");


    /**
     * Read only by the private FTP helpers; the locals of the same names in getWmsLogisticsInfo
     * shadow these, so the SFTP run takes its settings from the cache.
     */
    private static String url = "192.168.5.180";
    private static int port = 6634;
    private static String username = "ftproot";
    /**
     * Ends with a separator, the form that deleteFile needs for its path argument.
     */
    private static String downloadpath = "/var/exportExcel/";
    private static String password = "<ftp-password>";
    
    /**
     * Runs one synchronisation pass for the tenant; all outcomes go only to the log.
     */
    @Override
    public void getWmsLogisticsInfo(String tenantCode) {
        //基于配置取值
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getWmsLogisticsInfo.tenantCode", tenantCode);
            // Falls back to a fixed default tenant when none is given, so the configuration keys
            // below can still be built.
            tenantCode = "2020021700000001";
        }
        // The keys follow tenantCode-SFTP-name, so for tenant T the path list is read from
        // T-SFTP-wmsLogisticsdownloadpath.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        // Parsed before the blank check, so a missing or non-numeric port throws
        // NumberFormatException instead of being logged.
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username =  SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String wmsLogisticsdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("wmsLogisticsdownloadpath"));
        // Stops before connecting when any required setting is blank; the logged password is
        // masked unless it is empty.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(wmsLogisticsdownloadpath)) {
            logger.error(SYS_CODE + ".getWmsLogisticsInfo.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + (StringUtils.isBlank(password) ? password : "******") + "=:=" + wmsLogisticsdownloadpath);
            return;
        }

        // Semicolons separate directories. Trailing empty pieces are dropped, so a value of only
        // semicolons yields zero paths and the run stops.
        String[] wmsPath = wmsLogisticsdownloadpath.split(";");
        if (wmsPath.length <= 0) {
            logger.error(SYS_CODE + ".getWmsLogisticsInfo.split", wmsLogisticsdownloadpath);
            return;
        }
        boolean connect = false;
        try {
            // Either a false result or an exception ends the run before anything is listed.
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.connect.error.e", e);
            return;
        }
        List<String> fileNames = null;
        // The finally block below disconnects however the loop ends, including the return on a
        // listing error and any exception from the save call.
        try {
        for (String downpath : wmsPath) {
            try {
                // A listing error ends the whole method, skipping the remaining directories.
                fileNames = SftpClientUtil.listFileInDir(downpath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            String xml = "";
            // A failing file is skipped with continue, and it stays on the server for the next
            // run.
            for (String fileName : fileNames) {
                logger.error(SYS_CODE + ".getWmsLogisticsInfo.wmsLogisticsdownloadpath", downpath + "=:=" + fileName);
                try {
                    xml = SftpClientUtil.downloadFile(downpath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }
                //解析数据
                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.xml", fileName + ",数据源为空！");
                    continue;
                }
                // A leading or trailing byte-order mark would fail the XML parse; replace removes
                // every U+FEFF in the text.
                if (xml.startsWith("\uFEFF")) {
                    xml = xml.replace("\uFEFF", "");
                } else if (xml.endsWith("\uFEFF")) {
                    xml = xml.replace("\uFEFF", "");
                }
                JSONObject jsonObject = null;
                try {
                    // Malformed XML raises DocumentException, and that file is skipped.
                    jsonObject = XmlUtils.xml2Json(xml);
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.XmlUtils.xml2Json.error.e", e);
                    continue;
                }

                logger.error(SYS_CODE + ".getWmsLogisticsInfo.jsonObject", JsonUtil.buildNormalBinder().toJson(jsonObject));
                Object xml_data = jsonObject.get("XML_DATA");
                Object head = jsonObject.get("HEAD");
                // Round-trips HEAD and XML_DATA through JSON to get plain maps for the lookups
                // that follow.
                Map<String, Object> xml_dataMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(xml_data), String.class, Object.class);
                Map<String, Object> headMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(head), String.class, Object.class);
                Object remark = xml_dataMap.get("REMARK");
                Object legno = xml_dataMap.get("LEGNO");
                Object record_time = xml_dataMap.get("RECORD_TIME");
                Object ecno = xml_dataMap.get("ECNO");
                // The order key here is HEAD.BUSICODE rather than a field of XML_DATA; without it,
                // the file is skipped with no log entry and stays on the server.
                Object busicode = headMap.get("BUSICODE");
                if (null == busicode) {
                    continue;
                }
                //保存订单物流信息
                //构建对象
                SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
                // BUSICODE fills both the send-goods code and the contract bill code.
                sgSendgoodsLogDomain.setSendgoodsCode(busicode.toString());
                sgSendgoodsLogDomain.setContractBillcode(busicode.toString());
                sgSendgoodsLogDomain.setPackageBillno(null == legno ? "" : legno.toString());
                // ECNO goes into the memo field; these records get no express name, express code
                // or address.
                sgSendgoodsLogDomain.setSendgoodsLogMem(null == ecno ? "" : ecno.toString());
                // Marks the entry as coming from this WMS feed.
                sgSendgoodsLogDomain.setSendgoodsLogType("WMS");
                sgSendgoodsLogDomain.setTenantCode(tenantCode);
                // Expects yyyy-MM-dd HH:mm and ignores trailing text; a parse error prints the
                // trace and sets gmtVaild to null, while an absent RECORD_TIME leaves gmtVaild
                // unset.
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
                // The record travels as a JSON string under key sgSendgoodsLogDomain; if inInvoke
                // throws, the run ends and this file is not deleted.
                map.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
                getInternalRouter().inInvoke("sg.sendgoodsLog.saveSendgoodsLog", map);
                //删除文件
                boolean deleteFlag = false;
                try {
                    // Deleting only after the save means a failed delete makes the next run send
                    // the same record again.
                    deleteFlag = SftpClientUtil.delete(downpath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                // A failed delete is only logged, and the file will be read again on the next run.
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".getWmsLogisticsInfo.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        } finally {
        //关闭连接
        SftpClientUtil.disconnect();
        }
    }
    
    /**
     * Gives null for a blank path; otherwise it calls FtpClientUtil.downFileList with the static
     * connection fields and null as the final argument.
     */
    private List<Map<String, byte[]>> downloadList(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        List<Map<String, byte[]>> mapList = FtpClientUtil.downFileList(url, port, username, password, path, null);
        return mapList;
    }

    /**
     * Builds the remote name as path + fileName with no separator added, so path must end with
     * one, as downloadpath does.
     */
    private boolean deleteFile(String fileName, String path) {
        boolean ftproot = FtpClientUtil.deleteFile(url, port, username, password, path + fileName);
        return ftproot;
    }
    
   
}
