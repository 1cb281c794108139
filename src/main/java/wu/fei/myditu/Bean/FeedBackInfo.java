/*
 * Carries one row of the feedback list in five mutable fields with plain getters and setters; the
 * class only stores the id and does nothing itself to mark a header row.
 */
package wu.fei.myditu.Bean;

/**
 * 反馈列表的一行：序号、问题类别、状态、创建时间；id 为 0 的是标题行。
 */
public class FeedBackInfo {
    /**
     * An int starts at 0, so a row built without calling setId reads as the header row.
     */
    private int id;
    private String serial_number;
    private String feedback_type;
    private String status;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(String feedback_type) {
        this.feedback_type = feedback_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
