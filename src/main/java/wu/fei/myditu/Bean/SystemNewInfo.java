/*
 * Gson fills systemList from the JSON "result" array and fills each BeanData field from the key of
 * the same name; both classes expose getters only, and getSystemList returns null when a reply has
 * no "result" key.
 */
package wu.fei.myditu.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rolling system notices (aRollMsg reply) read by Gson: the "result" array.
 */
public class SystemNewInfo {
    @SerializedName("result")
    private List<BeanData> systemList;

    public List<BeanData> getSystemList() {
        return systemList;
    }

    public static class BeanData {
        private int devId;
        private int msgType;
        private String title;
        private String createTime;

        public int getDevId() {
            return devId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
