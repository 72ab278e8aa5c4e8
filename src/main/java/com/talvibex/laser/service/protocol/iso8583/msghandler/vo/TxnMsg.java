/*
 * Holds one ISO 8583 transaction message as a flat, mutable bean. Each data element has its own
 * String field, and some routing, sequence and key values sit beside the numbered elements.
 * Variable-length elements keep their length in a separate String, and many elements also have a
 * boolean presence flag. The setters for a value, its length and its flag are independent, so
 * whoever fills the object must keep the three consistent. Every accessor reads or writes one
 * field directly, with no conversion, validation or copying, and a new instance has every String
 * null and every boolean false.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.vo;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * element by element through the setters. Nothing is synchronized. If one thread fills an instance
 * and another reads it, the handoff between them, such as a concurrent queue or a lock, has to
 * provide memory visibility.
 */
public class TxnMsg {
	
	//交易公共部分
	private String tpdu;
	/**
	 * The source and destination ids are separate from the acquiring, forwarding and receiving
	 * institution codes further down. Setting one pair does not change the other.
	 */
	private String msgSrcId;
	private String msgDestId;
	/**
	 * sysSeqNum, hostSSN and termSSN are three independent sequence strings, also kept apart from
	 * sysTraceAuditNum. Updating one of them leaves the others untouched.
	 */
	private String sysSeqNum;
	/**
	 * The state is free text. No setter limits it to a fixed set of values or checks the move from
	 * one state to another.
	 */
	private String transState;
	/**
	 * Kept as text with no date type behind it, so no calendar check is made and an impossible
	 * date is stored and returned unchanged.
	 */
	private String hostDate;
	private String hostSSN;
	private String termSSN;

	/**
	 * The three key strings are held exactly as set. None of them is derived from the message
	 * elements, so changing a field such as sysTraceAuditNum later does not refresh them.
	 */
	private String keyRsp;
	private String keyRevsal;
	private String keyCancel;

	/**
	 * headerBuf and tpdu hold header text as given. Neither is parsed into the other fields or
	 * rebuilt from them.
	 */
	private String headerBuf;
	/**
	 * The transaction number is free text, stored apart from msgType and processingCode and not
	 * derived from either.
	 */
	private String txnNum;
	/**
	 * The message type stays a String, so a value such as "0200" keeps its leading zero. An int
	 * field would turn it into 200.
	 */
	private String msgType;
	/**
	 * Presence flag for element 2. Because the field itself starts with "is", its accessors are
	 * isF002Ind() and setF002Ind(), so bean-based tools see the property as f002Ind rather than
	 * isF002Ind. Every boolean flag in the class follows this same pattern.
	 */
	private boolean isF002Ind;
	/**
	 * The length is a separate String and is not computed from primaryAcctNum. For example, after
	 * setPrimaryAcctNum is given a 19-digit number, getPrimaryAcctNumLen still returns whatever
	 * was set earlier, such as "16", until setPrimaryAcctNumLen is also called.
	 */
	private String primaryAcctNumLen;
	private String primaryAcctNum;
	/**
	 * Kept as text so leading zeros survive: a code such as "000000" would collapse to 0 if it
	 * were stored as a number.
	 */
	private String processingCode;
	/**
	 * Amounts are kept as text with no parsing or arithmetic, so a value like "000000001000" comes
	 * back exactly as set. Any conversion to a number is left to the caller.
	 */
	private String amtTrans;
	private String amtSettlmt;
	private String amtCdhldrBil;
	/**
	 * The transmission date and time is one string, independent of dateLocalTrans and
	 * timeLocalTrans below. Setting one does not fill the others.
	 */
	private String transmsnDateTime;
	/**
	 * Conversion rates are not applied here. Setting convRateSettlmt does not recompute amtSettlmt
	 * from amtTrans, and setting an amount does not touch the rates.
	 */
	private String convRateSettlmt;
	private String convRateCdhldrBil;
	/**
	 * Text keeps a trace number such as "000123" intact through setSysTraceAuditNum and
	 * getSysTraceAuditNum. An integer field would return 123.
	 */
	private String sysTraceAuditNum;
	private String timeLocalTrans;
	private String dateLocalTrans;
	/**
	 * The flag and dateExpr are independent. Setting dateExpr leaves the flag false unless
	 * setF014Ind(true) is also called, and clearing the flag does not null the date.
	 */
	private boolean isF014Ind;
	private String dateExpr;
	private boolean isF015Ind;
	private String dateSettlmt;
	private String dateConv;
	private String mchntType;
	private String acqInstCntryCode;
	/**
	 * Elements 20 and 21 are held only by element number, as bare values with no length or flag
	 * field beside them.
	 */
	private String f020Val;
	private String f021Val;
	/**
	 * Entry mode, card sequence id and condition code are plain strings with no flag or length
	 * beside them. An unset one reads back as null, and that null is the only sign of absence.
	 */
	private String posEntryModeCode;
	private String cardSeqId;
	private String posCondCode;
	private boolean isF026Ind;
	private String posPinCaptrCode;
	/**
	 * Flag for element 28. The fee amount it goes with is amtTransFee, held as text like the other
	 * amounts.
	 */
	private boolean isF028Ind;
	private String amtTransFee;
	/**
	 * Elements 29 to 31 each pair a boolean flag with a raw value string and have no length field.
	 */
	private boolean isF029Ind;
	private String f029Val;
	private boolean isF030Ind;
	private String f030Val;
	private boolean isF031Ind;
	private String f031Val;
	
	/**
	 * The acquiring and forwarding institution codes carry their own length strings. Like the
	 * other length fields, these are not checked against the code they describe.
	 */
	private String acqInstIdCodeLen;
	private String acqInstIdCode;
	private String fwdInstIdCodeLen;
	private String fwdInstIdCode;
	/**
	 * Tracks 2 and 3 each have a flag, a length and a value. These are three separate fields that
	 * a caller must set together for them to agree.
	 */
	private boolean isF035Ind;
	private String track2DataLen;
	private String track2Data;
	private boolean isF036Ind;
	private String track3DataLen;
	private String track3Data;
	private String retrivlRefNum;
	private boolean isF038Ind;
	private String authrIdResp;
	/**
	 * The response code is text only. Nothing here maps it to success or failure, or checks its
	 * width.
	 */
	private String respCode;
	/**
	 * Terminal id, acceptor id and name/location are single strings. No padding or trimming is
	 * applied, so spaces in a value are kept exactly as set.
	 */
	private String cardAccptrTermnlId;
	private String cardAccptrId;
	private String cardAccptrNameLoc;
	private boolean isF044Ind;
	private String addtnlRespCodeLen;
	private String addtnlRespCode;
	/**
	 * Track 1 data has a length and a value but no boolean flag of its own, unlike tracks 2 and 3
	 * above.
	 */
	private String track1DataLen;
	private String track1Data;
	private boolean isF048Ind;
	private String addtnlDataPrivateLen;
	private String addtnlDataPrivate;
	/**
	 * Three currency codes, one each for the transaction, settlement and cardholder billing
	 * amounts. Nothing checks that a code is present when its amount is set.
	 */
	private String currcyCodeTrans;
	private String currcyCodeSettlmt;
	private String currcyCodeCdhldrBil;
	/**
	 * Flag for element 52, beside pinData. getPinData returns the stored String as set, with no
	 * formatting or checking done here.
	 */
	private boolean isF052Ind;
	private String pinData;
	private boolean isF053Ind;
	private String secRelatdCtrlInfo;
	private boolean isF054Ind;
	private String addtnlAmtLen;
	private String addtnlAmt;
	/**
	 * EMV data for element 55 has a flag, a length and a value. icPBOCDataReserved further down is
	 * a separate field and is not filled from emvVal.
	 */
	private boolean isF055Ind;
	private String emvValLen;
	private String emvVal;
	/**
	 * Additional data, the reserved field and chAuthInfo are length and value pairs with no
	 * boolean flag. Each length is set apart from its value.
	 */
	private String addtnlDataLen;
	private String addtnlData;
	private String fldReservedLen;
	private String fldReserved;
	private String chAuthInfoLen;
	private String chAuthInfo;
	private boolean isF061Ind;
	private boolean isF062Ind;
	private String switchingDataLen;
	private String switchingData;
	private String finaclNetDataLen;
	private String finaclNetData;
	private String f068Val;
	/**
	 * Original data elements, replacement amounts and the security code are single strings with no
	 * length or flag fields, stored exactly as given.
	 */
	private String origDataElemts;
	private String replacementAmts;
	private String msgSecurityCode;
	/**
	 * Element 99 is held by number as a length and value pair, with its length kept as text like
	 * the other length fields.
	 */
	private String f099Len;
	private String f099Val;
	
	/**
	 * The receiving institution code has its own length string and is independent of msgDestId and
	 * the acquiring and forwarding codes above.
	 */
	private String rcvgInstIdCodeLen;
	private String rcvgInstIdCode;
	/**
	 * Account ids 1 and 2 each have a length and a value. The flag for account 1 is a boolean, and
	 * its accessors are isF102Ind() and setF102Ind().
	 */
	private boolean isF102Ind;
	private String acctId1Len;
	private String acctId1;
	private String isF103Ind;
	private String acctId2Len;
	private String acctId2;
	private boolean isF104Ind;
	private String transDescrptLen;
	private String transDescrpt;
	/**
	 * Elements 115, 126 and 127 are held only by number, as flag, length and value triples, like
	 * the reserved elements 121 to 123 stored between them.
	 */
	private boolean isF115Ind;
	private String f115Len;
	private String f115Val;
	private boolean isF121Ind;
	private String nationalSwResvedLen;
	private String nationalSwResved;
	private boolean isF122Ind;
	private String acqInstResvdLen;
	private String acqInstResvd;
	private boolean isF123Ind;
	private String issrInstResvdLen;
	private String issrInstResvd;
	private boolean isF126Ind;
	private String f126Len;
	private String f126Val;
	private boolean isF127Ind;
	private String f127Len;
	private String f127Val;
	/**
	 * The MACs for elements 64 and 128 are kept in separate fields with their own flags. Nothing
	 * here computes a MAC over the other fields or compares one with them.
	 */
	private boolean isF064Ind;
	private String mac064;
	private boolean isF128Ind;
	private String mac128;
	
	//IC卡
	private String icPBOCDataReserved;
	
	//签到报文
	private String netManageCode;
	
	/**
	 * Returns the IC card value set through setIcPBOCDataReserved, or null. It is not filled from
	 * emvVal or addtnlData.
	 */
	public String getIcPBOCDataReserved() {
		return icPBOCDataReserved;
	}
	public void setIcPBOCDataReserved(String icPBOCDataReserved) {
		this.icPBOCDataReserved = icPBOCDataReserved;
	}
	/**
	 * Returns null until setNetManageCode is called. No other setter fills this field.
	 */
	public String getNetManageCode() {
		return netManageCode;
	}
	public void setNetManageCode(String netManageCode) {
		this.netManageCode = netManageCode;
	}
	public String getMsgSrcId() {
		return msgSrcId;
	}
	public void setMsgSrcId(String msgSrcId) {
		this.msgSrcId = msgSrcId;
	}
	public String getMsgDestId() {
		return msgDestId;
	}
	public void setMsgDestId(String msgDestId) {
		this.msgDestId = msgDestId;
	}
	public String getSysSeqNum() {
		return sysSeqNum;
	}
	public void setSysSeqNum(String sysSeqNum) {
		this.sysSeqNum = sysSeqNum;
	}
	public String getTransState() {
		return transState;
	}
	public void setTransState(String transState) {
		this.transState = transState;
	}
	public String getHostDate() {
		return hostDate;
	}
	public void setHostDate(String hostDate) {
		this.hostDate = hostDate;
	}
	public String getHostSSN() {
		return hostSSN;
	}
	public void setHostSSN(String hostSSN) {
		this.hostSSN = hostSSN;
	}
	public String getTermSSN() {
		return termSSN;
	}
	public void setTermSSN(String termSSN) {
		this.termSSN = termSSN;
	}
	public String getKeyRsp() {
		return keyRsp;
	}
	public void setKeyRsp(String keyRsp) {
		this.keyRsp = keyRsp;
	}
	public String getKeyRevsal() {
		return keyRevsal;
	}
	public void setKeyRevsal(String keyRevsal) {
		this.keyRevsal = keyRevsal;
	}
	public String getKeyCancel() {
		return keyCancel;
	}
	public void setKeyCancel(String keyCancel) {
		this.keyCancel = keyCancel;
	}
	public String getHeaderBuf() {
		return headerBuf;
	}
	public void setHeaderBuf(String headerBuf) {
		this.headerBuf = headerBuf;
	}
	public String getTxnNum() {
		return txnNum;
	}
	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	/**
	 * Returns false for a new instance because the primitive flag starts false. It changes only
	 * through setF002Ind, not when a card number is set.
	 */
	public boolean isF002Ind() {
		return isF002Ind;
	}
	public void setF002Ind(boolean isF002Ind) {
		this.isF002Ind = isF002Ind;
	}
	public String getPrimaryAcctNumLen() {
		return primaryAcctNumLen;
	}
	/**
	 * Stores the length text as given. Nothing compares it with primaryAcctNum or rejects a
	 * non-numeric value.
	 */
	public void setPrimaryAcctNumLen(String primaryAcctNumLen) {
		this.primaryAcctNumLen = primaryAcctNumLen;
	}
	public String getPrimaryAcctNum() {
		return primaryAcctNum;
	}
	/**
	 * Stores the reference as given, null included. primaryAcctNumLen and the element 2 flag are
	 * left as they were.
	 */
	public void setPrimaryAcctNum(String primaryAcctNum) {
		this.primaryAcctNum = primaryAcctNum;
	}
	public String getProcessingCode() {
		return processingCode;
	}
	public void setProcessingCode(String processingCode) {
		this.processingCode = processingCode;
	}
	public String getAmtTrans() {
		return amtTrans;
	}
	/**
	 * Accepts any text, null included. Nothing checks that it is numeric or of a fixed width, and
	 * the other amounts are not updated.
	 */
	public void setAmtTrans(String amtTrans) {
		this.amtTrans = amtTrans;
	}
	public String getAmtSettlmt() {
		return amtSettlmt;
	}
	public void setAmtSettlmt(String amtSettlmt) {
		this.amtSettlmt = amtSettlmt;
	}
	public String getAmtCdhldrBil() {
		return amtCdhldrBil;
	}
	public void setAmtCdhldrBil(String amtCdhldrBil) {
		this.amtCdhldrBil = amtCdhldrBil;
	}
	public String getTransmsnDateTime() {
		return transmsnDateTime;
	}
	public void setTransmsnDateTime(String transmsnDateTime) {
		this.transmsnDateTime = transmsnDateTime;
	}
	public String getConvRateSettlmt() {
		return convRateSettlmt;
	}
	public void setConvRateSettlmt(String convRateSettlmt) {
		this.convRateSettlmt = convRateSettlmt;
	}
	public String getConvRateCdhldrBil() {
		return convRateCdhldrBil;
	}
	public void setConvRateCdhldrBil(String convRateCdhldrBil) {
		this.convRateCdhldrBil = convRateCdhldrBil;
	}
	public String getSysTraceAuditNum() {
		return sysTraceAuditNum;
	}
	public void setSysTraceAuditNum(String sysTraceAuditNum) {
		this.sysTraceAuditNum = sysTraceAuditNum;
	}
	public String getTimeLocalTrans() {
		return timeLocalTrans;
	}
	public void setTimeLocalTrans(String timeLocalTrans) {
		this.timeLocalTrans = timeLocalTrans;
	}
	public String getDateLocalTrans() {
		return dateLocalTrans;
	}
	public void setDateLocalTrans(String dateLocalTrans) {
		this.dateLocalTrans = dateLocalTrans;
	}
	public boolean isF014Ind() {
		return isF014Ind;
	}
	/**
	 * Sets only the flag. dateExpr keeps its value even when the flag is set to false.
	 */
	public void setF014Ind(boolean isF014Ind) {
		this.isF014Ind = isF014Ind;
	}
	public String getDateExpr() {
		return dateExpr;
	}
	public void setDateExpr(String dateExpr) {
		this.dateExpr = dateExpr;
	}
	public boolean isF015Ind() {
		return isF015Ind;
	}
	public void setF015Ind(boolean isF015Ind) {
		this.isF015Ind = isF015Ind;
	}
	public String getDateSettlmt() {
		return dateSettlmt;
	}
	public void setDateSettlmt(String dateSettlmt) {
		this.dateSettlmt = dateSettlmt;
	}
	public String getDateConv() {
		return dateConv;
	}
	public void setDateConv(String dateConv) {
		this.dateConv = dateConv;
	}
	public String getMchntType() {
		return mchntType;
	}
	public void setMchntType(String mchntType) {
		this.mchntType = mchntType;
	}
	public String getAcqInstCntryCode() {
		return acqInstCntryCode;
	}
	public void setAcqInstCntryCode(String acqInstCntryCode) {
		this.acqInstCntryCode = acqInstCntryCode;
	}
	public String getF020Val() {
		return f020Val;
	}
	public void setF020Val(String f020Val) {
		this.f020Val = f020Val;
	}
	public String getF021Val() {
		return f021Val;
	}
	public void setF021Val(String f021Val) {
		this.f021Val = f021Val;
	}
	public String getPosEntryModeCode() {
		return posEntryModeCode;
	}
	public void setPosEntryModeCode(String posEntryModeCode) {
		this.posEntryModeCode = posEntryModeCode;
	}
	public String getCardSeqId() {
		return cardSeqId;
	}
	public void setCardSeqId(String cardSeqId) {
		this.cardSeqId = cardSeqId;
	}
	public String getPosCondCode() {
		return posCondCode;
	}
	public void setPosCondCode(String posCondCode) {
		this.posCondCode = posCondCode;
	}
	public boolean isF026Ind() {
		return isF026Ind;
	}
	public void setF026Ind(boolean isF026Ind) {
		this.isF026Ind = isF026Ind;
	}
	public String getPosPinCaptrCode() {
		return posPinCaptrCode;
	}
	public void setPosPinCaptrCode(String posPinCaptrCode) {
		this.posPinCaptrCode = posPinCaptrCode;
	}
	public boolean isF028Ind() {
		return isF028Ind;
	}
	public void setF028Ind(boolean isF028Ind) {
		this.isF028Ind = isF028Ind;
	}
	public String getAmtTransFee() {
		return amtTransFee;
	}
	public void setAmtTransFee(String amtTransFee) {
		this.amtTransFee = amtTransFee;
	}
	public boolean isF029Ind() {
		return isF029Ind;
	}
	public void setF029Ind(boolean isF029Ind) {
		this.isF029Ind = isF029Ind;
	}
	public String getF029Val() {
		return f029Val;
	}
	public void setF029Val(String f029Val) {
		this.f029Val = f029Val;
	}
	public boolean isF030Ind() {
		return isF030Ind;
	}
	public void setF030Ind(boolean isF030Ind) {
		this.isF030Ind = isF030Ind;
	}
	public String getF030Val() {
		return f030Val;
	}
	public void setF030Val(String f030Val) {
		this.f030Val = f030Val;
	}
	public boolean isF031Ind() {
		return isF031Ind;
	}
	public void setF031Ind(boolean isF031Ind) {
		this.isF031Ind = isF031Ind;
	}
	public String getF031Val() {
		return f031Val;
	}
	public void setF031Val(String f031Val) {
		this.f031Val = f031Val;
	}
	public String getAcqInstIdCodeLen() {
		return acqInstIdCodeLen;
	}
	public void setAcqInstIdCodeLen(String acqInstIdCodeLen) {
		this.acqInstIdCodeLen = acqInstIdCodeLen;
	}
	public String getAcqInstIdCode() {
		return acqInstIdCode;
	}
	public void setAcqInstIdCode(String acqInstIdCode) {
		this.acqInstIdCode = acqInstIdCode;
	}
	public String getFwdInstIdCodeLen() {
		return fwdInstIdCodeLen;
	}
	public void setFwdInstIdCodeLen(String fwdInstIdCodeLen) {
		this.fwdInstIdCodeLen = fwdInstIdCodeLen;
	}
	public String getFwdInstIdCode() {
		return fwdInstIdCode;
	}
	public void setFwdInstIdCode(String fwdInstIdCode) {
		this.fwdInstIdCode = fwdInstIdCode;
	}
	public boolean isF035Ind() {
		return isF035Ind;
	}
	public void setF035Ind(boolean isF035Ind) {
		// Sets only the track 2 flag. track2DataLen and track2Data are not cleared or filled by
		// this call.
		this.isF035Ind = isF035Ind;
	}
	public String getTrack2DataLen() {
		return track2DataLen;
	}
	public void setTrack2DataLen(String track2DataLen) {
		this.track2DataLen = track2DataLen;
	}
	public String getTrack2Data() {
		return track2Data;
	}
	public void setTrack2Data(String track2Data) {
		this.track2Data = track2Data;
	}
	public boolean isF036Ind() {
		return isF036Ind;
	}
	public void setF036Ind(boolean isF036Ind) {
		this.isF036Ind = isF036Ind;
	}
	public String getTrack3DataLen() {
		return track3DataLen;
	}
	public void setTrack3DataLen(String track3DataLen) {
		this.track3DataLen = track3DataLen;
	}
	public String getTrack3Data() {
		return track3Data;
	}
	public void setTrack3Data(String track3Data) {
		this.track3Data = track3Data;
	}
	public String getRetrivlRefNum() {
		return retrivlRefNum;
	}
	public void setRetrivlRefNum(String retrivlRefNum) {
		this.retrivlRefNum = retrivlRefNum;
	}
	public boolean isF038Ind() {
		return isF038Ind;
	}
	public void setF038Ind(boolean isF038Ind) {
		this.isF038Ind = isF038Ind;
	}
	public String getAuthrIdResp() {
		return authrIdResp;
	}
	public void setAuthrIdResp(String authrIdResp) {
		this.authrIdResp = authrIdResp;
	}
	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public String getCardAccptrTermnlId() {
		return cardAccptrTermnlId;
	}
	public void setCardAccptrTermnlId(String cardAccptrTermnlId) {
		this.cardAccptrTermnlId = cardAccptrTermnlId;
	}
	public String getCardAccptrId() {
		return cardAccptrId;
	}
	public void setCardAccptrId(String cardAccptrId) {
		this.cardAccptrId = cardAccptrId;
	}
	public String getCardAccptrNameLoc() {
		return cardAccptrNameLoc;
	}
	public void setCardAccptrNameLoc(String cardAccptrNameLoc) {
		this.cardAccptrNameLoc = cardAccptrNameLoc;
	}
	public boolean isF044Ind() {
		return isF044Ind;
	}
	public void setF044Ind(boolean isF044Ind) {
		this.isF044Ind = isF044Ind;
	}
	public String getAddtnlRespCodeLen() {
		return addtnlRespCodeLen;
	}
	public void setAddtnlRespCodeLen(String addtnlRespCodeLen) {
		this.addtnlRespCodeLen = addtnlRespCodeLen;
	}
	public String getAddtnlRespCode() {
		return addtnlRespCode;
	}
	public void setAddtnlRespCode(String addtnlRespCode) {
		this.addtnlRespCode = addtnlRespCode;
	}
	public String getTrack1DataLen() {
		return track1DataLen;
	}
	public void setTrack1DataLen(String track1DataLen) {
		this.track1DataLen = track1DataLen;
	}
	public String getTrack1Data() {
		return track1Data;
	}
	public void setTrack1Data(String track1Data) {
		this.track1Data = track1Data;
	}
	public boolean isF048Ind() {
		return isF048Ind;
	}
	public void setF048Ind(boolean isF048Ind) {
		this.isF048Ind = isF048Ind;
	}
	public String getAddtnlDataPrivateLen() {
		return addtnlDataPrivateLen;
	}
	public void setAddtnlDataPrivateLen(String addtnlDataPrivateLen) {
		this.addtnlDataPrivateLen = addtnlDataPrivateLen;
	}
	public String getAddtnlDataPrivate() {
		return addtnlDataPrivate;
	}
	public void setAddtnlDataPrivate(String addtnlDataPrivate) {
		this.addtnlDataPrivate = addtnlDataPrivate;
	}
	public String getCurrcyCodeTrans() {
		return currcyCodeTrans;
	}
	public void setCurrcyCodeTrans(String currcyCodeTrans) {
		this.currcyCodeTrans = currcyCodeTrans;
	}
	public String getCurrcyCodeSettlmt() {
		return currcyCodeSettlmt;
	}
	public void setCurrcyCodeSettlmt(String currcyCodeSettlmt) {
		this.currcyCodeSettlmt = currcyCodeSettlmt;
	}
	public String getCurrcyCodeCdhldrBil() {
		return currcyCodeCdhldrBil;
	}
	public void setCurrcyCodeCdhldrBil(String currcyCodeCdhldrBil) {
		this.currcyCodeCdhldrBil = currcyCodeCdhldrBil;
	}
	public boolean isF052Ind() {
		return isF052Ind;
	}
	public void setF052Ind(boolean isF052Ind) {
		this.isF052Ind = isF052Ind;
	}
	public String getPinData() {
		return pinData;
	}
	public void setPinData(String pinData) {
		this.pinData = pinData;
	}
	public boolean isF053Ind() {
		return isF053Ind;
	}
	public void setF053Ind(boolean isF053Ind) {
		this.isF053Ind = isF053Ind;
	}
	public String getSecRelatdCtrlInfo() {
		return secRelatdCtrlInfo;
	}
	public void setSecRelatdCtrlInfo(String secRelatdCtrlInfo) {
		this.secRelatdCtrlInfo = secRelatdCtrlInfo;
	}
	public boolean isF054Ind() {
		return isF054Ind;
	}
	public void setF054Ind(boolean isF054Ind) {
		this.isF054Ind = isF054Ind;
	}
	public String getAddtnlAmtLen() {
		return addtnlAmtLen;
	}
	public void setAddtnlAmtLen(String addtnlAmtLen) {
		this.addtnlAmtLen = addtnlAmtLen;
	}
	public String getAddtnlAmt() {
		return addtnlAmt;
	}
	public void setAddtnlAmt(String addtnlAmt) {
		this.addtnlAmt = addtnlAmt;
	}
	public boolean isF055Ind() {
		return isF055Ind;
	}
	public void setF055Ind(boolean isF055Ind) {
		// Sets only the element 55 flag. emvValLen and emvVal must be set separately for the three
		// to match.
		this.isF055Ind = isF055Ind;
	}
	public String getEmvValLen() {
		return emvValLen;
	}
	public void setEmvValLen(String emvValLen) {
		this.emvValLen = emvValLen;
	}
	public String getEmvVal() {
		return emvVal;
	}
	public void setEmvVal(String emvVal) {
		this.emvVal = emvVal;
	}
	public String getAddtnlDataLen() {
		return addtnlDataLen;
	}
	public void setAddtnlDataLen(String addtnlDataLen) {
		this.addtnlDataLen = addtnlDataLen;
	}
	public String getAddtnlData() {
		return addtnlData;
	}
	public void setAddtnlData(String addtnlData) {
		this.addtnlData = addtnlData;
	}
	public String getFldReservedLen() {
		return fldReservedLen;
	}
	public void setFldReservedLen(String fldReservedLen) {
		this.fldReservedLen = fldReservedLen;
	}
	public String getFldReserved() {
		return fldReserved;
	}
	public void setFldReserved(String fldReserved) {
		this.fldReserved = fldReserved;
	}
	public String getChAuthInfoLen() {
		return chAuthInfoLen;
	}
	public void setChAuthInfoLen(String chAuthInfoLen) {
		this.chAuthInfoLen = chAuthInfoLen;
	}
	public String getChAuthInfo() {
		return chAuthInfo;
	}
	public void setChAuthInfo(String chAuthInfo) {
		this.chAuthInfo = chAuthInfo;
	}
	public boolean isF062Ind() {
		return isF062Ind;
	}
	public void setF062Ind(boolean isF062Ind) {
		this.isF062Ind = isF062Ind;
	}
	public String getSwitchingDataLen() {
		return switchingDataLen;
	}
	public void setSwitchingDataLen(String switchingDataLen) {
		this.switchingDataLen = switchingDataLen;
	}
	public String getSwitchingData() {
		return switchingData;
	}
	public void setSwitchingData(String switchingData) {
		this.switchingData = switchingData;
	}
	public String getFinaclNetDataLen() {
		return finaclNetDataLen;
	}
	public void setFinaclNetDataLen(String finaclNetDataLen) {
		this.finaclNetDataLen = finaclNetDataLen;
	}
	public String getFinaclNetData() {
		return finaclNetData;
	}
	public void setFinaclNetData(String finaclNetData) {
		this.finaclNetData = finaclNetData;
	}
	public String getF068Val() {
		return f068Val;
	}
	public void setF068Val(String f068Val) {
		this.f068Val = f068Val;
	}
	public String getOrigDataElemts() {
		return origDataElemts;
	}
	public void setOrigDataElemts(String origDataElemts) {
		this.origDataElemts = origDataElemts;
	}
	public String getReplacementAmts() {
		return replacementAmts;
	}
	public void setReplacementAmts(String replacementAmts) {
		this.replacementAmts = replacementAmts;
	}
	public String getMsgSecurityCode() {
		return msgSecurityCode;
	}
	public void setMsgSecurityCode(String msgSecurityCode) {
		this.msgSecurityCode = msgSecurityCode;
	}
	public String getF099Len() {
		return f099Len;
	}
	public void setF099Len(String f099Len) {
		this.f099Len = f099Len;
	}
	public String getF099Val() {
		return f099Val;
	}
	public void setF099Val(String f099Val) {
		this.f099Val = f099Val;
	}
	public String getRcvgInstIdCodeLen() {
		return rcvgInstIdCodeLen;
	}
	public void setRcvgInstIdCodeLen(String rcvgInstIdCodeLen) {
		this.rcvgInstIdCodeLen = rcvgInstIdCodeLen;
	}
	public String getRcvgInstIdCode() {
		return rcvgInstIdCode;
	}
	public void setRcvgInstIdCode(String rcvgInstIdCode) {
		this.rcvgInstIdCode = rcvgInstIdCode;
	}
	public boolean isF102Ind() {
		return isF102Ind;
	}
	public void setF102Ind(boolean isF102Ind) {
		this.isF102Ind = isF102Ind;
	}
	public String getAcctId1Len() {
		return acctId1Len;
	}
	public void setAcctId1Len(String acctId1Len) {
		this.acctId1Len = acctId1Len;
	}
	public String getAcctId1() {
		return acctId1;
	}
	public void setAcctId1(String acctId1) {
		this.acctId1 = acctId1;
	}
	public String getIsF103Ind() {
		return isF103Ind;
	}
	public void setIsF103Ind(String isF103Ind) {
		this.isF103Ind = isF103Ind;
	}
	public String getAcctId2Len() {
		return acctId2Len;
	}
	public void setAcctId2Len(String acctId2Len) {
		this.acctId2Len = acctId2Len;
	}
	public String getAcctId2() {
		return acctId2;
	}
	public void setAcctId2(String acctId2) {
		this.acctId2 = acctId2;
	}
	public boolean isF104Ind() {
		return isF104Ind;
	}
	public void setF104Ind(boolean isF104Ind) {
		this.isF104Ind = isF104Ind;
	}
	public String getTransDescrptLen() {
		return transDescrptLen;
	}
	public void setTransDescrptLen(String transDescrptLen) {
		this.transDescrptLen = transDescrptLen;
	}
	public String getTransDescrpt() {
		return transDescrpt;
	}
	public void setTransDescrpt(String transDescrpt) {
		this.transDescrpt = transDescrpt;
	}
	public boolean isF115Ind() {
		return isF115Ind;
	}
	public void setF115Ind(boolean isF115Ind) {
		this.isF115Ind = isF115Ind;
	}
	public String getF115Len() {
		return f115Len;
	}
	public void setF115Len(String f115Len) {
		this.f115Len = f115Len;
	}
	public String getF115Val() {
		return f115Val;
	}
	public void setF115Val(String f115Val) {
		this.f115Val = f115Val;
	}
	public boolean isF121Ind() {
		return isF121Ind;
	}
	public void setF121Ind(boolean isF121Ind) {
		this.isF121Ind = isF121Ind;
	}
	public String getNationalSwResvedLen() {
		return nationalSwResvedLen;
	}
	public void setNationalSwResvedLen(String nationalSwResvedLen) {
		this.nationalSwResvedLen = nationalSwResvedLen;
	}
	public String getNationalSwResved() {
		return nationalSwResved;
	}
	public void setNationalSwResved(String nationalSwResved) {
		this.nationalSwResved = nationalSwResved;
	}
	public boolean isF122Ind() {
		return isF122Ind;
	}
	public void setF122Ind(boolean isF122Ind) {
		this.isF122Ind = isF122Ind;
	}
	public String getAcqInstResvdLen() {
		return acqInstResvdLen;
	}
	public void setAcqInstResvdLen(String acqInstResvdLen) {
		this.acqInstResvdLen = acqInstResvdLen;
	}
	public String getAcqInstResvd() {
		return acqInstResvd;
	}
	public void setAcqInstResvd(String acqInstResvd) {
		this.acqInstResvd = acqInstResvd;
	}
	public boolean isF123Ind() {
		return isF123Ind;
	}
	public void setF123Ind(boolean isF123Ind) {
		this.isF123Ind = isF123Ind;
	}
	public String getIssrInstResvdLen() {
		return issrInstResvdLen;
	}
	public void setIssrInstResvdLen(String issrInstResvdLen) {
		this.issrInstResvdLen = issrInstResvdLen;
	}
	public String getIssrInstResvd() {
		return issrInstResvd;
	}
	public void setIssrInstResvd(String issrInstResvd) {
		this.issrInstResvd = issrInstResvd;
	}
	public boolean isF126Ind() {
		return isF126Ind;
	}
	public void setF126Ind(boolean isF126Ind) {
		this.isF126Ind = isF126Ind;
	}
	public String getF126Len() {
		return f126Len;
	}
	public void setF126Len(String f126Len) {
		this.f126Len = f126Len;
	}
	public String getF126Val() {
		return f126Val;
	}
	public void setF126Val(String f126Val) {
		this.f126Val = f126Val;
	}
	public boolean isF127Ind() {
		return isF127Ind;
	}
	public void setF127Ind(boolean isF127Ind) {
		this.isF127Ind = isF127Ind;
	}
	public String getF127Len() {
		return f127Len;
	}
	public void setF127Len(String f127Len) {
		this.f127Len = f127Len;
	}
	public String getF127Val() {
		return f127Val;
	}
	public void setF127Val(String f127Val) {
		this.f127Val = f127Val;
	}
	/**
	 * Reports only the stored flag. setMac064 does not set it, so a MAC value can be present while
	 * this returns false.
	 */
	public boolean isF064Ind() {
		return isF064Ind;
	}
	public void setF064Ind(boolean isF064Ind) {
		this.isF064Ind = isF064Ind;
	}
	public boolean isF128Ind() {
		return isF128Ind;
	}
	public void setF128Ind(boolean isF128Ind) {
		this.isF128Ind = isF128Ind;
	}
	public String getMac064() {
		return mac064;
	}
	/**
	 * Stores the MAC text as given. It is not computed from or checked against the other fields.
	 */
	public void setMac064(String mac064) {
		this.mac064 = mac064;
	}
	public String getMac128() {
		return mac128;
	}
	public void setMac128(String mac128) {
		this.mac128 = mac128;
	}
	/**
	 * Returns false until setF061Ind(true) is called. No other setter changes this flag.
	 */
	public boolean isF061Ind() {
		return isF061Ind;
	}
	public void setF061Ind(boolean isF061Ind) {
		this.isF061Ind = isF061Ind;
	}
	public String getTpdu() {
		return tpdu;
	}
	/**
	 * Stores the tpdu text as given. It is kept apart from headerBuf and msgType and is not built
	 * from them.
	 */
	public void setTpdu(String tpdu) {
		this.tpdu = tpdu;
	}
}
