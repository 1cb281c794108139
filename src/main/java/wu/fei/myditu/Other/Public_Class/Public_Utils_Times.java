/*
 * Turns server dates into epoch milliseconds and answers the reminder checks built on them.
 * Callers parse the expiry with timeChangeove, derive today with getDateToDay, and pass both into
 * the month and service checks. The helpers at the bottom build a fresh Calendar in the default
 * time zone on every call, so no state is shared between calls.
 */
package wu.fei.myditu.Other.Public_Class;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务到期相关的时间计算。
 * 服务器日期格式为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"；
 * “今天”由到期时间减去剩余天数得出（getDateToDay），与服务器的计算一致。
 */
public class Public_Utils_Times {

    /**
     * One day in milliseconds, held as a long so products such as 30 * DAY stay in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * 服务器日期转毫秒；无法解析时为 0
     */
    public long timeChangeove(String date) {
        // The full pattern must come first: parse ignores trailing text, so the date-only pattern
        // would accept a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // Only ParseException is caught, so a null date ends in NullPointerException.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim()).getTime();
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        // Neither pattern matched; the formatting methods below then format instant 0.
        return 0;
    }

    /**
     * 今天 = 到期时间 − 剩余天数（剩余天数为负表示已过期）
     */
    public long getDateToDay(int overplusDays, long expireMillis) {
        // Example: overplusDays 20 puts today 20 days before expiry; -3 puts it 3 days after.
        return expireMillis - overplusDays * DAY;
    }

    /** 到期前一个月 */
    public long getLastMonth(long expireMillis) {
        return addMonths(expireMillis, -1);
    }

    /** 到期后一个月 */
    public long getNextMonth(long expireMillis) {
        return addMonths(expireMillis, 1);
    }

    /** 到期后两个月 */
    public long getTwoMonthsLater(long expireMillis) {
        return addMonths(expireMillis, 2);
    }

    /**
     * 只在天数相同的时候提示：剩余天数正好等于本月剩下的天数（流量卡在本月最后一天到期）
     */
    public boolean isSameDayWarn(long today, int overplusDays) {
        // Example: on the 28th of a 30-day month daysLeftInMonth is 2, so only overplusDays 2
        // warns.
        return overplusDays >= 0 && overplusDays == daysLeftInMonth(today);
    }

    /**
     * 今天与到期日在同一天或同一个月
     */
    public boolean isToDayOrMonth(long today, long expireMillis) {
        Calendar t = calendar(today);
        Calendar e = calendar(expireMillis);
        return t.get(Calendar.YEAR) == e.get(Calendar.YEAR) && t.get(Calendar.MONTH) == e.get(Calendar.MONTH);
    }

    /**
     * 今天还不在本月最后一周（本月剩余超过 7 天）
     */
    public boolean getMonthDays(long today) {
        return daysLeftInMonth(today) > 7;
    }

    /**
     * 今天在本月最后三天之内
     */
    public boolean getMonthDaysTwo(long today) {
        // Days left of 0, 1 or 2, that is, the last three days counting today.
        return daysLeftInMonth(today) < 3;
    }

    /**
     * 今天已是本月第二天或之后（流量卡提醒在月初第一天和月末最后三天弹出）
     */
    public boolean isLLToDayIsTwo(long today) {
        return calendar(today).get(Calendar.DAY_OF_MONTH) >= 2;
    }

    /**
     * 体验试用：开通不超过 30 天
     */
    public boolean isFreeTrial(long createMillis, long today) {
        // A creation time after today gives a negative span and so false; exactly 30 days still
        // counts.
        long used = today - createMillis;
        return used >= 0 && used <= 30 * DAY;
    }

    /**
     * 永久服务：到期时间在今天 50 年以后
     */
    public boolean isPermanent(long today, long expireMillis) {
        return expireMillis - today > 50L * 365 * DAY;
    }

    /**
     * 服务器日期显示为 yyyy年MM月dd日
     */
    public String isTimeDate(String date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(timeChangeove(date)));
    }

    /**
     * 意见反馈列表的时间：yyyy-MM-dd HH:mm
     */
    public String isTimeDateFeedBack(String date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeChangeove(date)));
    }

    /**
     * 爱车页的到期日期：yyyy-MM-dd
     */
    public String timeInMillisChangeoveCar(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** 套餐说明 */
    public String getStrTaocan(int validMons) {
        return validMons + "个月套餐";
    }

    /** 套餐金额（每月 5 元） */
    public String getStrJine(int validMons) {
        return validMons * 5 + "元";
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static long addMonths(long millis, int months) {
        Calendar c = calendar(millis);
        // Calendar.add clamps to the month's length: the 31st minus one month lands on the 30th of
        // a 30-day month.
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    private static int daysLeftInMonth(long millis) {
        Calendar c = calendar(millis);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
    }
}
