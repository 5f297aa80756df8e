package app;

/**
 * What a media source knows about its loading when asked to read.
 */
public interface LoadingInfo {
}
