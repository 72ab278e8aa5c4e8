/*
 * Holds one wide row as a plain mutable bean: an Integer id, an Integer dataState, two Date stamps
 * and many String fields, including dates, times, amounts and flags kept as text. Every String
 * setter trims with String.trim and keeps null as null, while the Integer and Date setters keep
 * the given object as it is. All fields start null because there is no constructor logic, and
 * instances compare by identity because there is no equals, hashCode or toString. No setter reads
 * any other field, so related fields can be filled independently and in any order.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosMchtBaseInf {
    /**
     * A boxed Integer, so null means not set yet, where a primitive would default to 0.
     */
    private Integer mchtBaseInfId;

    /**
     * Within this class each String field is written only by its trimming setter, so a value
     * stored that way never starts or ends with a character at or below U+0020.
     */
    private String mchtNo;

    private String mchtNm;

    private String rislLvl;

    private String mchtLvl;

    private String mchtStatus;

    private String manuAuthFlag;

    private String partNum;

    private String discConsFlg;

    private String discConsRebate;

    private String passFlag;

    private String openDays;

    private String sleepDays;

    private String mchtCnAbbr;

    private String spellName;

    private String engName;

    private String mchtEnAbbr;

    private String areaNo;

    private String settleAreaNo;

    private String addr;

    private String homePage;

    private String mcc;

    private String tcc;

    private String etpsAttr;

    private String mngMchtId;

    private String mchtGrp;

    private String mchtAttr;

    private String mchtGroupFlag;

    private String mchtGroupId;

    private String mchtEngNm;

    private String mchtEngAddr;

    private String mchtEngCityName;

    private String saLimitAmt;

    private String saAction;

    private String psamNum;

    private String cdMacNum;

    private String posNum;

    private String connType;

    private String mchtMngMode;

    private String mchtFunction;

    private String licenceNo;

    private String licenceEndDate;

    private String bankLicenceNo;

    private String busType;

    private String faxNo;

    private String busAmt;

    private String mchtCreLvl;

    private String contact;

    private String postCode;

    private String commEmail;

    private String commMobil;

    private String commTel;

    private String manager;

    private String artifCertifTp;

    private String identityNo;

    private String managerTel;

    private String fax;

    private String electrofax;

    private String regAddr;

    private String applyDate;

    private String enableDate;

    private String preAudNm;

    private String confirmNm;

    private String protocalId;

    private String signInstId;

    private String netNm;

    private String agrBr;

    private String netTel;

    private String prolDate;

    private String prolTlr;

    private String closeDate;

    private String closeTlr;

    private String mainTlr;

    private String checkTlr;

    private String operNo;

    private String operNm;

    private String procFlag;

    private String setCur;

    private String printInstId;

    private String acqInstId;

    private String acqBkName;

    private String bankNo;

    private String orgnNo;

    private String subbrhNo;

    private String subbrhNm;

    private String openTime;

    private String closeTime;

    private String visActFlg;

    private String visMchtId;

    private String mstActFlg;

    private String mstMchtId;

    private String amxActFlg;

    private String amxMchtId;

    private String dnrActFlg;

    private String dnrMchtId;

    private String jcbActFlg;

    private String jcbMchtId;

    private String cupMchtFlg;

    private String debMchtFlg;

    private String creMchtFlg;

    private String cdcMchtFlg;

    private String reserved;

    private String updOprId;

    private String crtOprId;

    private String recUpdTs;

    private String recCrtTs;

    private String mchtNoHx;

    private String specialFlag;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getMchtBaseInfId() {
        return mchtBaseInfId;
    }

    public void setMchtBaseInfId(Integer mchtBaseInfId) {
        this.mchtBaseInfId = mchtBaseInfId;
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public void setMchtNo(String mchtNo) {
        // String.trim removes only characters up to U+0020, so a tab before and a newline after
        // 1001 are stripped to give "1001", while a full-width space U+3000 at either end stays.
        this.mchtNo = mchtNo == null ? null : mchtNo.trim();
    }

    public String getMchtNm() {
        return mchtNm;
    }

    public void setMchtNm(String mchtNm) {
        // An all-blank name such as "   " becomes the empty string, not null, so a check for a
        // missing name must test for both.
        this.mchtNm = mchtNm == null ? null : mchtNm.trim();
    }

    public String getRislLvl() {
        return rislLvl;
    }

    public void setRislLvl(String rislLvl) {
        // rislLvl is used under that spelling; like mchtLvl it is free text with no level range
        // enforced.
        this.rislLvl = rislLvl == null ? null : rislLvl.trim();
    }

    public String getMchtLvl() {
        return mchtLvl;
    }

    public void setMchtLvl(String mchtLvl) {
        this.mchtLvl = mchtLvl == null ? null : mchtLvl.trim();
    }

    public String getMchtStatus() {
        return mchtStatus;
    }

    public void setMchtStatus(String mchtStatus) {
        // mchtStatus is free text; no transition rule is checked, so any value can replace any
        // other.
        this.mchtStatus = mchtStatus == null ? null : mchtStatus.trim();
    }

    public String getManuAuthFlag() {
        return manuAuthFlag;
    }

    public void setManuAuthFlag(String manuAuthFlag) {
        // manuAuthFlag, passFlag and discConsFlg are String flags, so "1", "Y" and " 1 " are all
        // accepted, and the last is stored as "1".
        this.manuAuthFlag = manuAuthFlag == null ? null : manuAuthFlag.trim();
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        // Held as text, so a value like "007" keeps its zeros after trimming; nothing converts it
        // to a number or rejects non-digits.
        this.partNum = partNum == null ? null : partNum.trim();
    }

    public String getDiscConsFlg() {
        return discConsFlg;
    }

    public void setDiscConsFlg(String discConsFlg) {
        this.discConsFlg = discConsFlg == null ? null : discConsFlg.trim();
    }

    public String getDiscConsRebate() {
        return discConsRebate;
    }

    public void setDiscConsRebate(String discConsRebate) {
        // The rebate is text too: " 0.95 " is stored as "0.95" with no parsing, rounding or range
        // check.
        this.discConsRebate = discConsRebate == null ? null : discConsRebate.trim();
    }

    public String getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(String passFlag) {
        this.passFlag = passFlag == null ? null : passFlag.trim();
    }

    public String getOpenDays() {
        return openDays;
    }

    public void setOpenDays(String openDays) {
        // openDays and sleepDays are independent strings; no setter compares them or computes one
        // from the other.
        this.openDays = openDays == null ? null : openDays.trim();
    }

    public String getSleepDays() {
        return sleepDays;
    }

    public void setSleepDays(String sleepDays) {
        this.sleepDays = sleepDays == null ? null : sleepDays.trim();
    }

    public String getMchtCnAbbr() {
        return mchtCnAbbr;
    }

    public void setMchtCnAbbr(String mchtCnAbbr) {
        this.mchtCnAbbr = mchtCnAbbr == null ? null : mchtCnAbbr.trim();
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        // spellName, engName and mchtEnAbbr are trimmed only, and letter case is kept as given.
        this.spellName = spellName == null ? null : spellName.trim();
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName == null ? null : engName.trim();
    }

    public String getMchtEnAbbr() {
        return mchtEnAbbr;
    }

    public void setMchtEnAbbr(String mchtEnAbbr) {
        this.mchtEnAbbr = mchtEnAbbr == null ? null : mchtEnAbbr.trim();
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        // areaNo and settleAreaNo are trimmed separately and never checked against each other, so
        // they may differ.
        this.areaNo = areaNo == null ? null : areaNo.trim();
    }

    public String getSettleAreaNo() {
        return settleAreaNo;
    }

    public void setSettleAreaNo(String settleAreaNo) {
        this.settleAreaNo = settleAreaNo == null ? null : settleAreaNo.trim();
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        // addr may hold inner spaces and line breaks; only the two ends are trimmed.
        this.addr = addr == null ? null : addr.trim();
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        // homePage is stored as text without any format check.
        this.homePage = homePage == null ? null : homePage.trim();
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        // mcc keeps whatever code text it is given after trimming; its length and digits are not
        // checked here.
        this.mcc = mcc == null ? null : mcc.trim();
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc == null ? null : tcc.trim();
    }

    public String getEtpsAttr() {
        return etpsAttr;
    }

    public void setEtpsAttr(String etpsAttr) {
        this.etpsAttr = etpsAttr == null ? null : etpsAttr.trim();
    }

    public String getMngMchtId() {
        return mngMchtId;
    }

    public void setMngMchtId(String mngMchtId) {
        // mngMchtId holds text only, and no lookup confirms that it refers to another row.
        this.mngMchtId = mngMchtId == null ? null : mngMchtId.trim();
    }

    public String getMchtGrp() {
        return mchtGrp;
    }

    public void setMchtGrp(String mchtGrp) {
        this.mchtGrp = mchtGrp == null ? null : mchtGrp.trim();
    }

    public String getMchtAttr() {
        return mchtAttr;
    }

    public void setMchtAttr(String mchtAttr) {
        this.mchtAttr = mchtAttr == null ? null : mchtAttr.trim();
    }

    public String getMchtGroupFlag() {
        return mchtGroupFlag;
    }

    public void setMchtGroupFlag(String mchtGroupFlag) {
        this.mchtGroupFlag = mchtGroupFlag == null ? null : mchtGroupFlag.trim();
    }

    public String getMchtGroupId() {
        return mchtGroupId;
    }

    public void setMchtGroupId(String mchtGroupId) {
        // mchtGroupId is stored whatever mchtGroupFlag holds, because this setter does not read
        // the flag.
        this.mchtGroupId = mchtGroupId == null ? null : mchtGroupId.trim();
    }

    public String getMchtEngNm() {
        return mchtEngNm;
    }

    public void setMchtEngNm(String mchtEngNm) {
        this.mchtEngNm = mchtEngNm == null ? null : mchtEngNm.trim();
    }

    public String getMchtEngAddr() {
        return mchtEngAddr;
    }

    public void setMchtEngAddr(String mchtEngAddr) {
        this.mchtEngAddr = mchtEngAddr == null ? null : mchtEngAddr.trim();
    }

    public String getMchtEngCityName() {
        return mchtEngCityName;
    }

    public void setMchtEngCityName(String mchtEngCityName) {
        // mchtEngNm, mchtEngAddr and mchtEngCityName are trimmed separately, and none is built
        // from another field.
        this.mchtEngCityName = mchtEngCityName == null ? null : mchtEngCityName.trim();
    }

    public String getSaLimitAmt() {
        return saLimitAmt;
    }

    public void setSaLimitAmt(String saLimitAmt) {
        // saLimitAmt is a String, so any arithmetic needs parsing by the caller; " 5000.00 " is
        // stored as "5000.00".
        this.saLimitAmt = saLimitAmt == null ? null : saLimitAmt.trim();
    }

    public String getSaAction() {
        return saAction;
    }

    public void setSaAction(String saAction) {
        this.saAction = saAction == null ? null : saAction.trim();
    }

    public String getPsamNum() {
        return psamNum;
    }

    public void setPsamNum(String psamNum) {
        // psamNum, cdMacNum and posNum hold text only; "" after trimming is a valid stored value
        // that stays distinct from null.
        this.psamNum = psamNum == null ? null : psamNum.trim();
    }

    public String getCdMacNum() {
        return cdMacNum;
    }

    public void setCdMacNum(String cdMacNum) {
        this.cdMacNum = cdMacNum == null ? null : cdMacNum.trim();
    }

    public String getPosNum() {
        return posNum;
    }

    public void setPosNum(String posNum) {
        this.posNum = posNum == null ? null : posNum.trim();
    }

    public String getConnType() {
        return connType;
    }

    public void setConnType(String connType) {
        // connType, mchtMngMode and mchtFunction accept any text after trimming.
        this.connType = connType == null ? null : connType.trim();
    }

    public String getMchtMngMode() {
        return mchtMngMode;
    }

    public void setMchtMngMode(String mchtMngMode) {
        this.mchtMngMode = mchtMngMode == null ? null : mchtMngMode.trim();
    }

    public String getMchtFunction() {
        return mchtFunction;
    }

    public void setMchtFunction(String mchtFunction) {
        this.mchtFunction = mchtFunction == null ? null : mchtFunction.trim();
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo == null ? null : licenceNo.trim();
    }

    public String getLicenceEndDate() {
        return licenceEndDate;
    }

    public void setLicenceEndDate(String licenceEndDate) {
        // licenceEndDate is free text with no date format enforced; any value is stored once
        // trimmed.
        this.licenceEndDate = licenceEndDate == null ? null : licenceEndDate.trim();
    }

    public String getBankLicenceNo() {
        return bankLicenceNo;
    }

    public void setBankLicenceNo(String bankLicenceNo) {
        // bankLicenceNo and licenceNo are separate fields with no cross-check.
        this.bankLicenceNo = bankLicenceNo == null ? null : bankLicenceNo.trim();
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType == null ? null : busType.trim();
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo == null ? null : faxNo.trim();
    }

    public String getBusAmt() {
        return busAmt;
    }

    public void setBusAmt(String busAmt) {
        // busAmt, like saLimitAmt, is text, so "1,000" is stored with its comma.
        this.busAmt = busAmt == null ? null : busAmt.trim();
    }

    public String getMchtCreLvl() {
        return mchtCreLvl;
    }

    public void setMchtCreLvl(String mchtCreLvl) {
        this.mchtCreLvl = mchtCreLvl == null ? null : mchtCreLvl.trim();
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact == null ? null : contact.trim();
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        // postCode is text, so leading zeros as in "010000" survive.
        this.postCode = postCode == null ? null : postCode.trim();
    }

    public String getCommEmail() {
        return commEmail;
    }

    public void setCommEmail(String commEmail) {
        // commEmail, commMobil and commTel are only trimmed; no format is checked.
        this.commEmail = commEmail == null ? null : commEmail.trim();
    }

    public String getCommMobil() {
        return commMobil;
    }

    public void setCommMobil(String commMobil) {
        this.commMobil = commMobil == null ? null : commMobil.trim();
    }

    public String getCommTel() {
        return commTel;
    }

    public void setCommTel(String commTel) {
        this.commTel = commTel == null ? null : commTel.trim();
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        // manager and managerTel are independent, so clearing one with null leaves the other in
        // place.
        this.manager = manager == null ? null : manager.trim();
    }

    public String getArtifCertifTp() {
        return artifCertifTp;
    }

    public void setArtifCertifTp(String artifCertifTp) {
        this.artifCertifTp = artifCertifTp == null ? null : artifCertifTp.trim();
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        // identityNo is trimmed like the rest, and no check ties it to artifCertifTp.
        this.identityNo = identityNo == null ? null : identityNo.trim();
    }

    public String getManagerTel() {
        return managerTel;
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel == null ? null : managerTel.trim();
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax == null ? null : fax.trim();
    }

    public String getElectrofax() {
        return electrofax;
    }

    public void setElectrofax(String electrofax) {
        // fax and faxNo are two separate fields, and setting one does not update the other.
        this.electrofax = electrofax == null ? null : electrofax.trim();
    }

    public String getRegAddr() {
        return regAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr == null ? null : regAddr.trim();
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        // applyDate and enableDate are Strings, so their order is not checked and any comparison
        // between them is textual, not by date.
        this.applyDate = applyDate == null ? null : applyDate.trim();
    }

    public String getEnableDate() {
        return enableDate;
    }

    public void setEnableDate(String enableDate) {
        this.enableDate = enableDate == null ? null : enableDate.trim();
    }

    public String getPreAudNm() {
        return preAudNm;
    }

    public void setPreAudNm(String preAudNm) {
        // preAudNm and confirmNm are set independently; no rule makes one come before the other.
        this.preAudNm = preAudNm == null ? null : preAudNm.trim();
    }

    public String getConfirmNm() {
        return confirmNm;
    }

    public void setConfirmNm(String confirmNm) {
        this.confirmNm = confirmNm == null ? null : confirmNm.trim();
    }

    public String getProtocalId() {
        return protocalId;
    }

    public void setProtocalId(String protocalId) {
        this.protocalId = protocalId == null ? null : protocalId.trim();
    }

    public String getSignInstId() {
        return signInstId;
    }

    public void setSignInstId(String signInstId) {
        // signInstId and the other InstId fields are independent, so setting one never changes
        // another.
        this.signInstId = signInstId == null ? null : signInstId.trim();
    }

    public String getNetNm() {
        return netNm;
    }

    public void setNetNm(String netNm) {
        this.netNm = netNm == null ? null : netNm.trim();
    }

    public String getAgrBr() {
        return agrBr;
    }

    public void setAgrBr(String agrBr) {
        this.agrBr = agrBr == null ? null : agrBr.trim();
    }

    public String getNetTel() {
        return netTel;
    }

    public void setNetTel(String netTel) {
        // netNm, agrBr and netTel are independent trimmed strings.
        this.netTel = netTel == null ? null : netTel.trim();
    }

    public String getProlDate() {
        return prolDate;
    }

    public void setProlDate(String prolDate) {
        // prolDate with prolTlr, and closeDate with closeTlr, are each set one field at a time, so
        // a half-filled pair is possible.
        this.prolDate = prolDate == null ? null : prolDate.trim();
    }

    public String getProlTlr() {
        return prolTlr;
    }

    public void setProlTlr(String prolTlr) {
        this.prolTlr = prolTlr == null ? null : prolTlr.trim();
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate == null ? null : closeDate.trim();
    }

    public String getCloseTlr() {
        return closeTlr;
    }

    public void setCloseTlr(String closeTlr) {
        this.closeTlr = closeTlr == null ? null : closeTlr.trim();
    }

    public String getMainTlr() {
        return mainTlr;
    }

    public void setMainTlr(String mainTlr) {
        // mainTlr and checkTlr may hold the same value; no setter compares them.
        this.mainTlr = mainTlr == null ? null : mainTlr.trim();
    }

    public String getCheckTlr() {
        return checkTlr;
    }

    public void setCheckTlr(String checkTlr) {
        this.checkTlr = checkTlr == null ? null : checkTlr.trim();
    }

    public String getOperNo() {
        return operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo == null ? null : operNo.trim();
    }

    public String getOperNm() {
        return operNm;
    }

    public void setOperNm(String operNm) {
        // operNo and operNm are stored separately, so they can disagree without error.
        this.operNm = operNm == null ? null : operNm.trim();
    }

    public String getProcFlag() {
        return procFlag;
    }

    public void setProcFlag(String procFlag) {
        // procFlag takes any text; this class has no list of allowed values.
        this.procFlag = procFlag == null ? null : procFlag.trim();
    }

    public String getSetCur() {
        return setCur;
    }

    public void setSetCur(String setCur) {
        this.setCur = setCur == null ? null : setCur.trim();
    }

    public String getPrintInstId() {
        return printInstId;
    }

    public void setPrintInstId(String printInstId) {
        // printInstId is text only and is not matched against acqInstId or signInstId.
        this.printInstId = printInstId == null ? null : printInstId.trim();
    }

    public String getAcqInstId() {
        return acqInstId;
    }

    public void setAcqInstId(String acqInstId) {
        // acqInstId and acqBkName are filled separately, so a name can be present while the id is
        // null.
        this.acqInstId = acqInstId == null ? null : acqInstId.trim();
    }

    public String getAcqBkName() {
        return acqBkName;
    }

    public void setAcqBkName(String acqBkName) {
        this.acqBkName = acqBkName == null ? null : acqBkName.trim();
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        // bankNo, orgnNo and subbrhNo are trimmed codes, and subbrhNm is not derived from
        // subbrhNo.
        this.bankNo = bankNo == null ? null : bankNo.trim();
    }

    public String getOrgnNo() {
        return orgnNo;
    }

    public void setOrgnNo(String orgnNo) {
        this.orgnNo = orgnNo == null ? null : orgnNo.trim();
    }

    public String getSubbrhNo() {
        return subbrhNo;
    }

    public void setSubbrhNo(String subbrhNo) {
        this.subbrhNo = subbrhNo == null ? null : subbrhNo.trim();
    }

    public String getSubbrhNm() {
        return subbrhNm;
    }

    public void setSubbrhNm(String subbrhNm) {
        this.subbrhNm = subbrhNm == null ? null : subbrhNm.trim();
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        // openTime and closeTime are text, and no check keeps openTime before closeTime.
        this.openTime = openTime == null ? null : openTime.trim();
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime == null ? null : closeTime.trim();
    }

    public String getVisActFlg() {
        return visActFlg;
    }

    public void setVisActFlg(String visActFlg) {
        // Each ActFlg field has a matching MchtId field, but the two setters of a pair run
        // independently, so a flag can be set without its id and the other way round.
        this.visActFlg = visActFlg == null ? null : visActFlg.trim();
    }

    public String getVisMchtId() {
        return visMchtId;
    }

    public void setVisMchtId(String visMchtId) {
        this.visMchtId = visMchtId == null ? null : visMchtId.trim();
    }

    public String getMstActFlg() {
        return mstActFlg;
    }

    public void setMstActFlg(String mstActFlg) {
        this.mstActFlg = mstActFlg == null ? null : mstActFlg.trim();
    }

    public String getMstMchtId() {
        return mstMchtId;
    }

    public void setMstMchtId(String mstMchtId) {
        this.mstMchtId = mstMchtId == null ? null : mstMchtId.trim();
    }

    public String getAmxActFlg() {
        return amxActFlg;
    }

    public void setAmxActFlg(String amxActFlg) {
        this.amxActFlg = amxActFlg == null ? null : amxActFlg.trim();
    }

    public String getAmxMchtId() {
        return amxMchtId;
    }

    public void setAmxMchtId(String amxMchtId) {
        this.amxMchtId = amxMchtId == null ? null : amxMchtId.trim();
    }

    public String getDnrActFlg() {
        return dnrActFlg;
    }

    public void setDnrActFlg(String dnrActFlg) {
        this.dnrActFlg = dnrActFlg == null ? null : dnrActFlg.trim();
    }

    public String getDnrMchtId() {
        return dnrMchtId;
    }

    public void setDnrMchtId(String dnrMchtId) {
        // dnrMchtId follows the same pair rule: it is stored after trimming whatever dnrActFlg
        // holds.
        this.dnrMchtId = dnrMchtId == null ? null : dnrMchtId.trim();
    }

    public String getJcbActFlg() {
        return jcbActFlg;
    }

    public void setJcbActFlg(String jcbActFlg) {
        this.jcbActFlg = jcbActFlg == null ? null : jcbActFlg.trim();
    }

    public String getJcbMchtId() {
        return jcbMchtId;
    }

    public void setJcbMchtId(String jcbMchtId) {
        // jcbMchtId is likewise trimmed and stored without reading jcbActFlg.
        this.jcbMchtId = jcbMchtId == null ? null : jcbMchtId.trim();
    }

    public String getCupMchtFlg() {
        return cupMchtFlg;
    }

    public void setCupMchtFlg(String cupMchtFlg) {
        // cupMchtFlg, debMchtFlg, creMchtFlg and cdcMchtFlg are separate flags, and nothing here
        // makes them exclusive.
        this.cupMchtFlg = cupMchtFlg == null ? null : cupMchtFlg.trim();
    }

    public String getDebMchtFlg() {
        return debMchtFlg;
    }

    public void setDebMchtFlg(String debMchtFlg) {
        this.debMchtFlg = debMchtFlg == null ? null : debMchtFlg.trim();
    }

    public String getCreMchtFlg() {
        return creMchtFlg;
    }

    public void setCreMchtFlg(String creMchtFlg) {
        this.creMchtFlg = creMchtFlg == null ? null : creMchtFlg.trim();
    }

    public String getCdcMchtFlg() {
        return cdcMchtFlg;
    }

    public void setCdcMchtFlg(String cdcMchtFlg) {
        this.cdcMchtFlg = cdcMchtFlg == null ? null : cdcMchtFlg.trim();
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        // reserved is an ordinary trimmed field; its setter gives it no special treatment.
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public String getUpdOprId() {
        return updOprId;
    }

    public void setUpdOprId(String updOprId) {
        this.updOprId = updOprId == null ? null : updOprId.trim();
    }

    public String getCrtOprId() {
        return crtOprId;
    }

    public void setCrtOprId(String crtOprId) {
        // crtOprId and updOprId are set independently, and nothing fills updOprId when another
        // field changes.
        this.crtOprId = crtOprId == null ? null : crtOprId.trim();
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    public void setRecUpdTs(String recUpdTs) {
        // recUpdTs and recCrtTs are text timestamps kept apart from the Date fields gmtModified
        // and gmtCreate; setting one kind never updates the other.
        this.recUpdTs = recUpdTs == null ? null : recUpdTs.trim();
    }

    public String getRecCrtTs() {
        return recCrtTs;
    }

    public void setRecCrtTs(String recCrtTs) {
        this.recCrtTs = recCrtTs == null ? null : recCrtTs.trim();
    }

    public String getMchtNoHx() {
        return mchtNoHx;
    }

    public void setMchtNoHx(String mchtNoHx) {
        // mchtNoHx is stored independently of mchtNo; neither setter copies one into the other or
        // derives one from the other.
        this.mchtNoHx = mchtNoHx == null ? null : mchtNoHx.trim();
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        // specialFlag accepts any text, and whitespace-only input becomes "".
        this.specialFlag = specialFlag == null ? null : specialFlag.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date object itself, not a copy, so changing that Date later changes
        // what getGmtCreate returns.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        // Returns the stored Date object, so changes the caller makes to it reach this bean's
        // state.
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo is trimmed like every other String field, and "" and null stay different after the
        // call.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored as given with no range check, and null leaves the state unset.
        this.dataState = dataState;
    }
}
