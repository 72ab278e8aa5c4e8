/*
 * Adds no fields; only its type sets it apart from SessionBean.
 */
package com.talvibex.laser.service.esb.core.jms.invo;

/**
 * MQ 会话配置（生产端），属性同 SessionBean
 */
public class ProducerSessionBean extends SessionBean {

	private static final long serialVersionUID = -1207788425950457536L;

}
