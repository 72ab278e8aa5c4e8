/*
 * Starts a Spring context from the listed XML so the message-consumer beans it declares begin
 * running, then prints a start marker.
 */
package com.talvibex.laser.insurance.laser.normal;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ConsumerClient{
    public static void main(String[] args) {
        new ClassPathXmlApplicationContext(new String[] { "com/talvibex/laser/insurance/springxml/applicationContext-aliMq.xml" });
        System.out.println("Consumer========================= Started");
    }
}
