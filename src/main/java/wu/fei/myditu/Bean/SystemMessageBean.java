/*
 * Wraps a success flag and an array of notices. The outer class has no setters, so both values
 * come only from the two-argument constructor; the no-argument one leaves success false and the
 * array null. Each notice is a mutable bean filled through setters, and because it is an inner
 * class every instance keeps a reference to the outer object that created it.
 */
package wu.fei.myditu.Bean;

/**
 * A page of system notices; each notice is a SystemMessageDetailBean (an inner class, made with
 * {@code new SystemMessageBean().new SystemMessageDetailBean()}).
 */
public class SystemMessageBean {
    private boolean success;
    private SystemMessageDetailBean[] systemMessageBeenArr;

    public SystemMessageBean() {
    }

    public SystemMessageBean(boolean success, SystemMessageDetailBean[] systemMessageBeenArr) {
        this.success = success;
        this.systemMessageBeenArr = systemMessageBeenArr;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the array itself, so a change to one of its elements is seen by every holder of this
     * page.
     */
    public SystemMessageDetailBean[] getSystemMessageBeenArr() {
        return systemMessageBeenArr;
    }

    /**
     * Not static: making one needs an enclosing SystemMessageBean instance, as the class comment
     * shows.
     */
    public class SystemMessageDetailBean {
        private int msgId;
        private int devId;
        private int msgType;
        private String title;
        private String description;
        private String createTime;
        /**
         * Like msgId, it has a setter but no getter here.
         */
        private int isRead;
        private String msgLable;

        public SystemMessageDetailBean() {
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public int getDevId() {
            return devId;
        }

        public void setDevId(int devId) {
            this.devId = devId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getMsgLable() {
            return msgLable;
        }

        public void setMsgLable(String msgLable) {
            this.msgLable = msgLable;
        }
    }
}
