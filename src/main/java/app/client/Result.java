/*
 * Pairs a status code and HTTP status with a decoded payload or an error; each constructor sets
 * only what it takes, leaving code 0 and httpCode 200 otherwise.
 */
package app.client;

public class Result<T> {
    public int code = 0;
    public int httpCode = 200;
    public T data;
    public Throwable error;

    public Result(int code) {
        this.code = code;
    }

    public Result(T data) {
        this.data = data;
    }

    public Result(int code, int httpCode) {
        this(code, httpCode, null);
    }

    public Result(int code, int httpCode, Throwable error) {
        this.code = code;
        this.httpCode = httpCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "";
    }
}
