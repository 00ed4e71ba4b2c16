/*
 * Checked exception that carries a numeric status code alongside its message.
 */
package app.net.response2;

public class ApiException extends Exception {
	public int code;
	public ApiException(int code, String message) {
		super(message);
		this.code = code;
	}
	public int getCode() {
		return code;
	}
}
