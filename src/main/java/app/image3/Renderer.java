/*
 * Renderer is built from an Options object that carries an id and an optional Condition. getId
 * turns a missing id into an empty string, and isAllowed consults the Condition, allowing by
 * default when none is set.
 */
package app.image3;

import android.text.TextUtils;

public class Renderer {

    public interface Condition {
        /**
         * Checked by {@link Renderer#isAllowed()}.
         *
         * @return {@code false} to disallow
         */
        boolean check();
    }

    public static final class Options {


        /**
         * Left null, isAllowed returns true; set, its check decides.
         */
        public Condition condition;

        public String id;

        public static String getId(Options options) {
            return options.id;
        }

        public static Condition getCondition(Options options) {
            return options.condition;
        }

        public Options setCondition(Renderer.Condition condition) {
            this.condition = condition;
            return this;
        }



        /**
         * The Renderer keeps a reference to this same Options, so later setter calls on it still
         * affect the built Renderer.
         */
        public Renderer build() {
            return new Renderer(this);
        }


        public Options setEnabled(boolean enabled) {
            return this;
        }


        public Options setCount(int count) {
            return this;
        }


    }

    /******************************************** End Of Nested Classes **********************************************/

    public Options options;

    public Renderer(Options options) {
        this.options = options;
    }


    public String getId() {
        // A null or empty id yields "", otherwise the id itself, e.g. "banner" stays "banner".
        return TextUtils.isEmpty(Options.getId(options)) ? "" : Options.getId(options);
    }


    /**
     * With no Condition the answer is true; with one whose check returns false, the answer is
     * false.
     */
    public boolean isAllowed() {
        if (Options.getCondition(options) == null) {
            return true;
        }
        return Options.getCondition(options).check();
    }
}
