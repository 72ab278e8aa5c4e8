/*
 * Computes a request signature. generateDataSign joins five RequestEntity fields with '&' in a
 * fixed order, runs HMACSHA1Util.HmacSHA1Encrypt over that text with the entity's encryptKey, and
 * returns the resulting bytes as a hex string. RequestEntity is a plain holder that is filled
 * through its setters before the call, and main runs the whole path on fixed sample values and
 * prints the result.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

/**
 * 数据签名
 */
public class DataSignUtil {

    public static void main(String[] args) throws Exception{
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
     * The order is uri, userId, projectCode, reqDate, bizData, which is not the field order in
     * RequestEntity. The receiving side must join the fields the same way, so reordering them
     * changes every signature. A null field is appended as the text "null" rather than failing.
     */
    public static String generateDataSign(RequestEntity req)throws Exception {
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUri()).append("&");
        signatureStr.append(req.getUserId()).append("&");
        signatureStr.append(req.getProjectCode()).append("&");
        signatureStr.append(req.getReqDate()).append("&");
        signatureStr.append(req.getBizData());
        // HexBinaryAdapter.marshal writes each byte as two uppercase hex digits, so the returned
        // string is twice as long as the digest.
        String signature = new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
        return signature;
    }

    /**
     * Carries the signing inputs. encryptKey is used only as the HMAC key and never appears in the
     * joined text.
     */
    public static class RequestEntity{
        //交易的角色
        private String userId;
        //交易服务名称
        private String uri;
        //请求时间
        private String reqDate;
        //项目代码
        private String projectCode;
        //交易内容
        private String bizData;
        //交易代码约定的密钥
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
