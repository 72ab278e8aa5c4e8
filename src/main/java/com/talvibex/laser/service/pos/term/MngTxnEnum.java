/*
 * Maps each management transaction number sent by a POS terminal to the name of the handler that
 * serves it and a readable description. The enum constants are built first, and then the static
 * block indexes them by transaction number in mngTxnEnumMap. A caller can therefore go from an
 * incoming code such as "8111" to SIGN_IN, and from there to "termSignInHandler".
 */
package com.talvibex.laser.service.pos.term;

import java.util.HashMap;
import java.util.Map;

public enum MngTxnEnum {
    // 管理类交易枚举
    TMK_UPDATE_APPLY("8401", "tmkUpdateApplyHandler", "主密钥更新申请"),
    TMK_UPDATE("8411", "tmkUpdateHandler", "主密钥更新"),
    SIGN_IN("8111", "termSignInHandler", "POS签到"),
    SIGN_OUT("8121", "termSignOutHandler", "POS签退"),
    BATCH_SETTLE("8031", "batchSettleHandler", "批结算"),
    RESP_TEST("8041", "responseTestHandler", "测试回响"),
    IC_DOWNLOAD("8061", "iCCAParamDownloadHandler", "IC卡密钥或参数下载"),
    IC_DOWNLOADED("8071", "iCCAParamDownloadedHandler", "IC卡密钥或参数下载结束"),
    TERM_PARAM_DOWNLOAD("80A1", "posParamDownloadHandler", "POS终端参数下载"),
    BLACK_NAME_DOWNLOAD("80C1", "blackNameDownloadHandler", "黑名单下载"),
    TMS_PARAM_DOWNLOAD("80D1", "tmsParamDownloadHandler", "TMS参数下载"),
    POS_PARAM_STATE_UPLOAD("80E1", "posParamStateUploadHandler", "POS参数状态上送"),
    BATCH_SETTLE_STATE_UPLOAD("8081", "batchSettleStateUploadHandler", "批结算状态上送"),
    IC_STATE_UPLOAD("80B1", "iCStateUploadHandler", "IC卡密钥或参数状态上送");

    private String txnNum;

    private String handleName;

    private String desc;

    /**
     * Stores the three values given in each constant line; txnNum is the key used by
     * mngTxnEnumMap.
     */
    MngTxnEnum(String txnNum, String handleName, String desc) {
        this.txnNum = txnNum;
        this.handleName = handleName;
        this.desc = desc;
    }


    public String getTxnNum() {
        return txnNum;
    }

    /**
     * Changes the number on the shared constant for every user, but mngTxnEnumMap keeps the key it
     * had at class load, so a lookup by the new number returns null.
     */
    public void setTxnNum(String txnNum) {
        this.txnNum = txnNum;
    }

    public String getHandleName() {
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Declared before the static block, so the map already exists when the loop runs. The enum
     * constants are created before both, so values() is complete. A number with no constant
     * returns null from get.
     */
    public static Map<String, MngTxnEnum> mngTxnEnumMap = new HashMap<String, MngTxnEnum>();

    static {
        // Every txnNum in the constant list is distinct, so no entry overwrites another; a
        // repeated number would keep only the later constant.
        for (MngTxnEnum mngTxnEnum : MngTxnEnum.values()) {
            mngTxnEnumMap.put(mngTxnEnum.getTxnNum(), mngTxnEnum);
        }
    }
}
