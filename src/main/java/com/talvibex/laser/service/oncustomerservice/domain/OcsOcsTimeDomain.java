/*
 * Mutable, serializable bean that carries one OcsOcsTime entry: its codes, tenant, member, user
 * and channel fields as plain values, plus related entries held twice, as model lists
 * (OcsOcsTimeSc, OcsOcsTimeIt) and as domain lists (OcsOcsTimeScDomain, OcsOcsTimeItDomain). Every
 * getter returns its field as stored and every setter stores what it is given without checks, so a
 * null stays null and a passed-in list or Date is shared with the caller. Nothing here keeps the
 * model lists and the domain lists in step, so only the pair a caller has set is filled.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeIt;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeSc;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OcsOcsTimeDomain: the properties its callers get and set.
 */
public class OcsOcsTimeDomain extends BaseDomain implements Serializable {

	/**
	 * Declared explicitly so the serialization id stays 1 when fields change. Without it Java
	 * derives an id from the class shape, and two sides built from different shapes would fail to
	 * deserialize each other's objects.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A single OcsOcsTimeSc kept next to the ocsOcsTimeScs list below; no code here links it to
	 * any element of that list.
	 */
	private OcsOcsTimeSc ocsOcsTimeSc;
	private List<OcsOcsTimeSc> ocsOcsTimeScs;
	/**
	 * Serializing this object also serializes these elements, so it succeeds with this list filled
	 * only if OcsOcsTimeIt is itself serializable.
	 */
	private List<OcsOcsTimeIt> ocsOcsTimeIts;
	private String appmanageIcode;
	private Date gmtVaild;
	private Date gmtUse;
	private String ocstimeScope;
	/**
	 * Held as a plain String, like ocstimeScope: nothing here parses it or checks its format.
	 */
	private String ocstimeSddate;
	private String userName;
	private String userCode;
	private String ocstimeRemark;
	private String channelName;
	private String channelCode;
	private String memberBname;
	private String memberBcode;
	private String memberName;
	private String tenantCode;
	/**
	 * Integer rather than int, so an unset id reads back as null, and unboxing that null into an
	 * int throws NullPointerException.
	 */
	private Integer ocstimeId;
	/**
	 * Start and end are Strings, not Dates, so no format or order is checked here; comparing two
	 * of them as Strings orders them by character, not by time.
	 */
	private String channelStartt;
	private String channelEndt;
	private String memberCode;
	/**
	 * Domain-typed counterparts of the model lists above. These read back as null unless their own
	 * setters were called, even when ocsOcsTimeScs and ocsOcsTimeIts are filled.
	 */
	private List<OcsOcsTimeScDomain> ocsOcsTimeScDomains;
	private List<OcsOcsTimeItDomain> ocsOcsTimeItDomains;
	private String channelSort;
	private String ocstimeCode;
	/**
	 * Boxed Integer, so null means never set, which differs from any numeric state.
	 */
	private Integer dataState;
	/**
	 * java.util.Date is mutable, and the getter returns this same instance, so changing a date
	 * obtained from the getter changes this object too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOcstimeId() {
		return ocstimeId;
	}

	public void setOcstimeId(Integer ocstimeId) {
		this.ocstimeId = ocstimeId;
	}

	public String getChannelStartt() {
		return channelStartt;
	}

	public void setChannelStartt(String channelStartt) {
		this.channelStartt = channelStartt;
	}

	public String getChannelEndt() {
		return channelEndt;
	}

	public void setChannelEndt(String channelEndt) {
		this.channelEndt = channelEndt;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this
	 * object; null if the setter was never called.
	 */
	public List<OcsOcsTimeScDomain> getOcsOcsTimeScDomains() {
		return ocsOcsTimeScDomains;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setOcsOcsTimeScDomains(List<OcsOcsTimeScDomain> ocsOcsTimeScDomains) {
		this.ocsOcsTimeScDomains = ocsOcsTimeScDomains;
	}

	public List<OcsOcsTimeItDomain> getOcsOcsTimeItDomains() {
		return ocsOcsTimeItDomains;
	}

	public void setOcsOcsTimeItDomains(List<OcsOcsTimeItDomain> ocsOcsTimeItDomains) {
		this.ocsOcsTimeItDomains = ocsOcsTimeItDomains;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getOcstimeCode() {
		return ocstimeCode;
	}

	public void setOcstimeCode(String ocstimeCode) {
		this.ocstimeCode = ocstimeCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getOcstimeRemark() {
		return ocstimeRemark;
	}

	public void setOcstimeRemark(String ocstimeRemark) {
		this.ocstimeRemark = ocstimeRemark;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOcstimeSddate() {
		return ocstimeSddate;
	}

	public void setOcstimeSddate(String ocstimeSddate) {
		this.ocstimeSddate = ocstimeSddate;
	}

	public String getOcstimeScope() {
		return ocstimeScope;
	}

	public void setOcstimeScope(String ocstimeScope) {
		this.ocstimeScope = ocstimeScope;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<OcsOcsTimeIt> getOcsOcsTimeIts() {
		return ocsOcsTimeIts;
	}

	public void setOcsOcsTimeIts(List<OcsOcsTimeIt> ocsOcsTimeIts) {
		this.ocsOcsTimeIts = ocsOcsTimeIts;
	}

	public List<OcsOcsTimeSc> getOcsOcsTimeScs() {
		return ocsOcsTimeScs;
	}

	public void setOcsOcsTimeScs(List<OcsOcsTimeSc> ocsOcsTimeScs) {
		this.ocsOcsTimeScs = ocsOcsTimeScs;
	}

	public OcsOcsTimeSc getOcsOcsTimeSc() {
		return ocsOcsTimeSc;
	}

	public void setOcsOcsTimeSc(OcsOcsTimeSc ocsOcsTimeSc) {
		this.ocsOcsTimeSc = ocsOcsTimeSc;
	}
}
