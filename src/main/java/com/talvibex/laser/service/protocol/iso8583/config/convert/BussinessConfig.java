/*
 * Holds the settings for one transaction: its transaction code, the lists of required and optional
 * domain numbers, a forward API code, a MAC flag, an Integer-keyed domain map, a list of token
 * MethodConfig entries, a usage key and a register flag. Only fwdApiCode and doMac start with
 * values. Every other field reads null, or false, until it is set.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;

import java.util.List;
import java.util.Map;

public class BussinessConfig {
    private String txnNum;
    private List<Integer> mustList;
    private List<Integer> choseList;
    /**
     * The built-in API code is used until setFwdApiCode is called, and that call replaces it even
     * with null.
     */
    private String fwdApiCode="dev.device.autoDeviceMsg";
    /**
     * Starts true, unlike needMac in MsgConfig, so this flag reads true unless setDoMac(false) is
     * called.
     */
    private boolean doMac = true;
    /**
     * Keyed by Integer, while BussinessConfigInfo keeps its domain map keyed by String.
     */
    private Map<Integer, ISOMsgDomainConfig> domainMap;
    private List<MethodConfig> tokenMethodConfigs;
    private String usageKey;
    /**
     * False until it is set.
     */
    private boolean register;

    public String getUsageKey() {
        return usageKey;
    }

    public void setUsageKey(String usageKey) {
        this.usageKey = usageKey;
    }

    public List<MethodConfig> getTokenMethodConfigs() {
        return tokenMethodConfigs;
    }

    public void setTokenMethodConfigs(List<MethodConfig> tokenMethodConfigs) {
        this.tokenMethodConfigs = tokenMethodConfigs;
    }

    public Map<Integer, ISOMsgDomainConfig> getDomainMap() {
        return domainMap;
    }

    public void setDomainMap(Map<Integer, ISOMsgDomainConfig> domainMap) {
        this.domainMap = domainMap;
    }

    public boolean isDoMac() {
        return doMac;
    }

    public void setDoMac(boolean doMac) {
        this.doMac = doMac;
    }

    public List<Integer> getChoseList() {
        return choseList;
    }

    public void setChoseList(List<Integer> choseList) {
        this.choseList = choseList;
    }
    /**
     * 交易码
     * @return
     */
    public String getTxnNum() {
        return txnNum;
    }

    public void setTxnNum(String txnNum) {
        this.txnNum = txnNum;
    }

    /**
     * 必须要有的域
     * @return
     */
    public List<Integer> getMustList() {
        return mustList;
    }

    public void setMustList(List<Integer> mustList) {
        this.mustList = mustList;
    }

    public String getFwdApiCode() {
        return fwdApiCode;
    }

    public void setFwdApiCode(String fwdApiCode) {
        this.fwdApiCode = fwdApiCode;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }
}
