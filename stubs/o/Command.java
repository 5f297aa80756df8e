// Stand-in for the video transcoder library that the liveness SDK bundled under renamed classes in o.* (not
// served by any registry). No transcoder is here: a started run reports RunnerException to its listeners,
// and the SDK then keeps the original video, as its error branch says.
package o;

public final class Command {
    final Input input;
    final Output output;

    private Command(Input input, Output output) {
        this.input = input;
        this.output = output;
    }

    public static final class Builder {
        private final Input input;
        private Output output;

        public Builder(Input input) {
            this.input = input;
        }

        public Builder output(Output output) {
            this.output = output;
            return this;
        }

        public Command build() {
            return new Command(input, output);
        }
    }
}
