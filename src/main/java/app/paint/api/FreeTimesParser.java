/*
 * Maps the free-times response into a Position. Input that is not a JSON object yields a Position
 * that is left as constructed.
 */
package app.paint.api;

import org.json.JSONObject;

import app.model.Position;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FreeTimesParser extends Lambda<Position> implements Function1<Object, Position> {
    public static final FreeTimesParser INSTANCE = new FreeTimesParser();

    public FreeTimesParser() {
        super(1);
    }

    @Override
    public final Position invoke(Object it) {
        Position position = new Position();
        if (it instanceof JSONObject) {
            JSONObject json = (JSONObject) it;
            // optInt reads a missing key as 0. maxTimes goes to first, useTimes to value and
            // leftTimes to second.
            position.setFirst(json.optInt("maxTimes"));
            position.setValue(json.optInt("useTimes"));
            position.setSecond(json.optInt("leftTimes"));
        }
        return position;
    }
}
