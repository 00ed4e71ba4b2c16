package app.image3;

import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * The views of a native ad layout, by id within {@link #view}, that the ad is bound to.
 */
public class Request2 {
    public ViewGroup view;
    public int rootId;
    public int titleId;
    public int bodyId;
    public int iconId;
    public int mediaId;
    public int mediaContainerId;
    public int ctaId;
    public int choiceId;
    public int countId;
    public int indexId;
    public String tag;
    public Bitmap bitmap;
    public int playIconSize;
    public boolean autoPlay;
    public boolean hasVideo;
    public boolean hasAdChoices;

    public static class Builder {
        public final Request2 request = new Request2();

        public Builder(ViewGroup view) {
            request.view = view;
        }

        public Builder setTitleView(int id) {
            request.titleId = id;
            return this;
        }

        public Builder setDescView(int id) {
            request.bodyId = id;
            return this;
        }

        public Builder setIconView(int id) {
            request.iconId = id;
            return this;
        }

        public Builder setMediaView(int id) {
            request.mediaId = id;
            return this;
        }

        public Builder setButtonView(int id) {
            request.ctaId = id;
            return this;
        }

        public Builder setChoiceView(int id) {
            request.choiceId = id;
            request.hasAdChoices = true;
            return this;
        }

        public Builder setPlayIconView(Bitmap bitmap) {
            request.bitmap = bitmap;
            return this;
        }

        public Builder setPlayIconSize(int size) {
            request.playIconSize = size;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            request.autoPlay = autoPlay;
            return this;
        }

        public Request2 build() {
            return request;
        }
    }
}
