package camerax.video.edit.enhance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;

import app.camera.ui.binding.FragmentVideoEnhanceBinding;
import app.lazy.fragment.BindingFragment;
import gallery.mediastore.query.Video;
import kotlin.TuplesKt;

/** The video editor's enhance page for the Video under "Video". */
public final class EnhanceFragment extends BindingFragment<FragmentVideoEnhanceBinding> {
    public static final Companion Companion = new Companion();

    @Override
    public FragmentVideoEnhanceBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVideoEnhanceBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(FragmentVideoEnhanceBinding binding, Bundle savedInstanceState) {
    }

    public static final class Companion {
        public final EnhanceFragment newInstance(Video video) {
            EnhanceFragment fragment = new EnhanceFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Video", video)));
            return fragment;
        }
    }
}
