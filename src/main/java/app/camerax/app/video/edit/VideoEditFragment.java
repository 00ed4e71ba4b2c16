/*
 * Runs the edit screen. onBindingCreated calls bindControls, which builds the editor, preview
 * filter, shared transformation and processor. Once the texture is available, playback starts. The
 * button handlers change the fragment's rotation, flip and crop fields and the single
 * transformation, then push the transformation to the editor. Save hands the same fields to the
 * processor through EditorCallbacks and ExportCallback.
 */
package app.camerax.app.video.edit;

import android.app.ProgressDialog;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.TuplesKt;
import kotlin.Unit;

import app.ui.image2.ClickUtil;
import lib.util.concurrent.AppExecutors;

import app.camerax.R;

import app.lazy.fragment.BindingFragment;

import app.camera.ui.binding.FragmentVideoFilterBinding;
import app.camerax.app.gl.GlRenderer;
import app.camerax.app.gl.Mp4Editor;
import app.camerax.app.gl.Mp4Processor;
import app.camerax.app.gl.Transformation;
import app.camerax.app.gl.filter.Mp4EditFilter;
import app.camerax.app.util.MatrixUtils;
import app.camerax.app.video.FilterOption;
import app.camerax.app.video.FilterOptions;
import gallery.mediastore.query.Video;

/**
 * Preview screen for one video. It plays the video looped through a LUT filter, lets the user
 * rotate, flip and square-crop it, and exports the result. The enhance page wires its own layout's
 * controls through bindControls.
 */
public class VideoEditFragment extends BindingFragment<ViewBinding>
        implements TextureView.SurfaceTextureListener {

    public static final Companion Companion = new Companion();

    /**
     * Static, so all instances share one executor. It runs the editor's start, source and play
     * calls off the UI thread.
     */
    public static final ExecutorService executor = AppExecutors.create();

    /**
     * Preview filter: bindControls creates the object, and its GL state is created through the
     * renderer set in onSurfaceTextureAvailable.
     */
    public Mp4EditFilter mp4EditFilter;

    /**
     * Stays null until the first updateOption. EditorCallbacks.create requires it.
     */
    public FilterOption selectedOption;

    public Mp4Editor mp4Editor;

    public Size previewSize;

    /**
     * Degrees, always 0, 90, 180 or 270. The preview and export both read it.
     */
    public int rotation;

    public Mp4Processor mp4Processor;

    public Video video;

    /**
     * Stays null until crop is pressed. Export applies it only when it is set.
     */
    public Transformation.CropRect cropRect;

    public Transformation transformation;

    public Surface surface;

    /**
     * Assigned on the executor thread after setSource. The crop button ignores clicks while it is
     * null.
     */
    public Size videoSize;

    // flip mode, cycles through 2001..2003
    public int flip = 2001;

    @Override
    public ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentVideoFilterBinding.inflate(inflater);
    }

    public final void updateOption(FilterOption value) {
        // Reselecting an equal option skips the filter update. mp4EditFilter must already exist,
        // so bindControls has to run first.
        if (!Objects.equals(selectedOption, value)) {
            selectedOption = value;
            mp4EditFilter.getLutFilter().setValue(value.getValue());
        }
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding viewBinding, @Nullable Bundle savedInstanceState) {
        FragmentVideoFilterBinding binding = (FragmentVideoFilterBinding) viewBinding;
        // Runs before updateOption below, because that call writes into the filter bindControls
        // creates.
        bindControls(binding.textureView, binding.rotationButton, binding.flipButton, binding.cropButton, binding.saveButton);
        Spinner spinner = binding.spinner;
        List<FilterOption> options = FilterOptions.getAll(requireContext());
        List<String> names = new ArrayList<>(options.size());
        for (FilterOption option : options) {
            names.add(option.getName());
        }
        spinner.setAdapter(new OptionAdapter(requireContext(), names));
        spinner.setOnItemSelectedListener(new OptionSelectedListener(options, this));
        // Sets selectedOption right away instead of waiting for the listener's first callback.
        // When that callback repeats the same option, the equality check makes it a no-op.
        updateOption(options.get(spinner.getSelectedItemPosition()));
    }

    /** Plays the "Video" argument on the texture and wires the rotate, flip, crop and save buttons. */
    public final void bindControls(TextureView texture, View rotationButton, View flipButton, View cropButton, View saveButton) {
        // The key matches the one Companion.newInstance writes.
        Video parcelable = requireArguments().getParcelable("Video");
        Objects.requireNonNull(parcelable);
        video = parcelable;
        mp4Editor = new Mp4Editor();
        mp4EditFilter = new Mp4EditFilter(getResources());
        mp4EditFilter.getLutFilter().setValue(0);
        transformation = new Transformation();
        mp4Processor = new Mp4Processor();
        // Playback only starts in onSurfaceTextureAvailable, once the texture exists.
        texture.setSurfaceTextureListener(this);

        ClickUtil.setThrottledClick(rotationButton, 0L, it -> {
            // Wraps at a full turn: 270 becomes 360 % 360 = 0.
            rotation = (rotation + 90) % 360;
            transformation.setRotation(rotation);
            mp4Editor.setTransformation(transformation);
            return Unit.INSTANCE;
        }, 1, null);

        ClickUtil.setThrottledClick(flipButton, 0L, it -> {
            flip += 1;
            // 2003 advances to 2004 and wraps back to 2001, so only three values occur.
            if (flip > 2003) {
                flip = 2001;
            }
            transformation.setFlip(flip);
            mp4Editor.setTransformation(transformation);
            return Unit.INSTANCE;
        }, 1, null);

        ClickUtil.setThrottledClick(cropButton, 0L, it -> {
            Size size = videoSize;
            if (size == null) {
                return Unit.INSTANCE;
            }
            Transformation.CropRect rect;
            // The crop is a square at the origin. For 1080x1920 the height is greater, so the rect
            // is (0, 0, 1, 0.5625) and the output size becomes 1080x1080.
            if (size.getHeight() > size.getWidth()) {
                rect = new Transformation.CropRect(0.0f, 0.0f, 1.0f, (float) size.getWidth() / size.getHeight());
            } else {
                rect = new Transformation.CropRect(0.0f, 0.0f, (float) size.getHeight() / size.getWidth(), 1.0f);
            }
            cropRect = rect;
            transformation.setCrop(cropRect);
            transformation.setSize(new Size(size.getWidth(), size.getWidth()));
            mp4Editor.setTransformation(transformation);
            return Unit.INSTANCE;
        }, 1, null);

        ClickUtil.setThrottledClick(saveButton, 0L, it -> {
            final ProgressDialog dialog = new ProgressDialog(requireActivity());
            // Max 100 matches the percentage ExportCallback computes. The dialog cannot be
            // cancelled, so only onSuccess or an IOException removes it.
            dialog.setProgressStyle(1);
            dialog.setMax(100);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(getString(R.string.nc_camerax_processing));
            dialog.setProgress(0);
            mp4Processor.setInputUri(video.getUri());
            mp4Processor.setRotation(rotation);
            // The export renderer reads selectedOption, cropRect, flip and rotation from this
            // fragment when the processor calls create.
            mp4Processor.setExportCallback(new EditorCallbacks(this));
            mp4Processor.setProgressListener(new ExportCallback(dialog, this));
            try {
                dialog.show();
                mp4Processor.export(requireContext());
            } catch (IOException e) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        previewSize = new Size(width, height);
        // Keeps this Surface so onSurfaceTextureSizeChanged can pass the same object with the new
        // size.
        this.surface = new Surface(surface);
        mp4Editor.setSurface(this.surface, width, height);
        mp4Editor.setListener(new GlRenderer() {

            @Override
            public void create() {
                mp4EditFilter.create();
            }

            @Override
            public void destroy() {
                mp4EditFilter.destroy();
            }

            // Resizes the filter first, then flips and rotates its MVP matrix by 90 degrees. These
            // adjustments run again on every size change.
            @Override
            public void onSizeChanged(int width, int height) {
                mp4EditFilter.onSizeChanged(width, height);
                MatrixUtils.flip(mp4EditFilter.getMvpMatrix(), true, false);
                MatrixUtils.rotate(mp4EditFilter.getMvpMatrix(), 90f);
            }

            @Override
            public void draw(int textureId) {
                mp4EditFilter.draw(textureId);
            }
        });
        // prepare runs on the calling thread. Only after setSource can getVideoSize be read, and
        // setTransform needs both that size and previewSize.
        mp4Editor.prepare();
        executor.execute(() -> {
            mp4Editor.start();
            mp4Editor.setLooping(true);
            mp4Editor.setSource(requireContext(), video.getUri());
            videoSize = mp4Editor.getVideoSize();
            transformation.setTransform(videoSize, previewSize, 2);
            mp4Editor.setTransformation(transformation);
            mp4Editor.play(requireContext(), video.getUri());
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        previewSize = new Size(width, height);
        // Reuses the Surface built from the first texture and passes only the new size.
        mp4Editor.setSurface(this.surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        try {
            // Returning true lets TextureView release the SurfaceTexture. If release is
            // interrupted, the filter's destroy is skipped, but the method still returns true.
            mp4Editor.release();
            mp4EditFilter.destroy();
            return true;
        } catch (InterruptedException e) {
            return true;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public void onPause() {
        // Pauses playback whenever the fragment leaves the foreground.
        mp4Editor.pause();
        super.onPause();
    }

    public static final class Companion {

        public Companion() {
        }

        public final VideoEditFragment newInstance(@NonNull Video video) {
            VideoEditFragment fragment = new VideoEditFragment();
            // Puts the video under "Video", the key bindControls reads back.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Video", video)));
            return fragment;
        }
    }
}
