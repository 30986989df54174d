/*
 * Declares an empty public class that holds no fields or methods.
 */
package monad.rpc;

public class JavaDump {

}
