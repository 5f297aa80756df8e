package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface SuspendResultProvider<R> {

    /**
     * Função suspensa que provê algum objeto final.
     * @return <code>COROUTINE_SUSPENDED</code> se a função for suspensa ou,
     * se não suspensa, retorna o resultado da operação de coroutine.
     */
    Object provide(final Continuation<? super R> continuation);
}
