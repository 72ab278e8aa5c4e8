/*
 * Holds one message configuration as a plain bean: the frame layout, the business settings, the
 * transaction-number settings and handler, the message-type tables, an encoder and a decoder, plus
 * a heartbeat length and a MAC flag. Nothing is built or checked here, so every reference field
 * stays null until its setter is called. Setters keep the object passed in rather than a copy, so
 * later changes to that object show through the getter.
 */
package com.talvibex.laser.service.protocol.iso8583.config;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMethodConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMsgTypeConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum.TxnNumHandler;
import com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.MsgDecoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.MsgEncoder;

public class MsgConfig {
    /**
     * Frame layout, which MsgFrameConfig splits into length, TPDU, head, domain, MAC, TLV and
     * usage child domain parts.
     */
    private MsgFrameConfig msgFrameConfig;
    private BussinessConfigInfo bussinessConfigInfo;
    private TxnNumConfig txnNumConfig;
    private TxnNumMethodConfigInfo txnNumMethodConfigInfo;
    private TxnNumHandler txnNumHandler;
    /**
     * The encoder and decoder are separate fields with no link between them here, so setting one
     * leaves the other unchanged.
     */
    private MsgEncoder msgEncoder;
    private MsgDecoder msgDecoder;
    private TxnNumMsgTypeConfig txnNumMsgTypeConfig;
    /**
     * 心跳的报文长度
     */
    private int heartBeatMsgLength;
    /**
     * 请求时是否需要做mac
     */
    private boolean needMac;

    /**
     * Reads false until setNeedMac(true) is called, because the field is an uninitialised boolean.
     * BussinessConfig keeps its own doMac flag, which is separate from this one and starts true.
     */
    public boolean isNeedMac() {
        return needMac;
    }

    public void setNeedMac(boolean needMac) {
        this.needMac = needMac;
    }

    /**
     * Returns 0 until it is set, because the field is an int with no initial value.
     */
    public int getHeartBeatMsgLength() {
        return heartBeatMsgLength;
    }

    public void setHeartBeatMsgLength(int heartBeatMsgLength) {
        this.heartBeatMsgLength = heartBeatMsgLength;
    }

    public MsgEncoder getMsgEncoder() {
        return msgEncoder;
    }

    public TxnNumMsgTypeConfig getTxnNumMsgTypeConfig() {
        return txnNumMsgTypeConfig;
    }

    public void setTxnNumMsgTypeConfig(TxnNumMsgTypeConfig txnNumMsgTypeConfig) {
        this.txnNumMsgTypeConfig = txnNumMsgTypeConfig;
    }

    public void setMsgEncoder(MsgEncoder msgEncoder) {
        this.msgEncoder = msgEncoder;
    }

    public MsgDecoder getMsgDecoder() {
        return msgDecoder;
    }

    public void setMsgDecoder(MsgDecoder msgDecoder) {
        this.msgDecoder = msgDecoder;
    }

    public TxnNumConfig getTxnNumConfig() {
        return txnNumConfig;
    }

    public void setTxnNumConfig(TxnNumConfig txnNumConfig) {
        this.txnNumConfig = txnNumConfig;
    }

    public BussinessConfigInfo getBussinessConfigInfo() {
        return bussinessConfigInfo;
    }

    public void setBussinessConfigInfo(BussinessConfigInfo bussinessConfigInfo) {
        this.bussinessConfigInfo = bussinessConfigInfo;
    }

    public MsgFrameConfig getMsgFrameConfig() {
        return msgFrameConfig;
    }

    public void setMsgFrameConfig(MsgFrameConfig msgFrameConfig) {
        this.msgFrameConfig = msgFrameConfig;
    }

    public TxnNumHandler getTxnNumHandler() {
        return txnNumHandler;
    }

    public void setTxnNumHandler(TxnNumHandler txnNumHandler) {
        this.txnNumHandler = txnNumHandler;
    }

    public TxnNumMethodConfigInfo getTxnNumMethodConfigInfo() {
        return txnNumMethodConfigInfo;
    }

    public void setTxnNumMethodConfigInfo(TxnNumMethodConfigInfo txnNumMethodConfigInfo) {
        this.txnNumMethodConfigInfo = txnNumMethodConfigInfo;
    }
}
