/*
 * Receives a request's Result, Success or Error, when an asynchronous call finishes.
 */
package net.galredor.mobileprotection.network;

public interface ResponseCallback<T> {
     void onComplete(Result<T> result);
}
