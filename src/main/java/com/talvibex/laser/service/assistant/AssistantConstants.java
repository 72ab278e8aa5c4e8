/*
 * Declares the system code constant for the assistant module.
 */
package com.talvibex.laser.service.assistant;

public interface AssistantConstants {
    String SYS_CODE = "cl.ASSISTANT";
}
