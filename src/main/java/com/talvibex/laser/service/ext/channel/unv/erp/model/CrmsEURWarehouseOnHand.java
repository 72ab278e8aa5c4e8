package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * CrmsEURWarehouseOnHand: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class CrmsEURWarehouseOnHand {

}
