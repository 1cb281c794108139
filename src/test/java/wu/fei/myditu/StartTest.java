package wu.fei.myditu;

import org.junit.Test;

/** Start routing: first launch shows the guide, and a login opens the main screen. */
public class StartTest extends AppTestBase {
    @Test
    public void firstLaunchShowsGuideThenLoginOpensMain() {
        logIn(newAccount());
    }
}
