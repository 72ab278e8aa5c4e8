/*
 * Mutable holder for one line of a ZTOrder, which keeps these lines in its details list. It has no
 * behaviour of its own: every field is a String with a matching setter and getter. Values such as
 * num, price, money and delDate are stored exactly as given, and any parsing, rounding or date
 * handling is left to the code that reads them.
 */
package com.talvibex.laser.service.ext.chint.model;

public class ZTDetails{
	
	/**
	 * All 23 fields start as null and stay null until set; nothing here requires any of them.
	 */
	private String pcode;
	private String mainunit;
	private String fuunit;
	private String num;
	private String funum;
	private String delDate;
	private String price;
	private String net;
	private String money;
	private String dismoney;
	private String spRemark;
	private String recAddr;
	private String recUnit;
	private String tecReq;
	private String color;
	private String vdef1;
	private String vdef2;
	private String vdef6;
	private String ncbid;
	private String kpdj;
	private String kpje;
	private String fudj;
	private String updatetime;
	/**
	 * Each setter stores its argument as is, null and blank included, and each getter returns that
	 * same reference. The getX/setX naming is what bean-property tools rely on to reach these
	 * fields.
	 */
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	public String getPcode() {
		return this.pcode;
	}
	public void setMainunit(String mainunit) {
		this.mainunit = mainunit;
	}
	public String getMainunit() {
		return this.mainunit;
	}
	public void setFuunit(String fuunit) {
		this.fuunit = fuunit;
	}
	public String getFuunit() {
		return this.fuunit;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getNum() {
		return this.num;
	}
	public void setFunum(String funum) {
		this.funum = funum;
	}
	public String getFunum() {
		return this.funum;
	}
	public void setDelDate(String delDate) {
		this.delDate = delDate;
	}
	public String getDelDate() {
		return this.delDate;
	}
	/**
	 * price, net, money and dismoney are all plain Strings, so "10" and "10.00" are different
	 * values here, and no arithmetic between them is possible without parsing.
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice() {
		return this.price;
	}
	public void setNet(String net) {
		this.net = net;
	}
	public String getNet() {
		return this.net;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getMoney() {
		return this.money;
	}
	public void setDismoney(String dismoney) {
		this.dismoney = dismoney;
	}
	public String getDismoney() {
		return this.dismoney;
	}
	public void setSpRemark(String spRemark) {
		this.spRemark = spRemark;
	}
	public String getSpRemark() {
		return this.spRemark;
	}
	public void setRecAddr(String recAddr) {
		this.recAddr = recAddr;
	}
	public String getRecAddr() {
		return this.recAddr;
	}
	public void setRecUnit(String recUnit) {
		this.recUnit = recUnit;
	}
	public String getRecUnit() {
		return this.recUnit;
	}
	public void setTecReq(String tecReq) {
		this.tecReq = tecReq;
	}
	public String getTecReq() {
		return this.tecReq;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getColor() {
		return this.color;
	}
	public void setVdef1(String vdef1) {
		this.vdef1 = vdef1;
	}
	public String getVdef1() {
		return this.vdef1;
	}
	public void setVdef2(String vdef2) {
		this.vdef2 = vdef2;
	}
	public String getVdef2() {
		return this.vdef2;
	}
	public void setVdef6(String vdef6) {
		this.vdef6 = vdef6;
	}
	public String getVdef6() {
		return this.vdef6;
	}
	public void setNcbid(String ncbid) {
		this.ncbid = ncbid;
	}
	public String getNcbid() {
		return this.ncbid;
	}
	public void setKpdj(String kpdj) {
		this.kpdj = kpdj;
	}
	public String getKpdj() {
		return this.kpdj;
	}
	public void setKpje(String kpje) {
		this.kpje = kpje;
	}
	public String getKpje() {
		return this.kpje;
	}
	public void setFudj(String fudj) {
		this.fudj = fudj;
	}
	public String getFudj() {
		return this.fudj;
	}
	/**
	 * updatetime is a String, like ZTOrder's updatetime, and its format is not checked.
	 */
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public String getUpdatetime() {
		return this.updatetime;
	}

}
