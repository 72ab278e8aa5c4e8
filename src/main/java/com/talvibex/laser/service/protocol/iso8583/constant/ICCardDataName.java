/*
 * String constants that name the data items in an IC card response. Except for settleResponse,
 * each constant's value is exactly its own identifier, so the value can serve as a map key or
 * property name that matches the code name. These are compile-time constants, so callers inline
 * them and a changed value takes effect only after those callers are recompiled.
 */
package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * IC卡应答数据名称
 * 
 */
public class ICCardDataName {

    /**
     * Unlike every other constant here, its value is not its own name. It holds "0510", the same
     * value as MngMsgType.settleResponse.
     */
    public final static String settleResponse = "0510";

    public final static String cryptogramInformationData = "cryptogramInformationData";

    public final static String issuerApplicationDataIAD = "issuerApplicationDataIAD";

    public final static String unpredictableNumber = "unpredictableNumber";

    public final static String applicationTransactionCounter = "applicationTransactionCounter";

    public final static String terminalVerificaionResult = "terminalVerificaionResult";

    public final static String transactionDate = "transactionDate";

    public final static String transactionType = "transactionType";

    public final static String transactionAmountORAmountAuthorized = "transactionAmountORAmountAuthorized";

    public final static String transactionCurrencyCode = "transactionCurrencyCode";

    public final static String applicationInterchangeProfile = "applicationInterchangeProfile";

    public final static String terminalCountryCode = "terminalCountryCode";

    public final static String amountOther = "amountOther";

    public final static String terminalCapabilities = "terminalCapabilities";

    public final static String cardholderVerficationMethodResults = "cardholderVerficationMethodResults";

    public final static String terminalType = "terminalType";

    public final static String interfaceDeviceSerialNumber = "interfaceDeviceSerialNumber";

    public final static String dedicatedFileName = "dedicatedFileName";

    public final static String terminalApplicationVersionNumber = "terminalApplicationVersionNumber";

    public final static String transactionSequenceCounter = "transactionSequenceCounter";

    public final static String issuerAuthenticationData = "issuerAuthenticationData";

    /**
     * issuerScriptTemplate1 and issuerScriptTemplate2 are separate names, so the two templates can
     * be stored and read as distinct entries.
     */
    public final static String issuerScriptTemplate1 = "issuerScriptTemplate1";

    public final static String issuerScriptTemplate2 = "issuerScriptTemplate2";

    public final static String issuerScriptResults = "issuerScriptResults";

    public final static String applicationCryptogram = "applicationCryptogram";

}
