package br.com.brilerel.haven.deviceprofiling.enums;

/** The profiling server environment that EnumHandler maps to its endpoints and keys. */
public enum EnvTypes {
    PROD,
    UAT
}
