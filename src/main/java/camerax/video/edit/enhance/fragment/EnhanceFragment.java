package camerax.video.edit.enhance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import app.camera.ui.binding.FragmentVideoEnhanceBinding;
import app.camerax.app.video.FilterOptions;
import app.camerax.app.video.edit.VideoEditFragment;
import gallery.mediastore.query.Video;
import kotlin.TuplesKt;

/**
 * The video editor's enhance page for the Video under "Video": it previews, rotates, flips, crops and
 * exports the video as the filter page does, with no LUT (the first option, the unfiltered picture).
 */
public final class EnhanceFragment extends VideoEditFragment {
    public static final Companion Companion = new Companion();

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVideoEnhanceBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding, Bundle savedInstanceState) {
        FragmentVideoEnhanceBinding binding = (FragmentVideoEnhanceBinding) viewBinding;
        bindControls(binding.texture, binding.rotationButton, binding.flipButton, binding.cropButton, binding.saveButton);
        updateOption(FilterOptions.getAll(requireContext()).get(0));
    }

    public static final class Companion {
        public final EnhanceFragment newInstance(Video video) {
            EnhanceFragment fragment = new EnhanceFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Video", video)));
            return fragment;
        }
    }
}
