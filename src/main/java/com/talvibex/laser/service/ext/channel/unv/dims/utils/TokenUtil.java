/*
 * Builds a request token. Callers fill a RequestEntity through its setters, and generateToken
 * joins its four fields with ";" and Base64-encodes the result. main prints the token for fixed
 * sample values, whose dataSign has the 40-character hex form that DataSignUtil.generateDataSign
 * in this package returns.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

/**
 * @category Token生成工具
 */
public class TokenUtil {

    /**
     * Passing the charset by name makes getBytes declare UnsupportedEncodingException, one reason
     * generateToken declares throws Exception.
     */
    public final static String ENCODING = "UTF-8";

    public static void main(String[] args) throws Exception {
        TokenUtil.RequestEntity req = new RequestEntity();
        req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
        req.setProjectCode("SSYH");
        req.setReqDate("2019-03-21 15:53:50");
        req.setUserId("YYT");
        System.out.println(generateToken(req));
    }

    /**
     * @category 生成Token
     */
    public static String generateToken(RequestEntity req) throws Exception {
        // The token text is userId, projectCode, reqDate and dataSign joined by ";" in this order,
        // then Base64-encoded from its UTF-8 bytes; it is encoded, not encrypted, so every field
        // can be read back from it.
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUserId()).append(";");
        signatureStr.append(req.getProjectCode()).append(";");
        signatureStr.append(req.getReqDate()).append(";");
        // With the values in main the encoded text is YYT;SSYH;2019-03-21
        // 15:53:50;E1B9824F283A2BC9A0A837689D71ECC0D500AED5, with no ";" after dataSign.
        signatureStr.append(req.getDataSign());
        String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
        return signature;
    }


    /**
     * @category 请求参数
     */
    public static class RequestEntity {
        private String userId;
        private String reqDate;
        private String projectCode;
        /**
         * dataSign goes into the token unchanged; if it is null, the text "null" takes its place.
         */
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
