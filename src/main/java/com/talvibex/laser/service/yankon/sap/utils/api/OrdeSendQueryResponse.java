package com.talvibex.laser.service.yankon.sap.utils.api;

/***
 * 简述 :查询出库接口返回
 */
public class OrdeSendQueryResponse  extends OrdeSendApplyResponse {


}
