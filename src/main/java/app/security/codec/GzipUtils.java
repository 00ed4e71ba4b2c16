/*
 * Compresses and decompresses whole byte arrays in gzip format in memory, copying through a
 * 4096-byte buffer. I/O errors while reading or writing reach the caller, while errors from
 * closing the streams are swallowed in the finally blocks.
 */
package app.security.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

	public static byte[] decompress(byte[] data) throws IOException {
		byte[] b = null;
		ByteArrayInputStream in = null;
		GZIPInputStream gzip = null;
		ByteArrayOutputStream out = null;
		try {
			in = new ByteArrayInputStream(data);

			// The constructor reads the gzip header at once, so input that is not gzip throws
			// IOException here before any bytes are copied.
			gzip = new GZIPInputStream(in);
			byte[] buffer = new byte[4096];
			int offset = -1;
			out = new ByteArrayOutputStream();
			// read returns the count actually filled, which may be less than the buffer, and only
			// that many bytes are written.
			while ((offset = gzip.read(buffer, 0, buffer.length)) != -1){
				out.write(buffer, 0, offset);
			}
			out.flush();
			b = out.toByteArray();
			return b;
		}  finally {
			if (out != null){
				try{
					out.close();
				}catch(Exception e){}
			}
			if (gzip != null){
				try{
					gzip.close();
				}catch(Exception e){}
			}
			if(in != null){
				try{
					in.close();
				}catch(Exception e){}
			}
		}
	}

	public static byte[] compress(byte[] data) throws IOException {
		byte[] output = null;
		ByteArrayInputStream  in = null;
		ByteArrayOutputStream out = null;
		GZIPOutputStream gzipOutputStream = null;
		try {

			in = new ByteArrayInputStream(data);
			out = new ByteArrayOutputStream();

			gzipOutputStream = new GZIPOutputStream(out);
			byte[] buffer = new byte[4096];
			int len = -1;
			while ((len = in.read(buffer)) != -1) {
				gzipOutputStream.write(buffer, 0, len);
			}
			gzipOutputStream.flush();
			// finish writes the remaining deflate output and the gzip trailer into out; reading
			// out before this would give a truncated stream.
			gzipOutputStream.finish();

			output = out.toByteArray();
		} finally {
			if (in != null){
				try{
					in.close();
				}catch(Exception e){}
			}
			if (out != null){
				try{
					out.close();
				}catch(Exception e){}
			}
			if (gzipOutputStream != null){
				try{
					gzipOutputStream.close();
				}catch(Exception e){}
			}
		}
		return output;
	}

}
