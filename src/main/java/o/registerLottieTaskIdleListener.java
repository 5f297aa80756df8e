package o;

/** A client transport that a transport factory ({@link LottieCompositionFactoryExternalSyntheticLambda0}) makes; it is only handed on. */
public interface registerLottieTaskIdleListener {
}
