// Stand-in for the runtime-protection library's ComponentInitializer: starts the library's background
// components. There are none here, so it has nothing to start.
package protection;

public class ComponentInitializer implements Runnable {
    @Override
    public void run() {
    }
}
