/*
 * Annotation kept at runtime whose LEVEL constant is the singleton Level. Its getters return the
 * static level values one, two and three, and since those fields are not final, the getters
 * reflect any reassignment.
 */
package app.welnotia.db.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DrawLevel {
    Level LEVEL = Level.INSTANCE;

    final class Level {
        public int getLevelTwo() {
            return LEVEL_TWO;
        }

        public int getLevelThree() {
            return LEVEL_THREE;
        }

        public int getLevelOne() {
            return LEVEL_ONE;
        }

        public final static Level INSTANCE = new Level();
        public static int LEVEL_TWO = 2;
        public static int LEVEL_THREE = 3;
        public static int LEVEL_ONE = 1;
    }
}
