/*
 * Holds a title and content pair for one row, plus an id.
 */
package wu.fei.myditu.Bean;

/**
 * “我的”界面的一行：标题和内容。
 */
public class FragMeInfo {
    /**
     * Has a setter but no getter, so the id cannot be read back through this class.
     */
    private int id;
    private String title;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
