/*
 * Carries one key record between the service layer and its callers. Each field except the numeric
 * id is tagged with @ColumnName holding its display label, and the getters and setters read and
 * write the fields without checks or conversion. The class extends BaseDomain and is Serializable.
 * It is the input type of the save and update calls of the key-info service, which return the
 * separate PosPkiKeyInf model instead. Coded fields such as keyType, keySrc, storage and keyLevel
 * hold Integer codes whose meanings are given only in the field comments.
 */
package com.talvibex.laser.service.pos.pki.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 密钥信息业务Domain对象<br>
 * 描述：密钥信息<br>

 */

public class PosPkiKeyInfDomainBean extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized with the current value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = -7787343920894302941L;
	
	private Integer keyInfId;

	/**密钥索引*/
	@ColumnName("密钥索引")
	private String keyIdx;

	/**加密机设备索引*/
	@ColumnName("加密机设备索引")
	private Integer hsmIdx;

	/**模长*/
	@ColumnName("模长")
	private String modLen;

	/**编码格式：REF/DER*/
	@ColumnName("编码格式：REF/DER")
	private String keyFormat;

	/**访问口令*/
	@ColumnName("访问口令")
	private String passwd;

	/**公钥*/
	@ColumnName("公钥")
	private String pubKey;

	/**私钥*/
	@ColumnName("私钥")
	private String priKey;

	/**密钥类型：1、对称；0，非对称*/
	@ColumnName("密钥类型：1、对称；0，非对称")
	private Integer keyType;

	/**密钥使用范围：0，POS机使用；1，POSP收单使用；2，机构使用*/
	@ColumnName("密钥使用范围：0，POS机使用；1，POSP收单使用；2，机构使用")
	private Integer keySrc;

	/**存储方式：0、密文；1、明文；2、索引；3、路径*/
	@ColumnName("存储方式：0、密文；1、明文；2、索引；3、路径")
	private Integer storage;

	/**私钥1*/
	@ColumnName("私钥1")
	private String pri1Key;

	/**私钥1明文长度*/
	@ColumnName("私钥1明文长度")
	private Integer pri1Len;

	/**私钥1索引(LMK)*/
	@ColumnName("私钥1索引(LMK)")
	private String pri1Idx;

	/**私钥2*/
	@ColumnName("私钥2")
	private String pri2Key;

	/**私钥2长度*/
	@ColumnName("私钥2长度")
	private Integer pri2Len;

	/**私钥2索引(ZMK)*/
	@ColumnName("私钥2索引(ZMK)")
	private String pri2Idx;

	/**私钥3(TMK)*/
	@ColumnName("私钥3(TMK)")
	private String pri3Key;

	/**私钥3长度*/
	@ColumnName("私钥3长度")
	private Integer pri3Len;

	/**私钥3索引(TMK)*/
	@ColumnName("私钥3索引(TMK)")
	private String pri3Idx;

	/**保留字段*/
	@ColumnName("保留字段")
	private String reserved;

	/**描述*/
	@ColumnName("描述")
	private String description;

	/**密钥级别:0, 非对称密钥; 1,LMK; 2,ZMK; 3,TMK; 4,工作密钥*/
	@ColumnName("密钥级别:0, 非对称密钥; 1,LMK; 2,ZMK; 3,TMK; 4,工作密钥")
	private Integer keyLevel;

	public Integer getKeyInfId() {
		return this.keyInfId;
	}
	public void setKeyInfId(Integer keyInfId) {
		this.keyInfId=keyInfId;
	}
	
	public String getKeyIdx() {
		return this.keyIdx;
	}
	public void setKeyIdx(String keyIdx) {
		this.keyIdx=keyIdx;
	}
	
	public Integer getHsmIdx() {
		return this.hsmIdx;
	}
	public void setHsmIdx(Integer hsmIdx) {
		this.hsmIdx=hsmIdx;
	}
	
	/**
	 * modLen is kept as a String, while the per-part lengths pri1Len, pri2Len and pri3Len are
	 * Integer, so callers must supply the modulus length as text.
	 */
	public String getModLen() {
		return this.modLen;
	}
	public void setModLen(String modLen) {
		this.modLen=modLen;
	}
	
	public String getKeyFormat() {
		return this.keyFormat;
	}
	public void setKeyFormat(String keyFormat) {
		this.keyFormat=keyFormat;
	}
	
	public String getPasswd() {
		return this.passwd;
	}
	public void setPasswd(String passwd) {
		this.passwd=passwd;
	}
	
	public String getPubKey() {
		return this.pubKey;
	}
	public void setPubKey(String pubKey) {
		this.pubKey=pubKey;
	}
	
	public String getPriKey() {
		return this.priKey;
	}
	public void setPriKey(String priKey) {
		this.priKey=priKey;
	}
	
	public Integer getKeyType() {
		return this.keyType;
	}
	public void setKeyType(Integer keyType) {
		this.keyType=keyType;
	}
	
	public Integer getKeySrc() {
		return this.keySrc;
	}
	public void setKeySrc(Integer keySrc) {
		this.keySrc=keySrc;
	}
	
	public Integer getStorage() {
		return this.storage;
	}
	/**
	 * Any Integer, including null, is accepted; nothing here restricts it to the codes 0 to 3
	 * listed on the field.
	 */
	public void setStorage(Integer storage) {
		this.storage=storage;
	}
	
	/**
	 * The three private-key parts each come as a key, length and index triple (pri1, pri2, pri3);
	 * the setters are independent, so a caller can set one member of a triple without the others.
	 */
	public String getPri1Key() {
		return this.pri1Key;
	}
	public void setPri1Key(String pri1Key) {
		this.pri1Key=pri1Key;
	}
	
	public Integer getPri1Len() {
		return this.pri1Len;
	}
	public void setPri1Len(Integer pri1Len) {
		this.pri1Len=pri1Len;
	}
	
	public String getPri1Idx() {
		return this.pri1Idx;
	}
	public void setPri1Idx(String pri1Idx) {
		this.pri1Idx=pri1Idx;
	}
	
	public String getPri2Key() {
		return this.pri2Key;
	}
	public void setPri2Key(String pri2Key) {
		this.pri2Key=pri2Key;
	}
	
	public Integer getPri2Len() {
		return this.pri2Len;
	}
	public void setPri2Len(Integer pri2Len) {
		this.pri2Len=pri2Len;
	}
	
	public String getPri2Idx() {
		return this.pri2Idx;
	}
	public void setPri2Idx(String pri2Idx) {
		this.pri2Idx=pri2Idx;
	}
	
	public String getPri3Key() {
		return this.pri3Key;
	}
	public void setPri3Key(String pri3Key) {
		this.pri3Key=pri3Key;
	}
	
	public Integer getPri3Len() {
		return this.pri3Len;
	}
	public void setPri3Len(Integer pri3Len) {
		this.pri3Len=pri3Len;
	}
	
	public String getPri3Idx() {
		return this.pri3Idx;
	}
	public void setPri3Idx(String pri3Idx) {
		this.pri3Idx=pri3Idx;
	}
	
	public String getReserved() {
		return this.reserved;
	}
	public void setReserved(String reserved) {
		this.reserved=reserved;
	}
	
	public String getDescription() {
		return this.description;
	}
	public void setDescription(String description) {
		this.description=description;
	}
	
	public Integer getKeyLevel() {
		return this.keyLevel;
	}
	/**
	 * Like the other coded setters, this stores the value unchanged. keyLevel 0 and keyType 0 both
	 * describe asymmetric keys in the field comments, but no code here keeps the two consistent.
	 */
	public void setKeyLevel(Integer keyLevel) {
		this.keyLevel=keyLevel;
	}
	

}
