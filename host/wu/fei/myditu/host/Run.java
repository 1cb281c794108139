package wu.fei.myditu.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import wu.fei.myditu.standin.StandInServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ./run: starts the app under Robolectric and takes the user's commands, one a line, from
 * standard input or from the file named by the host.script property.
 */
@RunWith(HostRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Run {
    private static final String EOF = "\u0000eof";

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(Run.class, "run"));
        for (Failure f : r.getFailures()) {
            System.out.println("[host failed] " + f.getMessage());
            f.getException().printStackTrace(System.out);
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("host.script");
        InputStream in = script == null || script.isEmpty() ? System.in : new FileInputStream(script);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String l;
                while ((l = br.readLine()) != null) {
                    lines.put(l);
                }
            } catch (Exception ignored) {
                // end of input
            }
            lines.add(EOF);
        }, "host-input");
        reader.setDaemon(true);
        reader.start();

        Host host = new Host();
        host.launch();
        System.out.println("app started; commands: screen, click, longclick, type, item, pull, swipe, seek, back, wait, shot, launch, device, platform, notification, release, reply, network, scan, quit");
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                host.pump();
                continue;
            }
            if (line.equals(EOF)) {
                break;
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (script != null) {
                System.out.println("> " + line);
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.print(execute(host, line));
            } catch (IllegalArgumentException e) {
                System.out.println("? " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
            System.out.flush();
        }
        StandInServer.shared().stop();
    }

    /** Runs one command; returns what it prints. */
    public static String execute(Host host, String line) throws Exception {
        List<String> a = split(line);
        String cmd = a.get(0);
        switch (cmd) {
            case "screen":
                host.settle(100);
                return host.screen();
            case "click":
                host.click(a.get(1), a.size() > 2 ? Integer.parseInt(a.get(2)) : -1);
                return "";
            case "longclick":
                host.longClick(a.get(1), a.size() > 2 ? Integer.parseInt(a.get(2)) : -1);
                return "";
            case "type":
                host.type(a.get(1), a.size() > 2 ? String.join(" ", a.subList(2, a.size())).replaceAll("^\"|\"$", "") : "");
                return "";
            case "item":
                host.item(a.get(1), Integer.parseInt(a.get(2)));
                return "";
            case "pull":
                host.pull(a.get(1), a.size() > 2 ? a.get(2) : "top");
                return "";
            case "swipe":
                host.swipe(a.get(1), a.size() > 2 ? a.get(2) : "left");
                return "";
            case "seek":
                host.seek(a.get(1), Integer.parseInt(a.get(2)));
                return "";
            case "back":
                host.back();
                return "";
            case "wait":
                host.settle((long) (Double.parseDouble(a.get(1)) * 1000));
                return "";
            case "shot":
                host.settle(100);
                host.shot(a.get(1));
                return "saved " + a.get(1) + "\n";
            case "notification":
                if (a.size() > 1) {
                    host.tapNotification(Integer.parseInt(a.get(1)));
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                List<android.service.notification.StatusBarNotification> ns = host.notifications();
                for (int i = 0; i < ns.size(); i++) {
                    sb.append(Host.describe(i, ns.get(i))).append('\n');
                }
                return sb.length() == 0 ? "no notifications\n" : sb.toString();
            case "launch":
                host.launch();
                return "";
            case "network":
                host.network(!"off".equals(a.get(1)));
                return "";
            case "scan":
                host.scan(line.substring(line.indexOf(' ') + 1).trim().replaceAll("^\"|\"$", ""));
                return "";
            case "release":
            case "reply":
                String said = wu.fei.myditu.standin.MeApi.command(StandInServer.shared(), a);
                host.settle(300);
                return said + "\n";
            case "device":
            case "platform":
                String out = StandInServer.shared().command(a);
                host.settle(300);
                return out.isEmpty() ? "" : out + "\n";
            default:
                throw new IllegalArgumentException("unknown command " + cmd);
        }
    }

    private static List<String> split(String line) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
        while (m.find()) {
            out.add(m.group());
        }
        return out;
    }
}
