/*
 * Enum of push notification kinds, each with a title and a default message body; PUSH_MESSAGE_TYPE
 * has an empty body.
 */
package com.talvibex.laser.html.constants;

public class PushContentLoad {

    public static enum PushMessageType {
        PUSH_MESSAGE_TYPE("消息提醒", ""),
        FOLLOW_UP_REMINDERS("跟进提醒", "你有一个客户需要跟进， 点击查看！"),
        NEW_CLIENT_ALERTS("新客户提醒", "你有一个新客户，请及时跟进！"),
        NOTIFICATION_REMINDERS("催办提醒", "你有一个事项需要催办，点击查看！"),
        TRANSACTION_NOTIFICATION("成交提醒", "恭喜！你有一个客户认筹/认购/签约，点击查看！")
        ;
        private String title;
        private String message;

        /**
         * Assigns through the public setters, which can later change the text for every user of
         * the constant.
         */
        private PushMessageType(String title, String message) {
            this.setTitle(title);
            this.setMessage(message);
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getMessage() {
            return message;
        }
        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            // Delegates to Enum.toString, so it yields the constant name such as
            // "NEW_CLIENT_ALERTS", not the title.
            return super.toString();
        }
    }
}
