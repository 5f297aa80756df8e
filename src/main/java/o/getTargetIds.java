package o;

import java.io.IOException;

/** The sample-data calls of a {@link getPropagation} that name no part: each is part 0. */
public final class getTargetIds {
    private getTargetIds() {
    }

    public static void writeTo(getPropagation output, setExitTransition data, int length) {
        output.writeInt(data, length, 0);
    }

    public static int readFrom(getPropagation output, addFocusables input, int length, boolean allowEndOfInput) throws IOException {
        return output.read(input, length, allowEndOfInput, 0);
    }
}
