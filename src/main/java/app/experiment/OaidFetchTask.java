/*
 * Callable that triggers an OAID lookup through MiitHelper when run, discarding the result and
 * returning null.
 */
package app.experiment;

import java.util.concurrent.Callable;

import org.bun.mittmdid.help.MiitHelper;

public final class OaidFetchTask<V> implements Callable {

    public static final OaidFetchTask INSTANCE = new OaidFetchTask<>();

    @Override
    public final Object call() {
        MiitHelper.getOAID();
        return null;
    }
}
