/*
 * Builds an access token. generateToken joins the user id, project code, request time and a
 * signature string of a RequestEntity with semicolons, then Base64-encodes the UTF-8 bytes of that
 * text. This RequestEntity is separate from the one in DataSignUtil and holds no key, and main
 * fills it with sample values and prints the token.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

public class TokenUtil {

    /**
     * Charset used to turn the joined text into bytes before Base64, and getBytes with a charset
     * name can throw UnsupportedEncodingException, which the throws clause passes on.
     */
    public static final String ENCODING = "UTF-8";

    public static void main(String[] args) throws Exception {
        RequestEntity req = new RequestEntity();
        req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
        req.setProjectCode("SSYH");
        req.setReqDate("2019-03-21 15:53:50");
        req.setUserId("YYT");

        System.out.println(generateToken(req));
    }

    /**
     * 生成token（Base64编码）
     */
    public static String generateToken(RequestEntity req) throws Exception {
        // The order is userId, projectCode, reqDate, dataSign, e.g. "U", "P", "D", "S" give
        // "U;P;D;S" before encoding. A value containing ';' is not escaped and would shift the
        // field boundaries, and a null field becomes "null".
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUserId()).append(";");
        signatureStr.append(req.getProjectCode()).append(";");
        signatureStr.append(req.getReqDate()).append(";");
        signatureStr.append(req.getDataSign());

        String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));

        return signature;
    }

    /**
     * Holds token inputs only, and dataSign is stored exactly as given, since no signing happens
     * in this class.
     */
    public static class RequestEntity {
        /** 用户标识 */
        private String userId;

        /** 请求发起时间 */
        private String reqDate;

        /** 项目编号 */
        private String projectCode;

        /** 签名串 */
        private String dataSign;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReqDate() {
            return reqDate;
        }

        public void setReqDate(String reqDate) {
            this.reqDate = reqDate;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getDataSign() {
            return dataSign;
        }

        public void setDataSign(String dataSign) {
            this.dataSign = dataSign;
        }

    }
}
