package com.talvibex.laser.laser.batch;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BatchConsumerClient {
    public static void main(String[] args) {
    	// Loading the context starts the consumers defined in the XML configuration
    	@SuppressWarnings("resource")
		ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext-aliMq.xml");
        // Reached only after the XML context loads; a load failure throws before this line.
        System.out.println("BatchConsumer Started");
    }
}
