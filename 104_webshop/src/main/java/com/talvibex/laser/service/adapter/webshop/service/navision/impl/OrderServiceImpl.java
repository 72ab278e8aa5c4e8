/*
 * Moves order, stock, price and delayed discount data between this platform and an external system
 * as XML files on an SFTP server. Two send methods build an order or cancellation document by hand
 * and upload it to each folder configured for the tenant. The accept methods list their configured
 * folders, download each file, convert it with XmlUtils, apply it through internal router calls or
 * the two delayed discount mappers, and delete the file only after applying it. Host, port,
 * credentials and folder lists are read per tenant from the DdFalgSetting-key map, and the static
 * date format is shared between threads and locked at each use.
 */
package com.talvibex.laser.service.adapter.webshop.service.navision.impl;

import com.talvibex.laser.service.adapter.webshop.dao.DelayedDiscountRealisedMapper;
import com.talvibex.laser.service.adapter.webshop.dao.DelayedDiscountRemainingMapper;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.adapter.webshop.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.adapter.webshop.domain.DisDpriceDomain;
import com.talvibex.laser.service.adapter.webshop.domain.DisDpriceReDomain;
import com.talvibex.laser.service.adapter.webshop.domain.EditSkuDomain;
import com.talvibex.laser.service.adapter.webshop.domain.GoodsBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.webshop.domain.OcContractReDomain;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRealised;
import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRemaining;
import com.talvibex.laser.service.adapter.webshop.model.DisDprice;
import com.talvibex.laser.service.adapter.webshop.model.DisDpriceConf;
import com.talvibex.laser.service.adapter.webshop.service.navision.OrderService;
import com.talvibex.laser.service.adapter.webshop.utils.SftpClientUtil;
import com.talvibex.laser.service.adapter.webshop.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;

/**
 * Relies on BaseServiceImpl for the logger, getInternalRouter, getForObject and getQueryParamMap.
 * Most calls into other services go through the internal router by API code with a map whose
 * values are often JSON strings. The answer comes back as a JSON string and is parsed with
 * JsonUtil binders.
 */
public class OrderServiceImpl extends BaseServiceImpl implements OrderService {

    /**
     * Prefix for the log keys in this class. Each log call appends the method name and a step,
     * e.g. SYS_CODE + ".acceptGoodsStork.SFTP", so a log line can be traced back to the branch
     * that wrote it.
     */
    private static final String SYS_CODE = "service.adapter.webshop.OrderServiceImpl";

    /**
     * Shared by all calls and threads, so each use of this static format sits inside synchronized
     * (sdf): SimpleDateFormat keeps mutable state while it formats and parses. It names
     * cancellation files and parses PostingDate values, e.g. 2020-03-05 14:07:09 formats as
     * 20200305140709.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    private static String tenantCode = "2020021700000001";

    /**
     * Stores and pages realised delayed discount records. It is set through its setter and must be
     * in place before acceptDelayedDiscountRealised or the realised query methods run, because
     * they call it directly.
     */
    private DelayedDiscountRealisedMapper delayedDiscountRealisedMapper;

    /**
     * Stores and pages remaining delayed discount balances. It is set through its setter and must
     * be in place before acceptDelayedDiscountRemaining or the remaining query methods run.
     */
    private DelayedDiscountRemainingMapper delayedDiscountRemainingMapper;

    public void setDelayedDiscountRealisedMapper(DelayedDiscountRealisedMapper delayedDiscountRealisedMapper) {
        this.delayedDiscountRealisedMapper = delayedDiscountRealisedMapper;
    }

    public void setDelayedDiscountRemainingMapper(DelayedDiscountRemainingMapper delayedDiscountRemainingMapper) {
        this.delayedDiscountRemainingMapper = delayedDiscountRemainingMapper;
    }

    /**
     * 根据合同下订单（一个合同包含所有商品订单）
     *
     * @param ocContractDomain
     * @return
     */
    @Override
    public String sendOcContractToNavision(OcContractDomain ocContractDomain) throws ApiException {
        // Return values are mixed. The method returns "false" for a null contract, a missing shop,
        // an unknown company or a missing salesperson. It returns null for a blank company short
        // name, a missing contract record, incomplete SFTP settings, a failed connection or a
        // failed upload. It returns "success" only after the file reached every configured folder,
        // so any other result means the file was not fully delivered.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendOcContractToNavision", ocContractDomain);
            return "false";
        }
        //第一步：根据门店编码查询出店铺信息
        UmUserinfo umUserinfo = queryShopInfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        // queryShopInfo looks the shop up by the contract's memberBcode and tenant. It returns
        // null both for a blank answer and for a router exception, so both cases end here with
        // "false".
        if (umUserinfo == null) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.umUserinfo", "查询为空！！！MemberCode:" + ocContractDomain.getMemberCcode() + "-" + ocContractDomain.getContractBillcode());
            return "false";
        }
//        如果开票公司为空则返回null，不为空设置公共路径
        String companyShortname = umUserinfo.getCompanyShortname();
        // Only blank short names reach this branch. A non-blank name that covertPath does not
        // recognise is caught by the next check instead.
        if (StringUtils.isBlank(companyShortname)) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.umUserinfo", companyShortname + "=:=" + ocContractDomain.getContractBillcode());
            return null;
        }

        // The folder name returned here is appended after each configured upload path, which
        // routes the file into a per-company subfolder. An unrecognised short name gives null and
        // stops the send before any XML is built.
        String endPath = covertPath(companyShortname);
        if (StringUtils.isBlank(endPath)) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.endPath", endPath + "=:=" + companyShortname);
            return "false";
        }

        //第二步：根据业务员编码查询业务员信息
        OrgEmployee orgEmployee = queryOrgEmployeeInfo(umUserinfo.getEmployeeCode(), umUserinfo.getTenantCode());
        // The salesperson is found through the shop's employeeCode. Its employeeOcode becomes
        // SalespersonCode in the header, so without it no file is sent.
        if (orgEmployee == null) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.queryOrgEmployeeInfo", "查询业务员为空！！！MemberCode:" + umUserinfo.getEmployeeCode() + "-" + umUserinfo.getTenantCode());
            return "false";
        }
        //第三步：查询订单信息
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
        // The contract is read again by contractId only for its gmtCreate, which the local
        // MMddyyyy format renders as OrderDate, e.g. 5 March 2020 becomes 03052020. The other
        // header values come from the passed domain. Because this format is a local instance, it
        // needs no lock, unlike the shared static one.
        Map<String, Object> queryOcMap = new HashMap<>();
        queryOcMap.put("contractId", ocContractDomain.getContractId());
        String contractJson = (String) getInternalRouter().inInvoke("oc.contract.getContract", queryOcMap);
        if (StringUtils.isBlank(contractJson)) {
            logger.error(SYS_CODE + "sendOcContractToNavision.queryOcMap", ocContractDomain.getContractId() + "=:=" + contractJson);
            return null;
        }
        // Only getGmtCreate of this parsed contract is used below. Bill code, amounts and goods
        // all come from the domain passed in by the caller.
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(contractJson, OcContractReDomain.class);
        //第四步：拼接xml
        StringBuilder builder = new StringBuilder();
        // The XML is assembled by string concatenation in a fixed element order. One
        // EDISalesHeader block holds its members, followed by a nested blocks element with one
        // EDISalesLine block per contract good. Values are appended as they are, without XML
        // escaping, and StringBuilder appends the text null for a null value.
        builder.append("<?xml version=\"1.0\"?>");
        builder.append("<xml contentnamespace=\"NAV\" xmlns=\"http://www.to-increase.com/data/blocks\">");
        builder.append("<blocks>");
        builder.append("<block id=\"EDISalesHeader\">");

        builder.append("<members>");
        builder.append("<member id=\"No\">").append(ocContractDomain.getContractBillcode()).append("</member>");
        builder.append("<member id=\"CustomerNo\">").append(umUserinfo.getUserinfoOcode()).append("</member>");
        builder.append("<member id=\"ShipToCode\">").append(umUserinfo.getUserinfoMap()).append("</member>");
        builder.append("<member id=\"OrderDate\">").append(sdf.format(ocContractReDomain.getGmtCreate())).append("</member>");
        // PaymentID and PaymentMethod are written as fixed literals for every order, and
        // PaymentTermField is always sent as an empty element.
        builder.append("<member id=\"PaymentID\">").append("20191125110929").append("</member>");
        builder.append("<member id=\"PaymentMethod\">").append(1).append("</member>");
        builder.append("<member id=\"PaymentTermField\"/>");
        builder.append("<member id=\"SalespersonCode\">").append(orgEmployee.getEmployeeOcode()).append("</member>");
        // NetAmount takes contractMoney and DelayedDiscountAmount takes contractInmoney straight
        // from the passed domain, not from the contract that was read again above.
        builder.append("<member id=\"NetAmount\">").append(ocContractDomain.getContractMoney()).append("</member>");
        builder.append("<member id=\"DelayedDiscountAmount\">").append(ocContractDomain.getContractInmoney()).append("</member>");
        builder.append("</members>");

        //第五步遍历订单信息
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();

        // This inner blocks element opens inside the still-open header block. It is closed after
        // the loop and before the header block, so the sales lines become children of the header.
        // The goods list must not be null, because the loop iterates it directly.
        builder.append("<blocks>");
        // Line numbers start at 1 and rise by one per good in list order, so a contract with three
        // goods writes LineNo 1, 2 and 3.
        int lineNo = 1;
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            //遍历设置商品信息
            builder.append("<block id=\"EDISalesLine\" relation=\"EDI Sales Line\">");
            builder.append("<members>");

            builder.append("<member id=\"LineNo\">").append(lineNo).append("</member>");
            builder.append("<member id=\"No\">").append(ocContractGoodsDomain.getSkuNo()).append("</member>");
            builder.append("<member id=\"Quantity\">").append(ocContractGoodsDomain.getGoodsNum()).append("</member>");
            // Every line carries the fixed discount type PROMDISC. DiscountAmount takes the good's
            // contractGoodsMoney, and No takes its skuNo.
            builder.append("<member id=\"DiscountType\">").append("PROMDISC").append("</member>");
            builder.append("<member id=\"DiscountAmount\">").append(ocContractGoodsDomain.getContractGoodsMoney()).append("</member>");
            builder.append("</members>");
            builder.append("</block>");
            lineNo++;
        }
        builder.append("</blocks>");

        // The closing order matters. The inner blocks were closed above; now the header block, the
        // outer blocks and the root are closed, so the elements nest correctly.
        builder.append("</block>");
        builder.append("</blocks>");
        builder.append("</xml>");

        //上传sftp
        String xml = builder.toString();
        logger.error(SYS_CODE + ".sendOcContractToNavision.xml", xml);
        // The file name embeds the contract bill code, e.g. bill code C100 gives
        // SO_ORDER_C100.XML. Sending the same contract again therefore produces the same name in
        // each folder.
        String xmlName = "SO_ORDER_" + ocContractDomain.getContractBillcode() + ".XML";
        // Each setting is read from the DdFalgSetting-key map with a key joined by hyphens from
        // the tenant code, SFTP and the setting name, e.g. tenant T1 gives T1-SFTP-uploadpath and
        // T1-SFTP-host. The port is parsed with Integer.valueOf before the blank checks below, so
        // a non-numeric port value throws NumberFormatException here instead of returning.
        String uploadpath = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("uploadpath"));
        String url = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("password"));

        // The port is left out of this check because it has already been parsed. The password is
        // checked but not written to the log.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(uploadpath)) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.SFTP.null", url + "=:=" + port + "=:=" + username + "=:=" + uploadpath);
            return null;
        }

        // uploadpath holds one or more folders separated by semicolons, e.g. /in/;/copy/ gives two
        // targets. String.split drops trailing empty strings, so a value made only of semicolons
        // yields an empty array and is caught by the length check.
        String[] split = uploadpath.split(";");
        if (split.length <= 0) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.uploadCancelpath", uploadpath);
            return null;
        }

        logger.error(SYS_CODE + ".sendOcContractToNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + uploadpath);
        // SftpClientUtil is called statically, so this one connection serves every upload that
        // follows. A false result and an exception both end the send with null.
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".sendOcContractToNavision.SftpClientUtil.connect.error", connect);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOcContractToNavision.SftpClientUtil.connect.error.e", e);
            return null;
        }

        boolean uploadFlag = false;
        // Uploads run in the order of the configured paths and stop at the first failure, so
        // earlier folders may already hold the file when null is returned. Each failing branch
        // disconnects before it returns.
        for (String path : split) {
            // A fresh stream is built for each folder because an upload reads its stream to the
            // end. getBytes without a charset argument encodes with the platform default charset,
            // and the XML declaration names no encoding.
            InputStream input = new ByteArrayInputStream(builder.toString().getBytes());
            try {
                // The target path joins the configured path, the company folder and the file name
                // as they are, e.g. /in/ + Beijing + / + SO_ORDER_C100.XML gives
                // /in/Beijing/SO_ORDER_C100.XML. Nothing is inserted between the configured path
                // and the folder name, so each configured path must end with its own separator.
                uploadFlag = SftpClientUtil.uploadFile(input, path + endPath + "/" + xmlName);
                if (!uploadFlag) {
                    logger.error(SYS_CODE + ".sendOcContractToNavision.upload.error", xmlName + "=:=" + path);
                    SftpClientUtil.disconnect();
                    return null;
                }
                logger.error(SYS_CODE + ".sendOcContractToNavision.upload.success", xmlName + "=:=" + path);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".sendOcContractToNavision.upload.error.e", xmlName + "=:=" + path, e);
                SftpClientUtil.disconnect();
                return null;
            }
        }

        logger.error(SYS_CODE + ".sendOcContractToNavision.success", "success");
        SftpClientUtil.disconnect();
        return "success";
    }

    /**
     * Maps a company short name to a folder name by exact, case-sensitive comparison. Four names
     * are recognised; any other name returns null, and both send methods treat null as a reason to
     * stop.
     */
    private String covertPath(String companyShortname) {
        if ("RC China".equals(companyShortname)) {
            return "Shanghai";
        } else if ("RC Beijing".equals(companyShortname)) { return "Beijing";
        } else if ("RC Chengdu".equals(companyShortname)) { return "Chengdu";
        } else if ("RC Guangzhou".equals(companyShortname)) { return "Guangzhou"; }
        return null;
    }

    /**
     * 推送订单取消接口
     *
     * @param ocContractDomain
     * @return
     */
    @Override
    public String sendCanncelContractToNavision(OcContractDomain ocContractDomain) throws ApiException {
        // Makes the same shop and folder checks as sendOcContractToNavision and returns the same
        // mix of "false", null and "success". It needs no salesperson, contract record or goods,
        // because the file carries only the bill code and a Cancel value of 1.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision", ocContractDomain);
            return "false";
        }
        //第一步：根据门店编码查询出店铺信息
        UmUserinfo umUserinfo = queryShopInfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (umUserinfo == null) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.umUserinfo", "查询为空！！！MemberCode:" + ocContractDomain.getMemberCcode() + "-" + ocContractDomain.getContractBillcode());
            return "false";
        }
//        如果开票公司为空则返回null，不为空设置公共路径
        String companyShortname = umUserinfo.getCompanyShortname();
        if (StringUtils.isBlank(companyShortname)) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.umUserinfo", companyShortname + "=:=" + ocContractDomain.getContractBillcode());
            return null;
        }

        String endPath = covertPath(companyShortname);
        if (StringUtils.isBlank(endPath)) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.endPath", endPath + "=:=" + companyShortname);
            return "false";
        }
        //第二步：拼接xml
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\"?>");
        builder.append("<xml contentnamespace=\"NAV\" xmlns=\"http://www.to-increase.com/data/blocks\">");
        builder.append("<blocks>");
        builder.append("<block id=\"EDISalesHeader\">");

        builder.append("<members>");
        // Here the bill code goes into an OrderNo member, whereas the order file calls it No. The
        // header block has no nested lines.
        builder.append("<member id=\"OrderNo\">").append(ocContractDomain.getContractBillcode()).append("</member>");
        builder.append("<member id=\"Cancel\">").append(1).append("</member>");
        builder.append("</members>");

        builder.append("</block>");
        builder.append("</blocks>");
        builder.append("</xml>");

        //上传sftp
        String xml = builder.toString();
        logger.error(SYS_CODE + ".sendCanncelContractToNavision.xml", xml);
        String xmlName;
        // The file name carries the current time to the second instead of the bill code, e.g.
        // SO_CANCEL20200305140709.XML. The shared static format is locked while it formats.
        synchronized (sdf) {
            xmlName = "SO_CANCEL" + sdf.format(new Date()) + ".XML";
        }
        // Cancellation files go to the folders listed under the uploadCancelpath setting rather
        // than uploadpath, but they use the same host, port and credentials.
        String uploadCancelpath = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("uploadCancelpath"));
        String url = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("SFTP").concat("-").concat("password"));

        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(uploadCancelpath)) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + uploadCancelpath);
            return null;
        }

        // Uses the same split rule as the order upload: folders are separated by semicolons, and a
        // value made only of semicolons gives an empty array.
        String[] split = uploadCancelpath.split(";");

        if (split.length <= 0) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.uploadCancelpath", uploadCancelpath);
            return null;
        }

        logger.error(SYS_CODE + ".sendCanncelContractToNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + uploadCancelpath);
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".sendCanncelContractToNavision.SftpClientUtil.connect.error", connect);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendCanncelContractToNavision.SftpClientUtil.connect.error.e", e);
            return null;
        }

        boolean uploadFlag = false;
        // Each folder gets its own copy of the XML under path + company folder + / + file name.
        // The first failure disconnects and returns null, and copies already written to earlier
        // folders stay in place.
        for (String path : split) {
            InputStream input = new ByteArrayInputStream(builder.toString().getBytes());
            try {
                uploadFlag = SftpClientUtil.uploadFile(input, path + endPath + "/" + xmlName);
                if (!uploadFlag) {
                    logger.error(SYS_CODE + ".sendCanncelContractToNavision.upload.error", xmlName + "=:=" + path);
                    SftpClientUtil.disconnect();
                    return null;
                }
                logger.error(SYS_CODE + ".sendCanncelContractToNavision.upload.success", xmlName + "=:=" + path);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".sendCanncelContractToNavision.upload.error.e", xmlName + "=:=" + path, e);
                SftpClientUtil.disconnect();
                return null;
            }
        }

        logger.error(SYS_CODE + ".sendCanncelContractToNavision.success", "success");
        SftpClientUtil.disconnect();
        return "success";
    }

    /**
     * 导入取消订单接口
     *
     * @param
     */
    @Override
    public void acceptContractCanncelNavision(String tenantCode) throws ApiException {
        // A blank tenant falls back to a fixed tenant code, so the settings lookups below still
        // have a key. Each accept method repeats this fallback with the same literal.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptContractCanncelNavision.tenantCode", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        //1、链接服务器，根据路径循环下载xml文件
        //2、保存解析出的订单（订单编号:订单状态）
        //3、删除该取消文件，进行下一个文件下载操作
        String cannceldownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("cannceldownloadpath"));
        // Reads the folder list from cannceldownloadpath and the shared host, port and
        // credentials, all keyed as tenant-SFTP-name in the DdFalgSetting-key map.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));

        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(cannceldownloadpath)) {
            logger.error(SYS_CODE + ".acceptContractCanncelNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + cannceldownloadpath);
            return;
        }

        // Semicolon-separated folders to scan. A value made only of semicolons splits into nothing
        // and ends the import before connecting.
        String[] canncelPath = cannceldownloadpath.split(";");

        if (canncelPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptContractCanncelNavision.split", cannceldownloadpath);
            return;
        }
        // Once the connection succeeds, the whole download loop runs inside try/finally. In this
        // method every later exit, including the early returns below, therefore disconnects the
        // session.
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        try {
        // Each configured folder is listed in turn. A listing failure returns from the whole
        // import, so the remaining folders wait for a later call.
        for (String downPath : canncelPath) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹

            String xml = "";
            // Each file is downloaded, skipped if blank, stripped of byte order marks, parsed,
            // applied and then deleted. Because deletion comes last, a file whose processing
            // returns early stays on the server and is listed again by the next call.
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.downloadFile.error.e", e);
                    // A failed download skips only this file. The file is not deleted, so a later
                    // call lists it again.
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                // U+FEFF is a byte order mark and can break the parse. It is looked for at both
                // ends; when found, replace removes every occurrence in the text, not only the one
                // at the edge.
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }

                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                // xml2Json turns the document into a nested JSONObject keyed by element names. A
                // null result or a DocumentException here ends the whole import instead of
                // skipping the file, so the later files wait for the next call.
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                    if (null == jsonObject) {
                        logger.error(SYS_CODE + ".acceptContractCanncelNavision.xml2Json", "解析出错！");
                        return;
                    }
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.xml2Json", "解析异常！.", e);
                    return;
                }
                // A cancellation file is expected to be a blocks element holding one or more block
                // elements, each with members that carry OrderNo and Cancel.
                Object bloks = jsonObject.get("blocks");
                Map<String, Object> blockMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(bloks), String.class, Object.class);
                Object block = blockMap.get("block");
                //如果有多个订单则循环

                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(block), Map.class);
                // A block that parses as a non-empty list is treated as several orders. Otherwise
                // it is read as one object, e.g. a file naming one order takes this branch and a
                // file naming two takes the loop.
                if (ListUtil.isEmpty(mapList)) {
                    Map<String, Object> membersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(block), String.class, Object.class);
                    Object members = membersMap.get("members");
                    Map<String, Object> contentMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                    Object cancel = contentMap.get("Cancel");
                    // In the single-order branch, OrderNo alone decides which contract is sent
                    // back. It is read without a null check.
                    String orderNo = contentMap.get("OrderNo").toString();
                    updateOcContractCanncel(orderNo, tenantCode);
                } else {
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Map<String, Object> membersMapStr = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(stringObjectMap), String.class, Object.class);
                        Object members = membersMapStr.get("members");
                        Map<String, Object> orderMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                        // Each listed order needs both OrderNo and Cancel. The first block that
                        // lacks either ends the whole import; by then the earlier blocks of this
                        // file have already been applied, and the file stays on the server.
                        if (null != orderMap.get("OrderNo") && null != orderMap.get("Cancel")) {
                            String orderNo = orderMap.get("OrderNo").toString();
                            String cancel = orderMap.get("Cancel").toString();
                            updateOcContractCanncel(orderNo, tenantCode);
                        } else {
                            return;
                        }
                    }
                }

                // Deleting the file marks it as consumed. A delete exception skips to the next
                // file and a false result is only logged; in both cases the file remains and is
                // applied again on a later call.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptContractCanncelNavision.SftpClientUtil.delete.error", "删除失败！！！");
                }

            }
        }
        } finally {
            // Runs on every exit after a successful connection, including the returns from listing
            // and parse failures.
            SftpClientUtil.disconnect();
        }
    }

    /**
     * Sends a contract back by its bill code through oc.contractEngine.sendContractBack. dataState
     * -1 is passed inside a JSON string under the key map, and the bill code and tenant travel as
     * plain entries beside it.
     */
    private void updateOcContractCanncel(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("dataState", "-1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", map);
    }

    /**
     * Moves a contract forward through oc.contractEngine.sendContractNext with the given
     * dataState, e.g. 3 from the shipment import and 4 from the payment import. The state is
     * wrapped in a JSON string under map, as in the cancel call.
     */
    private void updateOcContractState(String contractBillcode, String state, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("dataState", state);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", map);
    }

    /**
     * 接受外部订单状态为已发货的xml（出库完成），更新订单状态
     *
     * @return
     * @throws
     */
    @Override
    public void acceptOutWhNavision(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptOutWhNavision", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // Shipment files are read from the folders listed under outdownloadpath, using the same
        // host, port and credential settings as the other imports.
        String outdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("outdownloadpath"));
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(outdownloadpath)) {
            logger.error(SYS_CODE + ".acceptOutWhNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + outdownloadpath);
            return;
        }
        String[] outdownPath = outdownloadpath.split(";");
        if (outdownPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptOutWhNavision.split", outdownloadpath);
            return;
        }
        // One static session serves every folder and file in this import. A false result or an
        // exception returns before any folder is listed.
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        // Folders are handled in configured order. An exception while listing one of them ends the
        // import.
        for (String downPath : outdownPath) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹
            String xml = "";
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.xml", fileName + "," + "数据源为空！");
                    continue;
                }

                // Strips a byte order mark found at the start or the end before parsing. A mark
                // found only in the middle is left in place.
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }

                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                try {
                    // A null conversion or a DocumentException ends the import, leaving this file
                    // and the later ones for the next call.
                    jsonObject = XmlUtils.xml2Json(xml);
                    if (null == jsonObject) {
                        logger.error(SYS_CODE + ".acceptOutWhNavision.xml2Json", "解析出错！");
                        return;
                    }
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.xml2Json", "解析异常！.", e);
                    return;
                }
                // Shipment files nest two levels deep: an outer block whose members carry OrderNo,
                // and an inner blocks element whose block entries are the shipped lines.
                Object outBlocks = jsonObject.get("blocks");
                Map<String, Object> outBlocksMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(outBlocks), String.class, Object.class);
                Object outBlock = outBlocksMap.get("block");
                Map<String, Object> outBlockMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(outBlock), String.class, Object.class);
                Object inblocks = outBlockMap.get("blocks");
                Object outMembers = outBlockMap.get("members");
                //订单编号
                Map<String, Object> outMembersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(outMembers), String.class, Object.class);

                // The order number comes from the outer block and is used for every line below. It
                // is also printed to standard output.
                Object orderNo = outMembersMap.get("OrderNo");

                System.out.println(orderNo);
                //存在多个block 先转list 后为map 否则直接转为map
                Map<String, Object> inblocksMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(inblocks), String.class, Object.class);
                // The inner block is read as a list when there are several shipped lines and as a
                // single object otherwise.
                Object inBlock = inblocksMap.get("block");
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(inBlock), Map.class);
                if (ListUtil.isNotEmpty(mapList)) {
                    // The update depends only on the order number, so a file with three shipped
                    // lines sends the same state-3 update for that order three times.
                    for (Map<String, Object> mapStr : mapList) {
                        Object inMembers = mapStr.get("members");
                        Map<String, Object> inMembersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(inMembers), String.class, Object.class);
                        Object itemNo = inMembersMap.get("ItemNo");
                        Object shippedQuantity = inMembersMap.get("ShippedQuantity");

                        updateOcContractState(orderNo.toString(), "3", tenantCode);
                    }
                } else {
                    // A single shipped line leads to exactly one state-3 update for the order.
                    Map<String, Object> inBlockMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(inBlock), String.class, Object.class);
                    Object inMembers = inBlockMap.get("members");
                    Map<String, Object> inMembersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(inMembers), String.class, Object.class);
                    Object itemNo = inMembersMap.get("ItemNo");
                    Object shippedQuantity = inMembersMap.get("ShippedQuantity");
                    updateOcContractState(orderNo.toString(), "3", tenantCode);
                }

                // The file is deleted after the updates. A failing delete skips to the next file,
                // and the file is listed again on a later call.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptOutWhNavision.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        // Reached after every folder has been scanned. The early returns above leave this call
        // behind them.
        SftpClientUtil.disconnect();
    }

    /**
     * 接受外部成功订单的支付状态的xml，更新订单状态
     */
    @Override
    public void acceptSuccessContractNavision(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptSuccessContractNavision", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // The payment import reads successdownloadpath together with the shared host, port and
        // credential settings.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String successdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("successdownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(successdownloadpath)) {
            logger.error(SYS_CODE + ".acceptSuccessContractNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + successdownloadpath);
            return;
        }
        // Semicolon-separated folders. A value made only of semicolons gives an empty array and
        // returns before connecting.
        String[] successdownPath = successdownloadpath.split(";");
        if (successdownPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptSuccessContractNavision.split", successdownloadpath);
            return;
        }
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        // Each folder is listed and then scanned file by file. A listing exception ends the
        // import.
        for (String downPath : successdownPath) {

            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹

            String xml = "";
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                // Removes a byte order mark found at either end before parsing. The replace call
                // removes every occurrence of the mark.
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }

                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                // As in the shipment import, a null result or a parse exception ends the whole
                // import instead of skipping the file.
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                    if (null == jsonObject) {
                        logger.error(SYS_CODE + ".acceptSuccessContractNavision.xml2Json", "解析出错！");
                        return;
                    }
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.xml2Json", "解析异常！.", e);
                    return;
                }


                // Payment files hold a blocks element with one block per order, each with OrderNo
                // and PayStatus members.
                Object blocks = jsonObject.get("blocks");
                Map<String, Object> blocksMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(blocks), String.class, Object.class);
                Object block = blocksMap.get("block");
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(block), Map.class);
                if (ListUtil.isNotEmpty(mapList)) {
                    // Each order goes to state 4 through updateOcContractState. PayStatus is
                    // printed next to the order number but does not change the state sent, e.g.
                    // order C100 goes to 4 whatever its PayStatus is.
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Object members = stringObjectMap.get("members");
                        Map<String, Object> membersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                        Object orderNo = membersMap.get("OrderNo");
                        Object PayStatus = membersMap.get("PayStatus");
                        System.out.println(orderNo + "-" + PayStatus);
                        updateOcContractState(orderNo.toString(), "4", tenantCode);

                    }
                } else {
                    // A file with one order is read as a single block object and still produces
                    // one state-4 update.
                    Map<String, Object> blockMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(block), String.class, Object.class);
                    Object members = blockMap.get("members");
                    Map<String, Object> membersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);

                    Object orderNo = membersMap.get("OrderNo");
                    Object PayStatus = membersMap.get("PayStatus");
                    System.out.println(orderNo + "-" + PayStatus);
                    updateOcContractState(orderNo.toString(), "4", tenantCode);
                }

                // The file is deleted only after every order in it has been updated. A failing
                // delete leaves it for the next call.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }

        // Disconnects after all folders have been scanned.
        SftpClientUtil.disconnect();
    }

    /**
     * 接受发票xml（订单编号:发票地址），更新订单发票信息
     */
    @Override
    public void acceptInvContractNavision(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptInvContractNavision", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // The invoice import reads invdownloadpath and the shared SFTP settings. The port is
        // parsed before any blank check.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String invdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("invdownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(invdownloadpath)) {
            logger.error(SYS_CODE + ".acceptInvContractNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + invdownloadpath);
            return;
        }
        // Semicolon-separated invoice folders. A value made only of semicolons ends the import.
        String[] invdownPath = invdownloadpath.split(";");
        if (invdownPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptInvContractNavision.split", invdownloadpath);
            return;
        }
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        for (String downPath : invdownPath) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹

            String xml = "";
            // Each invoice file describes one document. Download failures and blank files skip
            // only that file.
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptInvContractNavision.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }

                // Here a parse failure is printed and the file is skipped, staying on the
                // server.
                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                } catch (DocumentException e) {
                    e.printStackTrace();
                    continue;
                }
                //包含一个item，没有items
                String json = JsonUtil.buildNormalBinder().toJson(jsonObject);
                // The converted object is round-tripped through JSON into a plain map so the Item
                // element can be read by name. An invoice file carries one Item at the root with
                // DocumentNo and PDFUrl.
                Map<String, Object> mapstr = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
                Object item = mapstr.get("Item");
                Map<String, Object> itemMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(item), String.class, Object.class);
                Object documentNo = itemMap.get("DocumentNo");
                Object PDFUrl = itemMap.get("PDFUrl");
                //更新订单发票信息
                logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.PDFUrl", documentNo + "=:=" + PDFUrl);
                // DocumentNo serves as the contract bill code and PDFUrl as the invoice value.
                // Both go into a JSON string under map for oc.contract.updateContractInv, e.g.
                // DocumentNo C100 sets the invoice of contract C100 in this tenant.
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> mapStr = new HashMap<>();
                mapStr.put("contractBillcode", documentNo);
                mapStr.put("tenantCode", tenantCode);
                mapStr.put("contractInvoice", PDFUrl);
                map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
                getInternalRouter().inInvoke("oc.contract.updateContractInv", map);
                // The file is deleted only after the router call returns, so an exception from
                // updateContractInv leaves it on the server.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptInvContractNavision.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }

        // Disconnects once every invoice folder has been scanned.
        SftpClientUtil.disconnect();
    }

    /**
     * 接受库存xml，按仓库保存库存
     */
    @Override
    public void acceptGoodsStork(String tenantCode) throws ApiException {
        // As in the other accept methods, a blank tenant falls back to the fixed tenant code
        // before any settings are read.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptGoodsStork", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // Stock files come from the folders listed under storkdownloadpath, with the same host,
        // port and credentials as the other imports.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String storkdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("storkdownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(storkdownloadpath)) {
            logger.error(SYS_CODE + ".acceptGoodsStork.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + storkdownloadpath);
            return;
        }
        // Each folder stands for one warehouse. The length is compared with zero here, which
        // matches the <= 0 checks elsewhere because an array length is never negative.
        String[] path = storkdownloadpath.split(";");
        if (path.length == 0) {
            logger.error(SYS_CODE + ".acceptGoodsStork.SFTP.split", storkdownloadpath);
            return;
        }

        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        // Holds the warehouse code of the folder being read. covertWare assigns it again for each
        // folder.
        String wareHouse = "";
        for (String downPath : path) {
            // The warehouse is derived from the text of the folder path, e.g. /stock/Chengdu/ maps
            // to CD-MAIN. A folder that matches no known city is skipped before it is listed, so
            // its files are never read or deleted.
            wareHouse = covertWare(downPath);
            if (StringUtils.isBlank(wareHouse)) { continue; }
            //遍历文件夹
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹

            String xml = "";
            boolean stopFlag = false;
            // Each file is processed on its own. The warehouse code of the enclosing folder
            // applies to every item in it.
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptGoodsStork.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }
                // A parse failure is printed and the file is skipped, staying on the
                // server.
                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                } catch (DocumentException e) {
                    e.printStackTrace();
                    continue;
                }
                //blocks中block
                com.talvibex.laser.service.tool.json.JSONObject outBlocks = (com.talvibex.laser.service.tool.json.JSONObject) jsonObject.get("blocks");
                com.talvibex.laser.service.tool.json.JSONObject outBlock = (com.talvibex.laser.service.tool.json.JSONObject) outBlocks.get("block");
                com.talvibex.laser.service.tool.json.JSONObject inBlocks = (com.talvibex.laser.service.tool.json.JSONObject) outBlock.get("blocks");
                Object inBlock = inBlocks.get("block");
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(inBlock), Map.class);
                Map<String, Object> map = new HashMap<>();
                // With several item blocks, each one is saved on its own. A block missing ItemNo
                // or AvailableQty is logged and skipped while the others are still saved, e.g.
                // with three blocks where the second lacks AvailableQty, the first and third are
                // saved.
                if (ListUtil.isNotEmpty(mapList)) {
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Object members = stringObjectMap.get("members");
                        Map<String, Object> mapStr = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                        // Missing members become empty strings, so the single blank test below
                        // covers both absent and empty values.
                        String itemNo = null == mapStr.get("ItemNo") ? "" : mapStr.get("ItemNo").toString();
                        String availableQty = null == mapStr.get("AvailableQty") ? "" : mapStr.get("AvailableQty").toString();
                        if (StringUtils.isBlank(itemNo) || StringUtils.isBlank(availableQty)) {
                            logger.error(SYS_CODE + ".acceptGoodsStork.null", itemNo + "=:=" + availableQty);
                            continue;
                        }
                        //更新库存
                        saveWareHouse(wareHouse, itemNo, availableQty, tenantCode);
                    }
                } else {
                    Map<String, Object> inBlockMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(inBlock), String.class, Object.class);
                    Object members = inBlockMap.get("members");
                    Map<String, Object> mapStr = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                    String itemNo = null == mapStr.get("ItemNo") ? "" : mapStr.get("ItemNo").toString();
                    String availableQty = null == mapStr.get("AvailableQty") ? "" : mapStr.get("AvailableQty").toString();
                    // A single item block without ItemNo or AvailableQty skips the whole file,
                    // which then stays undeleted on the server.
                    if (StringUtils.isBlank(itemNo) || StringUtils.isBlank(availableQty)) {
                        logger.error(SYS_CODE + ".acceptGoodsStork.null", itemNo + "=:=" + availableQty);
                        continue;
                    }
                    //更新库存
                    saveWareHouse(wareHouse, itemNo, availableQty, tenantCode);
                }

                if (stopFlag) { continue; }

                // The file is deleted after its items have been saved. A delete exception or a
                // false result leaves it to be read again later.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptGoodsStork.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        SftpClientUtil.disconnect();
    }

    /**
     * Picks the warehouse code by substring match on the folder path, checked in a fixed order so
     * the first city found wins; e.g. a path containing both Shanghai and Beijing gives NW.
     * Matching is case-sensitive. No match logs the path and returns an empty string, which the
     * caller treats as skip.
     */
    private String covertWare(String downPath) {
        if (downPath.contains("Shanghai")) {
            return "NW";
        } else if (downPath.contains("Shenyang")) {
            return "SY";
        } else if (downPath.contains("Guangzhou")) {
            return "GZ-MAIN";
        } else if (downPath.contains("Chengdu")) {
            return "CD-MAIN";
        } else if (downPath.contains("Beijing")) {
            return "BJ-MAIN";
        }
        logger.error(SYS_CODE + "acceptGoodsStork.downPath", downPath);
        return "";
    }

    /**
     * Stores one item's available quantity for a warehouse. It resolves the warehouse by code,
     * builds an opstore request holding one goods entry with one SKU entry, and sends it to
     * wh.whStoreGoodsBase.sendSaveOpstore. A missing warehouse only logs and returns, but a failed
     * save is rethrown as ApiException, which ends the stock import before the current file is
     * deleted.
     */
    private void saveWareHouse(String wareHouseCode, String itemNo, String availableQty, String tenantCode) {
        //1.根据仓库code查询仓库
        WhWarehouse whWarehouse = queryWhWarehouse(wareHouseCode, tenantCode);
        if (null == whWarehouse) {
            logger.error(SYS_CODE + ".saveWareHouse.queryWhWarehouse.null", wareHouseCode);
            return;
        }

        // creatWhOpstoreParam always returns an object. A failed goods lookup shows up instead as
        // a null goods list inside that object.
        WhOpstoreDomain whOpstoreDomain = creatWhOpstoreParam(itemNo, availableQty, whWarehouse, tenantCode);

        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".updateGoodsStockNum.creatWhOpstoreParam", "whOpstoreDomain is null");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("whOpstoreDomain", JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
        try {
            getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", map);
        } catch (ApiException e) {
            throw new ApiException(SYS_CODE + ".updateGoodsStockNum.sendSaveOpstore", "更新失败！！！", e);
        }
    }

    /**
     * Builds the stock header for one item. The quantity string becomes goodsNum, and the
     * warehouse's member code and name fill both the member and C-member fields. new BigDecimal
     * rejects a non-numeric quantity with NumberFormatException, e.g. 12.5 is accepted but 12 pcs
     * is not.
     */
    private WhOpstoreDomain creatWhOpstoreParam(String itemNo, String availableQty,
                                                WhWarehouse whWarehouse, String tenantCode) {
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setGoodsNum(new BigDecimal(availableQty));
        whOpstoreDomain.setGoodsWeight(BigDecimal.ONE);
        whOpstoreDomain.setMemberCode(whWarehouse.getMemberCode());
        whOpstoreDomain.setMemberName(whWarehouse.getMemberName());
        whOpstoreDomain.setMemberCcode(whWarehouse.getMemberCode());
        whOpstoreDomain.setMemberCname(whWarehouse.getMemberName());
        whOpstoreDomain.setStoreGoodsType("00");
        whOpstoreDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(whWarehouse.getWarehouseName());
        whOpstoreDomain.setTenantCode(tenantCode);

        // The list is null when the goods lookup or a property copy failed. The header is returned
        // either way.
        whOpstoreDomain.setWhOpstoreGoodsDomainList(creatWhOpstoreGoodsParam(whWarehouse, itemNo, availableQty, whOpstoreDomain));

        return whOpstoreDomain;
    }

    /**
     * Wraps the single goods entry in a list. It returns null instead of an empty list when the
     * entry could not be built.
     */
    private List<WhOpstoreGoodsDomain> creatWhOpstoreGoodsParam(WhWarehouse whWarehouse, String itemNo, String availableQty, WhOpstoreDomain whOpstoreDomain) {
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = saveWhOpstoreGoods(itemNo, availableQty, whWarehouse, whOpstoreDomain);
        if (null == whOpstoreGoodsDomain) {
            logger.error(SYS_CODE + ".creatWhOpstoreGoodsParam.saveWhOpstoreGoods", "whOpstoreGoodsDomain is null");
            return null;
        }
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
        return whOpstoreGoodsDomainList;
    }

    /**
     * Looks the goods up by SKU number equal to the item number, the warehouse's member code and
     * the tenant. A missing resource is logged and gives null, so no goods entry is created for
     * this item.
     */
    private WhOpstoreGoodsDomain saveWhOpstoreGoods(String itemNo, String availableQty, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {

        String apiCode = "rs.resourceGoods.getResourceBySkuNoAndMemberCode";
        GoodsBean rsGoodsBean = (GoodsBean) getForObject(apiCode, GoodsBean.class, getQueryParamMap("skuNo,memberCode,tenantCode", new Object[]{itemNo, whWarehouse.getMemberCode(), whOpstoreDomain.getTenantCode()}));

        if (null == rsGoodsBean) {
            logger.error(SYS_CODE + ".sendSgOccontractPool.rsGoodsBean", itemNo + "==:" + "rsGoodsBean is null ");
            return null;
        }


        return creatWhOpParam(rsGoodsBean, availableQty, itemNo, whWarehouse, whOpstoreDomain);

    }

    /**
     * Builds the goods entry by copying the resource goods, clearing fields that must not carry
     * over, and then setting quantities, weights and member fields. It also builds the single SKU
     * entry from the resource SKU. A failed copy writes a remark onto the parent header and
     * returns null.
     */
    private WhOpstoreGoodsDomain creatWhOpParam(GoodsBean rsGoodsBean, String availableQty, String itemNo, WhWarehouse whWarehouse, WhOpstoreDomain whOpstoreDomain) {
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        // The platform member code is read with the tenant passed to the import.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", whOpstoreDomain.getTenantCode());

        try {

            // The copy runs first so that the explicit setters below override the copied values.
            // Placing it after them would undo those settings.
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsGoodsBean.getRsResourceGoods());
        } catch (Exception e) {

            logger.error(SYS_CODE + ".whStoreGoodsDomain.rsResourceGoods.e", e);

            whOpstoreDomain.setOpstoreRemark("rsResourceGoods.copy异常");
            return null;
        }
        RsSkuDomain rsSku = rsGoodsBean.getRsSku();
        //清空不需要复制的字段，再设置必要参数
        whOpstoreGoodsDomain.setGoodsCode(null);
        whOpstoreGoodsDomain.setMemberCcode(null);
        whOpstoreGoodsDomain.setMemberCname(null);
        whOpstoreGoodsDomain.setSpuCode(null);
        whOpstoreGoodsDomain.setChannelCode(null);
        whOpstoreGoodsDomain.setChannelName(null);
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        whOpstoreGoodsDomain.setMemberName("平台");
        // Supply quantity equals the available quantity from the file.
        whOpstoreGoodsDomain.setGoodsNum(new BigDecimal(availableQty));
        whOpstoreGoodsDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());
        // A SKU without a unit weight is given 1, which also changes the resource SKU object that
        // is copied into the SKU entry later. For example, 12 units of weight 0.5 weigh 6.0, while
        // 12 units with no weight weigh 12.
        if (rsSku.getGoodsOneweight() == null) {

            rsSku.setGoodsOneweight(BigDecimal.ONE);
        }
        whOpstoreGoodsDomain.setGoodsOneweight(rsSku.getGoodsOneweight());
        BigDecimal multiply = whOpstoreGoodsDomain.getGoodsNum().multiply(rsSku.getGoodsOneweight());
        whOpstoreGoodsDomain.setGoodsWeight(multiply);
        whOpstoreGoodsDomain.setGoodsSupplyweight(multiply);
        // The purchase price comes from the SKU's pricesetAsprice, and the goods entry stores the
        // item number as its external goods code.
        whOpstoreGoodsDomain.setPricesetPurrice(rsSku.getPricesetAsprice());
        whOpstoreGoodsDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());
        whOpstoreGoodsDomain.setGoodsEocode(itemNo);

        /**
         * 库存下商品的“会员编号”、“会员名称”设置为平台编号
         */
        whOpstoreGoodsDomain.setMemberCode(memberCode);
        // This later assignment is the one that stays, so the goods entry's member name ends up
        // equal to the platform member code and not the label set earlier.
        whOpstoreGoodsDomain.setMemberName(memberCode);
        whOpstoreGoodsDomain.setGoodsMinnum(new BigDecimal(1));

        // The SKU entry is added to the list before it is filled. The copy and setters below fill
        // that same object, so the list holds the final values.
        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);


        try {
            // Copies the resource SKU, including a unit weight defaulted to 1 above. The setters
            // that follow then overwrite quantity, weight, price, codes and member fields.
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSku);
        } catch (Exception e) {

            logger.error(SYS_CODE + ".whStoreSkuDomain.rsSku.e", e);

            whOpstoreDomain.setOpstoreRemark("rsSku.copy异常");
            return null;
        }

        // SKU quantities and weights are taken from the goods entry so both levels agree, e.g. a
        // goods weight of 6.0 gives the SKU a weight and supply weight of 6.0.
        whOpstoreSkuDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum());
        whOpstoreSkuDomain.setGoodsSupplynum(whOpstoreGoodsDomain.getGoodsNum());
        whOpstoreSkuDomain.setGoodsOneweight(whOpstoreGoodsDomain.getGoodsOneweight());
        whOpstoreSkuDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight());
        whOpstoreSkuDomain.setGoodsSupplyweight(whOpstoreGoodsDomain.getGoodsSupplyweight());

        whOpstoreSkuDomain.setGoodsMinnum(BigDecimal.ONE);
        whOpstoreSkuDomain.setPricesetPurrice(rsSku.getPricesetAsprice());
        whOpstoreSkuDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());
        whOpstoreSkuDomain.setSkuEocode(itemNo);
        whOpstoreSkuDomain.setGoodsEocode(itemNo);
        /**
         * 库存sku明细的“会员编号”、“会员名称”设置为平台，c端会员设置为仓库所属会员
         */
        whOpstoreSkuDomain.setMemberCode(memberCode);
        whOpstoreSkuDomain.setMemberName("平台");
        // The C-member fields carry the warehouse owner, while the member fields carry the
        // platform code read from tmtenant-user-code.
        whOpstoreSkuDomain.setMemberCcode(whWarehouse.getMemberCode());
        whOpstoreSkuDomain.setMemberCname(whWarehouse.getMemberName());
        whOpstoreSkuDomain.setWarehouseCode(whWarehouse.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whWarehouse.getWarehouseName());
        return whOpstoreGoodsDomain;
    }

    //根据仓库code查询仓库信息
    private WhWarehouse queryWhWarehouse(String warehouseCode, String tenantCode) {
        // A blank code or tenant returns null without a call. A blank answer or any router
        // exception also returns null, which saveWareHouse treats as a reason to skip.
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryWhWarehouse.null", warehouseCode + "=:=" + tenantCode);
            return null;
        }
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> queryWhWarehouseMap = new HashMap<>();

        queryWhWarehouseMap.put("warehouseCode", warehouseCode);
        queryWhWarehouseMap.put("tenantCode", tenantCode);
        // The query parameters travel as a JSON string under the key map.
        map.put("map", JsonUtil.buildNormalBinder().toJson(queryWhWarehouseMap));
        String queryWareHouseJson = "";

        try {

            queryWareHouseJson = (String) getInternalRouter().inInvoke("wh.warehouse.getWarehouseByCode", map);

            if (StringUtils.isBlank(queryWareHouseJson)) {
                logger.error(SYS_CODE + ".queryWhWarehouse.", "获取门店对应仓库为空！！！map:" + queryWhWarehouseMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryWhWarehouse.e", "获取门店对应仓库异常！！！map:" + queryWhWarehouseMap, e);
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(queryWareHouseJson, WhWarehouse.class);
    }

    /**
     * 接受商品价格xml
     */
    @Override
    public void acceptGoodsPrice(String tenantCode) throws ApiException {
        // A blank tenant falls back to the fixed tenant code.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptGoodsPrice", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // Price files come from pricedownloadpath, and the port is parsed before any setting is
        // checked.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String pricedownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("pricedownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(pricedownloadpath)) {
            logger.error(SYS_CODE + ".acceptGoodsPrice.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + pricedownloadpath);
            return;
        }

        // A value made only of semicolons splits into nothing and ends the import before
        // connecting.
        String[] pricedown = pricedownloadpath.split(";");
        if (pricedown.length <= 0) {
            logger.error(SYS_CODE + ".acceptGoodsPrice.SFTP.split", pricedown);
            return;
        }
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        // Folders are scanned in order. A listing exception ends the import for all remaining
        // folders.
        for (String downPath : pricedown) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹
            String xml = "";
            // One flag serves every file in this folder. It is cleared at the start of each file.
            boolean stopflag = false;
            for (String fileName : fileNames) {
                stopflag = false;
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }
                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptGoodsPrice.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }
                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                } catch (DocumentException e) {
                    e.printStackTrace();
                    continue;
                }
                //商品编码:商品名称:商品价格:客户组编码（关注客户组编码）
                com.talvibex.laser.service.tool.json.JSONObject blocks = (com.talvibex.laser.service.tool.json.JSONObject) jsonObject.get("blocks");
                Object block = blocks.get("block");
                System.out.println(JsonUtil.buildNormalBinder().toJson(block));
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(block), Map.class);
                //如果有多个商品价格则循环、否则不循环
                if (ListUtil.isNotEmpty(mapList)) {
                    // With several lines, each members map goes to saveDisGoodsPrice, which skips
                    // a line missing Price, ItemNo or CustomerPriceGroup and continues with the
                    // next. The file is then deleted even when some lines were skipped.
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Object members = stringObjectMap.get("members");
                        Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                        saveDisGoodsPrice(map, tenantCode);
                    }
                } else {
                    // A single line is checked for Price and ItemNo on its members. If either is
                    // missing, the file is skipped and stays on the server.
                    Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(block), String.class, Object.class);
                    Object members = map.get("members");
                    Map<String, Object> membersMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);

                    Object price = membersMap.get("Price");
                    Object itemNo = membersMap.get("ItemNo");
                    if (null == price || null == itemNo) {
                        logger.error(SYS_CODE + ".acceptGoodsPrice.members", JsonUtil.buildNormalBinder().toJson(members));
                        stopflag = true;
                        continue;
                    }
                    saveDisGoodsPrice(map, tenantCode);
                }
                if (stopflag) { continue; }

                // The file is deleted after its price lines have been applied. A delete exception
                // or a false result leaves it for a later call.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptGoodsPrice.SftpClientUtil.delete.error", "删除失败！！！");
                }

            }
        }
        SftpClientUtil.disconnect();
    }

    /**
     * Applies one price line to every shop in the line's customer price group. For each shop that
     * has a channel of type 1, it creates a price list when the channel has none, adds a line when
     * no skuNo line is found for the item, or updates the line found when its price differs. Shops
     * without a channel are skipped, and a failed create only logs and moves on to the next shop.
     */
    private void saveDisGoodsPrice(Map<String, Object> map, String tenantCode) {
        Object price = map.get("Price");
        Object itemNo = map.get("ItemNo");
        Object customerPriceGroup = map.get("CustomerPriceGroup");
        Object unitOfMeasure = map.get("UnitOfMeasure");
        Object priceExclVAT = map.get("PriceExclVAT");
        // Price, ItemNo and CustomerPriceGroup are required. Without any one of them, the line is
        // logged and nothing changes.
        if (null == price || null == itemNo || null == customerPriceGroup) {
            logger.error(SYS_CODE + ".acceptGoodsPrice.members", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }

        //1通过客户组查询店铺列表
        List<UmUserinfo> umUserinfos = queryUmUserInfoByGroup(customerPriceGroup.toString(), tenantCode);
        // An empty group means no shop is affected, so nothing is written.
        if (ListUtil.isEmpty(umUserinfos)) {
            logger.error(SYS_CODE + ".acceptGoodsPrice.umUserinfos", "无此价格组人员:" + customerPriceGroup);
            return;
        }
        DisChannel disChannel = null;
        DisDprice disDprice = null;
        DisDpriceConf disDpriceConf = null;
        //2列表循环查询渠道
        for (UmUserinfo umUserinfo : umUserinfos) {
            // The shop's userinfoOcode is used as the channel's memberCcode in the search, and the
            // first channel of type 1 that comes back is taken.
            disChannel = getChannelCodeByshopId(umUserinfo.getUserinfoOcode(), tenantCode);
            if (null == disChannel) {
                continue;
            }

            //3根据渠道查询价格表
            disDprice = queryDisDpriceByChannel(disChannel.getChannelCode(), disChannel.getTenantCode());
            // A newly created price list already contains this item's price line, so the shop
            // needs nothing more once the list exists.
            if (null == disDprice) {
                //4如果无价格表则新增价格表
                String disDpriceCode = saveDisDpriceDomain(disChannel, price.toString(), itemNo.toString(), customerPriceGroup.toString());
                if (StringUtils.isBlank(disDpriceCode)) {
                    logger.error(SYS_CODE + ".saveDisGoodsPrice.saveDisDpriceDomain.error", itemNo + "=:=" + price + "=:=" + customerPriceGroup);
                    continue;
                }
                continue;
            }

            //5如果有价格表则查询价格明细
            disDpriceConf = getDisDpriceConfBySkuNo(itemNo.toString(), tenantCode);
            // The price line is searched by SKU number and tenant only, not within the channel's
            // price list, and the first match is used. When none is found, a new line is attached
            // to the price list found above.
            if (null == disDpriceConf) {
                //6无价格明细则新增
                String dipriceconfCode = saveDisDpriceConf(disDprice, itemNo.toString(), price.toString());
                if (StringUtils.isBlank(dipriceconfCode)) {
                    logger.error(SYS_CODE + ".saveDisGoodsPrice.saveDisDpriceConf.error", itemNo + "=:=" + price + "=:=" + customerPriceGroup);
                    continue;
                }
                continue;
            }
            //7对比价格，相同则跳过，不同则更新

            //对比价格
            BigDecimal newPrice = new BigDecimal(price.toString());
            BigDecimal dpriceConfPrice = disDpriceConf.getDpriceConfPrice();
            // compareTo ignores scale, so 99 and 99.00 count as equal and cause no update, while
            // 89.5 against 99.00 updates the line to 89.5.
            if (dpriceConfPrice.compareTo(newPrice) == 0) { continue; }
            disDpriceConf.setDpriceConfPrice(newPrice);
            updateDpriceConf(disDpriceConf);
        }

    }

    //更新价格配置
    private void updateDpriceConf(DisDpriceConf disDpriceConf) {
        // Copies the model into a domain object and sends it to dis.dprice.updateDpriceConf. A
        // copy exception is only printed, and the domain is still sent with whatever was copied.
        DisDpriceConfDomain disDpriceConfDomain = new DisDpriceConfDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfDomain, disDpriceConf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInternalRouter().inInvoke("dis.dprice.updateDpriceConf", getQueryParamMap("disDpriceConfDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(disDpriceConfDomain)}));
    }


    //新增配置明细


    private String saveDisDpriceConf(DisDprice disDprice, String skuNo, String price) {
        // Starts the new price line from the price list's properties, so fields with matching
        // names are inherited, then makes it a skuNo = item rule at the file price. It returns the
        // code answered by dis.dprice.saveDpriceConf, and the caller counts a blank answer as
        // failure.
        DisDpriceConfDomain disDpriceConfDomain = new DisDpriceConfDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfDomain, disDprice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        disDpriceConfDomain.setDpriceConfType("skuNo");
        disDpriceConfDomain.setDpriceConfTerm("=");
        disDpriceConfDomain.setDpriceConfValue(skuNo);
        disDpriceConfDomain.setDpriceConfPrice(new BigDecimal(price));
        disDpriceConfDomain.setTenantCode(disDprice.getTenantCode());

        return (String) getInternalRouter().inInvoke("dis.dprice.saveDpriceConf", getQueryParamMap("disDpriceConfDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(disDpriceConfDomain)}));
    }

    //查询价格配置明细
    private DisDpriceConf getDisDpriceConfBySkuNo(String skuNo, String tenantCode) {
        // Queries price lines whose rule is skuNo = the item number in this tenant and returns the
        // first, or null for an empty page. The page is read as a raw SupQueryResult and its list
        // parsed again into DisDpriceConf objects.
        Map<String, Object> map = new HashMap<>();
        map.put("dpriceConfType", "skuNo");
        map.put("dpriceConfTerm", "=");
        map.put("dpriceConfValue", skuNo);
        map.put("tenantCode", tenantCode);
        String umUserinfoJson = (String) getInternalRouter().inInvoke("dis.dprice.queryDpriceConfPage", getQueryParamMap("map", new Object[]{JsonUtil.buildNormalBinder().toJson(map)}));

        SupQueryResult<DisDpriceConf> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umUserinfoJson, SupQueryResult.class);

        List<DisDpriceConf> disDpriceConfList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDpriceConf.class);
        if (ListUtil.isEmpty(disDpriceConfList)) {
            logger.error(SYS_CODE + ".queryDisDpriceByChannel.queryDpricePage", map);
            return null;
        }
        return disDpriceConfList.get(0);
    }

    /**
     * 新增组价格
     *
     * @param disChannel
     * @param price
     * @param itemNo
     */
    private String saveDisDpriceDomain(DisChannel disChannel, String price, String itemNo, String customerPriceGroup) {
        // Creates a price list for the channel. Its name is set to the customer price group before
        // the channel's properties are copied on; the sync and pro flags are set to 1 and the list
        // price to the file price. It includes one skuNo = item line at that price and returns the
        // code from dis.dprice.saveDprice, where a blank answer means failure to the caller.
        DisDpriceDomain disDpriceDomain = new DisDpriceReDomain();
        disDpriceDomain.setDpriceName(customerPriceGroup);
        try {
            BeanUtils.copyAllPropertys(disDpriceDomain, disChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        disDpriceDomain.setDpriceSync("1");
        disDpriceDomain.setDpricePro("1");
        disDpriceDomain.setDpricePrice(new BigDecimal(price));

        DisDpriceConf disDpriceConf = new DisDpriceConf();
        disDpriceConf.setDpriceConfType("skuNo");
        disDpriceConf.setDpriceConfTerm("=");
        disDpriceConf.setDpriceConfValue(itemNo);
        disDpriceConf.setDpriceConfPrice(new BigDecimal(price));
        disDpriceConf.setTenantCode(disChannel.getTenantCode());
        List<DisDpriceConf> disDpriceConfList = new ArrayList<>();
        disDpriceConfList.add(disDpriceConf);
        disDpriceDomain.setDisDpriceConfList(disDpriceConfList);
        return (String) getInternalRouter().inInvoke("dis.dprice.saveDprice", getQueryParamMap("disDpriceDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(disDpriceDomain)}));
    }

    /**
     * Returns the first price list found for the channel and tenant, or null when the page is
     * empty. The page list is parsed again from JSON so its entries become DisDprice objects.
     */
    public DisDprice queryDisDpriceByChannel(String channelCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode);
        map.put("tenantCode", tenantCode);
        String disDpriceJson = (String) getInternalRouter().inInvoke("dis.dprice.queryDpricePage", getQueryParamMap("map", new Object[]{JsonUtil.buildNormalBinder().toJson(map)}));

        SupQueryResult<DisDprice> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disDpriceJson, SupQueryResult.class);

        List<DisDprice> disDpriceList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDprice.class);

        if (ListUtil.isEmpty(disDpriceList)) {
            logger.error(SYS_CODE + ".queryDisDpriceByChannel.queryDpricePage", map);
            return null;
        }

        return disDpriceList.get(0);
    }

    /*根据组查询门店*/
    public List<UmUserinfo> queryUmUserInfoByGroup(String customerPriceGroup, String tenantCode) {
        // Lists the shops whose userinfoGroup equals the customer price group. The result is
        // whatever page um.user.queryUserinfoPage returns, parsed again into UmUserinfo objects.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoGroup", customerPriceGroup);
        map.put("tenantCode", tenantCode);
        String umUserinfoJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", getQueryParamMap("map", new Object[]{JsonUtil.buildNormalBinder().toJson(map)}));

        SupQueryResult<UmUserinfo> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umUserinfoJson, SupQueryResult.class);

        return (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfo.class);
    }


    /**
     * Finds the channel bound to a shop, matching memberCcode to the shop's userinfoOcode with
     * channelType 1. A blank answer, a router exception or an empty page returns null; otherwise
     * the first channel is used.
     */
    private DisChannel getChannelCodeByshopId(String userinfoOcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("memberCcode", userinfoOcode);
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("channelType", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        SupQueryResult<DisChannel> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);

        List<DisChannel> disChannelList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);

        if (ListUtil.isEmpty(disChannelList)) {
            logger.error(SYS_CODE + ".inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        return disChannelList.get(0);
    }

    /**
     * 接收延期折扣余额的xml
     */
    @Override
    public void acceptDelayedDiscountRemaining(String tenantCode) throws ApiException {
        // A blank tenant falls back to the fixed tenant code.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        // Remaining-balance files come from remainingdownloadpath and use the shared SFTP
        // settings.
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String remainingdownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("remainingdownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(remainingdownloadpath)) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + remainingdownloadpath);
            return;
        }
        String[] remainingdownlPath = remainingdownloadpath.split(";");
        if (remainingdownlPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.split", remainingdownloadpath);
            return;
        }
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        // Each folder is listed and scanned. A listing exception ends the import.
        for (String downPath : remainingdownlPath) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹
            String xml = "";
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }
                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.xml", fileName + "," + "数据源为空！");
                    continue;
                }
                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }
                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                // A null conversion or a parse exception ends the import, and this file stays on
                // the server.
                try {
                    jsonObject = XmlUtils.xml2Json(xml);
                    if (null == jsonObject) {
                        logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.xml2Json", "解析出错！");
                        return;
                    }
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.xml2Json", "解析异常！.", e);
                    return;
                }
                // Balance files hold a blocks element with one block per customer balance. All
                // records of a file are collected first and then saved in one batch.
                com.talvibex.laser.service.tool.json.JSONObject blocks = (com.talvibex.laser.service.tool.json.JSONObject) jsonObject.get("blocks");
                Object block = blocks.get("block");

                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(block), Map.class);
                List<DelayedDiscountRemaining> delayedDiscountRemainingList = new ArrayList<>();
                //如果有多条记录则循环

                if (ListUtil.isEmpty(mapList)) {
                    // In the single-record case, the lone block is read as an object and turned
                    // into one record.
                    Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(block), String.class, Object.class);
                    Object members = map.get("members");
                    Map<String, Object> memberMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.memberMap1", JsonUtil.buildNormalBinder().toJson(memberMap));
                    DelayedDiscountRemaining delayedDiscountRemaining = new DelayedDiscountRemaining();

                    // Absent text members become empty strings and absent amounts become zero,
                    // e.g. a block without RealisedAmount stores 0. A non-numeric amount makes new
                    // BigDecimal throw NumberFormatException, which ends the import.
                    delayedDiscountRemaining.setDiscountType(null == memberMap.get("DiscountType") ? "" : memberMap.get("DiscountType").toString());
                    delayedDiscountRemaining.setRealisedAmount(new BigDecimal(null == memberMap.get("RealisedAmount") ? "0" : memberMap.get("RealisedAmount").toString()));
                    // The source member is named AmountOnOrders and is stored through
                    // setAmountonOrders.
                    delayedDiscountRemaining.setAmountonOrders(new BigDecimal(null == memberMap.get("AmountOnOrders") ? "0" : memberMap.get("AmountOnOrders").toString()));
                    delayedDiscountRemaining.setCustomerName(null == memberMap.get("CustomerName") ? "" : memberMap.get("CustomerName").toString());
                    delayedDiscountRemaining.setCustomerNo(null == memberMap.get("CustomerNo") ? "" : memberMap.get("CustomerNo").toString());
                    delayedDiscountRemaining.setDiscountAmount(new BigDecimal(null == memberMap.get("DiscountAmount") ? "0" : memberMap.get("DiscountAmount").toString()));
                    delayedDiscountRemaining.setRemainingAmount(new BigDecimal(null == memberMap.get("RemainingAmount") ? "0" : memberMap.get("RemainingAmount").toString()));
                    delayedDiscountRemainingList.add(delayedDiscountRemaining);
                } else {
                    // With several records, each block becomes one record, using the same defaults
                    // as the single case.
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Object members = stringObjectMap.get("members");
                        Map<String, Object> memberMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);
                        logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.memberMap2", JsonUtil.buildNormalBinder().toJson(memberMap));
                        DelayedDiscountRemaining delayedDiscountRemaining = new DelayedDiscountRemaining();

                        delayedDiscountRemaining.setDiscountType(null == memberMap.get("DiscountType") ? "" : memberMap.get("DiscountType").toString());
                        delayedDiscountRemaining.setRealisedAmount(new BigDecimal(null == memberMap.get("RealisedAmount") ? "0" : memberMap.get("RealisedAmount").toString()));
                        delayedDiscountRemaining.setAmountonOrders(new BigDecimal(null == memberMap.get("AmountOnOrders") ? "0" : memberMap.get("AmountOnOrders").toString()));
                        delayedDiscountRemaining.setCustomerName(null == memberMap.get("CustomerName") ? "" : memberMap.get("CustomerName").toString());
                        delayedDiscountRemaining.setCustomerNo(null == memberMap.get("CustomerNo") ? "" : memberMap.get("CustomerNo").toString());
                        delayedDiscountRemaining.setDiscountAmount(new BigDecimal(null == memberMap.get("DiscountAmount") ? "0" : memberMap.get("DiscountAmount").toString()));
                        delayedDiscountRemaining.setRemainingAmount(new BigDecimal(null == memberMap.get("RemainingAmount") ? "0" : memberMap.get("RemainingAmount").toString()));
                        delayedDiscountRemainingList.add(delayedDiscountRemaining);

                    }
                }

                //批量保存集合
                insertDelayedDiscountRemainingBatch(delayedDiscountRemainingList);
                // The batch is inserted before the delete, so a failed insert throws out of the
                // import and the file stays on the server.
                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        SftpClientUtil.disconnect();
        logger.error(SYS_CODE + ".acceptDelayedDiscountRemaining.end");
    }

    /**
     * Inserts every record of one file in a single mapper call. Any exception is rethrown as
     * ApiException, so the caller stops before it deletes the file.
     */
    public void insertDelayedDiscountRemainingBatch(List<DelayedDiscountRemaining> list) {

        try {
            delayedDiscountRemainingMapper.insertBatch(list);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRemainingBatch.insertBatch", e);
        }
    }

    /**
     * Inserts every realised record of one file in a single mapper call. A failure is rethrown as
     * ApiException, which keeps the file from being deleted.
     */
    public void insertDelayedDiscountRealisedBatch(List<DelayedDiscountRealised> list) {

        try {
            delayedDiscountRealisedMapper.insertBatch(list);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRealised.insertBatch", e);
        }
    }

    /**
     * A mapper exception, or an affected-row count of zero or less, becomes an ApiException, so
     * the caller sees either a stored row or an exception.
     */
    public void insertDelayedDiscountRemaining(DelayedDiscountRemaining delayedDiscountRemaining) {
        int i = 0;
        try {
            i = delayedDiscountRemainingMapper.insert(delayedDiscountRemaining);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRemaining.insert", e);
        }
        if (i <= 0) {

            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRemaining.insert====");
        }
    }

    /**
     * Same rule as the remaining insert: an exception or a count of zero or less is raised as
     * ApiException.
     */
    public void insertDelayedDiscountRealised(DelayedDiscountRealised delayedDiscountRealised) {
        int i = 0;
        try {
            i = delayedDiscountRealisedMapper.insert(delayedDiscountRealised);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRealised.insert", e);
        }
        if (i <= 0) {

            throw new ApiException(SYS_CODE + ".insertDelayedDiscountRealised.insert====");
        }
    }

    /**
     * 接收延期折扣已抵扣明细的xml
     */
    @Override
    public void acceptDelayedDiscountRealised(String tenantCode) throws ApiException {
        // A blank tenant falls back to the fixed tenant code.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRealised", "tenantCode is null");
            tenantCode = "2020021700000001";
        }
        //1、链接服务器，根据路径循环下载xml文件
        String url = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("host"));
        // Realised-discount files come from realiseddownloadpath. The port is parsed before any of
        // these settings is checked.
        int port = Integer.valueOf(SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("port")));
        String username = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("username"));
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("password"));
        String realiseddownloadpath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("SFTP").concat("-").concat("realiseddownloadpath"));
        if (StringUtils.isBlank(url) || StringUtils.isBlank(username) || StringUtils.isBlank(password) || StringUtils.isBlank(realiseddownloadpath)) {
            logger.error(SYS_CODE + ".acceptSuccessContractNavision.SFTP", url + "=:=" + port + "=:=" + username + "=:=" + realiseddownloadpath);
            return;
        }
        String[] realiseddownPath = realiseddownloadpath.split(";");
        if (realiseddownPath.length <= 0) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.split", realiseddownloadpath);
            return;
        }
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect) {
                logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.connect.error", connect);
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.connect.error.e", e);
            return;
        }

        List<String> fileNames = null;
        for (String downPath : realiseddownPath) {
            try {
                fileNames = SftpClientUtil.listFileInDir(downPath);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.listFileInDir.error.e", e);
                return;
            }
            //第二步遍历文件且进行解析
            //判断该文件下是否有订单
            //如果没有则循环下个文件夹

            String xml = "";
            // Each file becomes one batch of realised records. Download failures and blank files
            // skip only that file.
            for (String fileName : fileNames) {
                try {
                    xml = SftpClientUtil.downloadFile(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.downloadFile.error.e", e);
                    continue;
                }

                if (StringUtils.isBlank(xml)) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.xml", fileName + "," + "数据源为空！");
                    continue;
                }

                if (xml.startsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                } else if (xml.endsWith("\uFEFF")){
                    xml = xml.replace("\uFEFF","");
                }
                com.talvibex.laser.service.tool.json.JSONObject jsonObject = null;
                try {
                    // A null conversion or a parse exception ends the whole import.
                    jsonObject = XmlUtils.xml2Json(xml);
                    if (null == jsonObject) {
                        logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.xml2Json", "解析出错！");
                        return;
                    }
                } catch (DocumentException e) {
                    logger.error(SYS_CODE + ".acceptSuccessContractNavision.xml2Json", "解析异常！.", e);
                    return;
                }

                // Realised files hold a blocks element with one block per realised discount. The
                // records are gathered and inserted as one batch.
                com.talvibex.laser.service.tool.json.JSONObject blocks = (com.talvibex.laser.service.tool.json.JSONObject) jsonObject.get("blocks");
                Object block = blocks.get("block");

                List<Map<String, Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(block), Map.class);
                List<DelayedDiscountRealised> delayedDiscountRealiseds = new ArrayList<>();

                if (ListUtil.isEmpty(mapList)) {
                    Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(block), String.class, Object.class);
                    Object members = map.get("members");
                    Map<String, Object> memberMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);

                    DelayedDiscountRealised delayedDiscountRealised = new DelayedDiscountRealised();

                    delayedDiscountRealised.setDocumentNo(null == memberMap.get("DocumentNo") ? "" : memberMap.get("DocumentNo").toString());
                    delayedDiscountRealised.setDescription(null == memberMap.get("Description") ? "" : memberMap.get("Description").toString());
                    delayedDiscountRealised.setDelayedDiscountNo(null == memberMap.get("DelayedDiscountNo") ? "" : memberMap.get("DelayedDiscountNo").toString());
                    // PostingDate is expected as yyyyMMddHHmmss, e.g. 20200305140709, and is
                    // parsed with the shared format under its lock. A blank date leaves
                    // postingDate unset, and an unparseable date is printed and stored as null.
                    String postingDate = null == memberMap.get("PostingDate") ? "" : memberMap.get("PostingDate").toString();

                    if (StringUtils.isNotBlank(postingDate)) {
                        Date parse = null;
                        try {
                            synchronized (sdf) {
                                parse = sdf.parse(postingDate);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        delayedDiscountRealised.setPostingDate(parse);
                    }
                    delayedDiscountRealised.setDiscountType(null == memberMap.get("DiscountType") ? "" : memberMap.get("DiscountType").toString());
                    // OrderNo, CustomerNo and DiscountType default to empty strings and
                    // DiscountAmount to zero when they are absent.
                    delayedDiscountRealised.setOrderNo(null == memberMap.get("OrderNo") ? "" : memberMap.get("OrderNo").toString());
                    delayedDiscountRealised.setCustomerNo(null == memberMap.get("CustomerNo") ? "" : memberMap.get("CustomerNo").toString());
                    delayedDiscountRealised.setDiscountAmount(new BigDecimal(null == memberMap.get("DiscountAmount") ? "0" : memberMap.get("DiscountAmount").toString()));
                    delayedDiscountRealiseds.add(delayedDiscountRealised);
                } else {
                    // With several records, each block is mapped with the same defaults and date
                    // parsing as the single case.
                    for (Map<String, Object> stringObjectMap : mapList) {
                        Object members = stringObjectMap.get("members");
                        Map<String, Object> memberMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(members), String.class, Object.class);

                        DelayedDiscountRealised delayedDiscountRealised = new DelayedDiscountRealised();

                        delayedDiscountRealised.setDocumentNo(null == memberMap.get("DocumentNo") ? "" : memberMap.get("DocumentNo").toString());
                        delayedDiscountRealised.setDescription(null == memberMap.get("Description") ? "" : memberMap.get("Description").toString());
                        delayedDiscountRealised.setDelayedDiscountNo(null == memberMap.get("DelayedDiscountNo") ? "" : memberMap.get("DelayedDiscountNo").toString());
                        String postingDate = null == memberMap.get("PostingDate") ? "" : memberMap.get("PostingDate").toString();

                        if (StringUtils.isNotBlank(postingDate)) {
                            Date parse = null;
                            try {
                                synchronized (sdf) {
                                    parse = sdf.parse(postingDate);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            delayedDiscountRealised.setPostingDate(parse);
                        }
                        delayedDiscountRealised.setDiscountType(null == memberMap.get("DiscountType") ? "" : memberMap.get("DiscountType").toString());
                        delayedDiscountRealised.setOrderNo(null == memberMap.get("OrderNo") ? "" : memberMap.get("OrderNo").toString());
                        delayedDiscountRealised.setCustomerNo(null == memberMap.get("CustomerNo") ? "" : memberMap.get("CustomerNo").toString());
                        delayedDiscountRealised.setDiscountAmount(new BigDecimal(null == memberMap.get("DiscountAmount") ? "0" : memberMap.get("DiscountAmount").toString()));
                        delayedDiscountRealiseds.add(delayedDiscountRealised);

                    }
                }

                // The batch is inserted before the delete, so an insert failure throws out of the
                // import and the file is read again on a later call.
                insertDelayedDiscountRealisedBatch(delayedDiscountRealiseds);

                boolean deleteFlag = false;
                try {
                    deleteFlag = SftpClientUtil.delete(downPath, fileName);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.delete.error.e", e);
                    continue;
                }
                if (deleteFlag) {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.delete.success", "删除成功！！！");
                } else {
                    logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.SftpClientUtil.delete.error", "删除失败！！！");
                }
            }
        }
        SftpClientUtil.disconnect();
        logger.error(SYS_CODE + ".acceptDelayedDiscountRealised.end");
    }

    /**
     * Pages the realised records. The list and the total come from two separate mapper calls with
     * the same filter map. A mapper failure gives a null list or a count of 0 instead of an
     * exception, and PageTools holds only the record count.
     */
    @Override
    public QueryResult<DelayedDiscountRealised> queryDelayedDiscountRealised(Map<String, Object> map) throws ApiException {
        List<DelayedDiscountRealised> infBrandList = queryDelayedDiscountRealisedModelPage(map);
        QueryResult<DelayedDiscountRealised> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRealised(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infBrandList);
        return queryResult;
    }

    /**
     * Returns 0 when the count query fails, so an error looks the same as an empty result.
     */
    private int countRealised(Map<String, Object> map) {
        int i = 0;
        try {
            i = delayedDiscountRealisedMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRealised", e);
        }
        return i;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<DelayedDiscountRealised> queryDelayedDiscountRealisedModelPage(Map<String, Object> map) {
        try {
            return delayedDiscountRealisedMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDelayedDiscountRealisedModelPage", e);
        }
        return null;
    }

    /**
     * Pages the remaining balances the same way: one list query and one count query share the
     * filter map, and failures give null or 0.
     */
    @Override
    public QueryResult<DelayedDiscountRemaining> queryDelayedDiscountRemaining(Map<String, Object> map) throws ApiException {
        List<DelayedDiscountRemaining> infBrandList = queryDelayedDiscountRemainingModelPage(map);
        QueryResult<DelayedDiscountRemaining> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRemaining(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infBrandList);
        return queryResult;
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countRemaining(Map<String, Object> map) {
        int i = 0;
        try {
            i = delayedDiscountRemainingMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRemaining", e);
        }
        return i;
    }

    /**
     * Returns null when the query fails.
     */
    private List<DelayedDiscountRemaining> queryDelayedDiscountRemainingModelPage(Map<String, Object> map) {
        try {
            return delayedDiscountRemainingMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDelayedDiscountRemainingModelPage", e);
        }
        return null;
    }

    /**
     * Sets a SKU's pricesetNprice. It looks the SKU up by number, member, channel and tenant, and
     * returns quietly when none is found. A lookup exception is rethrown as ApiException, and a
     * null price returns without any update.
     */
    private void updateGoodsPrice(BigDecimal price, String skuNo, String memberCode, String channelCode, String tenantCode) {
        Map<String, Object> querySkuMap = new HashMap<>();
        querySkuMap.put("skuNo", skuNo);
        querySkuMap.put("memberCode", memberCode);
        querySkuMap.put("channelCode", channelCode);
        querySkuMap.put("tenantCode", tenantCode);
        String rsSkuJson = "";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", querySkuMap);
            if (StringUtils.isBlank(rsSkuJson)) {
                logger.error(SYS_CODE + ".updateGoodsPrice.getSkuBySkuNo", "查询商品为空！！！传入参数:" + querySkuMap);
                return;
            }
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsPrice.getSkuBySkuNo.e", "查询商品异常！！！传入参数:" + querySkuMap, e);
        }

        RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, RsSku.class);

        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(rsSku.getSkuId());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setTenantCode(tenantCode);
        if (price == null) return;

        // The price is rounded half-up to two places, e.g. 12.345 becomes 12.35 and 12.344 becomes
        // 12.34.
        editSkuDomain.setPricesetNprice(price.setScale(2, BigDecimal.ROUND_HALF_UP));

        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        getInternalRouter().inInvoke("rs.sku.updateSkuEditOne", updateMap);

    }

    //查询业务员
    public OrgEmployee queryOrgEmployeeInfo(String employeeCode, String tenantCode) {
        // Looks the employee up by code and tenant. A blank answer or a router exception returns
        // null, which makes the order send stop with "false".
        Map<String, Object> map = new HashMap<>();
        map.put("employeeCode", employeeCode);
        map.put("tenantCode", tenantCode);
        String uorgEmployeeJson = "";
        try {
            uorgEmployeeJson = (String) getInternalRouter().inInvoke("org.employee.getEmployeeByCode", map);
            if (StringUtils.isBlank(uorgEmployeeJson)) {
                logger.error(SYS_CODE + ".queryOrgEmployeeInfo", "查询业务员为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryOrgEmployeeInfo.e", "查询异常！！！map:" + map, e);
            return null;
        }
        return JsonUtil.buildNonEmptyBinder().getJsonToObject(uorgEmployeeJson, OrgEmployee.class);
    }

    //查询门店信息
    public UmUserinfo queryShopInfo(String memberCode, String tenantCode) {
        // Looks the shop up by userinfoCode and tenant. Both send methods pass the contract's
        // memberBcode here and stop when null comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", memberCode);
        map.put("tenantCode", tenantCode);
        String umUserInfoJson = "";
        try {
            umUserInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
            if (StringUtils.isBlank(umUserInfoJson)) {
                logger.error(SYS_CODE + ".queryShopInfo", "查询门店为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryShopInfo.e", "查询异常！！！map:" + map, e);
            return null;
        }
        return JsonUtil.buildNonEmptyBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
    }

}
