/*
 * Base for typed events: each subclass names a topic and wraps a payload in an EventMessage that
 * carries an id and a timestamp. A shared static helper reads per-tenant flag settings from a
 * cache map, after stripping surrounding quotes from the tenant code.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.event;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

public abstract class BaseEvent<T> {

    /**
     * Subclasses decide how the id and timestamp are produced.
     */
    public abstract EventMessage<T> buildEventMessage(T data);

    public abstract String topic();

    /**
     * 从缓存读取租户的标识配置
     * @param tenantCode 租户
     * @param flagSettingType flagSettingType
     * @param flagSettingCode flagSettingCode
     * @return 配置的值
     */
    protected static String getDdFlagPlus(String tenantCode,  String flagSettingType, String flagSettingCode) {
        // Stripping only runs when the last quote sits past index 0: a quoted t1 has quotes at 0
        // and 3 and becomes t1, while a string whose only quote is at index 0 passes through
        // unchanged.
        if (tenantCode != null && tenantCode.lastIndexOf("\"") > 0) {
            tenantCode = tenantCode.substring(tenantCode.indexOf("\"") + 1, tenantCode.lastIndexOf("\""));
        }
        // Runs after stripping, so a tenant that is just two quotes becomes an empty string here
        // and returns null.
        if (StringUtils.isBlank(tenantCode)
                || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The parts are joined with hyphens, so tenant t1, type A and code B give the item key
        // t1-A-B in the DdFalgSetting-key map.
        String item = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", item);
    }

    public static class EventMessage<T> {

        /**
         * 消息的唯一标识
         */
        private String id;

        /**
         * 消息时间
         */
        private Date timestamp;

        private T data;

        public EventMessage() {

        }

        /**
         * Stores all three values as given, with no null checks.
         */
        public EventMessage(String id, Date timestamp, T data) {
            this.id = id;
            this.timestamp = timestamp;
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "EventMessage{" +
                    "id = " + id +
                    ", timestamp = " + timestamp +
                    ", data = " + data +
                    '}';
        }
    }

}
