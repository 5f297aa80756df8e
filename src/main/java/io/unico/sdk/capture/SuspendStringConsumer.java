package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Executa alguma ação com uma String emitida.
 */
public interface SuspendStringConsumer {

  /**
   * Executa alguma ação com uma String.
   * @param string para uso do consumer.
   * @param continuation da coroutine.
   * @return <code>COROUTINE_SUSPENDED</code> se a função for suspensa ou, se não suspensa,
   * {@link Unit}.
   */
  Object consume(String string, Continuation<? super Unit> continuation);
}
