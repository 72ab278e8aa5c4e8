/*
 * Computes a request signature. generateDataSign joins the URI, user id, project code, request
 * time and business data of a RequestEntity with ampersands. It runs the HMAC-SHA1 helper over
 * that string, keyed by the entity's encrypt key, and returns the digest as hex. RequestEntity is
 * a plain mutable holder that is filled by setters before the call, and main builds one with
 * sample values and prints the result.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

public class DataSignUtil {

    /**
     * Sets all six fields that generateDataSign reads, so none of them is appended as null, then
     * prints the hex sign.
     */
    public static void main(String[] args) throws Exception {
        RequestEntity req = new RequestEntity();
        req.setUri("/yyt/getSSYHGoodsQty");
        req.setUserId("YYT");
        req.setProjectCode("SSYH");
        req.setBizData("SH001");
        req.setReqDate("2019-03-21 15:53:50");
        req.setEncryptKey("YOUR_ENCRYPT_KEY");

        System.out.println(generateDataSign(req));
    }

    /**
     * 根据业务参数生成签名（HMAC-SHA1，十六进制输出）
     */
    public static String generateDataSign(RequestEntity req) throws Exception {
        // The join order is fixed as uri, userId, projectCode, reqDate, bizData, which is not the
        // field declaration order: e.g. "/a", "U", "P", "D", "B" give "/a&U&P&D&B". Separators are
        // not escaped, and a null field is appended as the text "null".
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUri()).append("&");
        signatureStr.append(req.getUserId()).append("&");
        signatureStr.append(req.getProjectCode()).append("&");
        signatureStr.append(req.getReqDate()).append("&");

        signatureStr.append(req.getBizData());
        // HexBinaryAdapter.marshal turns the returned bytes into an uppercase hex string, and
        // because the key is taken from the entity, the same joined text signed with another
        // encryptKey gives another sign.
        String signature = new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(),
                req.getEncryptKey()));

        return signature;
    }

    /**
     * Carries the inputs for one signature, with no validation, so any field may still be null
     * when it is signed.
     */
    public static class RequestEntity {
        /** 用户标识 */
        private String userId;

        /** 接口URI */
        private String uri;

        /** 请求发起时间 */
        private String reqDate;

        /** 项目编号 */
        private String projectCode;

        /** 业务参数 */
        private String bizData;

        /** 加密KEY */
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
