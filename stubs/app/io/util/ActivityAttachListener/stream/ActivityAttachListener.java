// Stand-in: commons-io's StringBuilderWriter under the name IoUtils uses, handing on to the JDK's StringWriter.
package app.io.util.ActivityAttachListener.stream;

import java.io.StringWriter;

public class ActivityAttachListener extends StringWriter {
    public ActivityAttachListener(int capacity) {
        super(capacity);
    }
}
