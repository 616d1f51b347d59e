/*
 * Holds the displayable payload of one notification: title, body, order number, time text and
 * action link, carried inside MsgRoot as its content object. MsgNotiAdapter shows the time, title
 * and content. On a click it uses orderNo first and falls back to actionUrl only when orderNo is
 * empty.
 */
package com.fendetor.sdbao.message.entity;

public class MsgBean {
        /**
         * 标题
         */
        private String contentTitle;
        /**
         * 内容
         */
        private String content;
        /**
         * orderNo
         */
        private String orderNo;
        /**
         * 时间
         */
        private String msgTime;
        /**
         * 跳转链接
         */
        private String actionUrl;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        /**
         * MsgNotiAdapter puts this text straight into the time label without parsing or formatting
         * it.
         */
        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }
    }
