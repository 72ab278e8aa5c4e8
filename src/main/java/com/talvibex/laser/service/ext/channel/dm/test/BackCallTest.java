/*
 * Turns a bank callback map into a BankRequest. It copies the routing fields, then reads the JSON
 * in the "res" entry. When that JSON is not empty, its payUrl, orderCode and token become a hidden
 * GET form. The form is stored as JSON in the request data, together with a status code and the
 * clearing sequence number. escapeAttr keeps each value inside the attribute quotes of that form.
 */
package com.talvibex.laser.service.ext.channel.dm.test;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BackCallTest implements BankCall {
    @Override
    public BankRequest callEx(Map<String, String> bankmap) {
        BankRequest bankRequest = new BankRequest();
        bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
        bankRequest.setTenantCode(bankmap.get("tenantCode"));
        bankRequest.setType(bankmap.get("type"));
        // Raw callback data is set first, so an empty or unparseable "res" still returns a request
        // carrying the original map.
        bankRequest.setRequestData(bankmap);
        String resXml = bankmap.get("res");
        System.out.println("===pc东盟支付resXml==="+resXml);
        // The "res" value is JSON, despite the variable name; an empty result ends processing with
        // only the copied fields.
        Map<String, String> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resXml, String.class, String.class);
        if(MapUtil.isEmpty(jsonToMap)){
            System.out.println("===pc东盟支付jsonToMap==="+jsonToMap);
            return bankRequest;
        }
        // payUrl becomes the form action, while orderCode and token become hidden inputs; a
        // missing key yields "null" through escapeAttr.
        String resXmlStr = jsonToMap.get("payUrl");
        String orderCode = jsonToMap.get("orderCode");
        String token = jsonToMap.get("token");
        System.out.println("===pc东盟支付jsonToMap!!!!!!!!!!!==="+jsonToMap);
        if (StringUtils.isNotBlank(resXml)){
            // The request data is replaced with this new map, so only resXml, channelSubStr,
            // bankRescode and channelClearSeqno survive from here on.
            Map<String, String> res = new HashMap<String, String>();
            res.put("resXml", resXml);

            BankHtmlForm bankHtmlForm = new BankHtmlForm();
            bankHtmlForm.setRequestData(res);
            // The form has a hidden submit button and uses GET, so the browser sends orderCode and
            // token as query parameters to payUrl.
            bankHtmlForm.setHtmlStr(
                    "<form id=\"paaspaysubmit\" name=\"alipaysubmit\" action="
                            + "\"" + escapeAttr(resXmlStr) + "\"" + " method=\"get\">"
                            + "<input type=\"hidden\" name=\"orderCode\" " + "value=\"" + escapeAttr(orderCode) + "\">"
                            + "<input type=\"hidden\" name=\"token\" " + "value=\"" + escapeAttr(token) + "\">"
                            + "<input type=\"submit\" value=\"确定\" style=\"display:none;\">"
                            + "</form>");

            // The form is stored as serialised JSON under channelSubStr, next to a fixed
            // bankRescode of "tranStatus1".
            res.put("channelSubStr", JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
            res.put("bankRescode", "tranStatus1");
            res.put("channelClearSeqno", bankmap.get("channelClearSeqno"));
            bankRequest.setRequestData(res);
        }
        System.out.println("===pc东盟支付bankRequest===" + JsonUtil.buildNormalBinder().toJson(bankRequest));
        return bankRequest;
    }

    /**
     * Escapes the five HTML-special characters so a value cannot close the attribute quote, e.g.
     * a&b"c becomes a&amp;b&quot;c.
     */
    private static String escapeAttr(String value) {
        // String.valueOf turns null into the text "null", so the loop never sees a null reference.
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
