package com.talvibex.laser.service.esb.core.jms;

import com.talvibex.laser.service.esb.core.jms.invo.ConnetBean;
import com.talvibex.laser.service.esb.core.jms.invo.ProducerSessionBean;
import com.talvibex.laser.service.esb.core.jms.invo.SessionBean;

/**
 * The mq connections of this application: connections, producers and consumers from the channel
 * caches, started and stopped by name.
 */
public interface JmsConnetService {

	void doJmsStartAll();

	void doJmsStart(ConnetBean connetBean);

	void doJmsStop(String connectName);

	void doJmsProducerSessionStop(String sessionName);

	void doJmsConsumerSessionStop(String sessionName);

	void createProducer(String connectName, ProducerSessionBean producerSessionBean);

	void ctreateConsumer(String connectName, SessionBean sessionBean);

	void doStartSyncCall();
}
