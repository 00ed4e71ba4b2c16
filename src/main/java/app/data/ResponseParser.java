/*
 * Decodes a response buffer into a ResponseData. parse delegates to parseResponse, which reads the
 * root table, copies its key/value entries into a map and pairs the map with the root's suffix,
 * code and name. readHeader reads one short from the stream and discards it, leaving the stream
 * past those two bytes.
 */
package app.data;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import app.data.data.core.Entry;
import app.data.data.core.ResponseRoot;
import app.net.response.CachedResponseParser;

import okio.BufferedSource;

public class ResponseParser extends CachedResponseParser {
    public ResponseParser(Context context) {
        super(context);
    }

    public ResponseData parseResponse(ByteBuffer byteBuffer) {
        ResponseRoot rootAs = ResponseRoot.getRootAs(byteBuffer);
        String name = rootAs.getName();
        rootAs.getTrackingFlag();
        int length = rootAs.length();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < length; i++) {
            Entry entry = rootAs.getItem(i);
            // Duplicate keys keep the last entry's value, because HashMap.put overwrites.
            map.put(entry.getKey(), entry.getValue());
        }
        String suffix = rootAs.getSuffix();
        int code = rootAs.getCode();
        // The suffix is stored as the token and the name as the message.
        return new ResponseData(map, suffix, code, name, rootAs.getTrackingFlag());
    }

    @Override
    public void readHeader(BufferedSource activityUtils) throws IOException {
        activityUtils.readShort();
    }

    @Override
    public Object parse(ByteBuffer byteBuffer) {
        return parseResponse(byteBuffer);
    }
}
