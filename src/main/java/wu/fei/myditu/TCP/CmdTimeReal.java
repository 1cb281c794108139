package wu.fei.myditu.TCP;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide record of when each command was last set, keyed by command name.
 */
public class CmdTimeReal {
    private Map<String, Long> cmdMapTime;//单次操作时间
    public CmdTimeReal() {
        // access order: a command set again moves to the end, so the last entry is the last command set
        cmdMapTime = new LinkedHashMap<>(16, 0.75f, true);
        // Milliseconds that must pass after a command is set before isCmd reports it.
        LONG_DELAY_TIME = 1500L;
    }
    /**
     * The holder class delays creating the instance until the first call, and class initialization
     * creates it only once.
     */
    public final static CmdTimeReal I() {
        return CmdTimeRealHolder.INSTANCE;
    }
    private static class CmdTimeRealHolder {
        private final static CmdTimeReal INSTANCE = new CmdTimeReal();
    }
    private long LONG_DELAY_TIME;

    /**
     * 设置当前命令执行时间
     * @param cmd 命令类型
     */
    public void setCmdTime(String cmd) {
        long now = System.currentTimeMillis();
        // Putting an existing cmd again replaces its time and moves it to the end, so the map
        // keeps one entry per command.
        cmdMapTime.put(cmd, now);
    }
    public void clearCmdTime() {
        cmdMapTime.clear();
    }

    /**
     * 当前命令是否是最后一个命令
     * @param cmd 命令类型
     * @return true表示是执行
     */
    public boolean isCmd(String cmd) {
        // The loop keeps the entry iterated last: the command set last.
        Set<Map.Entry<String, Long>> entrySet = cmdMapTime.entrySet();
        Iterator<Map.Entry<String, Long>> it = entrySet.iterator();
        Map.Entry<String, Long> entry = null;
        while (it.hasNext()) {
            entry = it.next();
        }
        // With an empty map nothing has been recorded, so no command counts.
        if (entry == null) {
            return false;
        }
        String entryCmd = entry.getKey();
        long entryTime = entry.getValue();

        long now = System.currentTimeMillis();
        // Example: a cmd is set at t=0. isCmd at 1000 gives false and at 1600 gives true; at
        // exactly 1500 it is still false because the test is strict.
        return (now - entryTime > LONG_DELAY_TIME) && (entryCmd.equals(cmd));
    }
}
