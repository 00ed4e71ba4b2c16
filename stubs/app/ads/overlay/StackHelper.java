// Stand-in: the mediation SDK's (org.hulk.mediation) loaded native ad, as app.image3.AdPresenter drives it:
// placement tag, unit id and label, bound to the views of a ViewHolder; it loads and shows nothing itself.
package app.ads.overlay;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.google.common.base.Optional;

import app.ads.sdk.callback.ActivityAttachListener;

public class StackHelper {
    public String tag;
    public String unitId;
    public String label;
    public String type;
    public boolean released;
    public boolean expired;
    public Info info = new Info();
    public Holder holder;
    public ActivityAttachListener container;

    public static class Info {
        public String value;

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class Holder {
        public TextView button;
        public TextView buttonView;
    }

    public Holder getHolder() {
        return holder;
    }

    public String getLabel() {
        return label;
    }

    public boolean isReady() {
        return !released;
    }

    public boolean canShow() {
        return expired;
    }

    public void refresh() {
    }

    public void attach(ActivityAttachListener container) {
        this.container = container;
    }

    public String getTag() {
        return tag;
    }

    public Holder getButton() {
        return holder;
    }

    public boolean isValid() {
        return isActive();
    }

    public boolean isActive() {
        return !released && !expired;
    }

    public Optional<Integer> getIndex() {
        return Optional.absent();
    }

    public void release() {
        released = true;
    }

    public void bind(ViewHolder viewHolder, List<View> views) {
        holder = new Holder();
        holder.button = viewHolder.callToActionView;
        holder.buttonView = viewHolder.callToActionView;
    }
}
