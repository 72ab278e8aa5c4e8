/*
 * Extends the distribution domain that shares its simple name, so code in this package must write
 * that parent's full name to reach it, and the unqualified name resolves to this subclass; the
 * added fields are plain properties with no validation or defaults.
 */
package com.talvibex.laser.service.yankon.sap.domain;

import java.math.BigDecimal;

/** The distribution service's DisDgoodsScopelistDomain with the channel and price fields the SAP link sets (YankonWarehouseServiceImpl). */
public class DisDgoodsScopelistDomain extends com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * The channel fields are all Strings, so any ordering by channelSort compares text, putting
	 * "10" before "9".
	 */
	private String channelCode;
	private String channelName;
	private String channelType;
	private String channelSort;
	private String dgoodsScopelistTerm;
	/**
	 * Both prices may be null when unset; compare them with compareTo, because BigDecimal equals
	 * treats 1.0 and 1.00 as different.
	 */
	private BigDecimal dpriceConfPrice;
	private BigDecimal dpriceConfMprice;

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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	public BigDecimal getDpriceConfMprice() {
		return dpriceConfMprice;
	}

	public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
		this.dpriceConfMprice = dpriceConfMprice;
	}
}
