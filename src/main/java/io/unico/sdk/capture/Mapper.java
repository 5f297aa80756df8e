package io.unico.sdk.capture;

/**
 * Maps an {@link AcessoBioConfigDataSource} into a {@link MappedConfig}.
 */
public interface Mapper {
    MappedConfig map(AcessoBioConfigDataSource rawConfig);
}
