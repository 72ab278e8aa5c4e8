/*
 * A mutable, serializable log entry for one key-service operation, built on BaseDomain. It records
 * the requester (merchant, terminal, institution), the encryption-machine index and key indexes
 * used, the card number, and the input block with its result and MAC. Accessors store and return
 * values unchanged, so any field may be null.
 */
package com.talvibex.laser.service.pos.kms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 安全套件操作日志
 * @describe 类描述：PosKmsLog领域对象类
 *
 */
public class PosKmsLogDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * Keep this value fixed, since it identifies the serialized form of this class.
	 */
	private static final long serialVersionUID = -8521564536465919010L;  //序列化ID

	
    @ColumnName("自增列")
	private Integer kmsLogId;

    /**
     * In this log bean merchId is captioned merchant number, and instId is captioned institution
     * number.
     */
    @ColumnName("商户号")
	private String merchId;

    @ColumnName("终端号")
	private String termId;

    @ColumnName("机构号")
	private String instId;

    /**
     * Captioned as the encryption-machine index, an Integer, unlike the two string key indexes
     * below.
     */
    @ColumnName("加密机索引")
	private Integer hsmIdx;

    @ColumnName("密钥索引0")
	private String keyIdx0;

    @ColumnName("密钥索引1")
	private String keyIdx1;

    @ColumnName("卡号")
	private String cardId;

    @ColumnName("报文生成的MAC码")
	private String kmsLogMacCode;

    @ColumnName("数据处理结果")
	private String kmsLogResult;

    /**
     * The caption lists the codes 1 PIN re-encryption, 2 MAC check and 3 track data decryption;
     * nothing here rejects other values.
     */
    @ColumnName("Log记录类型：1、PIN转加密；2、MAC校验；3、磁道信息解密；")
	private Integer kmsLogType;

    /**
     * Caption codes: 1 re-encrypt A, 2 re-encrypt B, 3 3DES MAC, 4 single-DES MAC, 5 track
     * decryption; for example, a MAC check done with 3DES pairs type 2 with algorithm 3.
     */
    @ColumnName("算法:1、转加密A；2、转加密B；3、3DES的MAC计算；4、单DES的MAC计算；5、磁道信息解密")
	private Integer kmsLogArighmetic;

    /**
     * Despite its name, the caption marks this field as the server name.
     */
    @ColumnName("服务器名称")
	private String reserved;

    /**
     * Captioned as the data block before processing, the operation's input, stored beside
     * kmsLogResult, which holds its outcome.
     */
    @ColumnName("处理前的数据块")
	private String kmsLogBlock;

	public Integer getKmsLogId() {
		return kmsLogId;
	}

	public void setKmsLogId(Integer kmsLogId) {
		this.kmsLogId = kmsLogId;
	}

	public String getMerchId() {
		return merchId;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public Integer getHsmIdx() {
		return hsmIdx;
	}

	public void setHsmIdx(Integer hsmIdx) {
		this.hsmIdx = hsmIdx;
	}

	public String getKeyIdx0() {
		return keyIdx0;
	}

	public void setKeyIdx0(String keyIdx0) {
		this.keyIdx0 = keyIdx0;
	}

	public String getKeyIdx1() {
		return keyIdx1;
	}

	public void setKeyIdx1(String keyIdx1) {
		this.keyIdx1 = keyIdx1;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getKmsLogMacCode() {
		return kmsLogMacCode;
	}

	public void setKmsLogMacCode(String kmsLogMacCode) {
		this.kmsLogMacCode = kmsLogMacCode;
	}

	public String getKmsLogResult() {
		return kmsLogResult;
	}

	public void setKmsLogResult(String kmsLogResult) {
		this.kmsLogResult = kmsLogResult;
	}

	public Integer getKmsLogType() {
		return kmsLogType;
	}

	public void setKmsLogType(Integer kmsLogType) {
		this.kmsLogType = kmsLogType;
	}

	public Integer getKmsLogArighmetic() {
		return kmsLogArighmetic;
	}

	public void setKmsLogArighmetic(Integer kmsLogArighmetic) {
		this.kmsLogArighmetic = kmsLogArighmetic;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public String getKmsLogBlock() {
		return kmsLogBlock;
	}

	public void setKmsLogBlock(String kmsLogBlock) {
		this.kmsLogBlock = kmsLogBlock;
	}

    
    
    
}
