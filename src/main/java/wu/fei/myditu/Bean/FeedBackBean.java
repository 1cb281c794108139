/*
 * Holds one feedback entry as plain mutable fields, each with a getter and setter that read or
 * replace it directly, with no parsing or checks and no defaults beyond Java's: null for the
 * strings and 0 for the id.
 */
package wu.fei.myditu.Bean;

/**
 * 一条意见反馈（反馈列表用）。
 */
public class FeedBackBean {
    private String SerialNumber;
    /**
     * The only numeric field; every other value, the time and status included, is kept as the text
     * it was set with.
     */
    private int FeedbackId;
    private String PorbType;
    private String ProbContent;
    /**
     * Its accessors are named getaStatus and setaStatus, so a search for getAStatus will not find
     * them.
     */
    private String aStatus;
    private String ServiceReply;
    private String CreateTime;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public int getFeedbackId() {
        return FeedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        FeedbackId = feedbackId;
    }

    public String getPorbType() {
        return PorbType;
    }

    public void setPorbType(String porbType) {
        PorbType = porbType;
    }

    public String getProbContent() {
        return ProbContent;
    }

    public void setProbContent(String probContent) {
        ProbContent = probContent;
    }

    public String getaStatus() {
        return aStatus;
    }

    public void setaStatus(String aStatus) {
        this.aStatus = aStatus;
    }

    public String getServiceReply() {
        return ServiceReply;
    }

    public void setServiceReply(String serviceReply) {
        ServiceReply = serviceReply;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
