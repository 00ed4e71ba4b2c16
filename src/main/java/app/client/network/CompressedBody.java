package app.client.network;

import android.content.Context;

// A request whose body goes out in the SDK's binary format; the answer comes back in the same format and compression.
public abstract class CompressedBody extends RequestHandler {

    public CompressedBody(Context context, String tag) {
        super(context, tag);
    }

    // The request's address names it (the transfer speed is kept under it).
    public Object id() {
        return getTypeName();
    }

    // The format version the answer must carry: the request's own format.
    public byte version() {
        return getFormat();
    }

    // The compression (xor key) of the answer's body: the request's code.
    public byte getCompressionType() {
        return getCode();
    }

    public abstract String getTypeName();

    public abstract boolean hasBody();

    public abstract boolean isCacheable();

    public abstract byte getFormat();

    public abstract byte getCode();
}
