/*
 * Issues invoices through an external e-invoice client (InvManagerService) and later fetches their
 * PDF links, recording each outcome through internal router calls. sendMakeInvoice reads five
 * platform settings through getUrl and finds the invoicing user record. It then builds a header
 * and one item row per goods line, with a fixed 9% tax split, sends them, and marks the invoice
 * list and contract as issued or failed from the XML reply. downLoadInvoice asks for the PDF of
 * each matching invoice list using the same serial number (platform code plus invlist code) and
 * order number that the issue request sent. It stores the URL, invoice code and number, and copies
 * them into tax data through updateDaTax.
 */
package com.talvibex.laser.service.erp.service.erp.impl;

import cn.hutool.json.JSONObject;
import cn.hutool.json.XML;

import com.aisino.api.bean.Data;
import com.aisino.api.bean.FPKJXX_DDXX;
import com.aisino.api.bean.FPKJXX_FPTXX;
import com.aisino.api.bean.FPKJXX_XMXX;
import com.aisino.api.bean.GlobalInfo;
import com.aisino.api.bean.REQUEST_FPKJXX;
import com.aisino.api.bean.REQUEST_FPXXXZ_NEW;
import com.aisino.api.bean.ReturnStateInfo;
import com.aisino.service.InvManagerService;
import com.talvibex.laser.service.data.domain.DaTaxDomain;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.erp.service.erp.AsinvoiceService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "asinvoiceService"; logger, getInternalRouter, internalInvoke and
 * getQueryResutl are inherited rather than declared here.
 */
@Service("asinvoiceService")
public class AsinvoiceServiceImpl extends BaseServiceImpl implements AsinvoiceService {
    /**
     * Prefix for every log key written by this class, so entries can be traced to the method that
     * logged them.
     */
    private String SYS_CODE ="as.AsinvoiceServiceImpl";

    /**
     * Returns null when the list is null, no goods lines can be found, no invoicing user matches
     * or the client call throws. Returns a message string when a platform setting is blank.
     * Otherwise it returns "success", also when the platform rejected the invoice, in which case
     * both states are set to failed before returning.
     */
    @Override
    public String sendMakeInvoice(List<InvInvlistGoods> invInvlistGoodsList,InvInvlist invInvlist) {
        if (null == invInvlist) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist.null");
            return null;
        }

        // A null or empty argument makes the method load the goods lines itself by tenant and
        // invlist code; queryInvlistGoodsPage returns null rather than an empty list, so the next
        // check covers both outcomes.
        if (ListUtil.isEmpty(invInvlistGoodsList)){
            invInvlistGoodsList = queryInvlistGoodsPage(invInvlist.getTenantCode(),invInvlist.getInvlistCode());
        }

        if (ListUtil.isEmpty(invInvlistGoodsList)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invInvlistGoodsList.null", invInvlist.getTenantCode()+"=======" + invInvlist.getInvlistOpcode());
            return null;
        }
        //地址
        String url = getUrl("598228116340027484", "AISINO_URL","AISINO_URL");
        //地址开放平台授权编码
        String asinvPtCode = getUrl("598228116340027484", "AISINO_PTCODE","AISINO_PTCODE");
        //地址授权编码
        String asinvSqCode = getUrl("598228116340027484", "AISINO_SQCODE","AISINO_SQCODE");
        //地址key
        String keys = getUrl("598228116340027484", "AISINO_KEY","AISINO_KEY");
        //纳税人识别号(税号)
        String NSR_NO = getUrl("598228116340027484", "AISINO_NSR_NO","AISINO_NSR_NO");
        // All five settings are read with the same fixed tenant code; any blank one stops the
        // request before any remote call, and the returned text lets the caller tell missing
        // configuration apart from the null failures.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(asinvPtCode) || StringUtils.isBlank(asinvSqCode) || StringUtils.isBlank(keys)|| StringUtils.isBlank(NSR_NO)){
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", invInvlist.getInvlistOpcode());
            return "请求发票平台信息为空";
        }
        Map<String,Object> invMap = new HashMap<>();
        Map<String,Object> invMapStr = new HashMap<>();
        // Member and tenant code come from the first goods line only, so all lines are assumed to
        // share them; userinvCode narrows the search to the user chosen on the invoice list.
        invMapStr.put("memberCode",invInvlistGoodsList.get(0).getMemberBcode());
        invMapStr.put("tenantCode",invInvlistGoodsList.get(0).getTenantCode());//开票人默认账号方便调用接口信息
        invMapStr.put("userinvCode",invInvlist.getUserinvCode());//开票人
        // Internal router calls here take their filter as a JSON string under the key "map".
        invMap.put("map", JsonUtil.buildNormalBinder().toJson(invMapStr));
        String invByPage = (String) getInternalRouter().inInvoke("inv.userinv.queryUserinvPage", invMap);
        SupQueryResult<InvUserinv> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(invByPage, SupQueryResult.class);
        // The page result is parsed untyped, so its list is turned back into JSON and parsed again
        // to get InvUserinv elements.
        List<InvUserinv> invuserlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvUserinv.class);

        if (ListUtil.isEmpty(invuserlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(invMap));
            return null;
        }
        // Only the first matching user record is used; any further matches are ignored.
        InvUserinv businessInvUserinv = invuserlist.get(0);
        //构造系统级请求参数
        GlobalInfo globalInfo = new GlobalInfo();
        //如是开放公共平台的客户类型应传入0
        globalInfo.setTerminalCode("0");
        //根据开票类型判断接口是电子发票接口还是 AppId=ZZS_PT_DZFP 的专票接口   ZZS_PT_DZFP分布式凭证系统
        if ("0".equals(invInvlist.getUserinvType())) {
            // The comparison is written as "0".equals(...) so a null invoice type does not throw
            // and falls through to ZZS_PT_DZFP, as does every value other than "0".
            globalInfo.setAppId("DZFP");
        }else {
            globalInfo.setAppId("ZZS_PT_DZFP");
        }
        globalInfo.setVersion("1");
        //01：普通发票税控开票接口编码；02：专用发票税控开票接口编码；04：电子普通发票开票接口编码
        globalInfo.setInterfaceCode("ECXML.FPKJ.BC.E_INV");
        // The platform code doubles as RequestCode and UserName, and later as DSPTBM and as the
        // prefix of the serial number.
        globalInfo.setRequestCode(asinvPtCode);
        Date date = new Date();
        String strDateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        // SimpleDateFormat uses the JVM default time zone, so the request time is local server
        // time.
        globalInfo.setRequestTime(sdf.format(date));
        // This sets ResponseCode. The download method sets the same "121" as ResponseCode.
        globalInfo.setResponseCode("121");
        // DataExchangeId carries the invlist code, which ties the exchange to this invoice list.
        globalInfo.setDataExchangeId(invInvlist.getInvlistCode());
        globalInfo.setUserName(asinvPtCode);
        globalInfo.setPassWord("");
        //纳税人识别号(税号)
        globalInfo.setTaxpayerId(NSR_NO);
        globalInfo.setAuthorizationCode(asinvSqCode);
        ReturnStateInfo returnStateInfo = new ReturnStateInfo();
        //请求内容加密时data内各字段均为必写且值不能为空
        //1. 待请求内容需要加密时默认值为0；2. 待请求内容采用压缩时域可传入值为1
        Data data = new Data();
        // Data describes the payload transport: no compression, 3DES encryption. The keys setting
        // is passed to invoke alongside it.
        data.setZipCode("0");
        //1. 待请求内容需要加密和压缩时，可根据需要按照先压缩后加密的顺序处理传入值为1；2. 待请求内容不需要加密和压缩时，可根据需要传入值为0；
        data.setEncryptCode("1");
        //1. 采用3DES加密方式，可选值：“3DES”；2. 采用AES加密方式可选值“AES”；3. 待请求内容不需要加密时，可根据需要传入“0”
        data.setCodeType("3DES");
        //内置对象，每个接口会有差异  分别对应接口 信息待请求对象
        REQUEST_FPKJXX fpkjxx = new REQUEST_FPKJXX();

        // The serial number set next is the platform code followed by the invlist code;
        // downLoadInvoice rebuilds exactly this value to find the issued invoice, so both places
        // must change together.
        FPKJXX_FPTXX fptxx = new FPKJXX_FPTXX();
        //(必要条件)发票请求唯一流水号 (20字符) 由小写字母、大写字母、数字、 横线组成，同一税号下不能重复。不能大于20字符
        /*
         *  根据 DSPTBM+发票单号 生成
         */
        fptxx.setFPQQLSH(asinvPtCode+invInvlist.getInvlistCode());
        //(必要条件)开票平台编码 分配给开票软件商的标识，唯一标识
        fptxx.setDSPTBM(asinvPtCode);
        //(必要条件)销方纳税人识别号 企业的纳税人识别号。电票代码证【纳税号】
        fptxx.setNSRSBH(NSR_NO);
        //(必要条件)销方名称 电票【商用电票信息】，必传
        fptxx.setNSRMC("示例贸易企业");
        //(必要条件)多税率标志 0-非差税理单，1-差税理单
        fptxx.setDKBZ("0");
        //(必要条件)第一条产品的第一条明细对应的项目名称  -必填
        fptxx.setKPXM(invInvlistGoodsList.get(0).getGoodsName());
        //(必要条件)编码表版本号 目前为20.0
        fptxx.setBMB_BBH("20.0");
        //(必要条件)销方纳税人识别号
        fptxx.setXHF_NSRSBH(NSR_NO);
        //(必要条件)销方名称 电票【商用电票信息】，必传
        fptxx.setXHFMC(businessInvUserinv.getUserinvMember());
        //(必要条件)销方企业地址
        fptxx.setXHF_DZ("示例市示例路1号");
        //(必要条件)销方企业电话-【企业的电话号码】
        fptxx.setXHF_DH("000-00000000");
        //(必要条件)销方企业开户银行及账号
        fptxx.setXHF_YHZH("示例银行示例支行0000000000");
        // The buyer bank line is set only when both bank name and account are non-blank, and the
        // two are joined without a separator, e.g. "Bank A" and "123" give "Bank A123".
        if (StringUtils.isNotBlank(businessInvUserinv.getUserinvBankname()) && StringUtils.isNotBlank(businessInvUserinv.getUserinvBankno())){
            //(必要条件)购方企业开户银行及账号
            fptxx.setGHF_YHZH(businessInvUserinv.getUserinvBankname() + businessInvUserinv.getUserinvBankno());
        }
        //(必要条件)购方手机号码
        fptxx.setGHF_SJ(businessInvUserinv.getUserinvPhone());
        //(必要条件)购方企业地址
        fptxx.setGHF_DZ(businessInvUserinv.getUserinvAdd());
        //(必要条件)购方税号
        if (StringUtils.equals("1",businessInvUserinv.getUserinvSort())){
            // The buyer tax number is sent only when userinvSort is "1"; for any other value the
            // field is left unset.
            fptxx.setGHF_NSRSBH(businessInvUserinv.getUserinvNo());
        }
        //(必要条件)购方邮箱   邀请码 发电子邮箱为客户填写 发短信为手机号
        fptxx.setGHF_EMAIL(invInvlist.getUserinvUeamil());
        //(必要条件)购方名称
        fptxx.setGHFMC(invInvlist.getUserinvMember());
        //(必要条件)购方企业类型
        fptxx.setGHFQYLX("01");
        //(必要条件)开票人
        fptxx.setKPY("张三");
        //(必要条件)收款人
        fptxx.setSKY(businessInvUserinv.getUserinvImgurl());
        //(必要条件)复核人
        fptxx.setFHR("李四");
        //(必要条件)开票类型
        invInvlist.setInvlistType("1");
        if (StringUtils.isNotBlank(invInvlist.getInvlistType()) && invInvlist.getInvlistType().equals("1")){
            //(必要条件)开票类型 1-正票，2-负票
            fptxx.setKPLX("1");
            // 10-新增开票，20-红冲  蓝票开票是否为新增开票 1-是 正数发票为1负数为0
            fptxx.setCZDM("10");
        }else {
            //(必要条件)开票类型 1-正票，2-负票
            fptxx.setKPLX("2");
            //原发票代码 负数票必填
            fptxx.setYFP_DM(invInvlist.getInvlistOcode1());
            //原发票号码 负数票必填
            fptxx.setYFP_HM(invInvlist.getInvlistOcode2());
            // 10-新增开票，20-红冲  蓝票开票是否为新增开票 1-是 正数发票为1负数为0
            fptxx.setCZDM("20");
        }
        //(必要条件)清单标志 0-否，1-是
        fptxx.setQD_BZ("0");
        //(必要条件)发票开票汇总金额
        //含税总金额
        fptxx.setKPHJJE(invInvlist.getInvlistOpamt().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        //(必要条件)价税合计不含税金额
        //不含税总金额
        fptxx.setHJBHSJE("0");
        //(必要条件)合计税额
        fptxx.setHJSE("0");
        //(非必要条件)备注
        fptxx.setBZ(invInvlist.getInvlistOcode());
        //(非必要条件)特殊字段-历史柜号
        fptxx.setBYZD1("");
        //(非必要条件)特殊字段-原发票号
        fptxx.setBYZD2("");
        //(非必要条件)特殊字段-货品开单出仓单号
        fptxx.setBYZD3("");
        //(非必要条件)特殊字段-开票时间
        fptxx.setBYZD4("");
        //(非必要条件)特殊字段-预留 接口必填字段，一般给"","|"
        fptxx.setBYZD5("");

        //(必要条件)合计税额
        BigDecimal sumFpSe = BigDecimal.ZERO;
        //(必要条件)合计不含税金额
        BigDecimal sumSubtract = BigDecimal.ZERO;
        //(必要条件)销项发票税率_固定传输
        String taxSl = "0.09";
        // The rate exists as a string for the SL field of each item and as a BigDecimal for the
        // arithmetic. The header totals HJBHSJE and HJSE, set to "0" above, are replaced after the
        // loop by the sums built from these lines.
        BigDecimal sl = new BigDecimal(taxSl);
        //XMXX项目信息
        FPKJXX_XMXX[] FPKJXX_XMXXS = new FPKJXX_XMXX[invInvlistGoodsList.size()];
        // One item row is built per goods line, in list order, into an array sized to the list, so
        // the array has no empty slots.
        for (int i = 0; i < invInvlistGoodsList.size(); i++) {
            InvInvlistGoods invInvlistGoods = invInvlistGoodsList.get(i);
            // Each item row takes its name, quantity and amount from its goods line; the remaining
            // fields are fixed values shared by all rows.
            FPKJXX_XMXX xmxx = new FPKJXX_XMXX();
            //(必要条件)项目名称
            xmxx.setXMMC(invInvlistGoods.getGoodsName());
            //(非必要条件)项目单位
            xmxx.setXMDW("");
            //(非必要条件)项目规格型号
            xmxx.setGGXH("");
            //(必要条件)数量
            xmxx.setXMSL(invInvlistGoods.getGoodsNum().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            //(必要条件)含税标志 0-不含税 1-含税
            xmxx.setHSBZ("0");
            // (非必要条件)0_发票行性质正常，1-折扣行，2-被折扣行
            xmxx.setFPHXZ("0");
            //(必要条件)商品税目编码
            xmxx.setSPBM("1030102010100000000");
            //(非必要条件)规格型号
            xmxx.setZXBM("");
            //(必要条件)0不使用，1使用
            xmxx.setYHZCBS("0");
            //(必要条件)0-不使用，1-使用
            xmxx.setLSLBS("");
            //(必要条件)增值税特殊管理
            xmxx.setZZSTSGL("");
            //(必要条件)扣除额 差税理单时填写
            xmxx.setKCE("0");
            //(必要条件)税率(比例形式)
            xmxx.setSL(taxSl);
            BigDecimal goodsPrice = invInvlistGoods.getContractGoodsPrice();
            //(必要条件)金额 不含税金额  差税理单时： 项目金额：正常传，最终不含税都是产品金额；
            BigDecimal contractGoodsMoney = invInvlistGoods.getContractGoodsMoney();
            //(必要条件)税率
            BigDecimal fpsl = new BigDecimal("1").add(sl);
            //(必要条件)税额
            BigDecimal goodsMoneyTax = contractGoodsMoney.divide(fpsl,5,BigDecimal.ROUND_HALF_UP).multiply(sl).setScale(5,BigDecimal.ROUND_HALF_UP);
            // The goods money is treated as tax-inclusive. Tax = money / 1.09 at 5 decimals ×
            // 0.09, and net = money − tax; both are rounded half-up to 2 decimals. Example: 100.00
            // / 1.09 = 91.74312, × 0.09 = 8.25688, so SE = 8.26 and XMJE = 91.74; 109.00 gives
            // 9.00 and 100.00.
            xmxx.setXMJE(contractGoodsMoney.subtract(goodsMoneyTax).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            xmxx.setSE(String.valueOf(goodsMoneyTax.setScale(2,BigDecimal.ROUND_HALF_UP)));
            // The sums add the already rounded per-line values, so the header totals equal the sum
            // of the item rows exactly. For the two lines above: net 191.74, tax 17.26.
            sumSubtract = sumSubtract.add(contractGoodsMoney.subtract(goodsMoneyTax).setScale(2,BigDecimal.ROUND_HALF_UP));
            sumFpSe = sumFpSe.add(goodsMoneyTax.setScale(2,BigDecimal.ROUND_HALF_UP));
            //PS：必填字段 其中 0-正常行；1-被折扣行；2-折扣行； 规则：折扣行及被折扣行不能为单独1行，需要成对出现
            //(非必要条件)特殊字段
            xmxx.setBYZD1("");
            //(非必要条件)特殊字段
            xmxx.setBYZD2("");
            //(非必要条件)特殊字段
            xmxx.setBYZD3("");
            //(非必要条件)特殊字段
            xmxx.setBYZD4("");
            //(非必要条件)特殊字段 接口必填字段，一般给"","|",""
            xmxx.setBYZD5("");
            FPKJXX_XMXXS[i] = xmxx;
        }
        // These overwrite the "0" placeholders on the header with the sums from the loop.
        fptxx.setHJBHSJE(sumSubtract.toString());
        fptxx.setHJSE(sumFpSe.toString());
        // The order number is the invlist opcode; downLoadInvoice sends the same value as DDH.
        FPKJXX_DDXX ddxx = new FPKJXX_DDXX();
        //订单号 开单号
        ddxx.setDDH(invInvlist.getInvlistOpcode());
        //(必要条件)发票明细信息
        fpkjxx.setFPKJXX_FPTXX(fptxx);
        //(必要条件)项目行信息
        fpkjxx.setFPKJXX_XMXXS(FPKJXX_XMXXS);
        // (非必要条件)订单信息
        fpkjxx.setFPKJXX_DDXX(ddxx);
        String res = "";
        // The request is logged before sending; if invoke throws, the method returns null without
        // changing any invoice or contract state.
        try {
            logger.info(SYS_CODE + ".sendMakeInvoice.sendParam", invInvlist.getInvlistOpcode() +"=="+ url +"=="+ JsonUtil.buildNormalBinder().toJson(fpkjxx));
            InvManagerService invService = new InvManagerService();
            res = invService.invoke(data, globalInfo, fpkjxx, keys, null, url, false);
            logger.info(SYS_CODE + ".sendMakeInvoice.result", invInvlist.getInvlistOpcode() + "==" + JsonUtil.buildNormalBinder().toJson(res));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist.e", invInvlist.getInvlistOpcode() + "==Exception", e);
            return null;
        }

        // The reply is XML; hutool converts it to JSON so the nested interface/returnStateInfo
        // elements can be read as objects.
        JSONObject returnJson = XML.toJSONObject(res);
        Object returnCode = null;
        //目标属性不存在时，返回不能转JSON字符串 做冗余
        try {
            // A reply without this path throws on the chained reads; the catch turns that into an
            // empty code, which falls into the failure branch.
            returnCode = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnCode");
        }catch (Exception e){
            returnCode = "";
        }
        // Only the exact code "0000" counts as success; any other code, or an empty one, is
        // handled as a failed issue.
        if (returnCode.equals("0000")) {
            // On success the platform message is stored with the invoice list, which moves to
            // state 1 with 0 passed as the old state; the contract moves to state 3.
            Map<String,Object> map = new HashMap<>();
            Object returnMessage = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnMessage");
            map.put("returnMessage",returnMessage);
            //发票开票成功 状态最终设为3 发票入库状态是1
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),1,0,map);
            //开票成功状态，最终状态设为3
            updateContractInvstate(invInvlist.getInvlistOpcode(),invInvlist.getTenantCode(),3,0);
        }else {
            // On failure the invoice list moves to state 2 and the contract to state 1, again
            // passing 0 as the old state.
            Map<String,Object> map = new HashMap<>();
            // This branch reads the same path again. A reply with no returnStateInfo leaves the
            // message empty, and the invoice is still marked failed.
            Object returnMessage = "";
            try {
                returnMessage = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnMessage");
            }catch (Exception e){
                returnMessage = "";
            }
            map.put("returnMessage",returnMessage);
            //更新发票为失败状态
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),2,0,map);
            //更新开票状态，最终状态设为1 失败
            updateContractInvstate(invInvlist.getInvlistOpcode(),invInvlist.getTenantCode(),1,0);
        }
        // Reached after both the success and the failure branch, so "success" means only that a
        // reply was received and processed.
        return  "success";
    }

    /**
     * 查询PDF地址，下载发票PDF
     * param   : [tenantCode]
     **/
    @Override
    public String downLoadInvoice(String tenantCode) {
        // A blank argument stops the method before any setting or remote call is read.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".downLoadInvoice.tenantCode.null");
            return null;
        }
        //地址
        String url = getUrl("598228116340027484", "AISINO_URL","AISINO_URL");
        //地址开放平台授权编码
        String asinvPtCode = getUrl("598228116340027484", "AISINO_PTCODE","AISINO_PTCODE");
        //地址授权编码
        String asinvSqCode = getUrl("598228116340027484", "AISINO_SQCODE","AISINO_SQCODE");
        //地址key
        String keys = getUrl("598228116340027484", "AISINO_KEY","AISINO_KEY");
        //纳税人识别号(税号)
        String NSR_NO = getUrl("598228116340027484", "AISINO_NSR_NO","AISINO_NSR_NO");
        // The same five settings as in sendMakeInvoice are required; the log key reuses the
        // sendMakeInvoice name.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(asinvPtCode) || StringUtils.isBlank(asinvSqCode) || StringUtils.isBlank(keys)|| StringUtils.isBlank(NSR_NO)){
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", tenantCode);
            return "请求发票平台信息为空";
        }
        // The argument is sent to queryInvlistPage, which uses it as the invlistCode filter
        // together with the fixed tenant code and data state 1.
        List<InvInvlist> invInvlists = queryInvlistPage(tenantCode);
        if (ListUtil.isEmpty(invInvlists)){
            logger.error(SYS_CODE + ".getInvoice.invInvlists.null", "查询开票信息为空");
            return null;
        }
        String msg = "";
        // Each list is processed in turn. The first list that already has a PDF URL ends the whole
        // method with that URL, so lists after it are not processed in this call.
        for (InvInvlist invInvlist:invInvlists){
            //如果过已经有PDF地址了 直接不请求了
            if (StringUtils.isNotBlank(invInvlist.getInvlistOurl())){
                logger.info(SYS_CODE + ".getInvoice.invInvlists.pdfNotBlank", tenantCode);
                return invInvlist.getInvlistOurl();
            }
            Map<String,Object> invMap = new HashMap<>();
            Map<String,Object> invMapStr = new HashMap<>();
            List<InvInvlistGoods> invInvlistGoodsList = queryInvlistGoodsPage(invInvlist.getTenantCode(),invInvlist.getInvlistCode());
            // If the list has no goods lines, the lookup returns null and the list is skipped.
            if (ListUtil.isEmpty(invInvlistGoodsList)) {
                logger.error(SYS_CODE + ".downLoadInvoice.invInvlistGoodsList.null", invInvlist.getInvlistCode());
                continue;
            }
            // Unlike sendMakeInvoice, the user lookup has no userinvCode, so it matches any
            // invoicing user of that member and tenant.
            invMapStr.put("memberCode",invInvlistGoodsList.get(0).getMemberBcode());
            invMapStr.put("tenantCode",invInvlistGoodsList.get(0).getTenantCode());//开票企业信息
            invMap.put("map", JsonUtil.buildNormalBinder().toJson(invMapStr));
            String invByPage = (String) getInternalRouter().inInvoke("inv.userinv.queryUserinvPage", invMap);
            SupQueryResult<InvUserinv> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(invByPage, SupQueryResult.class);
            List<InvUserinv> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvUserinv.class);

            // An empty user result ends the whole method with null, even if earlier lists in the
            // loop were already updated.
            if (ListUtil.isEmpty(invlist)) {
                logger.error(SYS_CODE + ".downLoadInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(invMap));
                return null;
            }
            //开票企业信息
            InvUserinv businessInvUserinv = invlist.get(0);

            // 发票查询系统级请求参数
            GlobalInfo globalInfo = new GlobalInfo();
            //如是开放公共平台的客户类型应传入0
            globalInfo.setTerminalCode("0");
            // AppId=ZZS_PT_DZFP为新版接口 专票 普票都用这个
            globalInfo.setAppId("ZZS_PT_DZFP");
            globalInfo.setVersion("1");
            // The download interface is always requested under ZZS_PT_DZFP, whatever the invoice
            // type.
            globalInfo.setInterfaceCode("ECXML.FPXZ.CX.E_INV");
            globalInfo.setRequestCode(asinvPtCode);
            Date date = new Date();
            String strDateFormat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
            globalInfo.setRequestTime(sdf.format(date));
            // This sets ResponseCode to "121", so the platform code set above stays as RequestCode.
            globalInfo.setResponseCode("121");
            // 自由填写 建议不能为空
            globalInfo.setDataExchangeId(invInvlist.getInvlistCode());
            globalInfo.setUserName(asinvPtCode);
            globalInfo.setPassWord("");
            //纳税人识别号(税号)
            globalInfo.setTaxpayerId(NSR_NO);
            globalInfo.setAuthorizationCode(asinvSqCode);

            ReturnStateInfo returnStateInfo = new ReturnStateInfo();

            //请求内容加密时data内各字段均为必写且值不能为空
            //1. 待请求内容需要加密时默认值为0；2. 待请求内容采用压缩时域可传入值为1
            Data data = new Data();
            // Transport settings match the issue request: no compression, 3DES with the same key.
            data.setZipCode("0");
            //1. 待请求内容需要加密和压缩时，可根据需要按照先压缩后加密的顺序处理传入值为1；2. 待请求内容不需要加密和压缩时，可根据需要传入值为0；
            data.setEncryptCode("1");
            //1. 采用3DES加密方式，可选值：“3DES”；2. 采用AES加密方式可选值“AES”；3. 待请求内容不需要加密时，可根据需要传入“0”
            data.setCodeType("3DES");

            // 电子发票下载请求对象
            REQUEST_FPXXXZ_NEW fpxxxz = new REQUEST_FPXXXZ_NEW();

            // 开票平台编码
            fpxxxz.setDSPTBM(asinvPtCode);

            // 发票请求编号
            fpxxxz.setFPQQLSH(asinvPtCode+invInvlist.getInvlistCode());

            // 销方企业纳税人识别号
            fpxxxz.setNSRSBH(NSR_NO);

            // 下载方式 1－下EXCEL 3- 下PDF  ，不传的话，默认按照 1 （下EXCEL）
            // （入参是 2，返回的是"发票金额, 发票号码, 特殊行业标识, 销方纳税人识别号, 购方纳税人识别号"拼接出来的5个字符的MD5 值）
            fpxxxz.setPDF_XZFS("3");

            // 设置 订单号  开票的时候传的订单号
            fpxxxz.setDDH(invInvlist.getInvlistOpcode());
            // Any exception from invoke ends the whole method with null; later lists in the loop
            // are not attempted.
            String res = "";

            try {
                logger.info(SYS_CODE + ".downLoadInvoice.request", tenantCode +"=="+ url +"===" + JsonUtil.buildNormalBinder().toJson(fpxxxz));
                InvManagerService invService = new InvManagerService();
                res = invService.invoke(data, globalInfo, fpxxxz, keys, null, url, false);
                logger.info(SYS_CODE + ".downLoadInvoice.response", tenantCode + "===" + JsonUtil.buildNormalBinder().toJson(res));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".downLoadInvoice.invoke.e", tenantCode, e);
                return null;
            }
            // The reply is parsed as in sendMakeInvoice; a missing returnStateInfo gives an empty
            // code and the failure branch.
            JSONObject returnJson = XML.toJSONObject(res);
            Object returnCode = null;
            try {
                returnCode = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnCode");
            }catch (Exception e){
                returnCode = "";
            }

            if (returnCode.equals("0000")) {
                // The success branch reads the message, PDF URL, invoice code and invoice number
                // without a catch, so a success reply lacking the Data/content node raises an
                // exception out of the method.
                Map<String, Object> map = new HashMap<>();
                //返回信息
                Object returnMessage = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnMessage");
                map.put("memo",returnMessage);
                //获取PDF地址
                Object pdfUrl = returnJson.getJSONObject("interface").getJSONObject("Data").getJSONObject("content").getJSONObject("REQUEST_FPKJXX_FPJGXX_NEW").get("PDF_URL");
                // Stored under invlistOurl, so a later call returns this URL early for the same
                // list instead of requesting it again.
                map.put("invlistOurl",pdfUrl);
                msg = pdfUrl.toString();
                // msg holds the plain URL, as on the early-return path.
                msg = String.valueOf(pdfUrl);
                //发票代码
                Object fpDm = returnJson.getJSONObject("interface").getJSONObject("Data").getJSONObject("content").getJSONObject("REQUEST_FPKJXX_FPJGXX_NEW").get("FP_DM");
                map.put("invlistOcode1",fpDm);
                //发票号码
                Object fpHm = returnJson.getJSONObject("interface").getJSONObject("Data").getJSONObject("content").getJSONObject("REQUEST_FPKJXX_FPJGXX_NEW").get("FP_HM");
                map.put("invlistOcode2",fpHm);

                // The invoice list moves to state 3, passing 1 as the old state, which is the
                // state queryInvlistPage searched for.
                updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),3,1,map);
                // The in-memory list is updated before updateDaTax, because that method copies the
                // state, codes and number from this object into the tax record.
                invInvlist.setDataState(3);
                // The values are converted to strings, since the parser may read a value such as
                // an all-digit invoice code as a number.
                invInvlist.setMemo(Objects.toString(returnMessage, null));
                invInvlist.setInvlistOurl(Objects.toString(pdfUrl, null));
                invInvlist.setInvlistOcode1(Objects.toString(fpDm, null));
                invInvlist.setInvlistOcode2(Objects.toString(fpHm, null));

                updateDaTax(invInvlist);
                //更新合同状态，最终状态设为3
                updateContractInvstate(invInvlist.getInvlistOpcode(),invInvlist.getTenantCode(),3,null);
            }else {
                // A failed download sets the invoice list to state 2 (old state 1) and the
                // contract to -1; msg keeps any URL from an earlier list.
                Map<String,Object> map = new HashMap<>();
                Object returnMessage = "";
                try {
                    returnMessage = returnJson.getJSONObject("interface").getJSONObject("returnStateInfo").get("returnMessage");
                }catch (Exception e){
                    returnMessage = "";
                }
                map.put("memo",returnMessage);
                //更新发票为失败状态
                updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),2,1,map);

                //更新合同状态，最终状态设为-1 失败订单--整张票据退货
                updateContractInvstate(invInvlist.getInvlistOpcode(),invInvlist.getTenantCode(),-1,null);

            }
        }
        // msg holds the URL from the last successful list in the loop, or is empty if none
        // succeeded.
        logger.info(SYS_CODE + ".downLoadInvoice.updateInvlistStateByCode", "url" + tenantCode + "===" + msg);
        // The result is the URL of the last successful invoice. It is empty when every
        // download failed.
        return msg;
    }

    //同步发票信息到税务数据
    public void updateDaTax(InvInvlist invInvlist){
        // Finds the tax record by order number (invlist opcode) and tenant, then updates only the
        // first match. Any exception is caught and logged, so a failed sync leaves the invoice and
        // contract updates already sent in place.
        try {
            logger.info("getInvlistData: {}", JsonUtil.buildNonNullBinder().toJson(invInvlist));
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", invInvlist.getInvlistOpcode());
            map.put("tenantCode", invInvlist.getTenantCode());
            Map<String, Object> invokeProessMap = new HashMap<>();
            invokeProessMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
            QueryResult<DaTaxDomain> result = this.getQueryResutl("da.datax.queryTaxPage", invokeProessMap, DaTaxDomain.class);
            // When no tax record matches, nothing is written and no error is logged.
            if (ListUtil.isNotEmpty(result.getList())) {
                DaTaxDomain daTax = result.getList().get(0);
                daTax.setInvoiceNo(invInvlist.getInvlistOcode2());
                // Integer.valueOf throws on a null or non-numeric invoice type; the outer catch
                // logs it and the tax record is not updated.
                daTax.setInvoiceType(Integer.valueOf(invInvlist.getUserinvType()));
                daTax.setInvoiceStartTime(invInvlist.getGmtCreate());
                //发票开票企业名称
                daTax.setMemberName(invInvlist.getMemberName());
                //发票开票企业银行账户
                daTax.setMemberBankCode(invInvlist.getInvlistBankno());
                //发票开票企业税号
                daTax.setMemberTaxCode(invInvlist.getInvlistRatecode());
                // TaxValue5 receives the invoice code (FP_DM), while InvoiceNo above receives the
                // invoice number (FP_HM).
                daTax.setTaxValue5(invInvlist.getInvlistOcode1());
                //发票开票状态
                daTax.setTaxState(invInvlist.getDataState());

                Map<String, Object> param = new HashMap<>();
                param.put("daTaxDomain", JsonUtil.buildNormalBinder().toJson(daTax));
                logger.info(SYS_CODE, "updateDaTax is ==" + daTax.getOrderNo());
                getInternalRouter().inInvoke("da.datax.updateTax", param);
                logger.info(SYS_CODE, "updateDaTax is success == " + daTax.getOrderNo());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "同步发票失败====" + invInvlist.getInvlistOcode(), e);

        }
    }

    /**
     * 修改发票状态
     * param   : [tenantCode, invlistCode, dataState, oldDataState, map]
     **/
    public void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) {
        // Sends the new state, the old state and the extra fields in one call; the map becomes a
        // JSON string while both states are passed as plain values.
        String api = "inv.invlist.updateInvlistStateByCode";
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("invlistCode", invlistCode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        getInternalRouter().inInvoke(api, parameter);
    }
    //修改合同是否开过票
    public void updateContractInvstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) {
        // oldDataState may be null, as on the download path, and is passed through unchanged.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("contractBillcode", contractBillcode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        getInternalRouter().inInvoke("oc.contract.updateContractInvstate", parameter);
    }
/**
 * 查询发票信息发票公共信息
 * param   : [tenantCode]
 **/
    public List<InvInvlist> queryInvlistPage(String tenantCode) {
        // The argument is put under invlistCode, not tenantCode; the tenant is the fixed code used
        // for settings, and only lists in data state 1 are returned.
        String api = "inv.invlist.queryInvlistPage";
        Map<String, Object> parameter = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        map.put("invlistCode",tenantCode);
        map.put("tenantCode","598228116340027484");
        map.put("dataState",1);
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        String json = (String) getInternalRouter().inInvoke(api, parameter);
        SupQueryResult<InvInvlist> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<InvInvlist> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlist.class);
        // Returns null rather than an empty list when nothing matches, so callers must check with
        // ListUtil.isEmpty.
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invlist;
    }
    /**
     * 查询发票商品明细
     * param   : [tenantCode, invlistCode]
     **/
    public List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode , String invlistCode) {
        // Goes through internalInvoke rather than getInternalRouter().inInvoke, which the other
        // lookups use.
        String api = "inv.invlistGoods.queryInvlistGoodsPage";
        Map<String, Object> parameter = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        map.put("invlistCode",invlistCode);
        map.put("tenantCode",tenantCode);
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        String json = internalInvoke(api, parameter);
        SupQueryResult<InvInvlistGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<InvInvlistGoods> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
        // Returns null when no goods lines match; sendMakeInvoice and downLoadInvoice both check
        // for this.
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invlist;
    }

    /**
     * Any blank argument gives null, which every caller treats as a missing setting.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The hash field joins the three parts with "-", e.g. tenant "T", type "AISINO_URL" and
        // code "AISINO_URL" give "T-AISINO_URL-AISINO_URL", read from the distributed hash
        // "DdFalgSetting-key".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        // 配置值可能是密钥，不写入日志
        logger.error(SYS_CODE + ".getUrl", tenantCode +"="+ flagSettingType +"="+ flagSettingCode);
        return value;
    }
}
