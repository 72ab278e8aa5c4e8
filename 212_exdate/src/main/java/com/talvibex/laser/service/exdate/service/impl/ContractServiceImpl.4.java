package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.SgOccontractDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE = "exdata.ContractServiceImpl";

    /**
     * Returns an empty string when every check passes; otherwise it joins one "field为空;" entry per
     * missing field, so callers test for emptiness rather than null.
     */
    private String checkClickDelivery(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())) {
            msg += "SendgoodsCode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            msg += "SendgoodsLogName为空;";
        }
        // Package number and express code/name are required only when the log name is "01"; for
        // any other name these fields are not checked.
        if ("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())) {
                msg += "packageBillno为空;";
            }
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())) {
                msg += "ExpressCode为空;";
            }
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())) {
                msg += "ExpressName为空;";
            }
        }

        return msg;
    }

    /**
     * The package list and each package's goods list are iterated directly, so both must be
     * non-null before this is called. An empty list adds no goods messages.
     */
    private String checkSgOccontractDomain(SgOccontractDomain sgOccontractDomain) {
        String msg = "";
        List<OcPackageDomain> packageList = sgOccontractDomain.getPackageList();
        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsCode())) {
                    msg += "ContractGoodsCode为空;";
                }
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())) {
                    msg += "ContractGoodsSendnum为空;";
                }
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendweight())) {
                    msg += "ContractGoodsSendweight为空;";
                }
                // This check on the contract-level bill code sits inside the goods loop, so a
                // blank code adds one message per goods line and one more at the end. For example,
                // two lines give three "ContractBillcode为空;" entries.
                if (StringUtils.isBlank(sgOccontractDomain.getContractBillcode())) {
                    msg += "ContractBillcode为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec4())) {
                    msg += "GoodsSpec4为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec5())) {
                    msg += "GoodsSpec5为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContact())) {
                    msg += "GoodsSpec5为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())) {
                    msg += "MemberContactPhone为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactQq())) {
                    msg += "MemberContactQq为空;";
                }
            }
            if (StringUtils.isBlank(ocPackageDomain.getWarehouseCode())) {
                msg += "WarehouseCode为空;";
            }
            if (StringUtils.isBlank(ocPackageDomain.getWarehouseName())) {
                msg += "WarehouseName为空;";
            }
            if (EmptyUtil.isEmpty(ocPackageDomain.getGoodsNum())) {
                msg += "GoodsNum为空;";
            }
            if (EmptyUtil.isEmpty(ocPackageDomain.getGoodsWeight())) {
                msg += "GoodsWeight为空;";
            }
            if (StringUtils.isBlank(ocPackageDomain.getContractBillcode())) {
                msg += "ContractBillcode为空;";
            }
        }
        if (StringUtils.isBlank(sgOccontractDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(sgOccontractDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(sgOccontractDomain.getSendgoodsCode())) {
            msg += "SendgoodsCode为空;";
        }

        return msg;
    }

    /**
     * Besides validating, this copies memberCcode/memberCname into the warehouse code/name on the
     * refund and on each goods line. It also copies refund quantity and weight into
     * goodsNum/goodsWeight. The copying happens even when checks fail, so the domain is changed
     * after any call.
     */
    private String checkocRefundDomain(OcRefundDomain ocRefundDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundCode())) {
            msg += "RefundCode为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundPumode())) {
            msg += "RefundPumode为空;";
        }
        // memberCcode
        if (StringUtils.isBlank(ocRefundDomain.getMemberCcode())) {
            msg += "memberCcode为空;";
        }

        // 存入仓库
        ocRefundDomain.setWarehouseCode(ocRefundDomain.getMemberCcode());
        ocRefundDomain.setWarehouseName(ocRefundDomain.getMemberCname());

        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        // An empty goods list returns at once, so the tenant code check below is skipped and its
        // message is absent in that case.
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";

            return msg;
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                msg += "ContractGoodsCode为空;";
            }
            if (ocRefundGoodsDomain.getRefundGoodsNum() == null) {
                msg += "GoodsNum为空;";
            }
            if (ocRefundGoodsDomain.getMemberCcode() == null) {
                msg += "memberCcode为空;";
            }

            // Overwrites goodsNum and goodsWeight with the refund values. Any goodsNum already set
            // by the caller is lost.
            ocRefundGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
            ocRefundGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
            ocRefundGoodsDomain.setWarehouseCode(ocRefundGoodsDomain.getMemberCcode());
            ocRefundGoodsDomain.setWarehouseName(ocRefundGoodsDomain.getMemberCname());
        }
         if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }


        return msg;
    }

    private String checkSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptPhone())) {
            msg += "GoodsReceiptPhone为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptArrdess())) {
            msg += "GoodsReceiptArrdess为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptMem())) {
            msg += "GoodsReceiptMem为空;";
        }

        List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        // Unlike the refund checks, an empty goods list does not return early, so the tenant code
        // is still checked.
        if (ListUtil.isEmpty(goodsList)) {
            msg += "SgSendgoodsGoodsReDomainList为空;";
        } else {
            for (SgSendgoodsGoodsDomain goods : goodsList) {
                if (goods.getGoodsNum() == null) {
                    msg += "GoodsNum为空;";
                }
                if (goods.getGoodsWeight() == null) {
                    msg += "GoodsWeight为空;";
                }
                if (StringUtils.isBlank(goods.getSendgoodsGoodsCode())) {
                    msg += "SendgoodsGoodsCode为空;";
                }
                if (StringUtils.isBlank(goods.getGoodsCode())) {
                    msg += "GoodsCode为空;";
                }
            }
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * 取消发货通知单校验
     */
    private String checkCancelShipment(OcRefundDomain ocRefundDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";
        } else {
            for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
                if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                    msg += "ContractGoodsCode为空;";
                }
                // Cancellation checks goodsNum/goodsWeight, not the refund quantity fields that
                // the other refund checks use.
                if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsNum())) {
                    msg += "GoodsNum为空;";
                }
                if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsWeight())) {
                    msg += "GoodsWeight为空;";
                }
            }
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 验证退货单及其退货商品数据
     */
    private String checkOcRefundReDomain(OcRefundReDomain ocRefundReDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundReDomain.getRefundCode())) {
            msg += "RefundCode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getContractBillcode())) {
            msg += "contractBillcode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getRefundPumode())) {
            msg += "refundPumode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundReDomain.getOcRefundGoodsDomainList();
        // The header fields are checked before this point, so an empty goods list still reports
        // every missing header field.
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";
            return msg;
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundCode())) {
                msg += "ocRefundGoodsDomainList.refundCode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsCode())) {
                msg += "ocRefundGoodsDomainList.refundGoodsCode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractBillcode())) {
                msg += "ocRefundGoodsDomainList.contractBillcode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                msg += "ocRefundGoodsDomainList.contractGoodsCode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())) {
                msg += "ocRefundGoodsDomainList.refundGoodsNum为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsWeight())) {
                msg += "ocRefundGoodsDomainList.refundGoodsWeight为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuNo())) {
                msg += "ocRefundGoodsDomainList.skuNo为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getWarehouseCode())) {
                msg += "ocRefundGoodsDomainList.warehouseCode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuBarcode())) {
                msg += "ocRefundGoodsDomainList.skuBarcode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getStoreWhlocal())) {
                msg += "ocRefundGoodsDomainList.storeWhlocal为空;";
            }
        }
        return msg;
    }

    @Override
    public String sendReturnSgSendgoods(OcRefundDomain ocRefundDomain) {
        // A null refund is rejected with an exception, while every later failure returns the
        // string "erro". Callers must handle both outcomes.
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");

            throw new ApiException("数据为空");
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();

        // 获取接口地址
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "ReturnUrl", "ReturnUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }

        logger.error(SYS_CODE + ".sendReturnSgSendgoods.data", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        // 分装数据
        mapMap.put("MethodName", "PostSalesPackingSlip");
        mapMap.put("JsonStr", map);
        List<Map<String, Object>> mapList = new ArrayList<>();
        // map is placed under JsonStr before it is filled. The entries added below are still
        // present when it is serialized, because the envelope is built only after the loop.
        map.put("salesId", ocRefundDomain.getRefundCode());  // 订单编号
        map.put("isBack", 1);  // 是 int 是否还回
        map.put("isDelete", 1);  // 是 int 是否删除
        map.put("Lines", mapList);
        // The goods list is iterated without a null check, so a refund without goods lines fails
        // here.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String, Object> mapJson = new HashMap<>();
            mapJson.put("itemId", ocRefundGoodsDomain.getSkuNo());
            mapJson.put("size", "");
            mapJson.put("LineNumber", ocRefundGoodsDomain.getGoodsNum());
            mapJson.put("ActSalesQty", ocRefundGoodsDomain.getRefundGoodsNum());
            mapList.add(mapJson);
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getWarehouseCode())) {
                WhWarehouse whWarehouse = checkWarehouseInfo(ocRefundGoodsDomain.getWarehouseCode(), ocRefundGoodsDomain.getTenantCode());
                // companyId is a single header field that is reassigned on each line with a
                // warehouse code, so the last such line decides its value. If no line has a
                // warehouse code, companyId is never set.
                map.put("companyId", whWarehouse.getMemberUrl());
            }
        }

        // 组装SOAP报文
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B</methodName>");
        // The JSON is embedded as raw element text, not in CDATA.
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        // Every backslash in the whole envelope is removed, including those produced by JSON
        // escaping. For example, a value serialized as a\"b is sent as a"b.
        String templateJson = template.toString().replace("\\", "");

        logger.error(SYS_CODE + ".sendReturnSgSendgoods.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));

        // 执行请求
        String xmlStr = null;
        try {
            // Both timeout arguments are 10000 ms. A network failure is logged together with the
            // payload and the URL, and it is reported as "erro" instead of being thrown.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
        } catch (IOException e) {
            logger.error(SYS_CODE + ".sendReturnSgSendgoods.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);

            return "erro";
        }
        // A blank response is treated as a failure without parsing it.
        if (StringUtils.isBlank(xmlStr)) {

            return "erro";
        }

        // 将请求返回值xml转化成map
        Map<String, Object> mapStr2 = null;
        try {
            Document doc = null;
            try {
                // 禁止DOCTYPE，防止外部实体注入
                SAXReader reader = new SAXReader();
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                doc = reader.read(new StringReader(xmlStr));
            } catch (DocumentException | SAXException e) {

            }


            mapStr2 = XmlUtils.Dom2Map(doc);

            // 得到body节点对象
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            // 得到InboundMainResponse节点对象
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);

            // InboundMainResult holds a JSON text, not a nested element, so it is parsed once more
            // to reach retCode.
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");

            // 得到retCode和msg
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);

            // retCode不为200时返回erro
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {

                return "erro";
            }

            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));

            return "erro";
        }
    }

}
