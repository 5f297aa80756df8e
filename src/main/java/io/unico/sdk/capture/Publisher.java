/*
 * Declares one method that receives a DataSnapshot to be published.
 */
package io.unico.sdk.capture;

public interface Publisher {
    void publish(DataSnapshot snapshot);
}
