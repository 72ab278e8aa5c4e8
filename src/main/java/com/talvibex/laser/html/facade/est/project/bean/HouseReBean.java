package com.talvibex.laser.html.facade.est.project.bean;

import java.math.BigDecimal;

/**
 * A house as the developer's sales-control pages read and send it: the project service's PtHouse (pt.project.*House*),
 * with the state the grid paints (sellState), the state an edit moves from (oldDataState) and the commission the edit sends.
 */
public class HouseReBean extends com.talvibex.laser.service.project.model.PtHouse {

	private static final long serialVersionUID = 1L;

	private String sellState;
	private Integer oldDataState;
	private BigDecimal commission;
	private String commissionType;

	public String getSellState() {
		return sellState;
	}

	public void setSellState(String sellState) {
		this.sellState = sellState;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public BigDecimal getCommission() {
		return commission;
	}

	public void setCommission(BigDecimal commission) {
		this.commission = commission;
	}

	public String getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}
}
