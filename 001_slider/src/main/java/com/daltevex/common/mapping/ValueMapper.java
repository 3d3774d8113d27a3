package com.daltevex.common.mapping;

/**
 * Maps the values of a range model for the components that a slider's factory builds.
 */
public interface ValueMapper {
}
