package o;

/** The result of a camera capture; {@link setPadding} is the one that carries camera2's. */
public interface createVoiceAppSearchIntent {
}
