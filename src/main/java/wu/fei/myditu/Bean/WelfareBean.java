/*
 * Stores one welfare offer as three plain mutable fields; nothing here checks serveId, so any int
 * can be set.
 */
package wu.fei.myditu.Bean;

/**
 * 福利活动：服务(serveId 1 电话报警, 2 流量卡)、金额和活动 id。
 */
public class WelfareBean {
    private int serveId;
    private double welfareMoney;
    private int actId;

    public int getServeId() {
        return serveId;
    }

    public void setServeId(int serveId) {
        this.serveId = serveId;
    }

    public double getWelfareMoney() {
        return welfareMoney;
    }

    public void setWelfareMoney(double welfareMoney) {
        this.welfareMoney = welfareMoney;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }
}
