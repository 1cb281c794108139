package wu.fei.myditu;

import org.junit.Test;

/** Start routing: first launch shows the guide, and a login opens the main screen. */
public class StartTest extends AppTestBase {
    @Test
    public void firstLaunchShowsGuideThenLoginOpensMain() {
        logIn(newAccount(newDevice("619", "619")));
    }

    @Test
    public void boundDeviceBecomesTheCurrentDevice() {
        logIn(newAccount(newDevice("616", "616")));
        host.settle(2000);
        org.junit.Assert.assertEquals("616", wu.fei.myditu.Other.Public_Class.Public_Utils.aDevType);
    }
}
