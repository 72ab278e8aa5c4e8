package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.distribution.domain.DisDpriceDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class DisDpriceDomain extends com.talvibex.laser.service.distribution.domain.DisDpriceDomain {

	private static final long serialVersionUID = 1L;

	/** 市场价 */
	private java.math.BigDecimal dpriceMprice;
	/** 外部价格编码 */
	private String dpriceOcode;

	public java.math.BigDecimal getDpriceMprice() {
		return dpriceMprice;
	}

	public void setDpriceMprice(java.math.BigDecimal dpriceMprice) {
		this.dpriceMprice = dpriceMprice;
	}

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}
}
