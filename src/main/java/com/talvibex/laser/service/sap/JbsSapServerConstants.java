package com.talvibex.laser.service.sap;

/**
 * Constants of the JBS SAP link: the invoice list's data states written back from SAP's answers
 * (receiveInvoice: "2" done, "5" GG, any other red flush; a refused send: error), and the sort
 * of the goods SAP sends.
 */
public class JbsSapServerConstants {

	/** SAP refused the invoice */
	public final static Integer ERROR_DATA_STATE = -1;

	/** invoice made (SAP's dataState "2") */
	public final static Integer SUCCESS_DATA_STATE = 2;

	/** GG (SAP's dataState "5") */
	public final static Integer GG_DATA_STATE = 5;

	/** red flushed (any other dataState) */
	public final static Integer RED_FLUSH_DATA_STATE = 3;

	/** sort of the goods and skus SAP sends */
	public final static Integer GOODS_SORT = 0;
}
