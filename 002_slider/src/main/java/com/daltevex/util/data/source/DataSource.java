package com.daltevex.util.data.source;

/**
 * The data behind a range model, handed to the components that a slider's factory builds.
 */
public interface DataSource {
}
