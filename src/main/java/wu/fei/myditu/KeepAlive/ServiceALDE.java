/*
 * Declares a nested listener interface whose implementers supply a name.
 */
package wu.fei.myditu.KeepAlive;

public class ServiceALDE {

    public static interface ServiceListner {
        public String getName();
    }
}
