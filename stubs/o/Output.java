// Stand-in for the video transcoder library that the liveness SDK bundled under renamed classes in o.* (not
// served by any registry). No transcoder is here: a started run reports RunnerException to its listeners,
// and the SDK then keeps the original video, as its error branch says.
package o;

public class Output {
}
