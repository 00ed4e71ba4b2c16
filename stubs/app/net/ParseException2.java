// Stand-in: the stats SDK's error for an event parameter that breaks its rules.
package app.net;

public class ParseException2 extends IllegalArgumentException {

    public ParseException2(String message) {
        super(message);
    }
}
