/*
 * DNS resolver for OkHttp that delegates to the system lookup and rethrows any failure, including
 * runtime errors, as UnknownHostException with the original message.
 */
package app.net.response2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import app.camera.home.StringDecryptor;

public class CopyDialog implements Dns {
	static {
		StringDecryptor.decrypt("");
	}

	@Override
	public List<InetAddress> lookup(String hostname) throws UnknownHostException {
		try {
			return Dns.SYSTEM.lookup(hostname);
		} catch (Exception e) {
			throw new UnknownHostException(e.getMessage());
		}
	}
}
