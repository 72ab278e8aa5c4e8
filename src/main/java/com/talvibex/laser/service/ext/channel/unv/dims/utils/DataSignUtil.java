/*
 * Builds the hex HMAC-SHA1 signature of a request. Callers fill a RequestEntity through its
 * setters, then generateDataSign joins five of its fields into one text and signs it with the
 * sixth, encryptKey. main runs one such call with fixed sample values and prints the result.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

/**
 * @category 数据签名生成工具
 */
public class DataSignUtil {

    /**
     * Takes no arguments; every input is set in code, and the printed signature changes with the
     * key set on the entity.
     */
    public static void main(String[] args) throws Exception {
        DataSignUtil.RequestEntity req = new DataSignUtil.RequestEntity();
        req.setUri("/yyt/getSSYHGoodsQty");
        req.setUserId("YYT");
        req.setProjectCode("SSYH");
        req.setBizData("SH001");
        // reqDate is signed as plain text, so both sides must use exactly the same string, down to
        // format and spacing.
        req.setReqDate("2019-03-21 15:53:50");
        req.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        System.out.println(generateDataSign(req));
    }

    /**
     * @category 生成数据签名
     */
    public static String generateDataSign(RequestEntity req) throws Exception {
        // The signed text is uri, userId, projectCode, reqDate and bizData joined by "&" in this
        // fixed order; the receiving side must build the same order, and a null field appears as
        // the text "null".
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUri()).append("&");
        signatureStr.append(req.getUserId()).append("&");
        signatureStr.append(req.getProjectCode()).append("&");
        signatureStr.append(req.getReqDate()).append("&");
        // With the values in main the signed text is /yyt/getSSYHGoodsQty&YYT&SSYH&2019-03-21
        // 15:53:50&SH001, with no "&" after bizData.
        signatureStr.append(req.getBizData());
        // The HMAC-SHA1 bytes come out as upper-case hex, so a signature is 40 characters long.
        String signature = new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
        return signature;
    }


    /**
     * @category 请求参数
     */
    public static class RequestEntity {
        private String userId;
        private String uri;
        private String reqDate;
        private String projectCode;
        private String bizData;
        /**
         * encryptKey is the HMAC key and is kept out of the signed text, so a different key gives
         * a different signature for the same fields.
         */
        private String encryptKey;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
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

        public String getBizData() {
            return bizData;
        }

        public void setBizData(String bizData) {
            this.bizData = bizData;
        }

        public String getEncryptKey() {
            return encryptKey;
        }

        public void setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
        }
    }
}
