/*
 * Outcome holding either parsed data (Success) or an exception (Error); the private constructor
 * allows no other subclasses, so checking these two covers every case.
 */
package net.galredor.mobileprotection.network;

public abstract  class Result<T> {

    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        public T data;

        public Success(T data) {
            this.data = data;
        }

    }

    public static final class Error<T> extends Result<T> {
        public Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }
    }



}
