/*
 * Describes one message field and runs its encoding and decoding. encode and decode first copy
 * composeContentType into the configured encoder or decoder. They then pass either headLen, for
 * variable-length fields, or length, for fixed fields, as the size argument, and return the count
 * the codec reports. The remaining fields are settings read through getters. dataPackets holds
 * nested field descriptors keyed by integer.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain;

import com.talvibex.laser.service.protocol.iso8583.constant.StringEncoding;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain.DomainDecoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain.DomainEncoder;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 域属性配置描述对象，对应域配置文件中的域描述信息
 * 
 */
public class ISOMsgDomainConfig {
    // 域属性字段
    // 域类型
    private int domainType;
    // 域属性字段
    // 域索引
    private int index;

    private String propertyName;
    // 域长度
    private int length;

    /**
     * The size argument handed to the codec in place of length when islengthVariable is true;
     * fixed fields never use it.
     */
    private int headLen;
    // 域对应编码器
    private DomainEncoder encoder;

    // 域对应解码器
    private DomainDecoder decoder;

    /**
     * Chooses whether encode and decode pass headLen or length. It defaults to false, so a field
     * that was never configured is handled as fixed length.
     */
    private boolean islengthVariable; // 是否是变长

    private DomainConverter domainConverter;
    
    /**
     * The single flag behind isComposed/setComposed and getIsComposed/setIsComposed; both accessor
     * pairs read and write this same value.
     */
    private boolean isComposed; // 是否组合域

    /**
     * Copied into the encoder or decoder at the start of every encode or decode call, so the codec
     * always works with this field's current value.
     */
    private int composeContentType; // 组合域内容类型
    
    private boolean analysis;//是否是待解析的域
    
    private boolean virtual;//是否是虚拟域，如果是虚拟域，单独处理
    
    private String refvirtual;//关联虚拟域

    // 最大变长长度
    private int maxVariableLength;
    
    /**
     * Starts as the UTF_8 constant ("UTF-8") until setStringEncoding replaces it.
     */
    private String stringEncoding = StringEncoding.UTF_8;

    /**
     * Starts as an empty HashMap rather than null. setDataPackets swaps in the caller's map as
     * given, and that map may be null.
     */
    private Map<Integer, ISOMsgDomainConfig> dataPackets = new HashMap<Integer, ISOMsgDomainConfig>();


    public String getStringEncoding() {
        return stringEncoding;
    }

    public void setStringEncoding(String stringEncoding) {
        this.stringEncoding = stringEncoding;
    }

    public DomainConverter getDomainConverter() {
        return domainConverter;
    }

    public void setDomainConverter(DomainConverter domainConverter) {
        this.domainConverter = domainConverter;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getHeadLen() {
        return headLen;
    }

    public void setHeadLen(int headLen) {
        this.headLen = headLen;
    }

    public boolean isIslengthVariable() {
        return islengthVariable;
    }

    public void setIslengthVariable(boolean islengthVariable) {
        this.islengthVariable = islengthVariable;
    }

    public boolean isComposed() {
        return isComposed;
    }

    public void setComposed(boolean isComposed) {
        this.isComposed = isComposed;
    }

    /**
     * Returns the same flag as isComposed(); the getter exists under two names.
     */
    public boolean getIsComposed() {
        return isComposed;
    }

    public void setIsComposed(boolean isComposed) {
        this.isComposed = isComposed;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    // 封装编码方法
    public int encode(ByteBuffer byteBuffter, ISOMsgDomain domain) {
        // If no encoder was set, this line throws NullPointerException before any byte is written.
        encoder.setComposeContentType(this.composeContentType);
        int writelen = 0;
        // 判断是否是变长域
        if (this.islengthVariable) {
            // Example: a variable field with headLen 2 and length 19 hands write the value 2. A
            // fixed field with length 8 hands it 8. In both cases the bytes written are whatever
            // the encoder reports.
            writelen = this.encoder.write(byteBuffter, domain, this.headLen);
        } else {
            writelen = this.encoder.write(byteBuffter, domain, this.length);
        }
        return writelen;
    }

    // 封装解码方法
    public int decode(ByteBuffer buffer, ISOMsgDomain domain) {
        // If no decoder was set, this line throws NullPointerException before the buffer is read.
        this.decoder.setComposeContentType(this.composeContentType);
        int readlen = 0;
        if (this.islengthVariable) {
            readlen = this.decoder.read(buffer, domain, this.headLen);
        } else {
            readlen = this.decoder.read(buffer, domain, this.length);
        }
        return readlen;
    }

    public int getDomainType() {
        return domainType;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DomainEncoder getEncoder() {
        return encoder;
    }

    public void setEncoder(DomainEncoder encoder) {
        this.encoder = encoder;
    }

    public DomainDecoder getDecoder() {
        return decoder;
    }

    public void setDecoder(DomainDecoder decoder) {
        this.decoder = decoder;
    }

    public int getComposeContentType() {
        return composeContentType;
    }

    public void setComposeContentType(int composeContentType) {
        this.composeContentType = composeContentType;
    }

    public int getMaxVariableLength() {
        return maxVariableLength;
    }

    public void setMaxVariableLength(int maxVariableLength) {
        this.maxVariableLength = maxVariableLength;
    }

    public boolean isAnalysis() {
        return analysis;
    }

    public void setAnalysis(boolean analysis) {
        this.analysis = analysis;
    }

    /**
     * Returns the live map, so entries a caller adds or removes change this descriptor directly.
     */
    public Map<Integer, ISOMsgDomainConfig> getDataPackets() {
        return dataPackets;
    }

    public void setDataPackets(Map<Integer, ISOMsgDomainConfig> dataPackets) {
        this.dataPackets = dataPackets;
    }

	public boolean isVirtual() {
		return virtual;
	}

	public void setVirtual(boolean virtual) {
		this.virtual = virtual;
	}

	public String getRefvirtual() {
		return refvirtual;
	}

	public void setRefvirtual(String refvirtual) {
		this.refvirtual = refvirtual;
	}


}
