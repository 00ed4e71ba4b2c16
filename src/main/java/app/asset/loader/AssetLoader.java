/*
 * Loads a compressed binary asset, choosing between the copy bundled in the app's assets and a
 * local file by comparing a version header, then inflating and checksumming the payload. load
 * calls open, which reads the version from each candidate stream and returns the one with the
 * higher version, left positioned just past its header. readCompressed then reads the size and
 * checksum fields and inflates the rest. The static resolver is shared by all callers and, when
 * set, replaces the default lookup in the app's private files directory.
 */
package app.asset.loader;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.camera.home.StringDecryptor;

import app.io.util.IoUtils;
import app.device2.TextWeightCache;

public class AssetLoader {

    static {
        // Runs once, when the class is first initialized; both results are discarded.
        StringDecryptor.decrypt("TxoL");
        new TextWeightCache(1024);
    }

    public interface AssetResolver {
        File resolve(Context context, String filename);
    }

    /**
     * Null by default, in which case open looks the name up with getFileStreamPath.
     */
    public static AssetResolver resolver;

    public static void setResolver(AssetResolver resolver) {
        AssetLoader.resolver = resolver;
    }

    // 格式：解压后长度(2 字节) + CRC32(高低各 2 字节) + raw deflate 数据
    public static ByteBuffer readCompressed(InputStream in) {
        InflaterInputStream inf = null;
        try {
            DataInputStream dataIn = new DataInputStream(in);
            // Only two bytes hold the size, so a payload is limited to 0 to 65535 bytes after
            // inflation.
            int size = dataIn.readUnsignedShort();
            long crc32High = dataIn.readUnsignedShort();
            long crc32Low = dataIn.readUnsignedShort();
            // Rebuilds one unsigned 32-bit value from the two halves, e.g. high 0x1234 and low
            // 0x5678 give 0x12345678, which is comparable with the long from CRC32.getValue.
            long crc32 = (crc32High << 16) | crc32Low;
            byte[] buf = new byte[size];
            // Inflater(true) expects raw deflate data with no zlib header or trailer, read from
            // the same stream right after the six header bytes.
            inf = new InflaterInputStream(in, new Inflater(true));
            IoUtils.readFully(inf, buf);
            CRC32 verifier = new CRC32();
            verifier.update(buf);
            // A checksum mismatch, like a short stream or corrupt data caught below, yields null
            // rather than an exception, so callers must check for null.
            if (verifier.getValue() != crc32) {
                return null;
            }
            return ByteBuffer.wrap(buf);
        } catch (Exception e) {
            return null;
        } finally {
            // Closing the inflater stream also closes the stream it wraps.
            IoUtils.closeQuietly(inf);

        }
    }

    // 优先使用版本号更高的本地文件，否则使用 assets 中的文件
    public static InputStream open(Context context, String filename) {
        // If the asset cannot be opened, assetStream stays null and assetVersion stays 0; an asset
        // without a valid header gives -1.
        InputStream assetStream = null;
        int assetVersion = 0;
        try {
            AssetManager assetManager = context.getAssets();
            assetStream = assetManager.open(filename);
            assetVersion = readVersion(assetStream);
        } catch (Exception e) {
        }
        File filesFile = null;
        if (resolver == null) {
            filesFile = context.getFileStreamPath(filename);
        } else {
            filesFile = resolver.resolve(context, filename);
        }
        if (filesFile != null && filesFile.isFile()) {
            try {
                FileInputStream fileStream = new FileInputStream(filesFile);
                int fileVersion = readVersion(fileStream);

                // The local file wins only when strictly newer: asset version 3 and file version 4
                // return the file, while equal versions keep the asset and close the file.
                if (fileVersion > assetVersion) {
                    IoUtils.closeQuietly(assetStream);
                    return fileStream;
                }
                IoUtils.closeQuietly(fileStream);
            } catch (Exception ee) {
            }
        }
        // Null when the asset is absent and no strictly newer local file exists.
        return assetStream;
    }

    // 文件头：标记字节 2 后跟 int 版本号，否则返回 -1
    public static int readVersion(InputStream in) {
        try {
            // Consumes one marker byte, plus four big-endian bytes when it equals 2; end of stream
            // gives -1 from read, which fails the check, so the result is -1.
            int version = in.read();
            if (version == 2) {
                DataInputStream dataIn = new DataInputStream(in);
                return dataIn.readInt();
            }
            return -1;

        } catch (Exception er) {
            return -1;
        }
    }

    public static ByteBuffer load(Context context, String filename) {

        // open leaves the stream just past the version header, so readCompressed reads the size
        // field first.
        InputStream in = open(context, filename);
        if (in != null) {
            ByteBuffer buf = readCompressed(in);
            IoUtils.closeQuietly(in);
            return buf;
        }
        return null;
    }
}
