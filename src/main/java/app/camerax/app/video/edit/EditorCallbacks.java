/*
 * Previews a video through a LUT filter and exports it with the chosen rotation, flip and crop.
 * The export renderer builds its own filter from the fragment's selected option, crop rectangle,
 * flip mode and rotation when create runs, and draws each texture through it. Its destroy,
 * onSizeChanged and draw all need create to have run first; without that they throw
 * NullPointerException.
 */
package app.camerax.app.video.edit;

import java.util.Objects;

import app.camerax.app.gl.GlRenderer;
import app.camerax.app.gl.Transformation;
import app.camerax.app.gl.filter.Mp4EditFilter;
import app.camerax.app.video.FilterOption;

public final class EditorCallbacks implements GlRenderer {

    public Mp4EditFilter filter;

    public final VideoEditFragment fragment;

    public EditorCallbacks(VideoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create() {
        // Uses a new filter rather than the fragment's preview filter, so export draws with its
        // own GL objects. Settings made after this point do not reach it.
        Mp4EditFilter newFilter = new Mp4EditFilter(fragment.getResources());
        FilterOption option = fragment.selectedOption;
        // Export needs an option, which is set once onBindingCreated calls updateOption.
        Objects.requireNonNull(option);
        newFilter.getLutFilter().setValue(option.getValue());
        Transformation transformation = new Transformation();
        // With no crop chosen the transformation keeps its default crop.
        if (fragment.cropRect != null) {
            transformation.setCrop(fragment.cropRect);
        }
        transformation.setFlip(fragment.flip);
        transformation.setRotation(fragment.rotation);
        newFilter.getTransformFilter().setTransformation(transformation);
        newFilter.create();
        filter = newFilter;
    }

    @Override
    public void destroy() {
        Objects.requireNonNull(filter);
        filter.destroy();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        Objects.requireNonNull(filter);
        filter.onSizeChanged(width, height);
    }

    @Override
    public void draw(int textureId) {
        Objects.requireNonNull(filter);
        filter.draw(textureId);
    }
}
