/*
 * Starts the consumer side by loading the Spring context from a classpath XML file, then prints a
 * startup line.
 */
package com.talvibex.laser.laser.normal;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ConsumerClient {

    public static void main(String[] args) {
        new ClassPathXmlApplicationContext("com/talvibex/laser/springxml/applicationContext-aliMq.xml");
        System.out.println("Consumer========================= Started");
    }
}
