/*
 * Stores an id and title pair for one row of the common questions list.
 */
package wu.fei.myditu.Bean;

/**
 * 常见问题列表的一行：问题 id 和标题。
 */
public class info {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
