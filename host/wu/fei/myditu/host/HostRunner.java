package wu.fei.myditu.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import wu.fei.myditu.standin.StandInServer;

/**
 * Robolectric as the app's host: before the application starts, the stand-in server runs on
 * loopback and the app's server setting points at it. The server stays outside the sandbox, so
 * one instance serves every screen and test in this JVM.
 */
public class HostRunner extends RobolectricTestRunner {
    static {
        StandInServer.shared();
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("wu.fei.myditu.standin").build();
    }
}
