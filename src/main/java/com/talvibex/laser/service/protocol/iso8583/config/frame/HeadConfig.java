/*
 * Describes the message head. It holds an Integer-keyed map of HeadDomainConfig entries, a fixed
 * head length, the length of the head-length domain, and the indexes of the head domains for head
 * length, total message length, test flag, version and reject reason. All int fields read 0 until
 * set, so an index of 0 cannot be told apart from an unset one through these getters alone.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame;

import java.util.HashMap;

public class HeadConfig {
    /**
     * Integer-keyed. The index fields below are plain ints, and nothing here checks that they
     * exist as keys in this map.
     */
    private HashMap<Integer,HeadDomainConfig> configMap;
    /**
     * headFixedLength and headLenDomainLength are set independently; neither is derived from the
     * other or from configMap.
     */
    private int headFixedLength;
    private int headLenDomainLength;
    /**
     * 报文头长度
     */
    private int headLenDomainIndex;
    /**
     * 报文总长度
     */
    private int msgLenDomainIndex;
    /**
     * 测试
     */
    private int testFlagDomainIndex;
    /**
     * 版本
     */
    private int versionDomainIndex;
    /**
     * 拒绝原因子域
     */
    private int rejectDomainIndex;

    public int getVersionDomainIndex() {
        return versionDomainIndex;
    }

    public void setVersionDomainIndex(int versionDomainIndex) {
        this.versionDomainIndex = versionDomainIndex;
    }

    public HashMap<Integer, HeadDomainConfig> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(HashMap<Integer, HeadDomainConfig> configMap) {
        this.configMap = configMap;
    }

    public int getHeadFixedLength() {
        return headFixedLength;
    }

    public void setHeadFixedLength(int headFixedLength) {
        this.headFixedLength = headFixedLength;
    }

    public int getHeadLenDomainLength() {
        return headLenDomainLength;
    }

    public void setHeadLenDomainLength(int headLenDomainLength) {
        this.headLenDomainLength = headLenDomainLength;
    }

    public int getHeadLenDomainIndex() {
        return headLenDomainIndex;
    }

    public void setHeadLenDomainIndex(int headLenDomainIndex) {
        this.headLenDomainIndex = headLenDomainIndex;
    }

    public int getMsgLenDomainIndex() {
        return msgLenDomainIndex;
    }

    public void setMsgLenDomainIndex(int msgLenDomainIndex) {
        this.msgLenDomainIndex = msgLenDomainIndex;
    }

    public int getTestFlagDomainIndex() {
        return testFlagDomainIndex;
    }

    public void setTestFlagDomainIndex(int testFlagDomainIndex) {
        this.testFlagDomainIndex = testFlagDomainIndex;
    }

    public int getRejectDomainIndex() {
        return rejectDomainIndex;
    }

    public void setRejectDomainIndex(int rejectDomainIndex) {
        this.rejectDomainIndex = rejectDomainIndex;
    }
}
