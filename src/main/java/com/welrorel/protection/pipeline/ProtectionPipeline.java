package com.welrorel.protection.pipeline;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;

/**
 * Processes a token
 *
 * @param <T> A token type
 * @param <S> A protocol-specific type
 * @param <D> A source-specific type
 */
public final class ProtectionPipeline<T, S, D> implements Receiver<T>, Supplier {
    private final Supplier<Optional<D>> view;
    private final Receiver<S> consumer;
    private final Mapper<T, S> mapper;
    private final Mapper<D, Optional<T>> secondMapper;

    /**
     * Constructs a ProtectionPipeline
     * @param view A supplier of the source token
     * @param consumer A consumer of a protocol-specific token
     * @param mapper A mapping function to convert generic tokens into protocol-specific tokens.
     * @param secondMapper A mapping function to convert source tokens into generic tokens
     */
    public ProtectionPipeline(
            Supplier<Optional<D>> view,
            Receiver<S> consumer,
            Mapper<T, S> mapper,
            Mapper<D, Optional<T>> secondMapper
    ) {
        this.view = view;
        this.consumer = consumer;
        this.mapper = mapper;
        this.secondMapper = secondMapper;
    }

    @Override
    public final Object get() {
        // The view must not return null. An empty source gives the empty Optional without calling
        // secondMapper; otherwise secondMapper's result, which may itself be empty, is returned.
        return view.get().flatMap(secondMapper);
    }

    /**
     * Sends a token to the configured consumer
     * @param token A generic protection token
     */
    @Override
    public final void accept(T token) {
        // The mapped token goes straight to the consumer. Nothing here checks it for null or
        // catches a failure from either step.
        consumer.accept(mapper.apply(token));
    }
}
